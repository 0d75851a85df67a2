/*
 * Loads a page of categories from the server and handles logout, passing results to the two views
 * given at construction. Each call first shows a wait state, runs the Retrofit request on the IO
 * scheduler and delivers callbacks on the main thread. Every subscription joins one
 * CompositeDisposable, so onDestroy cancels all pending requests at once. Both calls treat HTTP
 * 401 as an ended session and hand control to SetLogOut. After onDestroy, any request started
 * later is disposed immediately and never reaches the views.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class SubCategoryPresenter {
    private UnauthorizedView unauthorizedView;
    private SubCategoryView categoryView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by both requests, so a single dispose cancels whichever are still running.
     */
    private CompositeDisposable disposable;

    public SubCategoryPresenter(RetrofitApiInterface retrofitApiInterface, SubCategoryView categoryView, UnauthorizedView unauthorizeView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categoryView = categoryView;
        this.unauthorizedView = unauthorizeView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Arguments are forwarded in a different order than they arrive: action_category_type and
     * category_uuid come before type, and the fixed value 16 is appended.
     */
    public void Get_List(String api_token, String user_uuid, int page, int type, int action_category_type, String category_uuid) {
        // Every onNext or onError path calls removeWait, so the wait state ends unless the request
        // is disposed first.
        categoryView.showWait();
        // subscribeOn affects the source wherever it sits in the chain, so the request runs on the
        // IO scheduler while observeOn moves the results to the main thread.
        retrofitApiInterface.getcategoryList(api_token, user_uuid, page, action_category_type, category_uuid, type, 16)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> Response) {
                        categoryView.removeWait();
                        // Only 200 counts as success; a 204, for example, goes to onServerFailure.
                        if (Response.code() == 200) {
                            categoryView.Response(Response.body());
                        } else if (Response.code() == 401) {
                            // A 401 bypasses the category view entirely, and unauthorizedView ends
                            // the session.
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

    /**
     * Same flow as Get_List, but it reports through unauthorizedView's logout callbacks.
     */
    public void Logout(String user_uuid, String api_token, String device_id, String mac_address, int request_id) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_uuid, api_token, device_id, mac_address, request_id, 16).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> Response) {
                        unauthorizedView.removeWait_logout();
                        // Here success means 201, so a 200 reply is treated as a server failure.
                        if (Response.code() == 201) {
                            unauthorizedView.Responce_logout(Response.body());
                        } else if (Response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            unauthorizedView.onServerFailure_logout(Response.body());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Cancels in-flight requests so no callback reaches a destroyed view; the presenter cannot
        // issue working requests afterwards.
        disposable.dispose();
    }
}
