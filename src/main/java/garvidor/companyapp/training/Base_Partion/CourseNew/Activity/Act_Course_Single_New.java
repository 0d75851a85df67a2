/*
 * Shows the course named by extra "course_uuid" and its files. load asks CoursePresenter for one
 * page at a time. Response draws the header and slider on page 1 and appends files on every page.
 * A full page sets mHaveMoreDataToLoad, so scrolling nestedScrollView to its end asks for the next
 * page. Favourite, buying and free files use the same presenter through small Step views that only
 * toast failures; the screen's own showWait and removeWait drive the loading panels. Download-all
 * collects the open files that have no local copy and has the adapter fetch them one after
 * another.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Obj_Course;
import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Obj_Course_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Ser_Course;
import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Ser_Course_File;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.ResultView;
import garvidor.companyapp.training.Srtuctures.SplashLogout;

/**
 * A course (extra "course_uuid"): its pictures, title, price and description, favourite, buying,
 * discussion, and its files page by page as the page is scrolled to its end.
 */
public class Act_Course_Single_New extends AppCompatActivity implements CourseView, SplashLogout {
    @Inject
    public RetrofitApiInterface apiInterface;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlMain)
    public NestedScrollView rlMain;
    @BindView(R.id.cl_payment)
    public RelativeLayout cl_payment;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.rt_desc)
    public RichText rt_desc;
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvexpandview)
    public TextView tvbutton_toggle;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout button_toggle;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.tv_Discuss)
    public TextView tv_Discuss;
    @BindView(R.id.rl_Discuss)
    public RelativeLayout rl_Discuss;
    @BindView(R.id.rl_fav)
    public RelativeLayout rl_fav;
    @BindView(R.id.iv_fav)
    public ImageView iv_favorite;
    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_favorite;
    @BindView(R.id.tv_payment)
    public TextView tv_payment;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_title_train)
    public TextView tv_title_train;
    @BindView(R.id.rl_download_all)
    public RelativeLayout rl_download_all;
    @BindView(R.id.rl_click_download_all)
    public RelativeLayout rl_click_download_all;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    @BindView(R.id.tv_download)
    public TextView tv_download;

    /**
     * Created in onCreate with this activity as both the course view and the unauthorized view.
     * The static handlers below reach it through their activity argument.
     */
    private CoursePresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_List_File_New adapter;
    private String course_uuid;
    /**
     * Null until the first page's Response or a favourite or buy answer passes through showCourse.
     */
    private Obj_Course course;
    /**
     * The page most recently requested. showWait and Response compare it with 1 to tell a fresh
     * load from an appended page.
     */
    private int current_paging = 1;
    /**
     * True only after a full page of files arrives. It is cleared before the next page is
     * requested, so each full page allows one further request.
     */
    private boolean mHaveMoreDataToLoad = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so that views inflated by this screen pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Binding comes first because every listener set below is attached to a bound field.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_course(this);
        sharedPreference = new ClsSharedPreference(this);
        presenter = new CoursePresenter(apiInterface, this, this);
        course_uuid = getIntent().getStringExtra("course_uuid");
        // One bridge serves as both the adapter's free-file service and the scroll listener.
        CourseSingleCallbackBridge bridge = new CourseSingleCallbackBridge(this);
        adapter = new Adapter_List_File_New(this, presenter, bridge);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The list does not scroll on its own. nestedScrollView does all the scrolling, and the
        // end-of-page check reads it.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapter);
        nestedScrollView.setOnScrollChangeListener(bridge);
        // The toggle and the payment panel share one listener class and are told apart by the
        // codes 0 and 1.
        button_toggle.setOnClickListener(new CourseSingleClickListener(this, 0));
        cl_payment.setOnClickListener(new CourseSingleClickListener(this, 1));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.course);
        load(1);
    }

    private void load(int page) {
        // When offline, only the no-wifi panel is shown, and current_paging keeps its old value
        // because nothing was requested.
        if (!Global.NetworkConnection()) {
            rlNoWifi.setVisibility(View.VISIBLE);
            return;
        }
        // Set before the request because the wait and result callbacks read it.
        current_paging = page;
        presenter.Get_Course(sharedPreference.get_api_token(), sharedPreference.get_uuid(), course_uuid, page);
    }

    /** At the end of the page, the next page of files, while the last one was full. */
    public static void onNestedScrollChanged(Act_Course_Single_New activity, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The end is reached when the scroll offset covers the content height minus the viewport
        // height. For example, with content 3000 and viewport 1200 this is true from scrollY 1800.
        boolean atEnd = scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        // Only a downward move counts. Clearing the flag first stops the burst of scroll events
        // near the end from requesting the same page several times; Response sets the flag again.
        if (atEnd && scrollY > oldScrollY && activity.mHaveMoreDataToLoad) {
            activity.mHaveMoreDataToLoad = false;
            activity.load(activity.current_paging + 1);
        }
    }

    /** Expands or collapses the description. */
    public static void onDescriptionToggleClick(Act_Course_Single_New activity, View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as closed, so the tap opens
        // it.
        boolean open = activity.ll_desc.getVisibility() != View.VISIBLE;
        activity.ll_desc.setVisibility(open ? View.VISIBLE : View.GONE);
        // The label names the next action, so an open description offers "show less".
        activity.tvbutton_toggle.setText(open ? R.string.show_less : R.string.show_more);
    }

    /** Asks the server to buy the course. */
    public static void onPaymentClick(final Act_Course_Single_New activity, View view) {
        // The static context needs the explicit outer instance to build the inner Step.
        activity.presenter.Buy(activity.sharedPreference.get_api_token(), activity.sharedPreference.get_uuid(), activity.course_uuid, activity.new Step<Ser_Course>() {
            @Override
            public void Response(Ser_Course body) {
                // Only the header is redrawn. showCourse hides the payment panel once the course
                // is bought.
                activity.showCourse(body.getData());
            }

            @Override
            public void onServerFailure(Ser_Course body) {
                // Replaces Step's generic server-failure toast. Network failures still get Step's
                // generic toast.
                Toast.makeText(activity, R.string.payment_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The server opens a free file for the user; the row shows progress meanwhile. */
    public static void requestFreeFile(final Act_Course_Single_New activity, String id, final String title, final int position, Adapter_List_File_New.ViewHolderPayedOrFree holder) {
        // These views change at once for feedback; the rebind in removeWait redraws the row from
        // its data.
        holder.tv_free.setVisibility(View.GONE);
        holder.tv_progress.setText(R.string.waiting);
        holder.tv_progress.setVisibility(View.VISIBLE);
        activity.presenter.FreeFile(activity.sharedPreference.get_api_token(), activity.sharedPreference.get_uuid(), id, activity.new Step<Ser_Course_File>() {
            @Override
            public void removeWait() {
                activity.adapter.notifyItemChanged(position);
            }

            @Override
            public void Response(Ser_Course_File body) {
                // The server's copy of the file replaces the list entry, so later binds show it as
                // open.
                activity.adapter.getData().set(position, body.getData());
                Toast.makeText(activity, activity.getString(R.string.free_file_opened, title), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.iv_fav)
    public void iv_fav() {
        presenter.Favorite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), course_uuid, new Step<Ser_Course>() {
            @Override
            public void showWait() {
                pb_favorite.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the icon's space, so the spinner takes its
                // place without shifting the layout.
                iv_favorite.setVisibility(View.INVISIBLE);
            }

            @Override
            public void removeWait() {
                pb_favorite.setVisibility(View.GONE);
                iv_favorite.setVisibility(View.VISIBLE);
            }

            @Override
            public void Response(Ser_Course body) {
                // The returned course is redrawn whole, which also sets the favourite icon from
                // isFavorite.
                showCourse(body.getData());
            }
        });
    }

    @OnClick(R.id.tv_Discuss)
    public void tv_Discuss() {
        Intent intent = new Intent(this, Act_Forum.class);
        // The course uuid serves as the forum's category uuid, and the loaded course's title as
        // its heading.
        intent.putExtra("category_uuid", course_uuid);
        intent.putExtra("category_title", course.getTitle());
        startActivity(intent);
    }

    /** Downloads, one after another, every open file of the list that has no copy yet. */
    @OnClick(R.id.rl_click_download_all)
    public void rl_click_download_all() {
        // Holds list positions rather than files, taken in list order.
        List<Integer> queue = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Obj_Course_File file = adapter.getData().get(i);
            // Locked files and files already on disk are skipped.
            if (file.isOpen() && !adapter.localFile(file).exists()) queue.add(i);
        }
        AVLoading.setVisibility(View.VISIBLE);
        // The total is fixed here so the counter keeps the same denominator while the queue
        // shrinks.
        downloadNext(queue, queue.size());
    }

    private void downloadNext(final List<Integer> queue, final int total) {
        // Also reached at once when nothing qualified: the spinner is shown, then hidden again
        // straight away.
        if (queue.isEmpty()) {
            AVLoading.setVisibility(View.GONE);
            tv_download.setText(R.string.download_all);
            return;
        }
        // The item number is counted from the head of the queue. With a total of 3, three queued
        // gives "1 of 3", and after one removal the next call shows "2 of 3".
        tv_download.setText(getString(R.string.download_count, total - queue.size() + 1, total));
        // The callback starts the next download only when this one ends, whether it completed,
        // failed or was stopped, so files download one at a time.
        adapter.download(queue.remove(0), () -> downloadNext(queue, total));
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @OnClick(R.id.iv_profile)
    public void iv_profile() {
        Global.intentToProfile(sharedPreference);
    }

    /**
     * Both the no-wifi and the retry panels reload from page 1, even after a later page failed.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        load(1);
    }

    private void showCourse(Obj_Course course) {
        this.course = course;
        tv_title_train.setText(course.getTitle());
        // A price of 0 shows the "free" text instead of an amount.
        tv_price.setText(course.getPrice() == 0 ? getString(R.string.free) : getString(R.string.price, course.getPrice()));
        rt_desc.setHtml(course.getDescription());
        iv_favorite.setImageResource(course.isFavorite() ? R.drawable.ic_fav_on : R.drawable.ic_fav_off);
        // The payment panel appears only for a priced course that is not yet bought.
        cl_payment.setVisibility(course.getPrice() > 0 && !course.isBought() ? View.VISIBLE : View.GONE);
    }

    private void showSlider(final List<String> images) {
        // A null or empty list hides the slider. An empty list still gets an adapter with no
        // pages.
        rlLp_slider.setVisibility(images == null || images.isEmpty() ? View.GONE : View.VISIBLE);
        if (images == null) return;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(Act_Course_Single_New.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Image paths are relative; the stored file URL is put in front of each one.
                Glide.with(Act_Course_Single_New.this).load(sharedPreference.get_file_url() + images.get(position))
                        .placeholder(R.drawable.ic_placholder).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Bound after the adapter is set so the indicator counts the new pages.
        indicator.setViewPager(mViewPager);
    }

    @Override
    public void Response(Ser_Course body) {
        // On page 1 the header and slider are redrawn and earlier files are dropped, so a reload
        // replaces the list instead of appending to it.
        if (current_paging == 1) {
            showCourse(body.getData());
            showSlider(body.getData().getImages());
            adapter.getData().clear();
        }
        adapter.getData().addAll(body.getFiles());
        adapter.notifyDataSetChanged();
        tvNotItem.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // A full page implies there may be more. With per_page 10, ten files keep paging on and
        // seven stop it. When the count is an exact multiple, one more request returns no files
        // and ends paging.
        mHaveMoreDataToLoad = body.getFiles().size() == body.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // A first page hides the whole content behind the full loader; later pages only show the
        // bottom spinner under the list.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWait() {
        // All loaders are reset whatever the page, since either kind may be showing.
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_Course body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The server is told first, while the token and uuid are still readable, and then the app
        // returns to the splash screen.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getAndroidId(), Global.getMacAddr(), 0);
        Global.logoutToSplash();
        finish();
    }

    /** The screen's smaller calls: no panels of their own, failures as toasts. */
    private abstract class Step<T> implements ResultView<T> {
        @Override
        public void showWait() {
        }

        @Override
        public void removeWait() {
        }

        @Override
        public void onServerFailure(T body) {
            Toast.makeText(Act_Course_Single_New.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(String appErrorMessage) {
            Toast.makeText(Act_Course_Single_New.this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        }
    }
}
