/*
 * Pairs a tab title with its fragment; ViewPager_Forum gives the fragment as the page and the
 * title to the tab strip.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import androidx.fragment.app.Fragment;

/**
 * One forum tab: its title and its page.
 */
public class ForumViewPagerModel {
    private String title;
    private Fragment fragment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
