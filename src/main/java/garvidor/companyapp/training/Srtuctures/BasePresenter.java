/*
 * Subclasses pass call a Retrofit Observable and the one HTTP code they count as success. call
 * wraps the request with the wait callbacks and routes the Response to a single ResultView. Logout
 * is itself such a call, reporting to UnauthorizedView's logout callbacks. Each subscription joins
 * the shared CompositeDisposable, and once onDestroy has disposed it, any later subscription is
 * disposed as soon as it is added, so the presenter cannot be reused.
 */
package garvidor.companyapp.training.Srtuctures;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * What the newer presenters share, in SubCategoryPresenter's form: one request with its wait,
 * success, 401, other-code and error branches, and the logout call, all on one CompositeDisposable.
 */
public class BasePresenter {
    protected UnauthorizedView unauthorizedView;
    protected RetrofitApiInterface retrofitApiInterface;
    protected CompositeDisposable disposable;

    public BasePresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizeView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizeView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Sends the request on io and reports on the main thread: the success code to Response, 401 to
     * SetLogOut, any other code to onServerFailure (body() is null outside 2xx), errors to onFailure.
     */
    protected <T> void call(Observable<Response<T>> request, final int success, final ResultView<T> view) {
        // Shown before subscribing. onNext and onError both call removeWait, but a request
        // disposed by onDestroy reaches neither, so its wait is never removed.
        view.showWait();
        // subscribeOn runs the request on io wherever it sits in the chain, and observeOn moves
        // the callbacks to the main thread, where views may be touched.
        request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<T> Response) {
                        view.removeWait();
                        // Only the single given code counts as success. Logout passes 201, for
                        // example, so a 200 from logout goes to onServerFailure carrying a parsed
                        // body.
                        if (Response.code() == success) {
                            view.Response(Response.body());
                        } else if (Response.code() == 401) {
                            // On a 401, the ResultView gets only removeWait, and control passes to
                            // the screen's SetLogOut.
                            unauthorizedView.SetLogOut();
                        } else {
                            view.onServerFailure(Response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.removeWait();
                        // Network and parsing failures land here; getMessage may be null.
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String user_uuid, String api_token, String device_id, String mac_address, int request_id) {
        // 16 is the API version, and 201 is the only status this logout treats as success.
        call(retrofitApiInterface.logout(user_uuid, api_token, device_id, mac_address, request_id, 16), 201, new ResultView<Ser_Status_Change>() {
            @Override
            public void showWait() {
                unauthorizedView.showWait_logout();
            }

            @Override
            public void removeWait() {
                unauthorizedView.removeWait_logout();
            }

            @Override
            public void Response(Ser_Status_Change body) {
                unauthorizedView.Responce_logout(body);
            }

            @Override
            public void onServerFailure(Ser_Status_Change body) {
                unauthorizedView.onServerFailure_logout(body);
            }

            @Override
            public void onFailure(String appErrorMessage) {
                unauthorizedView.onFailure_logout(appErrorMessage);
            }
        });
    }

    /** Disposes every request, so none calls back into a closed screen. */
    public void onDestroy() {
        disposable.dispose();
    }
}
