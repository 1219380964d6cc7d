/*
 * Collects texts, button labels and listeners through chained setters, then show builds a platform
 * AlertDialog from them and keeps it so closeDialog can dismiss it later. Settings changed after
 * show have no effect on the dialog already shown. Each button's listener is given this builder,
 * so the handler can call closeDialog or read it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds and shows an AlertDialog. The type picks the icon: 1 failure, 2 success, 3 warning.
 * A button without a listener closes the dialog.
 */
public class AlertDialogBuilder {

    /**
     * The listener receives the builder instead of the platform dialog.
     */
    public interface AlertButtonListener {
        void onClick(AlertDialogBuilder alertDialog);
    }

    private final Context context;
    private final int type;
    private String titleText;
    private String contentText;
    private String cancelText;
    private String confirmText;
    private boolean showCancel;
    private AlertButtonListener cancelListener;
    private AlertButtonListener confirmListener;
    /**
     * Set only by show; stays null until the first call.
     */
    private AlertDialog dialog;

    public AlertDialogBuilder(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public AlertDialogBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public AlertDialogBuilder setContentText(String text) {
        contentText = text;
        return this;
    }

    public AlertDialogBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public AlertDialogBuilder setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public AlertDialogBuilder showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    public AlertDialogBuilder setCancelClickListener(AlertButtonListener listener) {
        cancelListener = listener;
        return this;
    }

    public AlertDialogBuilder setConfirmClickListener(AlertButtonListener listener) {
        confirmListener = listener;
        return this;
    }

    public void show() {
        // Any type other than 1 or 2, such as 3, gets the alert icon. A null confirm text falls
        // back to the platform "OK" label.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(type == 1 ? android.R.drawable.ic_delete
                        : type == 2 ? android.R.drawable.checkbox_on_background
                        : android.R.drawable.ic_dialog_alert)
                .setTitle(titleText)
                .setMessage(contentText)
                .setPositiveButton(confirmText != null ? confirmText : context.getString(android.R.string.ok), buttonListener(confirmListener));
        // Without showCancelButton(true) the dialog has only the confirm button, whatever cancel
        // text or listener was set.
        if (showCancel) {
            builder.setNegativeButton(cancelText != null ? cancelText : context.getString(android.R.string.cancel), buttonListener(cancelListener));
        }
        // builder.show creates the dialog and shows it in one step; the result is kept for
        // closeDialog.
        dialog = builder.show();
    }

    public void closeDialog() {
        // Does nothing before show or after the dialog has been dismissed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private DialogInterface.OnClickListener buttonListener(final AlertButtonListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // A null listener makes the click a no-op here; the platform AlertDialog dismisses
                // itself after a button click anyway.
                if (listener != null) listener.onClick(AlertDialogBuilder.this);
            }
        };
    }
}
