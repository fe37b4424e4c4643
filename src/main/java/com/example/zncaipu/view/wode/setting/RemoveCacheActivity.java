/*
 * Shows the sizes of the image cache, the video cache and the whole cache directory, and deletes
 * the whole cache directory on request. refresh reads each size with FileUtils.getSize and formats
 * it through sizeText. It runs when the screen starts and again after deletion, so the labels
 * reflect what is left.
 */
package com.example.zncaipu.view.wode.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;

public class RemoveCacheActivity extends BaseMyActivity {
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_remove)
    TextView tvRemove;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("清除缓存");
        refresh();
    }


    private void refresh() {

        // Glide's default disk cache folder name, placed under cacheDir.
        String imgSize = FileUtils.getSize(getCacheDir().getPath() + "/" + DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);//获取图片缓存
        // Video cache is the "exo" subfolder of cacheDir.
        String videoSize = FileUtils.getSize(getCacheDir().getPath() + "/exo");//获取视频缓存


        tvImg.setText(sizeText(imgSize));
        tvVideo.setText(sizeText(videoSize));

        // The total covers all of cacheDir, including both folders above.
        String size = FileUtils.getSize(getCacheDir().getPath());

        tvRemove.setText("清除全部缓存(" + sizeText(size) + ")");
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_remove_cache;
    }



    /**
     * Normalizes empty output to a label: "" or "0.000B" becomes "0MB", and any other text, such
     * as "1.234MB", is returned unchanged.
     */
    public String sizeText(String string) {
        if (StringUtils.isEmpty(string) || string.equals("0.000B")) {
            return "0MB";
        } else {
            return string;
        }
    }

    @OnClick(R.id.tv_remove)
    public void onViewClicked() {
        String path = getCacheDir().getPath();
        // Deletes the whole cacheDir, not only the two folders shown, and refresh then shows the
        // remaining sizes.
        FileUtils.delete(path);
        refresh();
    }
}
