/*
 * Shows the installed version name with a "V" prefix, and tapping tv_remove shows a loading
 * indicator and starts an update check through UpdateBuilder.
 */
package com.example.zncaipu.view.wode.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.ld.cool_library.util.loading.LoadingUtil;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

/**
 * 更新App
 */
public class VersionActivity extends BaseMyActivity {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_remove)
    TextView tvRemove;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("系统版本");
        tvNum.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_version;
    }



    @OnClick(R.id.tv_remove)
    public void onViewClicked() {
        // The indicator is shown before the check starts; nothing in this class hides it.
        LoadingUtil.getInstance().show(mActivity);
        UpdateBuilder.create().check();
    }
}
