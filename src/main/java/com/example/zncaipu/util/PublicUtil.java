/*
 * Builds themed AlertDialog builders with confirm and cancel labels taken from string resources,
 * and maps raw field values to display values. The builders are returned without being shown, so
 * callers still call show() or create(). Every builder here uses setCancelable(false), so the back
 * key and outside taps do not close the dialog and the user must press a button.
 */
package com.example.zncaipu.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;

public class PublicUtil {

    /**
     * The positive button gets R.string.p1 and the given listener; the negative button gets
     * R.string.p2 with a null listener, so pressing it only dismisses the dialog.
     */
    public static AlertDialog.Builder getAlertDialog(Activity activity, String title, String str, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(str)
                .setPositiveButton(MyAppcation.getInstance().getString(R.string.p1), listener)
                .setNegativeButton(MyAppcation.getInstance().getString(R.string.p2), null)
                .setCancelable(false);
    }

    /**
     * Same as the titled version but without a title.
     */
    public static AlertDialog.Builder getAlertDialog(Activity activity, String str, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(str)
                .setPositiveButton(MyAppcation.getInstance().getString(R.string.p1), listener)
                .setNegativeButton(MyAppcation.getInstance().getString(R.string.p2), null)
                .setCancelable(false);
    }

    /**
     * Lets the caller react to both buttons; either listener may be null to just dismiss.
     */
    public static AlertDialog.Builder getAlertDialog(Activity activity, String str, DialogInterface.OnClickListener onPositiveButtonListener, DialogInterface.OnClickListener onNegativeButtonListener) {
        return new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(str)
                .setPositiveButton(MyAppcation.getInstance().getString(R.string.p1), onPositiveButtonListener)
                .setNegativeButton(MyAppcation.getInstance().getString(R.string.p2), onNegativeButtonListener)
                .setCancelable(false);
    }

    /**
     * Single-button variant: the p1 button has no listener and only closes the dialog.
     */
    public static AlertDialog.Builder getAlertDialog(Activity activity, String str) {
        return new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(str)
                .setPositiveButton(MyAppcation.getInstance().getString(R.string.p1), null)
                .setCancelable(false);
    }

    /**
     * Uses a fixed Chinese "got it" label instead of a string resource and has no cancel button.
     */
    public static AlertDialog.Builder getAlertDialog2(Activity activity, String title, String str, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(str)
                .setPositiveButton("我知道了", listener)
                .setCancelable(false);
    }

    /**
     * An empty string gives 0 and any other string gives 1; a null argument throws
     * NullPointerException because a String switch calls hashCode on it.
     */
    public static byte model2byte(String str) {
        switch (str) {
            case "":
                return 0;
            default:
                return 1;
        }
    }

    /**
     * Maps "1" to male and "2" to female; anything else, including an empty string, shows 保密
     * (undisclosed). Null throws NullPointerException.
     */
    public static String Sex2String(String str) {
        switch (str) {
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "保密";
        }
    }
}
