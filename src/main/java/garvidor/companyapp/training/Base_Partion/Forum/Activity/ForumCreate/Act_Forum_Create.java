/*
 * Collects a post's title and text, refuses a blank text, and hands both to ForumCreatePresenter
 * with the stored token, user uuid and the category uuid from the intent. The presenter answers
 * through the ForumCreateView callbacks. showWait and removeWait toggle the loading overlay.
 * Response confirms and closes the screen. The failure callbacks only show a toast and leave the
 * typed text in place for another try. SetLogOut logs out and sends the app to Splash. onDestroy
 * hands disposal of pending requests to the presenter.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.SplashLogout;

/**
 * New forum post (extra "category_uuid"): a title and a text, sent to the category's forum.
 */
public class Act_Forum_Create extends AppCompatActivity implements ForumCreateView, SplashLogout {
    @Inject
    public RetrofitApiInterface apiInterface;
    public EditText et_title;
    public EditText et_body;
    private ForumCreatePresenter presenter;
    private ClsSharedPreference sharedPreference;
    private String category_uuid;

    @Override
    public void attachBaseContext(Context newBase) {
        // Lets ViewPump's interceptors act on every view this screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_create);
        ((Global) getApplication()).getGitHubComponent().inject_forumCreate(this);
        sharedPreference = new ClsSharedPreference(this);
        // Built only after injection, because apiInterface stays null until inject_forumCreate has
        // run.
        presenter = new ForumCreatePresenter(apiInterface, this, this, this);
        // Null if the caller sent no extra; it goes into the request unchanged.
        category_uuid = getIntent().getStringExtra("category_uuid");
        et_title = findViewById(R.id.et_title);
        et_body = findViewById(R.id.et_body);
        ((android.widget.TextView) findViewById(R.id.tv_title)).setText(R.string.new_post);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_profile).setOnClickListener(v -> Global.intentToProfile(sharedPreference));
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    /**
     * Only the text is required: a blank text stops here with a toast and no request, while an
     * empty title is still sent. Both are trimmed, so a text of only spaces counts as blank.
     */
    private void send() {
        String body = et_body.getText().toString().trim();
        if (body.isEmpty()) {
            Toast.makeText(this, R.string.empty_body, Toast.LENGTH_SHORT).show();
            return;
        }
        // Token and uuid are read at the moment of sending, not kept from onCreate.
        presenter.Create_Message_Forum(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                et_title.getText().toString().trim(), body, category_uuid, 0, 0, null, 0);
    }

    /**
     * The returned body is not read; any success shows the toast and closes the screen.
     */
    @Override
    public void Response(Ser_Message_Store body) {
        Toast.makeText(this, R.string.post_sent, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showWait() {
        findViewById(R.id.rlLoading).setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        findViewById(R.id.rlLoading).setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_Message_Store body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // The server logout goes first, with the stored uuid, token and device ids, and then the
        // app returns to Splash.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidId(), Global.getMacAddr(), 0);
        Global.logoutToSplash();
        finish();
    }

    /**
     * Requests still in flight when the screen closes are disposed, so none calls back into it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
