/*
 * Shows the forum as swipeable tab pages, each a Frg_Forum_First list filtered by a category uuid.
 * onCreate binds the views, reads type, category_uuid and category_title from the launching
 * intent, hides the filter icon and asks ForumPresenter to build the pages, which come back
 * through OnCreateFrags. That callback installs the pager adapter and tab strip and opens page 2
 * with its list loaded. From then on it loads each page's list as it is selected. A category
 * picked in Dialog_SelectCategory returns through onActivityResult and is handed to every page.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_ForumTab;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Act_Forum extends AppCompatActivity implements ForumView {

    private Context contInst;
    private ForumPresenter forumPresenter;
    private ClsSharedPreference sharedPreference;
    private String type="firstpage";
    /**
     * Index of the selected page; it starts at 2 to match setCurrentItem(2), so the first list
     * load targets the start page.
     */
    public int pageViewPager = 2;
    private String p_uuid = "";
    /**
     * onCreate overwrites this with the intent extra, so it is null when the launching intent has
     * no category_uuid.
     */
    public String currentCategoryUuid = "";
    private ViewPager_Forum adapter;
    /**
     * Used as the request code when opening the dialog, but onActivityResult compares it with
     * resultCode, so the dialog must finish with result code 1 for the choice to apply.
     */
    public static final int  CATEGORY = 1;

    @BindView(R.id.view_pager)
    public RtlViewPager viewPager;
    @BindView(R.id.recycler_tab_layout)
    public RecyclerTabLayout recyclerTabLayout;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_filter)
    public ImageView iv_filter;
    public String category_title;

    @OnClick(R.id.iv_filter)
    public void iv_filter(){
        Intent i = new Intent(contInst, Dialog_SelectCategory.class);
        startActivityForResult(i,CATEGORY);
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_add_conversation)
    public  void tv_add_conversation(){
        Intent i = new Intent(contInst, Act_Forum_Create.class);
        i.putExtra("category_uuid",currentCategoryUuid);
        contInst.startActivity(i);
    }

    @OnClick(R.id.iv_profile)
    public void iv_profile(){
        Global.intentToProfile(sharedPreference);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);

        // Binding must come before tv_title and iv_filter are used below.
        ButterKnife.bind(this);
        contInst = Act_Forum.this;

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        currentCategoryUuid = getIntent().getStringExtra("category_uuid");
        category_title = (getIntent().getStringExtra("category_title"));

        sharedPreference = new ClsSharedPreference(contInst);


        // CreateFrags delivers OnCreateFrags through the main-thread scheduler, so the pager is
        // set up on a later main-thread turn, after onCreate returns.
        forumPresenter = new ForumPresenter(this, contInst);
        forumPresenter.CreateFrags();
        tv_title.setText(R.string.talar);
        iv_filter.setVisibility(View.GONE);
    }



    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation for this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == CATEGORY && data != null ){

            // The chosen uuid replaces the current category; it is null if the dialog left out the
            // uuid extra.
            currentCategoryUuid = data.getStringExtra("uuid");

            int page = viewPager.getCurrentItem();
            // adapter is set only once OnCreateFrags has run; each page is cast to
            // Frg_Forum_First, which holds because ForumPresenter builds only that type.
            if (page == 0 ||page == 1||page == 2||page ==3){
                for (int i = 0 ; i < adapter.getCount(); i++){
                    ((Frg_Forum_First)adapter.getItem(i)).setCategoryUuid(currentCategoryUuid);

                }
            }

        }
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> viewPagerModels) {

        try {
             adapter = new ViewPager_Forum(getSupportFragmentManager(), viewPagerModels);

            viewPager.setAdapter(adapter);
            // A limit of 3 keeps all three pages that ForumPresenter builds alive once created.
            viewPager.setOffscreenPageLimit(3);
            // Index 2 is the last model in ForumPresenter's list, titled forum_page_one, so that
            // page opens first and gets its list loaded once the tab strip is set up.
            viewPager.setCurrentItem(2);
            recyclerTabLayout.setUpWithAdapter(new Adapter_ForumTab(this, viewPager));

            ((Frg_Forum_First)adapter.getItem(pageViewPager)).initi_list(currentCategoryUuid);

            // Only onPageSelected has a body; the PageIndicator methods do nothing here.
            viewPager.addOnPageChangeListener(new PageIndicator() {
                @Override
                public void setViewPager(ViewPager view) {

                }

                @Override
                public void setViewPager(ViewPager view, int initialPosition) {

                }

                @Override
                public void setCurrentItem(int item) {

                }

                @Override
                public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

                }

                @Override
                public void notifyDataSetChanged() {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {


                    pageViewPager = position;
                    // A page's list is loaded again each time it is selected, so a category picked
                    // earlier applies when the user returns to that page.
                    if (position == 0 ||position == 1||position == 2||position ==3){
                       ((Frg_Forum_First)adapter.getItem(pageViewPager)).initi_list(currentCategoryUuid);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } catch (Exception e) {
            // If setup throws, the trace is printed and the screen stays without pages.
            e.printStackTrace();
        }

    }

    /**
     * Requests still in flight when the screen closes are disposed, so none calls back into it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        forumPresenter.onDestroy();
    }
}
