/*
 * The top-category screen's view: the ResultView callbacks typed to Ser_Category, with nothing
 * added.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Srtuctures.ResultView;

public interface CategoryView extends ResultView<Ser_Category> {
}
