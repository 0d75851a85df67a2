/*
 * Adapts the course activity to two callback interfaces: scroll changes from a NestedScrollView
 * and free-file requests from the file list adapter. Each callback is passed to a static method on
 * the activity, with the stored activity given explicitly.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import androidx.core.widget.NestedScrollView;

import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;

/**
 * Forwards scroll changes and free file requests to the course activity.
 */
public final class CourseSingleCallbackBridge
        implements NestedScrollView.OnScrollChangeListener, Adapter_List_File_New.IFreeFileService {

    /**
     * Set once in the constructor; every forwarded call goes to this activity.
     */
    public final Act_Course_Single_New activity;

    public CourseSingleCallbackBridge(Act_Course_Single_New activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // All four coordinates are passed unchanged, so the activity can compare scrollY with
        // oldScrollY.
        Act_Course_Single_New.onNestedScrollChanged(activity, v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public void reqFreeFile(String id, String title, int position, Adapter_List_File_New.ViewHolderPayedOrFree holder) {
        // Forwards the arguments unchanged, including the row's holder.
        Act_Course_Single_New.requestFreeFile(activity, id, title, position, holder);
    }
}
