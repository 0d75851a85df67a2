package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

/**
 * Click listener that forwards to one of the adapter's click handlers, chosen by action.
 */
public final class FileListClickListener implements View.OnClickListener {

    public final Adapter_List_File_New adapter;
    public final int action;

    public FileListClickListener(Adapter_List_File_New adapter, int action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 and 1 select the delete and close handlers. Any other value, not only 2,
        // reaches onStopOkClick.
        if (action == 0) {
            Adapter_List_File_New.onDeleteOkClick(adapter, v);
        } else if (action == 1) {
            Adapter_List_File_New.onDialogCloseClick(adapter, v);
        } else {
            Adapter_List_File_New.onStopOkClick(adapter, v);
        }
    }
}
