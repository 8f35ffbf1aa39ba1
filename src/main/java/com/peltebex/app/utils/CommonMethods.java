package com.peltebex.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.peltebex.app.API.productDetailApi.ProductDetail_BundleOptions;
import com.peltebex.app.API.productDetailApi.Product_AdditionalInfoModel;
import com.peltebex.app.API.productDetailApi.Product_ConfigOptions_Model;
import com.peltebex.app.R;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Shared helpers: logging, messages, string splitting, starting the screens' AsyncTasks, and the
 * custom popups (one plain popup and one exception popup open at a time, each closed by its own
 * close method).
 */
public class CommonMethods {

    private static CommonMethods instance;

    /** Last popup shown by showCustomAlertPopupWindow, serviceColsingPopup or showAddPopupWindow. */
    private static Dialog alertDialog;

    /** Last popup shown by showCustomAlertEcxeption. */
    private static Dialog exceptionDialog;

    /**
     * Created on first call. The instance holds no state of its own; the popups live in static
     * fields.
     */
    public static CommonMethods getInstance() {
        if (instance == null) {
            instance = new CommonMethods();
        }
        return instance;
    }

    private CommonMethods() {
    }

    public void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log.e never receives null.
        Log.e(tag, String.valueOf(msg));
    }

    public void el(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Returns the n-th field, counting from 1, of s split on the literal separator, or "" when s
     * has fewer fields. For example ("25.0/7/31", "/", 3) gives "31".
     */
    public String getMeNthParamInString(String s, String separator, int n) {
        // Pattern.quote makes the separator literal, so "." or "|" split on that character and not
        // as regex syntax. n of 0 or below, or past the last field, gives "". A null s throws.
        String[] fields = s.split(Pattern.quote(separator), -1);
        return n >= 1 && n <= fields.length ? fields[n - 1] : "";
    }

    public void displaySnackBar(Context context, String msg, View view) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public void DisplayToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean validateEmail(String email) {
        // Null or empty input returns false before the pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Starts the task last stored in {@link Settings#mAsynctask}. */
    public void runonAsynTask() {
        // Settings.mAsynctask must be set first, and an AsyncTask executes only once: a second
        // execute on the same task throws IllegalStateException, so a fresh task must be stored
        // before each call.
        Settings.mAsynctask.execute();
    }

    public void runonAsynTask(AsyncTask<String, Void, String> task) {
        // The same once-only rule applies: pass a new task each time.
        task.execute();
    }

    /**
     * Shows the exception popup; its OK button closes it and finishes the screen. Callers also
     * reach this from doInBackground, so the popup is always shown on the main thread.
     */
    public static void handleMyException(final Context ct) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                View view = showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
                // The content view is inflated at once, even when the dialog is only posted, so
                // the listener can be attached here from any thread.
                view.findViewById(R.id.Textview_OK).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closed before finish() so the dialog does not outlive its screen. With a
                        // non-Activity context only the popup closes.
                        closeAlertPopupWindowException();
                        if (ct instanceof Activity) {
                            ((Activity) ct).finish();
                        }
                    }
                });
            }
        };
        runOnMain(show);
    }

    /**
     * A shown Dialog without title whose content is the given layout; the window itself is
     * transparent, so the layout's own background is the popup.
     */
    private static Dialog showDialog(Context ct, int layoutRes) {
        return showDialog(ct, inflate(ct, layoutRes));
    }

    private static Dialog showDialog(Context ct, View content) {
        Dialog dialog = new Dialog(ct);
        // Must come before setContentView: Android refuses window features once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Passing the root's own layout params keeps the width and height its XML gives; without
        // them the dialog would apply default sizes.
        dialog.setContentView(content, content.getLayoutParams());
        dialog.show();
        return dialog;
    }

    private static void dismiss(Dialog dialog) {
        // Tolerates null and an already closed dialog, so the close methods can be called twice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static Dialog showCustomAlertPopupWindow(Context ct, int layoutRes) {
        // closeAlertPopupWindow reaches only the popup stored last. One shown before this call
        // must be closed first.
        alertDialog = showDialog(ct, layoutRes);
        return alertDialog;
    }

    public static void closeAlertPopupWindow() {
        dismiss(alertDialog);
        // Cleared so a later close is a no-op and the dialog is not held.
        alertDialog = null;
    }

    /**
     * Returns the root view of the popup's layout. The fragments call it from doInBackground too, so
     * the dialog itself is made and shown on the main thread.
     */
    public static View showCustomAlertEcxeption(final Context ct, int layoutRes) {
        final View content = inflate(ct, layoutRes);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Assigned only when this runs on the main thread. From a background caller the
                // view is returned before exceptionDialog is set.
                exceptionDialog = showDialog(ct, content);
            }
        });
        return content;
    }

    /** The layout's root with the layout parameters its XML gives. */
    private static View inflate(Context ct, int layoutRes) {
        // The throwaway FrameLayout parent only lets the XML's layout_width and layout_height
        // become LayoutParams. With a null parent they are dropped; attachToRoot is false, so
        // nothing is added to it.
        return LayoutInflater.from(ct).inflate(layoutRes, new FrameLayout(ct), false);
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            // Posted to run later, in posting order, so callers off the main thread return before
            // the popup exists.
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static void closeAlertPopupWindowException() {
        dismiss(exceptionDialog);
        exceptionDialog = null;
    }

    /**
     * Shares alertDialog with the other two popups, so closeAlertPopupWindow closes whichever was
     * shown last.
     */
    public static Dialog serviceColsingPopup(Context ct, int layoutRes) {
        alertDialog = showDialog(ct, layoutRes);
        return alertDialog;
    }

    public static Dialog showAddPopupWindow(Context ct, int layoutRes) {
        alertDialog = showDialog(ct, layoutRes);
        return alertDialog;
    }

    /**
     * A spinner row (R.layout.spinner_item) showing text; its R.id.spinner_text carries the whole
     * option list as tag, which the item-selected listeners read back.
     */
    private static View spinnerRow(Context context, View convertView, ViewGroup parent, String text, List<?> list) {
        // Recycled rows keep the previous text and tag, so both are set again every time.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false);
        TextView tv = (TextView) row.findViewById(R.id.spinner_text);
        tv.setText(text);
        // The tag is the whole list, not the row's item; listeners index it by position.
        tv.setTag(list);
        return row;
    }

    /** Bundle selections, shown by name. */
    public static class Bundle_Info_Option extends ArrayAdapter<ProductDetail_BundleOptions> {
        private final List<ProductDetail_BundleOptions> list;

        public Bundle_Info_Option(Context context, int resource, List<ProductDetail_BundleOptions> list) {
            super(context, resource, list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return spinnerRow(getContext(), convertView, parent, list.get(position).getSelection_bundle_name(), list);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Closed and open spinner use the same row, so both show the same text.
            return getView(position, convertView, parent);
        }
    }

    /** Custom drop-down options, shown by title. */
    public static class Additional_Info_Option extends ArrayAdapter<Product_AdditionalInfoModel> {
        private final List<Product_AdditionalInfoModel> list;

        public Additional_Info_Option(Context context, int resource, List<Product_AdditionalInfoModel> list) {
            super(context, resource, list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return spinnerRow(getContext(), convertView, parent, list.get(position).getAdditionalField_title(), list);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getView(position, convertView, parent);
        }
    }

    /** Configurable attribute options, shown by label. */
    public static class ProductAttribute_Info_Option extends ArrayAdapter<Product_ConfigOptions_Model> {
        private final List<Product_ConfigOptions_Model> list;

        public ProductAttribute_Info_Option(Context context, int resource, List<Product_ConfigOptions_Model> list) {
            super(context, resource, list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return spinnerRow(getContext(), convertView, parent, list.get(position).getOption_label(), list);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getView(position, convertView, parent);
        }
    }
}
