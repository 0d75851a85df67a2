package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.R;

/**
 * The voice player's window (extra "type_voice"). Its callers hand it no file yet, so it shows its
 * title only.
 */
public class Dialog_Play_Voice extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.play_voice);
        setContentView(title);
    }
}
