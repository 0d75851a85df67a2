/*
 * Callbacks ForumCreatePresenter uses to report sending a forum post, typed to its
 * Ser_Message_Store reply.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Srtuctures.ResultView;

public interface ForumCreateView extends ResultView<Ser_Message_Store> {
}
