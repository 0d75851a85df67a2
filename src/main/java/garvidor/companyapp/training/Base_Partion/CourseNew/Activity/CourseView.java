/*
 * The course screen's view: the ResultView callbacks typed to Ser_Course, with nothing added.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Ser_Course;
import garvidor.companyapp.training.Srtuctures.ResultView;

public interface CourseView extends ResultView<Ser_Course> {
}
