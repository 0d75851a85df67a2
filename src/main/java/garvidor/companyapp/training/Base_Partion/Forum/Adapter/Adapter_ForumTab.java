/*
 * Draws the tab strip for the forum's ViewPager with RecyclerTabLayout. The tab count and the
 * titles come from the pager's own adapter, so tabs and pages stay in step. Each tab is a plain
 * TextView built in code. Binding paints the tab at the indicator position in the primary color
 * with white text, and every other tab the reverse. A tap moves the pager to that tab's page.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.R;

/**
 * The forum's tab strip: one title per page; a tap selects its page, and the current tab is marked.
 */
public class Adapter_ForumTab extends RecyclerTabLayout.Adapter<Adapter_ForumTab.ViewHolder> {
    private Act_Forum act_forum;

    public Adapter_ForumTab(Act_Forum act_forum, ViewPager viewPager) {
        super(viewPager);
        this.act_forum = act_forum;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tab = new TextView(act_forum);
        // Tabs share the screen width evenly; for example 1080 px over 3 pages gives 360 px each,
        // and integer division drops any remainder. A holder is created only when there is at
        // least one tab, so the count is never zero here.
        tab.setLayoutParams(new RecyclerView.LayoutParams(act_forum.getResources().getDisplayMetrics().widthPixels / getItemCount(), ViewGroup.LayoutParams.MATCH_PARENT));
        tab.setGravity(Gravity.CENTER);
        return new ViewHolder(tab);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The title is read from the pager adapter, the same source as the page itself.
        holder.tv_title.setText(getViewPager().getAdapter().getPageTitle(position));
        // Text and background colors both follow this flag, so only the tab at the indicator looks
        // current.
        boolean current = position == getCurrentIndicatorPosition();
        holder.tv_title.setSelected(current);
        holder.tv_title.setTextColor(ContextCompat.getColor(act_forum, current ? R.color.white : R.color.text));
        holder.tv_title.setBackgroundColor(ContextCompat.getColor(act_forum, current ? R.color.colorPrimary : R.color.white));
        // Selects the page by index; tabs and pages are counted from the same adapter, so the
        // index matches.
        holder.tv_title.setOnClickListener(v -> getViewPager().setCurrentItem(position));
    }

    @Override
    public int getItemCount() {
        // The tab count is the pager's page count.
        return getViewPager().getAdapter().getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;

        public ViewHolder(@NonNull TextView itemView) {
            super(itemView);
            tv_title = itemView;
        }
    }
}
