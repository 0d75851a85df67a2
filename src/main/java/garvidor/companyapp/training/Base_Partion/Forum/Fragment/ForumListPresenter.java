/*
 * Turns one tab's filters and page number into a getForumList request and hands the reply to
 * ForumListView through BasePresenter.call.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.BasePresenter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads one forum tab's posts page by page.
 */
public class ForumListPresenter extends BasePresenter {
    private ForumListView forumListView;

    public ForumListPresenter(RetrofitApiInterface retrofitApiInterface, ForumListView forumListView, UnauthorizedView unauthorizeView) {
        super(retrofitApiInterface, unauthorizeView);
        this.forumListView = forumListView;
    }

    public void Get_List(String token, String user_uuid, String category_uuid, int type, int module_type, int page) {
        // The trailing 16 goes with every page request, and 200 is handed to call along with the
        // view that receives the callbacks.
        call(retrofitApiInterface.getForumList(token, user_uuid, category_uuid, type, module_type, page, 16), 200, forumListView);
    }
}
