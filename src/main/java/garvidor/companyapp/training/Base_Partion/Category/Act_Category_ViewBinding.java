/*
 * Connects Act_Category to its layout. The constructors look up each required view in the given
 * root and store it in the activity's fields, then attach four clickable views to the activity's
 * handler methods. The one-argument constructor uses the window's decor view as root, so the
 * content view must already be set. unbind undoes all of this once and throws if it is called
 * again.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Act_Category_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which clears it and then treats the null as the already-unbound
     * marker.
     */
    private Act_Category target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View ivBackView;

    private View ivProfileView;

    private View tvAllTryconnectionView;

    private View tvRetryView;

    @UiThread
    public Act_Category_ViewBinding(Act_Category target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Category_ViewBinding(final Act_Category target, View source) {
        this.target = target;
        View view;
        // Each lookup throws, naming the field in the message, if the id is missing or has another
        // type, so the layout and the fields must stay in step.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
        ivBackView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap cannot finish or reload twice.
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
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        tvAllTryconnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
        // The retry button shares the no-connection text's handler, and both restart the list
        // load.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Category target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind call fails the check above.
        this.target = null;

        target.rlNoWifi = null;
        target.rlMain = null;
        target.rvList = null;
        target.rlLoading = null;
        target.pv_loadingbt = null;
        target.tvNoitem = null;
        target.rlRetry = null;
        target.tv_title = null;

        // Removing the listeners stops these views from calling back into the activity.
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
