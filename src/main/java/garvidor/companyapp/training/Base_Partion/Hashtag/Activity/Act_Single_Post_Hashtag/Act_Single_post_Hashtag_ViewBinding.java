/*
 * Connects Act_Single_post_Hashtag's @BindView fields and @OnClick handlers to its views. The
 * constructor looks up each required view by id, casts it into the activity's field, and attaches
 * debouncing click listeners to the back and profile icons, which call onClickBack and iv_profile.
 * unbind reverses this by nulling the fields and detaching both listeners. It may run only once,
 * and a second call throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Single_post_Hashtag_ViewBinding implements Unbinder {
  private Act_Single_post_Hashtag target;

  private View ivBackView;

  private View ivProfileView;

  @UiThread
  public Act_Single_post_Hashtag_ViewBinding(Act_Single_post_Hashtag target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. The layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Single_post_Hashtag_ViewBinding(final Act_Single_post_Hashtag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
    // quoted field name appears in the message.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_single_post_hashtag, "field 'frameLayout'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap runs onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile, "method 'iv_profile'");
    ivProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_profile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Single_post_Hashtag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above instead of
    // touching released views.
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.frameLayout = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
  }
}
