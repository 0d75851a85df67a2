package garvidor.companyapp.training.Base_Partion.Category;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.LogoutPresenter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the top categories page by page. The top list is asked without a token or user, so the
 * server answers it as to a guest.
 */
public class CategoryPresenter extends LogoutPresenter {
    private CategoryView categoryView;

    public CategoryPresenter(RetrofitApiInterface retrofitApiInterface, CategoryView categoryView, UnauthorizedView unauthorizeView) {
        super(retrofitApiInterface, unauthorizeView);
        this.categoryView = categoryView;
    }

    public void Get_List(int page, int type) {
        categoryView.showWait();
        retrofitApiInterface.getcategoryList(null, null, page, 0, null, type, 16)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> Response) {
                        categoryView.removeWait();
                        if (Response.code() == 200) {
                            categoryView.Response(Response.body());
                        } else if (Response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            categoryView.onServerFailure(Response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryView.removeWait();
                        categoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
