/*
 * Shows one hashtag post, identified by the message_uuid intent extra. On creation it requests the
 * post through SinglePostHashtagPresenter, and when Response arrives it places a text,
 * image-or-video or voice fragment into the frame according to the post's file. The presenter's
 * callbacks switch the loading, retry and no-network overlays through showWait, removeWait and the
 * failure handlers. Each logout callback wipes the stored session and restarts the app at Splash.
 * The injected Retrofit interface must be filled before the presenter is built, and the presenter
 * is torn down in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleTextPostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleVideoAndImagePostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleVoicePostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Single_post_Hashtag extends AppCompatActivity implements SinglePostHashtagView, UnauthorizedView {
    public ClsSharedPreference sharedPreference;
    private SinglePostHashtagPresenter singlePostHashtagPresenter;
    public Context context;
    private int current_paging = 1;
    private String message_uuid;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.fl_single_post_hashtag)
    public FrameLayout frameLayout;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    private FragmentManager fragmentManager;
    private boolean mHaveMoreDataToLoad = false;

    public String fileType ;
    private boolean isplaying;
    /**
     * Kept in a field so the dialog's own button listeners can reach and dismiss it after it is
     * shown.
     */
    private Dialog_Custom Dialog_CustomeInst;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post);
        ((Global) getApplication()).getGitHubComponent().inject_Single_Post_Hashtag(this);
        // Binds the @BindView fields and @OnClick handlers. It needs the layout set just above, or
        // the required views are not found and binding throws.
        ButterKnife.bind(this);
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        // The activity is handed to the presenter twice, matching the two view interfaces it
        // implements.
        singlePostHashtagPresenter = new SinglePostHashtagPresenter(retrofitApiInterface,this,this);
        // This is null when the launching intent carries no message_uuid extra, and it is passed
        // to the request unchanged.
        message_uuid=getIntent().getStringExtra("message_uuid");
        fragmentManager=getSupportFragmentManager();
        tvTitle.setText(getResources().getString(R.string.hashtag_result));
        initiList();
    }


    public void initiList() {
        // Without a connection no request is sent, and the no-network overlay is shown instead.
        if (Global.NetworkConnection())
            singlePostHashtagPresenter.GetSinglePost(sharedPreference.get_api_token(), sharedPreference.get_uuid(),message_uuid,0);
        else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
    }

    private int per_param = 10;
    private boolean first_loading = true;


    @OnClick(R.id.iv_profile)
    public void iv_profile() {
        Global.intentToProfile(sharedPreference);
    }

    /**
     * Wraps the base context with ViewPump, so views inflated by this activity pass through
     * ViewPump's inflation interceptors.
     */
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Picks the fragment from the post's file. A null path means a text-only post, type 0 or 1
     * both go to the image-and-video fragment, and type 2 goes to the voice fragment. For example,
     * a file with a path and type 1 yields Fragment_SingleVideoAndImagePostHashtag, while a path
     * with type 3 returns early and leaves the frame as it was. The response must carry both data
     * and a file object, since both are read before any branch.
     */
    @Override
    public void Response(Ser_Single_Post_Channel ser) {
        Fragment fragment;
        if (ser.getData().getFile().getPath() == null) {
            Fragment_SingleTextPostHashtag fragmentSingleTextPostHashtag=new Fragment_SingleTextPostHashtag();
            fragment=fragmentSingleTextPostHashtag;
            fragmentSingleTextPostHashtag.setMessage(ser.getData());
        } else {
            if (ser.getData().getFile().getType() == 0) {
                Fragment_SingleVideoAndImagePostHashtag fragmentSingleVideoAndImagePostHashtag=new Fragment_SingleVideoAndImagePostHashtag();
                fragment=fragmentSingleVideoAndImagePostHashtag;
                fragmentSingleVideoAndImagePostHashtag.setMessage(ser.getData());
            } else if (ser.getData().getFile().getType() == 1) {
                Fragment_SingleVideoAndImagePostHashtag fragmentSingleVideoAndImagePostHashtag=new Fragment_SingleVideoAndImagePostHashtag();
                fragment=fragmentSingleVideoAndImagePostHashtag;
                fragmentSingleVideoAndImagePostHashtag.setMessage(ser.getData());
            } else if (ser.getData().getFile().getType() == 2) {
                Fragment_SingleVoicePostHashtag fragmentSingleVoicePostHashtag=new Fragment_SingleVoicePostHashtag();
                fragment=fragmentSingleVoicePostHashtag;
                fragmentSingleVoicePostHashtag.setMessage(ser.getData());
            }else
                return;
        }

        // replace, so a response after the screen is recreated takes the place of the restored fragment.
        fragmentManager.beginTransaction().replace(R.id.fl_single_post_hashtag,fragment).commit();
    }

    /**
     * Server-side failure of the post request: it shows a toast and the retry overlay, and it does
     * not read the response object.
     */
    @Override
    public void onServerFailure(Ser_Single_Post_Channel ser) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * This and the next two callbacks act the same way. Each clears the stored session, then
     * starts Splash with NEW_TASK and CLEAR_TASK, so every activity in the task, this one
     * included, is removed and Back cannot return to it.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change jsonResponse) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change d) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Request failure without a server response. It shows a different message from onServerFailure
     * but the same retry overlay.
     */
    @Override
    public void onFailure(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the logout request, then at once clears the stored session, opens Splash in a fresh
     * task and finishes this activity, without waiting for the server's reply.
     */
    @Override
    public void SetLogOut() {
        singlePostHashtagPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getAndroidId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }

    /**
     * Hides all three overlays, leaving the fragment frame uncovered.
     */
    @Override
    public void removeWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Empty, so no logout progress is shown on this screen.
     */
    @Override
    public void removeWait_logout() {

    }

    /**
     * Shows only the loading overlay. It hides the no-network and retry overlays that an earlier
     * attempt may have left visible.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Empty, like removeWait_logout.
     */
    @Override
    public void showWait_logout() {

    }


    // Asks whether to pause the player service before playing the given file
    private void dialog_stopservice(String type,String url) {
        // Stored in a field because the OK listener reads it when tapped, not when the dialog is
        // built. A later call overwrites it.
        fileType=type;
        // OK button: it pauses PlayerService if it is running, then opens the player matching
        // fileType. An unrecognised type still pauses the service but opens nothing.
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                // Checked first because startService would create the service if it were not
                // running, just to deliver the pause action.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent stopIntent = new Intent(context, PlayerService.class);
                    stopIntent.setAction(PlayerService.ACTION_PAUSE);
                    context.startService(stopIntent);
                }
                if (fileType.equals("voice")) {
                    Intent intent_play = new Intent(context, Dialog_Play_Voice.class);
                    // The voice player receives only the type_voice extra, not the url.
                    intent_play.putExtra("type_voice", "chat");
                    context.startActivity(intent_play);
                }else if (fileType.equals("video_online")) {
                    Intent intent = new Intent(context, Act_VideoPlayer.class);
                    // For video_online, url is relative and gets the stored file base URL
                    // prepended, sent with type 1. The video branch below passes url as given,
                    // with type 2.
                    intent.putExtra("file_name", sharedPreference.get_file_url()+url);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }else if (fileType.equals("video")) {
                    Intent intent = new Intent(context, Act_VideoPlayer.class);
                    intent.putExtra("file_name", url);
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                }
            }
        }, new View.OnClickListener() {
            // Cancel only closes the dialog, so the player service is left untouched.
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessage("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Walks the services reported by ActivityManager and matches on the fully qualified class
     * name. Integer.MAX_VALUE asks for every entry rather than a capped count, and an empty list
     * or no match gives false.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests still in flight when the screen closes are disposed, so none calls back into it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        singlePostHashtagPresenter.onDestroy();
    }
}
