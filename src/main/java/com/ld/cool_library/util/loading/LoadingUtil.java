/*
 * Lazily created singleton that holds at most one loading dialog. Each show variant first hides
 * any current dialog, then builds and shows a new one for the given activity. setTiTle updates the
 * text of the dialog currently held. The holder class gives lazy creation on first getInstance
 * call.
 */
package com.ld.cool_library.util.loading;

import android.app.Activity;

public class LoadingUtil {

    private LoadingDialog loadingDialog;

    private LoadingUtil() {
    }

    public static synchronized LoadingUtil getInstance() {
        return DialogUtilHolder.instance;
    }

    private static class DialogUtilHolder {
        private static final LoadingUtil instance = new LoadingUtil();
    }

    /**
     * 显示加载中
     *
     * @param context
     */
    public void show(Activity context) {
        // Hiding first keeps only one dialog on screen and drops the reference to the old dialog's
        // activity.
        hide();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    public void show_noBack(Activity context) {
        hide();
        loadingDialog = new LoadingDialog(context, false, "加载中");
        loadingDialog.show();
    }

    /**
     * 显示加载中
     *
     * @param context
     * @param title
     */
    public void show(Activity context, String title) {
        hide();
        loadingDialog = new LoadingDialog(context, title);
        loadingDialog.show();
    }

    public void show_noBack(Activity context, String title) {
        hide();
        loadingDialog = new LoadingDialog(context, false, title);
        loadingDialog.show();
    }

    public void setTiTle(String title) {
        // Does nothing when no dialog is held, for example after hide.
        if (loadingDialog != null) {
            loadingDialog.setText(title);
        }
    }

    /**
     * 关闭加载中
     */
    public void hide() {
        // A showing dialog is dismissed; the reference is cleared in every case, so a dialog already
        // cancelled does not keep its activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                // Any dismiss error is swallowed, so hide never throws to its caller.
                loadingDialog.dismiss();
            } catch (Exception e) {

            }
        }
        loadingDialog = null;

    }


}
