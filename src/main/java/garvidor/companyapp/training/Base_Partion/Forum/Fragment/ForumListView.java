/*
 * Callbacks through which ForumListPresenter delivers a page of forum posts as Ser_Forum.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Fragment;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Forum;
import garvidor.companyapp.training.Srtuctures.ResultView;

public interface ForumListView extends ResultView<Ser_Forum> {
}
