package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.view.View;

/**
 * Click listener that forwards to one of the course activity's click handlers, chosen by action.
 */
public final class CourseSingleClickListener implements View.OnClickListener {

    public final Act_Course_Single_New activity;
    public final int action;

    public CourseSingleClickListener(Act_Course_Single_New activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 goes to onDescriptionToggleClick. Every other value, including negatives, goes
        // to onPaymentClick.
        if (action == 0) {
            Act_Course_Single_New.onDescriptionToggleClick(activity, v);
        } else {
            Act_Course_Single_New.onPaymentClick(activity, v);
        }
    }
}
