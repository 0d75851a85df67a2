package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

/**
 * Click listener that passes an item position to one of the adapter's handlers, chosen by action.
 */
public final class FileListIndexedClickListener implements View.OnClickListener {

    public final Adapter_List_File_New adapter;
    /**
     * The position is fixed when the listener is created. If items move after binding, clicks
     * still report this stored position, not the row's current one.
     */
    public final int position;
    public final int action;

    public FileListIndexedClickListener(Adapter_List_File_New adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 to 6 map to the play, download, stop, delete, free, locked and view handlers
        // in order. Any other value, including 7, negatives and larger numbers, goes to
        // onCannotOpenClick.
        if (action == 0) {
            Adapter_List_File_New.onPlayClick(adapter, position, v);
        } else if (action == 1) {
            Adapter_List_File_New.onDownloadClick(adapter, position, v);
        } else if (action == 2) {
            Adapter_List_File_New.onStopClick(adapter, position, v);
        } else if (action == 3) {
            Adapter_List_File_New.onDeleteClick(adapter, position, v);
        } else if (action == 4) {
            Adapter_List_File_New.onFreeClick(adapter, position, v);
        } else if (action == 5) {
            Adapter_List_File_New.onLockedClick(adapter, position, v);
        } else if (action == 6) {
            Adapter_List_File_New.onViewClick(adapter, position, v);
        } else {
            Adapter_List_File_New.onCannotOpenClick(adapter, position, v);
        }
    }
}
