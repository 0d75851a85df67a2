/*
 * Binds Act_Forum's views for ButterKnife: it finds the pager, tab strip, title and filter views
 * in a root view and assigns them to the activity's fields. It also routes clicks on the filter,
 * back, profile and add-conversation views to the matching activity methods. unbind reverses this
 * by nulling the fields and removing the listeners, and may be called once.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Forum_ViewBinding implements Unbinder {
  private Act_Forum target;

  private View ivFilterView;
  private View ivBackView;
  private View ivProfileView;
  private View tvAddConversationView;

  @UiThread
  public Act_Forum_ViewBinding(Act_Forum target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Forum_ViewBinding(final Act_Forum target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.recyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'recyclerTabLayout'", RecyclerTabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'iv_filter'");
    // iv_filter is both a field and a click target, so it is found once and then cast.
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    ivFilterView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_filter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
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
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
    tvAddConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Forum target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerTabLayout = null;
    target.tv_title = null;
    target.iv_filter = null;

    // Removing the listeners drops the views' references to the activity.
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    tvAddConversationView.setOnClickListener(null);
    tvAddConversationView = null;
  }
}
