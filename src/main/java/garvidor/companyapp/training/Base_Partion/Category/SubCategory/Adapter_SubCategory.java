/*
 * Shows a list of categories as rows with a title, a privacy label and a rounded image, and
 * decides what a tap on a row opens. setData must supply the list before the RecyclerView asks for
 * the item count. Each bind attaches a CategoryItemClickListener to the row's card with that row's
 * position. forwardItemClick is the static entry that leads to handleItemClick and then to
 * onClick. A row that has sub-categories opens this same screen again for its uuid and carries
 * action_category_type down, so every nested level keeps the same mode.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.CategoryItemClickListener;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Adapter_SubCategory extends RecyclerView.Adapter<Adapter_SubCategory.ViewHolder> {

    private Context continst;
    private String typeUi;
    private onClickListener listener;
    private List<Obj_Category> listinfo;
    private ClsSharedPreference sharedPreference;
    /**
     * Passed on unchanged to nested sub-category screens; only the value 1 makes an accessible
     * leaf open the forum list.
     */
    private int action_category_type = 0;

    public Adapter_SubCategory(Context continst, String typeUi, int action_category_type) {
        this.continst = continst;
        this.sharedPreference = new ClsSharedPreference(continst);
        this.typeUi = typeUi;
        this.action_category_type = action_category_type;
    }

    /**
     * Checks run in order, for example: getExists_sub() of 1 opens Act_SubCategory even when
     * isAccess() is false. An accessible leaf with action_category_type 1 opens Act_Forum with its
     * title and uuid. An accessible leaf with any other type does nothing. A leaf without access
     * shows its access message.
     */
    private void onClick(int position) {
        Intent intent = null;
        if (listinfo.get(position).getExists_sub() == 1) {
            intent = new Intent(continst, Act_SubCategory.class);
            intent.putExtra("category_uuid", listinfo.get(position).getUuid());
            intent.putExtra("action_category_type", action_category_type);
        } else if (listinfo.get(position).isAccess()) {
            if (this.action_category_type == 1) {
                intent = new Intent(continst, Act_Forum.class);
                intent.putExtra("category_title", listinfo.get(position).getTitle());
            }
            // When access is granted but the type is not 1, no intent was built, so the tap is
            // ignored.
            if (intent == null) return;
            intent.putExtra("category_uuid", listinfo.get(position).getUuid());
        } else {
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of throwing.
            Toast.makeText(continst, "" + listinfo.get(position).getAccess_msg(), Toast.LENGTH_SHORT).show();
            return;
        }
        continst.startActivity(intent);
    }

    /**
     * Returns the same list object that setData stored, so edits made through it change what the
     * rows show after a notify call.
     */
    public List<Obj_Category> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException until setData has supplied a list.
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(continst);
        View view = inflater.inflate(R.layout.item_sub_category, parent, false);
        return new Adapter_SubCategory.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Selecting the title lets a marquee-ellipsized TextView scroll; without this, long titles
        // stay cut.
        holder.tv_title.setSelected(true);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // A privacy value of 1 picks the first label; any other value, including 0, picks the
        // second.
        holder.tvPrivacy.setText(listinfo.get(position).getPrivacy() == 1 ? "خصوصی" : "عمومی");
        // The row's image path is appended to the base file URL stored in shared preferences. A
        // placeholder shows while the image loads, both source and transformed images are disk
        // cached, the corners get a 15-pixel radius, and dontAnimate avoids a fade when recycled
        // rows rebind.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .dontAnimate()
                .into(holder.iv_image);

        // The position is captured at bind time; if items move without a rebind, a tap acts on the
        // old position.
        holder.cvItem.setOnClickListener(new CategoryItemClickListener(this, position, 1));
    }

    /**
     * Lets code outside the adapter deliver a row click to the private handler; only the position
     * affects the outcome.
     */
    public static void forwardItemClick(Adapter_SubCategory adapter, int position, View view) {
        adapter.handleItemClick(position, view);
    }

    private void handleItemClick(int position, View view) {
        onClick(position);
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the reference only; callers must notify the adapter afterwards for the rows to
     * redraw.
     */
    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Fixed string values intended for the typeUi argument.
     */
    public interface AdapterCategoryTypeUi {

        String firstLevel = "firstLevel";
        String downLevel = "downLevel";
    }

    public interface onClickListener {
        void onItemClick(String type, String code);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvItem)
        public View cvItem;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tvPrivacy)
        public TextView tvPrivacy;
        @BindView(R.id.iv_image)
        public ImageView iv_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView; a missing id there throws while the
            // holder is being built.
            ButterKnife.bind(this, itemView);
        }

    }
}
