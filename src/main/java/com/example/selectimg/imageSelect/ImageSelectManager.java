/*
 * Configured through the chained setters, then dialog_show offers camera or album and starts the
 * matching system activity under its own request code. onActivityResult, called by the host,
 * branches on that code: the camera bitmap is written as a JPEG, and album uris are streamed into
 * cache files and optionally compressed. Each resulting file goes to onSelectFileListener with its
 * index, so the listener must be set before a result arrives. The permissionUtil field links the
 * permission request made in camera() with the later result.
 */
package com.example.selectimg.imageSelect;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片: camera or album through the system apps. The host activity forwards its
 * onActivityResult here; each picked image is copied into the cache dir (or, with compress, written
 * as a JPEG at most MAX_SIDE pixels on its longer side) and handed to the listener.
 */
public class ImageSelectManager {
    /**
     * Distinct codes let onActivityResult tell the two flows apart; any other code only reaches
     * the permission helper.
     */
    private static final int REQ_CAMERA = 0x7101;
    private static final int REQ_ALBUM = 0x7102;
    private static final int MAX_SIDE = 1280;

    private Activity mActivity;
    private int maxNum = 1;
    private boolean compress;
    private OnSelectFileListener onSelectFileListener;
    private PermissionUtil permissionUtil;

    private ImageSelectManager(Activity activity) {
        this.mActivity = activity;
    }

    public static ImageSelectManager create(Activity activity) {
        return new ImageSelectManager(activity);
    }

    /**
     * Most images taken from one album pick.
     */
    public ImageSelectManager setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public ImageSelectManager setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public ImageSelectManager setOnSelectFileListener(OnSelectFileListener onSelectFileListener) {
        this.onSelectFileListener = onSelectFileListener;
        return this;
    }

    public void dialog_show() {
        new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            camera();
                        } else {
                            album();
                        }
                    }
                })
                .show();
    }

    private void camera() {
        // Kept in the field so onActivityResult can forward request codes to it; the capture
        // starts only when the callback reports granted.
        permissionUtil = PermissionUtil.newInstance(mActivity, new OnPermissionListener() {
            @Override
            public void type(boolean granted) {
                if (granted) {
                    // No output uri: the camera app returns the picture in the "data" extra.
                    mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CAMERA);
                }
            }
        }).camera("拍照需要使用相机权限").show();
    }

    private void album() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Multiple selection is asked for only when more than one image is allowed; the cap is
        // still applied when reading the result.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1);
        mActivity.startActivityForResult(intent, REQ_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before the result check, so the permission helper also sees cancelled results
        // and ones without data.
        if (permissionUtil != null) {
            permissionUtil.activityResult(requestCode);
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            if (requestCode == REQ_CAMERA) {
                // Without an output uri this is the small bitmap from the extras, saved at index 0
                // and never passed through compress.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File file = newFile(0);
                save(bitmap, file);
                onSelectFileListener.getFile(file, 0);
            } else if (requestCode == REQ_ALBUM) {
                List<Uri> uris = new ArrayList<>();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // Only the first maxNum clip items are kept, e.g. maxNum 3 with five picked
                    // gives indices 0 to 2; a single pick arrives through getData instead.
                    for (int i = 0; i < clipData.getItemCount() && i < maxNum; i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else {
                    uris.add(data.getData());
                }
                for (int i = 0; i < uris.size(); i++) {
                    File file = copy(uris.get(i), newFile(i));
                    onSelectFileListener.getFile(compress ? compress(file) : file, i);
                }
            }
        } catch (IOException e) {
            // An IOException ends the handling of this result: images already handed to the
            // listener stay delivered, the rest are not.
            e.printStackTrace();
        }
    }

    private File newFile(int index) {
        // The millisecond time keeps names apart between picks, and the index keeps them apart
        // within one pick.
        return new File(mActivity.getCacheDir(), "select_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    private File copy(Uri uri, File file) throws IOException {
        InputStream in = mActivity.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    /**
     * Scales down by powers of two until the longer side is at most MAX_SIDE, then writes JPEG 80
     * next to the copy. A file that does not decode as an image is returned as it is.
     */
    private File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // For 4000x3000, sample goes 1, 2, 4, since 4000/2=2000 is still over 1280 and 4000/4=1000
        // is not, giving about 1000x750. An undecodable file leaves outWidth and outHeight at -1,
        // so the loop never runs.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        // The prefixed name leaves the uncompressed copy in place beside the result.
        File out = new File(file.getParent(), "compress_" + file.getName());
        save(bitmap, out);
        return out;
    }

    private void save(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            // Quality 80 serves camera shots and compressed album images alike; the stream is
            // closed even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
    }
}
