package com.peltebex.app.customClasses;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.peltebex.app.R;

/**
 * Busy indicator shown while a request runs (layout progress_hud, style ProgressHUD).
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context) {
        super(context, R.style.ProgressHUD);
    }

    /**
     * Shows the indicator. cancelable lets the back key cancel it (reported to cancelListener);
     * cancelOnTouchOutside also lets a touch outside it do so.
     */
    public static ProgressHUD show(Context context, boolean cancelable, boolean cancelOnTouchOutside,
                                   DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.setContentView(R.layout.progress_hud);
        dialog.setCancelable(cancelable);
        // A touch outside cancels only when cancelable is true as well, so passing (false, true)
        // cancels on nothing.
        dialog.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside);
        dialog.setOnCancelListener(cancelListener);
        // The dialog is already showing on return; the caller keeps the reference to dismiss it.
        dialog.show();
        return dialog;
    }
}
