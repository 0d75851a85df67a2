/*
 * Binds the activity's views by looking up eight views under one root view and storing them in the
 * activity's fields. It also attaches debouncing click listeners to four more views, each of which
 * calls a handler method on the activity. The constructor does every lookup and wiring step at
 * once. unbind reverses all of it: it clears the fields and detaches the listeners, and it may run
 * only once. The try-connection view and the retry view both call the same handler,
 * tvAll_tryconnection.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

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

public class Act_SubCategory_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; it is set to null on unbind, and that null
     * marks the binding as already released.
     */
    private Act_SubCategory target;

    /**
     * The clickable views are held here rather than on the activity so unbind can remove their
     * listeners.
     */
    private View ivBackView;
    private View ivProfileView;
    private View tvAllTryconnectionView;
    private View tvRetryView;

    @UiThread
    public Act_SubCategory_ViewBinding(Act_SubCategory target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window; the activity's content must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_SubCategory_ViewBinding(final Act_SubCategory target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another class; the
        // quoted text names the field in that error.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // One local variable is reused for each clickable view, and each view is saved in its own
        // field before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
        ivBackView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
        // Back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Back();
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
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        tvAllTryconnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvAll_tryconnection();
            }
        });
        // This description names tvAll_tryconnection too, so this view and the one above trigger
        // the same handler.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvAll_tryconnection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_SubCategory target = this.target;
        // A second unbind fails loudly here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlNoWifi = null;
        target.rlMain = null;
        target.rvList = null;
        target.rlLoading = null;
        target.pv_loadingbt = null;
        target.tvNoitem = null;
        target.rlRetry = null;
        target.tv_title = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity, so a surviving view cannot keep the activity alive.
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
