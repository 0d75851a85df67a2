/*
 * Callback through which the forum screen receives its tabs, each a title and a page fragment.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;

public interface ForumView {
    void OnCreateFrags(List<ForumViewPagerModel> viewPagerModels);
}
