/*
 * Binds the course screen's views and click handlers with Butter Knife: the constructor looks up
 * each required view by ID and stores it in the activity's fields. It attaches debounced click
 * listeners that call handler methods on the activity. It also keeps its own references to every
 * clickable view so that unbind() can later detach those listeners. Construction has to happen
 * after the activity's layout exists, and unbind() may run only once.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Act_Course_Single_New_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses it as the flag that shows whether
   * bindings are still live.
   */
  private Act_Course_Single_New target;

  /**
   * The clickable views are held here only so that unbind() can remove their listeners; nothing
   * else reads them.
   */
  private View ivBackView;

  private View ivFavView;

  private View ivProfileView;

  private View rlClickDownloadAllView;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  private View tvDiscussView;

  @UiThread
  public Act_Course_Single_New_ViewBinding(Act_Course_Single_New target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // window; if any required ID is missing, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Course_Single_New_ViewBinding(final Act_Course_Single_New target, View source) {
    this.target = target;

    // A scratch holder reused for each view that is both stored and clickable, or clickable only.
    View view;
    // Each lookup finds the view and casts it to the given class in one step; the quoted text is
    // used only in the error message when the ID is absent or the type does not match.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", NestedScrollView.class);
    target.cl_payment = Utils.findRequiredViewAsType(source, R.id.cl_payment, "field 'cl_payment'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rt_desc = Utils.findRequiredViewAsType(source, R.id.rt_desc, "field 'rt_desc'", RichText.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, then cast for the field,
    // then kept for unbinding, then given its listener. This keeps the field and the listener on
    // the same instance.
    view = Utils.findRequiredView(source, R.id.tv_Discuss, "field 'tv_Discuss' and method 'tv_Discuss'");
    target.tv_Discuss = Utils.castView(view, R.id.tv_Discuss, "field 'tv_Discuss'", TextView.class);
    tvDiscussView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click's
    // re-enable runs on the main thread, so rapid double taps reach tv_Discuss() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_Discuss();
      }
    });
    target.rl_Discuss = Utils.findRequiredViewAsType(source, R.id.rl_Discuss, "field 'rl_Discuss'", RelativeLayout.class);
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_favorite' and method 'iv_fav'");
    target.iv_favorite = Utils.castView(view, R.id.iv_fav, "field 'iv_favorite'", ImageView.class);
    ivFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fav();
      }
    });
    target.pb_favorite = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_favorite'", AVLoadingIndicatorView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_title_train = Utils.findRequiredViewAsType(source, R.id.tv_title_train, "field 'tv_title_train'", TextView.class);
    target.rl_download_all = Utils.findRequiredViewAsType(source, R.id.rl_download_all, "field 'rl_download_all'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_click_download_all, "field 'rl_click_download_all' and method 'rl_click_download_all'");
    target.rl_click_download_all = Utils.castView(view, R.id.rl_click_download_all, "field 'rl_click_download_all'", RelativeLayout.class);
    rlClickDownloadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_click_download_all();
      }
    });
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    // The back, profile and two retry views are click targets only: the activity gets no field for
    // them, and the error text names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile, "method 'iv_profile'");
    ivProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
    // This view and tvRetry below both call clicktvAll_tryconnection(), so the no-connection panel
    // and the retry panel start the same reload.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  /**
   * Releases every binding: first the guard against a second call, then the activity's view fields
   * set to null, then each stored view's listener removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_Course_Single_New target = this.target;
    // A second call to unbind() throws here instead of failing later on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.rvList = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.rlMain = null;
    target.cl_payment = null;
    target.indicator = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.rt_desc = null;
    target.tvNotItem = null;
    target.pv_loadingbt = null;
    target.tvbutton_toggle = null;
    target.button_toggle = null;
    target.ll_desc = null;
    target.tv_Discuss = null;
    target.rl_Discuss = null;
    target.rl_fav = null;
    target.iv_favorite = null;
    target.pb_favorite = null;
    target.tv_payment = null;
    target.tv_price = null;
    target.tv_title_train = null;
    target.rl_download_all = null;
    target.rl_click_download_all = null;
    target.AVLoading = null;
    target.tv_download = null;

    // Each anonymous listener captures the activity. Removing it stops the views from keeping the
    // activity reachable after unbind.
    tvDiscussView.setOnClickListener(null);
    tvDiscussView = null;
    ivFavView.setOnClickListener(null);
    ivFavView = null;
    rlClickDownloadAllView.setOnClickListener(null);
    rlClickDownloadAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
