/*
 * Extends the text post with the voice file's length, shown as minutes and seconds.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

import garvidor.companyapp.training.R;

/**
 * A post with a voice file: its title, text and the voice's length.
 */
public class Fragment_SingleVoicePostHashtag extends Fragment_SingleTextPostHashtag {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TextView tv_duration = view.findViewById(R.id.tv_duration);
        int seconds = message.getFile().getDuration();
        // For example, 125 seconds gives 2:05. Locale.US keeps the digits Western whatever the
        // device language.
        tv_duration.setText(getString(R.string.voice_duration, String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)));
        tv_duration.setVisibility(View.VISIBLE);
        return view;
    }
}
