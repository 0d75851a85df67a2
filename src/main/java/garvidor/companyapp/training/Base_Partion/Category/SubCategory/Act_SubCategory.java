/*
 * Shows a one-column list of subcategories loaded page by page through a presenter, for the
 * category and action type named in the starting intent. onCreate reads category_uuid and
 * action_category_type from the intent, picks the adapter style and requests page 1 with the
 * stored api token and user uuid. An endless-scroll listener fetches later pages while the
 * previous page was full. The presenter's callbacks fill the adapter and switch between the
 * loading, no-network, retry and main panels. Every logout path clears the stored session and
 * restarts at the splash screen in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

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
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_SubCategory extends AppCompatActivity implements SubCategoryView, UnauthorizedView {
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
    private Context continst;
    private SubCategoryPresenter categoryPresenter;
    private List<Obj_Category> listinfo;
    private Adapter_SubCategory adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Number of the page last asked for; showWait treats 1 as the first load and shows the
     * full-screen loader.
     */
    private int current_paging = 1;
    /**
     * True when the last page was full, so more may follow; Response uses it to decide between
     * attaching the adapter and refreshing it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private ClsSharedPreference sharedPreference;
    /**
     * Parent category from the intent. Null selects the first-level adapter style, and the value
     * goes unchanged into every list request.
     */
    private String category_uuid;
    /**
     * Action type from the intent; -1 means the extra was not supplied.
     */
    private int action_category_type;


    /**
     * Both branches build the same single-column right-to-left grid. Only the adapter style
     * differs: downLevel when a parent category is given, firstLevel when it is null.
     */
    private void create_adapter() {
        listinfo = new ArrayList<>();
        String type;
        if (category_uuid != null) {
            mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.VERTICAL, false);
            type = Adapter_SubCategory.AdapterCategoryTypeUi.downLevel;
        } else {
            mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.VERTICAL, false);
            type = Adapter_SubCategory.AdapterCategoryTypeUi.firstLevel;
        }
        // The adapter is created here but attached only in Response, after the first page arrives.
        adapter = new Adapter_SubCategory(continst, type, action_category_type);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Reloads from page 1 when online; otherwise it only shows the no-network panel.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // A fresh list keeps a retry from appending page 1 after rows from the earlier load.
            listinfo = new ArrayList<>();
            // Clearing first stops repeated retries from stacking scroll listeners that would each
            // request the next page.
            rvList.clearOnScrollListeners();
            // Each request reads the session token and user uuid from preferences at call time,
            // and passes them with the page, 0, the action type and the parent category.
            categoryPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0, action_category_type, category_uuid);

            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter moves on every load-more signal, but a request goes out only
                    // while the previous page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        categoryPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0, action_category_type, category_uuid);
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
     * Runs when the logout request succeeds: it clears the local session and makes the splash
     * screen the only task, so back cannot return here.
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
        // Appends each page to the accumulated list. Unlike the category screen, this one leaves
        // the title as it is when nothing comes back.
        listinfo.addAll(listResult.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // On page 1 the flag is still false, so the adapter is attached. Later pages find it true
        // and only refresh.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page means another may exist. With a per-page of 20, 20 items keeps paging on,
        // while 5 items ends it.
        if (listResult.getData().size() == listResult.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    @Override
    public void SetLogOut() {
        // Fires the logout request and, without waiting for its reply, clears the session, starts
        // the splash screen in a cleared task and closes this screen.
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidId(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so that this activity's view inflation passes through ViewPump.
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
        continst = Act_SubCategory.this;
        // Views must be bound before the title is set just below.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        tv_title.setText(R.string.handle);
        ((Global) getApplication()).getGitHubComponent().inject_subCategory(this);
        // Created after the injection above, which fills apiInterface; the activity serves as both
        // its list view and its unauthorized view.
        categoryPresenter = new SubCategoryPresenter(apiInterface, this, this);

        // The extras are read before create_adapter and initi_list, which both depend on them.
        category_uuid = getIntent().getStringExtra("category_uuid");
        action_category_type = getIntent().getIntExtra("action_category_type", -1);
        // finish() only marks the activity to close, so the setup below still runs in this call,
        // with the type still at -1.
        if (action_category_type == -1) {
            Toast.makeText(continst, "پارامتر های ارسال ناقص می باشد.", Toast.LENGTH_SHORT).show();
            finish();
        }
        create_adapter();
        initi_list();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // A request failed without a usable server reply; the retry panel's button reruns
        // initi_list.
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Gives the same result as a successful logout: the local session is cleared even though
        // the server call failed.
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Category body) {
        // The server sent back an error body; the screen offers the same retry as for a network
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
        // Hides every waiting and error panel and reveals the list once a request completes.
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
        // The first page hides the list behind the full-screen loader. Later pages keep the list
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
        // Both the no-connection text and the retry button restart loading from page 1.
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
