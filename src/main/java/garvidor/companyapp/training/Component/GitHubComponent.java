/*
 * Dagger component that builds its object graph from GitHubModule and fills the injected members
 * of the listed screens. Each method takes one screen instance and sets its @Inject fields from
 * that graph.
 */
package garvidor.companyapp.training.Component;

import javax.inject.Singleton;

import dagger.Component;

import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category.SubCategory.Act_SubCategory;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;

@Singleton
@Component(modules = GitHubModule.class)
public interface GitHubComponent {
    void inject_category(Act_Category activity);

    void inject_subCategory(Act_SubCategory activity);

    void inject_forum(Frg_Forum_First fragment);

    void inject_forumCreate(Act_Forum_Create activity);

    /**
     * Injection follows the declared parameter type, a dialog class, whatever the parameter is
     * called.
     */
    void inject_selectCategory(Dialog_SelectCategory activity);

    void inject_Single_Post_Hashtag(Act_Single_post_Hashtag activity);

    void inject_course(Act_Course_Single_New activity);
}
