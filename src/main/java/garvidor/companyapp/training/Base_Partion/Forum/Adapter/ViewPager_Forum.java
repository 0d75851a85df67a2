/*
 * Serves the forum's pages from a list of ForumViewPagerModel, giving each position its stored
 * fragment and title.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

/**
 * The forum's pages, in the order ForumPresenter built them; getItem returns the same fragment
 * each time.
 */
public class ViewPager_Forum extends FragmentPagerAdapter {
    private List<ForumViewPagerModel> models;

    public ViewPager_Forum(FragmentManager fm, List<ForumViewPagerModel> models) {
        super(fm);
        this.models = models;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment rather than a new one; FragmentPagerAdapter asks for it
        // only when it holds no fragment for that position.
        return models.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // Adapter_ForumTab reads this too, as its number of tabs.
        return models.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return models.get(position).getTitle();
    }
}
