/*
 * Activity that receives WeChat SDK callbacks. The launching intent goes to the application's
 * shared API, which calls back onReq or onResp on this activity. A response is posted on the event
 * bus under the WeChat event key, and the activity then finishes.
 */
package com.example.zncaipu.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;
import com.example.zncaipu.util.Constants;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.event.EventBusUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public WXEntryActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wx);

        MyAppcation.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.e("onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.e("微信返回 onResp:" + baseResp.errCode  + " code:" + baseResp.openId);
        // Subscribers get the whole response object, so they read errCode and any other fields
        // themselves.
        EventBusUtil.sendModel(Constants.event_weixin, baseResp);
        finish();
    }

}
