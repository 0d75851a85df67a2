/*
 * Shows a two-column grid of categories fetched page by page through a presenter, and reacts to
 * that presenter's callbacks. onCreate binds the views, injects the API interface and builds the
 * presenter, then sets up the layout manager and requests the first page. An endless-scroll
 * listener asks for later pages only while the previous page came back full. The presenter reports
 * through showWait/removeWait, Response and the failure methods, which switch between the loading,
 * no-network, retry and main panels. Every logout path clears the stored session and restarts at
 * the splash screen in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Category extends AppCompatActivity implements CategoryView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface apiInterface;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * The activity itself, used as the Context for the adapter, toasts and intents.
     */
    private Context continst;
    private CategoryPresenter categoryPresenter;
    private List<Obj_Category> listinfo;
    private Adapter_Category adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Number of the page last asked for; 1 means the first load, which showWait uses to choose the
     * full-screen loader over the small progress bar.
     */
    private int current_paging = 1;
    /**
     * True when the last response filled a whole page, so another page may exist; Response also
     * reads it to decide between attaching the adapter and only refreshing it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private ClsSharedPreference sharedPreference;


    /**
     * Builds the adapter and a vertical right-to-left grid with two spans, and attaches only the
     * layout manager; Response attaches the adapter once the first page arrives. Must run before
     * initi_list, whose scroll listener needs mLayoutManager.
     */
    private void create_adapter() {
        adapter = new Adapter_Category(continst, "category");
        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 2, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Restarts loading from page 1 when a connection exists; otherwise it only reveals the
     * no-network panel.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // A fresh list drops rows from an earlier load, so a retry does not append page 1
            // after the old items.
            listinfo = new ArrayList<>();
            // Removing the old listener first keeps a retry from stacking a second scroll listener
            // that would request each page twice.
            rvList.clearOnScrollListeners();
            categoryPresenter.Get_List(1, 0);

            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter moves on each load-more signal, and a request goes out only
                    // while the previous page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        categoryPresenter.Get_List(current_paging, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * Runs when the logout request succeeds: it wipes the local session and opens the splash
     * screen as the only task, so back cannot return here.
     */
    @Override
    public void Responce_logout(Ser_Status_Change list) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Category listResult) {
        // Pages accumulate in listinfo, and the adapter is always handed the whole list.
        listinfo.addAll(listResult.getData());
        adapter.setData(listinfo);
        // Checks the whole accumulated list, so the empty message and the no-channel title appear
        // only when no page returned any item.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tv_title.setText(R.string.no_channel);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // The flag still holds the previous page's value here. It is false on page 1, so the
        // adapter is attached; for later pages it is true and only a refresh is needed.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page means more may follow. With a per-page of 10, a page of 10 items keeps
        // paging on, while 7 items stops it.
        if (listResult.getData().size() == listResult.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    /**
     * Sends the logout request and, without waiting for its result, clears the session, opens the
     * splash screen in a new cleared task and closes this screen.
     */
    @Override
    public void SetLogOut() {
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_profile)
    public void iv_profile() {
        Global.intentToProfile(sharedPreference);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = Act_Category.this;
        // Binding must come before any use of the annotated view fields, such as the title set
        // just below.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        tv_title.setText(R.string.handle);
        ((Global) getApplication()).getGitHubComponent().inject_category(this);
        // Created after the injection above, which fills apiInterface. The activity passes itself
        // as both the list view and the unauthorized view.
        categoryPresenter = new CategoryPresenter(apiInterface, this, this);
        // create_adapter comes first because initi_list needs the layout manager it builds.
        create_adapter();
        initi_list();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The request failed without a usable server reply; the retry panel's button reruns
        // initi_list.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Gives the same outcome as a successful logout: the local session is cleared even though
        // the server call failed.
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Category body) {
        // The server answered with an error body; the screen offers a retry just as for a network
        // failure.
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        // Hides every waiting and error panel and shows the main list once a request ends.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {

        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The first page replaces the whole screen with the loader. Later pages keep the list
        // visible and show only the small progress bar.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait_logout() {
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        // Both the no-connection text and the retry button land here and restart from page 1.
        initi_list();
    }


    /**
     * Requests still in flight when the screen closes are disposed, so none calls back into it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        categoryPresenter.onDestroy();
    }
}
