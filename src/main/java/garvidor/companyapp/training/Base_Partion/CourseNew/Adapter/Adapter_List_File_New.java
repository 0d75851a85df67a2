/*
 * Binds a course's files and derives each row's state from three sources: whether the file is
 * open, whether a download is running (downloads), and whether a local copy exists. Downloads go
 * through CoursePresenter.Download; the returned Disposable is kept per file uuid so a stop can
 * dispose it, and progress keeps the last percent for rebinding. Every event ends in
 * notifyItemChanged, so the row is redrawn from that state rather than edited in place.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.CoursePresenter;
import garvidor.companyapp.training.Base_Partion.CourseNew.Model.Obj_Course_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

/**
 * The course's file rows. Each row's controls reach the handlers below through
 * FileListIndexedClickListener; the ask dialogs' buttons through FileListClickListener, with the
 * row they ask about kept in pendingPosition.
 */
public class Adapter_List_File_New extends RecyclerView.Adapter<Adapter_List_File_New.ViewHolderPayedOrFree> {
    private final Context continst;
    private final CoursePresenter presenter;
    private final IFreeFileService freeFileService;
    private final String file_url;
    private List<Obj_Course_File> listinfo = new ArrayList<>();
    /**
     * Keyed by file uuid and present only while a download runs.
     */
    private final Map<String, Disposable> downloads = new HashMap<>();
    /**
     * The last percent per file uuid, set to 0 when a download starts.
     */
    private final Map<String, Integer> progress = new HashMap<>();
    /**
     * Kept so a row's holder can be found by position for the free-file request.
     */
    private RecyclerView recyclerView;
    private Dialog_Custom dialog;
    /**
     * The row the open dialog asks about. A single slot, so only one dialog's answer is tracked at
     * a time.
     */
    private int pendingPosition;

    public Adapter_List_File_New(Context continst, CoursePresenter presenter, IFreeFileService freeFileService) {
        this.continst = continst;
        this.presenter = presenter;
        this.freeFileService = freeFileService;
        this.file_url = new ClsSharedPreference(continst).get_file_url();
    }

    public List<Obj_Course_File> getData() {
        return listinfo;
    }

