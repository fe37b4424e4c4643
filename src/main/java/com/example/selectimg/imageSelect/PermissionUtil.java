/*
 * Wraps runtime permission requests through the AndPermission library and reports the outcome to a
 * single OnPermissionListener as true or false. A group method such as camera or storage first
 * sets the permission list and the dialog message. show() then either reports true at once or
 * opens an explanation dialog whose button starts the request. If a permission was denied
 * permanently, the app settings screen is opened instead, and the final answer only comes once the
 * hosting screen passes its result to activityResult. A group method must be called before show(),
 * because permissionList has no default value.
 */
package com.example.selectimg.imageSelect;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 权限封装
 **/

public class PermissionUtil {

    private Context context;
    private OnPermissionListener onPermissionListener;
    /**
     * Permissions that are checked and requested; each group method replaces the whole array, so
     * the last one called wins.
     */
    private String[] permissionList;
    /**
     * Text of the explanation dialog that show() opens before it requests anything.
     */
    private String message;
    /**
     * Request code for the settings screen; activityResult ignores results with any other code.
     */
    private static final int REQ_CODE_PERMISSION = 1;

    public PermissionUtil(Context context, OnPermissionListener onPermissionListener) {
        this.context = context;
        this.onPermissionListener = onPermissionListener;
    }

    public static PermissionUtil newInstance(Context context, OnPermissionListener onPermissionListener) {
        return new PermissionUtil(context, onPermissionListener);
    }

    public PermissionUtil show() {
        // When every listed permission is already held, the listener hears true right away and no
        // dialog appears.
        if (AndPermission.hasPermissions(context, permissionList)) {
            onPermissionListener.type(true);
        } else {
            // The dialog is not cancelable, so back presses and outside taps don't close it; its
            // button is the way to start the request.
            new AlertDialog.Builder(context)
                    .setTitle("权限设置")
                    .setMessage(message)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPermession();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
        // Returns this for chaining, but the outcome arrives later through the listener, not from
        // this return.
        return this;
    }

    private void getPermession() {
        AndPermission.with(context)
                .runtime()
                .permission(permissionList)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Permissions marked "don't ask again" can't be requested again, so the
                        // settings page is opened; the listener gets no answer here and waits for
                        // activityResult.
                        if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                            AndPermission.with(context).runtime().setting().start(REQ_CODE_PERMISSION);
                        } else {
                            onPermissionListener.type(false);
                        }
                    }
                }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                onPermissionListener.type(true);
            }
        }).rationale(new Rationale<List<String>>() {
            @Override
            public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                // Continues the request at once with no extra UI, since show() has already
                // explained why the permissions are needed.
                executor.execute();
            }
        }).start();
    }


    /**
     * Call this from the host's activity-result handling; it decides by checking the current
     * permission state again, not by reading any returned data.
     */
    public void activityResult(int requestCode) {
        if (requestCode == REQ_CODE_PERMISSION) {
            if (AndPermission.hasPermissions(context, permissionList)) {
                //有权限 具体操作自定义
                onPermissionListener.type(true);
            } else {
                //无权限
                onPermissionListener.type(false);
            }
        }
    }

    //权限组

    public PermissionUtil camera(String message) {
        this.message = message;
        // Uses the library's predefined camera group.
        permissionList = Permission.Group.CAMERA;
        return this;
    }

    public PermissionUtil storage(String message) {
        this.message = message;
        permissionList = Permission.Group.STORAGE;
        return this;
    }

    public PermissionUtil location(String message) {
        this.message = message;
        permissionList = Permission.Group.LOCATION;
        return this;
    }

    //跨组
    public PermissionUtil camera2storage(String message) {
        this.message = message;
        permissionList =
                new String[]{
                        Permission.CAMERA,
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE
                };
        return this;
    }

    /**
     * The same list as camera2storage, with fine and coarse location added.
     */
    public PermissionUtil camera2storage2location(String message) {
        this.message = message;
        permissionList =
                new String[]{
                        Permission.CAMERA,
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION
                };
        return this;
    }

}
