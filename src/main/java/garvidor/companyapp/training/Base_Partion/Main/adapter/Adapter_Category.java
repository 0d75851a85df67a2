/*
 * Shows the top categories as item_category cells. setData hands over the list. Each bind sets the
 * title, loads the picture with Glide from the stored file URL prefix plus the category's image
 * path, and makes the cell open Act_SubCategory with the category's uuid. The adapter keeps the
 * given list itself and notifies no changes, so the caller notifies after setData.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Category.SubCategory.Act_SubCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Grid cells of the top categories: each category's picture and title; a tap opens its
 * sub-categories with action type 1, which leads on to the forum.
 */
public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.ViewHolder> {
    private Context continst;
    private String typeUi;
    private List<Obj_Category> listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_Category(Context continst, String typeUi) {
        this.continst = continst;
        this.typeUi = typeUi;
        this.sharedPreference = new ClsSharedPreference(continst);
    }

    /**
     * Must come before the adapter is used, because listinfo starts null and getItemCount reads
     * its size.
     */
    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Obj_Category category = listinfo.get(position);
        holder.tv_title.setText(category.getTitle());
        // The category is captured at each bind, so a recycled cell's listener points at the
        // category it now shows.
        holder.cvItem.setOnClickListener(v -> {
            Intent intent = new Intent(continst, Act_SubCategory.class);
            intent.putExtra("category_uuid", category.getUuid());
            // Action type 1 tells Act_SubCategory to lead on to the forum.
            intent.putExtra("action_category_type", 1);
            continst.startActivity(intent);
        });
        // Prefix and image path are joined with no separator added.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + category.getImage())
                .placeholder(R.drawable.ic_placholder)
                .into(holder.iv_image);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View cvItem;
        public TextView tv_title;
        public ImageView iv_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvItem = itemView.findViewById(R.id.cvItem);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