    /**
     * Where a file's downloaded copy lives: the app's files folder.
     */
    public File localFile(Obj_Course_File file) {
        // Only the last name of the path is used, so files whose paths end in the same name share
        // one copy.
        return new File(continst.getFilesDir(), new File(file.getPath()).getName());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolderPayedOrFree onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderPayedOrFree(LayoutInflater.from(continst).inflate(R.layout.item_course_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderPayedOrFree holder, int position) {
        Obj_Course_File file = listinfo.get(position);
        boolean downloading = downloads.containsKey(file.getUuid());
        // Counted as downloaded only when no download is running for it.
        boolean downloaded = !downloading && localFile(file).exists();
        holder.tv_title.setText(file.getTitle());
        holder.tv_progress.setVisibility(downloading ? View.VISIBLE : View.GONE);
        holder.tv_progress.setText(progress.get(file.getUuid()) + "%");
        // The download button shows only for an open file with no copy and no running download.
        // Delete shows once a copy exists, stop while a download runs, and "free" only for a
        // locked free file.
        control(holder.tv_download, file.isOpen() && !downloading && !downloaded, position, 1);
        control(holder.tv_stop, downloading, position, 2);
        control(holder.tv_delete, file.isOpen() && downloaded, position, 3);
        control(holder.tv_free, !file.isOpen() && file.isFree(), position, 4);
        // The row tap's code: a locked free file gives 4, a locked paid file 5, an open file of
        // type 0 or 2 gives 0, type 1 or 3 gives 6, and any other type 7. For example, an open
        // file of type 3 gives 6.
        int tap = !file.isOpen() ? (file.isFree() ? 4 : 5) : file.getType() == 0 || file.getType() == 2 ? 0 : file.getType() == 1 || file.getType() == 3 ? 6 : 7;
        holder.itemView.setOnClickListener(new FileListIndexedClickListener(this, position, tap));
    }

    private void control(View view, boolean shown, int position, int action) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Listeners are rebuilt on every bind because each captures the row's position.
        view.setOnClickListener(new FileListIndexedClickListener(this, position, action));
    }

    /**
     * Downloads one file, the row showing its progress; done (may be null) runs when it ends either way.
     */
    public void download(final int position, final Runnable done) {
        final Obj_Course_File file = listinfo.get(position);
        final String uuid = file.getUuid();
        // Set before the first bind so the row starts at 0%.
        progress.put(uuid, 0);
        Disposable d = presenter.Download(file_url + file.getPath(), localFile(file), percent -> {
            progress.put(uuid, percent);
            // Every changed percent rebinds the row to show the new value.
            notifyItemChanged(position);
        }, error -> {
            Toast.makeText(continst, R.string.download_failed, Toast.LENGTH_SHORT).show();
            // A failure still calls finished, so a download-all chain goes on past a failed file.
            finished(uuid, position, done);
        }, () -> finished(uuid, position, done));
        // Only a live download is recorded as running.
        if (!d.isDisposed()) downloads.put(uuid, d);
        // Rebinds at once so the row switches from download to stop.
        notifyItemChanged(position);
    }

    private void finished(String uuid, int position, Runnable done) {
        // Removed before the rebind so the row shows download or delete again. A stop has already
        // removed the entry, and removing it again changes nothing.
        downloads.remove(uuid);
        notifyItemChanged(position);
        if (done != null) done.run();
    }

    private void ask(int position, int title, int message, int okAction) {
        pendingPosition = position;
        // The OK button gets the caller's action code; cancel is always built with code 1.
        dialog = new Dialog_Custom(continst, new FileListClickListener(this, okAction), new FileListClickListener(this, 1));
        dialog.setTitle(continst.getString(title));
        dialog.setMessage(continst.getString(message));
        dialog.setOkText(continst.getString(R.string.ok));
        dialog.setCancelText(continst.getString(R.string.cancel));
        dialog.show();
    }

    private void toast(int text) {
        Toast.makeText(continst, text, Toast.LENGTH_SHORT).show();
    }

    /** Tap on an open video or voice: plays the downloaded copy, else the file online. */
    public static void onPlayClick(Adapter_List_File_New adapter, int position, View view) {
        Obj_Course_File file = adapter.listinfo.get(position);
        File local = adapter.localFile(file);
        Intent intent = new Intent(adapter.continst, Act_VideoPlayer.class);
        // The local copy wins when it exists. Type 2 and type 1 match how Act_VideoPlayer reads a
        // path or an address.
        intent.putExtra("file_name", local.exists() ? local.getPath() : adapter.file_url + file.getPath());
        intent.putExtra("type", local.exists() ? 2 : 1);
        adapter.continst.startActivity(intent);
    }

    public static void onDownloadClick(Adapter_List_File_New adapter, int position, View view) {
        adapter.download(position, null);
    }

    public static void onStopClick(Adapter_List_File_New adapter, int position, View view) {
        adapter.ask(position, R.string.stop_download, R.string.stop_download_question, 2);
    }

    public static void onDeleteClick(Adapter_List_File_New adapter, int position, View view) {
        adapter.ask(position, R.string.delete_file, R.string.delete_file_question, 0);
    }

    public static void onFreeClick(Adapter_List_File_New adapter, int position, View view) {
        Obj_Course_File file = adapter.listinfo.get(position);
        // The row's holder is looked up by position so the service can show waiting on that row.
        adapter.freeFileService.reqFreeFile(file.getUuid(), file.getTitle(), position,
                (ViewHolderPayedOrFree) adapter.recyclerView.findViewHolderForAdapterPosition(position));
    }

    public static void onLockedClick(Adapter_List_File_New adapter, int position, View view) {
        adapter.toast(R.string.buy_course_first);
    }

    /** Tap on an open image or document: shown by whatever views its address. */
    public static void onViewClick(Adapter_List_File_New adapter, int position, View view) {
        // The file is handed by its address to any app that views it; the local copy is not used
        // here.
        Uri uri = Uri.parse(adapter.file_url + adapter.listinfo.get(position).getPath());
        adapter.continst.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void onCannotOpenClick(Adapter_List_File_New adapter, int position, View view) {
        adapter.toast(R.string.cannot_open);
    }

    /** OK of "delete?": deletes the downloaded copy. */
    public static void onDeleteOkClick(Adapter_List_File_New adapter, View view) {
        // The row's deletion happens before the close, so the rebind shows the download button
        // again.
        adapter.localFile(adapter.listinfo.get(adapter.pendingPosition)).delete();
        onDialogCloseClick(adapter, view);
    }

    public static void onDialogCloseClick(Adapter_List_File_New adapter, View view) {
        adapter.dialog.dismiss();
        // Rebinds the asked row so it reflects whatever the dialog changed.
        adapter.notifyItemChanged(adapter.pendingPosition);
    }

    /** OK of "stop?": stops the download, which drops its part. */
    public static void onStopOkClick(Adapter_List_File_New adapter, View view) {
        Disposable d = adapter.downloads.remove(adapter.listinfo.get(adapter.pendingPosition).getUuid());
        // Disposing stops the read loop, makes Download drop the part file, and runs done through
        // doOnDispose.
        if (d != null) d.dispose();
        onDialogCloseClick(adapter, view);
    }

    public interface IFreeFileService {
        void reqFreeFile(String id, String title, int position, ViewHolderPayedOrFree holder);
    }

    public static class ViewHolderPayedOrFree extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_progress;
        public TextView tv_download;
        public TextView tv_stop;
        public TextView tv_delete;
        public TextView tv_free;

        /**
         * Each view is looked up once per holder and reused across binds.
         */
        public ViewHolderPayedOrFree(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            tv_download = itemView.findViewById(R.id.tv_download_file);
            tv_stop = itemView.findViewById(R.id.tv_stop);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_free = itemView.findViewById(R.id.tv_free);
        }
    }
}
