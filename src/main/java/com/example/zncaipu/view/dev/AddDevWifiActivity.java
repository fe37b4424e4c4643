/*
 * Wi-Fi step for a device model chosen earlier. It reads the product JSON from the
 * Constants.intent_Model extra, sets the top bar title and shows the product's name. The save
 * button passes that same JSON string on to startDevSearch.
 */
package com.example.zncaipu.view.dev;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.model.sendHttp.DevRootItemBean;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.StartActivityUtil;
import com.google.gson.Gson;

public class AddDevWifiActivity extends BaseMyActivity {
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int setLayoutId(Bundle saveInstanceState) {
        return R.layout.activity_add_dev_wifi;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        super.init(saveInstanceState);
        mPublicConfig.setTopBar("连接wifi");
        // Requires the intent_Model extra. Gson gives null for a null string, and getName would
        // then fail on the null bean.
        DevRootItemBean bean = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Model), DevRootItemBean.class);
        tvDevName.setText(bean.getName());
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Forwards the raw extra string unchanged rather than serializing bean again, so the next
        // screen gets exactly what this one received.
        StartActivityUtil.getInstance().startDevSearch(mActivity, getIntent().getStringExtra(Constants.intent_Model));
    }
}
