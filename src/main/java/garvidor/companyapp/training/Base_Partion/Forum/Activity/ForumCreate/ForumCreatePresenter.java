/*
 * Sends forum messages, answers and logout requests to the server through RetrofitApiInterface and
 * reports each outcome to a view. Every public request method follows the same path: it shows a
 * wait indicator and runs the call on an IO thread. Back on the main thread it removes the
 * indicator and branches on the HTTP status: 201 goes to the success callback, 401 to
 * unauthorizedView.SetLogOut, any other status to a server-failure callback, and thrown errors to
 * a failure callback with the message. The three message methods report to forumCreateView, while
 * Logout reports to unauthorizedView's own _logout callbacks. All subscriptions share one
 * CompositeDisposable that onDestroy releases.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class ForumCreatePresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private ForumCreateView forumCreateView ;
    private UnauthorizedView unauthorizedView ;
    private ClsSharedPreference sharedPreference;


    /**
     * Holds every subscription this presenter starts, across all four request methods, so one
     * onDestroy call cancels any still pending.
     */
    private CompositeDisposable disposable ;

    private Context contInst;

    public ForumCreatePresenter(RetrofitApiInterface retrofitApiInterface, ForumCreateView forumCreateView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.forumCreateView = forumCreateView;
        this.unauthorizedView = unauthorizedView;
        this.sharedPreference = new ClsSharedPreference(context);
        this.contInst = context;
        this.disposable = new CompositeDisposable();

    }

    //Create New Conversation
    public void Create_Message(String token
            , String user_uuid
            , String conversation_title
            , String message_title
            , String message_body
            , String module_uuid
            , String module_item_uuid
            , String audio_url
            , int audio_duration
            , int audio_size
            , String image_url
            , int image_size
    ){

        // The wait indicator is shown before the request, and onNext and onError each remove it,
        // whatever the outcome.
        forumCreateView.showWait();

        // Arguments are positional and must stay in the order Submit declares; the trailing
        // literal 16 is the same in all four requests here. subscribeOn(io) runs the HTTP call off
        // the main thread and observeOn(mainThread) brings the callbacks back onto it, so the view
        // methods below may touch widgets.
        retrofitApiInterface.Submit(
                  token
                , user_uuid
                , conversation_title
                , message_title
                , message_body
                , module_uuid
                , module_item_uuid
                , audio_url
                , audio_duration
                , audio_size
                , image_url
                , image_size
                , 16
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // If onDestroy has already run, the composite disposes this subscription
                        // at once and no callback follows.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        forumCreateView.removeWait();
                        // Only 201 counts as success; a 200 reply, for example, falls through to
                        // onServerFailure.
                        if (response.code() == 201 ){
                            forumCreateView.Response(response.body());
                        }
                        else if(response.code() == 401 ){
                            // On 401 the view only gets removeWait, and logging out is handed to
                            // unauthorizedView.
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            // Covers every other status, such as 400 or 500; for a non-2xx code
                            // Retrofit's body() returns null, so the view receives null in that
                            // case.
                            forumCreateView.onServerFailure(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                            forumCreateView.removeWait();
                            // Reached for transport or parsing failures, not for HTTP error codes,
                            // which arrive as a Response in onNext; getMessage() can be null.
                            forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //Create New Conversation Forum
    public void Create_Message_Forum(String token
            ,String user_uuid
            ,String message_title
            ,String message_body
            ,String module_uuid
            ,int align
            ,int audio_duration
            ,String audio_url
            ,int audio_size
    ){

        forumCreateView.showWait();

        // Same flow and status handling as Create_Message, but without a conversation title,
        // module item or image, and with an align value; align, audio_duration, audio_url and
        // audio_size go in that order, which differs from the other methods.
        retrofitApiInterface.SubmitForum(
                token
                ,user_uuid
                ,message_title
                ,message_body
                ,module_uuid
                ,align
                ,audio_duration
                ,audio_url
                ,audio_size
                ,16

        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        forumCreateView.removeWait();
                        if (response.code() == 201 ){
                            forumCreateView.Response(response.body());
                        }
                        else if(response.code() == 401 ){
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            forumCreateView.onServerFailure(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //Send Answer
    public void Answer_Message(String message_uuid
            ,String user_uuid
            ,String message_body
            ,String module_uuid
            ,String module_item_uuid
            ,String audio_url
            ,int audio_duration
            ,int audio_size
    ){

        forumCreateView.showWait();

        // Unlike the two create calls, this request carries no token, and its first argument is
        // the uuid of the message being answered; status handling matches Create_Message.
        retrofitApiInterface.SubmitAnswer(

                  message_uuid
                , user_uuid
                , message_body
                , module_uuid
                , module_item_uuid
                , audio_url
                , audio_duration
                ,audio_size
                ,16
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        forumCreateView.removeWait();
                        if (response.code() == 201 ){
                            forumCreateView.Response(response.body());
                        }
                        else if(response.code() == 401 ){
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            forumCreateView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        forumCreateView.removeWait();
                        forumCreateView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * request_id is forwarded unchanged, and the caller supplies api_token directly.
     */
    public void Logout(
            String user_uuid,
            String api_token,
            String device_id,
            String mac_address,
             int request_id
    ){

        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(
                user_uuid
                ,api_token
                ,device_id
                ,mac_address
                ,request_id
                ,16
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer < Response<Ser_Status_Change> > () {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Same status split as the message requests: 201 succeeds, 401 forces
                        // SetLogOut, and anything else goes to onServerFailure_logout.
                        if (response.code() == 201 ){
                            unauthorizedView.Responce_logout(response.body());
                        }
                        else if(response.code() == 401 ){
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            unauthorizedView.onServerFailure_logout(response.body());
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


    /**
     * Disposes every request, so none calls back into a closed screen. Requests started after this
     * are cancelled at once.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
