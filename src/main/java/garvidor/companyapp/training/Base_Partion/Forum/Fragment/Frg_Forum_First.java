/*
 * Owns listinfo, which Adapter_Forum shows, and current_paging, the page asked for last. load
 * records the page and calls the presenter. Response then replaces the list for page 1 or appends
 * to it for later pages. Paging goes on only while the last page came back full, as measured by
 * the meta's per-page size. showWait shows the full overlay for page 1 and the small bottom
 * spinner for later pages. Failures show the retry bar, and its buttons start again at page 1.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Forum;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.SplashLogout;

/**
 * One forum tab: the category's posts of one kind (type 0, 1 or 2), page by page. initi_list may
 * come before the view exists; the list then loads when the tab resumes, and again each time the
 * screen comes back, so a post just created shows.
 */
public class Frg_Forum_First extends Fragment implements ForumListView, SplashLogout {
    @Inject
    public RetrofitApiInterface apiInterface;
    public RecyclerView rvList;
    public RelativeLayout rlLoading;
    public RelativeLayout rlNoWifi;
    public RelativeLayout rlRetry;
    public TextView tvNoitem;
    public ProgressView pv_loadingbt;
    private final int module_type;
    /**
     * Both are fixed for the tab's life and sent with each page request.
     */
    private final int type;
    private String category_uuid;
    /**
     * Set by initi_list; until then onResume loads nothing, because no category has been given.
     */
    private boolean listed = false;
    private ForumListPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private final List<Obj_Message> listinfo = new ArrayList<>();
    private Adapter_Forum adapter;
    /**
     * The page of the request sent last. Response and showWait read it, so load sets it before the
     * request goes out.
     */
    private int current_paging = 1;
    /**
     * Stays false until a full page arrives, so scrolling does not ask past a short first result.
     */
    private boolean mHaveMoreDataToLoad = false;

    public Frg_Forum_First(int module_type, int type) {
        this.module_type = module_type;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_forum(this);
        // apiInterface is injected just above, so the presenter is built after it.
        presenter = new ForumListPresenter(apiInterface, this, this);
        sharedPreference = new ClsSharedPreference(requireContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_forum, container, false);
        rvList = view.findViewById(R.id.rvList);
        rlLoading = view.findViewById(R.id.rlLoading);
        rlNoWifi = view.findViewById(R.id.rlNoWifi);
        rlRetry = view.findViewById(R.id.rlRetry);
        tvNoitem = view.findViewById(R.id.tvNoitem);
        pv_loadingbt = view.findViewById(R.id.pv_loadingbt);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        // The adapter shares listinfo, so Response edits the list and then notifies.
        adapter = new Adapter_Forum(getContext(), listinfo);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's own page number is ignored and the next page is counted from
                // current_paging; for example, after page 2 has arrived, reaching the end asks for
                // page 3.
                if (mHaveMoreDataToLoad) load(current_paging + 1);
            }
        });
        // Retry and reconnect both start over at page 1.
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> load(1));
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> load(1));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume once a category is set, so a post created on another
        // screen shows on return.
        if (listed) load(1);
    }

    public void initi_list(String category_uuid) {
        this.category_uuid = category_uuid;
        listed = true;
        // When the tab is not resumed yet, the load waits for onResume, so load never touches
        // views that do not exist yet.
        if (isResumed()) load(1);
    }

    /**
     * Only stores the uuid; nothing reloads until the next load.
     */
    public void setCategoryUuid(String category_uuid) {
        this.category_uuid = category_uuid;
    }

    private void load(int page) {
        // Offline, the no-connection view appears, no request is made and current_paging is left
        // unchanged.
        if (!Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        // Set before the request, so showWait and Response for this request see its page.
        current_paging = page;
        presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, type, module_type, page);
    }

    @Override
    public void Response(Ser_Forum body) {
        // Page 1 replaces the list, whether it is a first load or a reload; any later page
        // appends.
        if (current_paging == 1) listinfo.clear();
        listinfo.addAll(body.getData());
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // A full page means there may be more. For example, with 10 per page, 10 rows allow the
        // next page while 7 rows stop paging. An empty page stops it too.
        mHaveMoreDataToLoad = body.getData().size() == body.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        // A new request hides the offline and retry views left by an earlier failure.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        (current_paging == 1 ? rlLoading : pv_loadingbt).setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        // Both indicators are hidden, whichever one showWait displayed.
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_Forum body) {
        Toast.makeText(getContext(), R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // The list keeps what it already had; retry reloads from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(getContext(), R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The server logout goes first, and then the app returns to Splash and closes the host
        // activity.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidId(), Global.getMacAddr(), 0);
        Global.logoutToSplash();
        requireActivity().finish();
    }

    /**
     * Requests still in flight when the screen closes are disposed, so none calls back into it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
