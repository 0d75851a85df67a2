package garvidor.companyapp.training.Base_Partion.Profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.R;

/**
 * Shows what the app holds of the signed-in user (extra "uuid"), or that nobody is signed in.
 */
public class Act_Profile extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        String uuid = getIntent().getStringExtra("uuid");
        ((TextView) findViewById(R.id.tv_title)).setText(uuid == null ? getString(R.string.no_user) : getString(R.string.user_uuid, uuid));
    }
}
