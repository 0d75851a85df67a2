package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.BasePresenter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the top categories page by page. The top list is asked without a token or user, so the
 * server answers it as to a guest.
 */
public class CategoryPresenter extends BasePresenter {
    private CategoryView categoryView;

    public CategoryPresenter(RetrofitApiInterface retrofitApiInterface, CategoryView categoryView, UnauthorizedView unauthorizeView) {
        super(retrofitApiInterface, unauthorizeView);
        this.categoryView = categoryView;
    }

    public void Get_List(int page, int type) {
        call(retrofitApiInterface.getcategoryList(null, null, page, 0, null, type, 16), 200, categoryView);
    }
}
