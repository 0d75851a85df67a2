/*
 * Wraps an Android Dialog inflated from dialog_custom. The constructor wires the two button views
 * to the caller's listeners, the setters fill text views by id, and show and dismiss pass straight
 * through to the dialog.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * A small question dialog: a title, a message and two buttons that call the given listeners.
 */
public class Dialog_Custom {
    private final Dialog dialog;

    /**
     * Clicking a button only runs its listener, and nothing here closes the dialog, so a listener
     * that should close it must call dismiss itself.
     */
    public Dialog_Custom(Context context, View.OnClickListener ok, View.OnClickListener cancel) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(ok);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(cancel);
    }

    /**
     * Each id must name a TextView in dialog_custom or the cast fails; setOkText and setCancelText
     * rely on the two buttons being TextViews.
     */
    private void text(int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    public void setTitle(String title) {
        text(R.id.tv_title, title);
    }

    public void setMessage(String message) {
        text(R.id.tv_message, message);
    }

    public void setOkText(String okText) {
        text(R.id.tv_ok, okText);
    }

    public void setCancelText(String cancelText) {
        text(R.id.tv_cancel, cancelText);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
