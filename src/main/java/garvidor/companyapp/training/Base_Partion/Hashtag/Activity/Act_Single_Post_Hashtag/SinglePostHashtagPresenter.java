/*
 * Asks for one post through getSinglePost and hands the reply to SinglePostHashtagView through
 * BasePresenter.call.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.BasePresenter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads one post of the message store by its uuid.
 */
public class SinglePostHashtagPresenter extends BasePresenter {
    private SinglePostHashtagView singlePostHashtagView;

    public SinglePostHashtagPresenter(RetrofitApiInterface retrofitApiInterface, SinglePostHashtagView singlePostHashtagView, UnauthorizedView unauthorizeView) {
        super(retrofitApiInterface, unauthorizeView);
        this.singlePostHashtagView = singlePostHashtagView;
    }

    public void GetSinglePost(String token, String user_uuid, String message_uuid, int type) {
        // The 16 and the 200 are passed unchanged, as in the forum list presenter; type comes from
        // the caller and is not checked here.
        call(retrofitApiInterface.getSinglePost(token, user_uuid, message_uuid, type, 16), 200, singlePostHashtagView);
    }
}
