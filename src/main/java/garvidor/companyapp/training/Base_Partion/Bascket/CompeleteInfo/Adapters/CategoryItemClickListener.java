/*
 * Keeps an adapter and a row position, both fixed when the listener is built. On click it hands
 * them, with the clicked view, to Adapter_SubCategory.forwardItemClick.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Category.SubCategory.Adapter_SubCategory;

/**
 * Click listener of one category row: forwards the row's position to the adapter.
 */
public final class CategoryItemClickListener implements View.OnClickListener {

    public final Adapter_SubCategory adapter;
    public final int position;
    public final int action;

    /**
     * The position is captured once, so the listener must be built again whenever the row is bound
     * to a different position.
     */
    public CategoryItemClickListener(Adapter_SubCategory adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Adapter_SubCategory.forwardItemClick(adapter, position, v);
    }
}
