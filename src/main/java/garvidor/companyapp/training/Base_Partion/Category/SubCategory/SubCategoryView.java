/*
 * The subcategory screen's view: the ResultView callbacks typed to Ser_Category, with nothing
 * added.
 */
package garvidor.companyapp.training.Base_Partion.Category.SubCategory;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Srtuctures.ResultView;

public interface SubCategoryView extends ResultView<Ser_Category> {
}
