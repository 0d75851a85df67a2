/*
 * Binds a list of Obj_Message posts to item_forum rows. Each ViewHolder finds its three text views
 * once, and onBindViewHolder fills them from the post at that position. The adapter keeps the
 * caller's list itself, so the owner changes that list and then notifies.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * Rows of a forum tab: each post's title, text and number of answers.
 */
public class Adapter_Forum extends RecyclerView.Adapter<Adapter_Forum.ViewHolder> {
    private Context continst;
    /**
     * Shared with the fragment that made the adapter; it must not be null, since getItemCount
     * reads its size.
     */
    private List<Obj_Message> listinfo;

    public Adapter_Forum(Context continst, List<Obj_Message> listinfo) {
        this.continst = continst;
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_forum, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Message message = listinfo.get(position);
        holder.tv_title.setText(message.getTitle());
        holder.tv_body.setText(message.getBody());
        // The answer count fills the placeholder of R.string.answers, so the wording comes from
        // the resources.
        holder.tv_answers.setText(continst.getString(R.string.answers, message.getAnswers()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_body;
        public TextView tv_answers;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_body = itemView.findViewById(R.id.tv_body);
            tv_answers = itemView.findViewById(R.id.tv_answers);
        }
    }
}
