/*
 * Plays the address or device path given in extra "file_name" full-screen, with standard playback
 * controls; extra "type" chooses how the string is read.
 */
package garvidor.companyapp.training.Base_Partion;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays extra "file_name" in a VideoView: "type" 1 an address online, 2 a file on the device.
 */
public class Act_VideoPlayer extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        String file_name = getIntent().getStringExtra("file_name");
        // When "type" is missing it defaults to 1, so the string is parsed as an address. Only an
        // explicit 2 treats it as a device path.
        if (getIntent().getIntExtra("type", 1) == 2) {
            videoView.setVideoPath(file_name);
        } else {
            videoView.setVideoURI(Uri.parse(file_name));
        }
        videoView.setMediaController(new MediaController(this));
        videoView.start();
    }
}
