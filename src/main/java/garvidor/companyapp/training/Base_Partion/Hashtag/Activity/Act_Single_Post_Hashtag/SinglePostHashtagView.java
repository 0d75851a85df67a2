/*
 * Callbacks through which SinglePostHashtagPresenter delivers one post as Ser_Single_Post_Channel.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import garvidor.companyapp.training.Base_Partion.Hashtag.Model.Ser_Single_Post_Channel;
import garvidor.companyapp.training.Srtuctures.ResultView;

public interface SinglePostHashtagView extends ResultView<Ser_Single_Post_Channel> {
}
