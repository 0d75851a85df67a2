/*
 * Fills one list row's holder by looking up its four views under the row's root view and assigning
 * them to the holder's fields. unbind nulls those fields and throws if it is called a second time.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_SubCategory$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_SubCategory.ViewHolder target;

    @UiThread
    public Adapter_SubCategory$ViewHolder_ViewBinding(Adapter_SubCategory.ViewHolder target, View source) {
        // Held only so unbind can reach the holder; nulling it marks the binding as released.
        this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
        // Looked up without a class check because the field is a plain View, so any view class
        // with this id fits.
        target.cvItem = Utils.findRequiredView(source, R.id.cvItem, "field 'cvItem'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_SubCategory.ViewHolder target = this.target;
        // Guards against a double unbind, which would otherwise clear an already-cleared holder
        // without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.tv_title = null;
        target.tvPrivacy = null;
        target.cvItem = null;
    }
}
