/*
 * Sends the launch on to the main screen when a login is stored and to the login screen otherwise,
 * then closes itself.
 */
package com.example.zncaipu.view.start;

import android.os.Bundle;

import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.view.login.LoginActivity;

public class StartActivity extends BaseMyActivity {


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        if (SpDataUtil.isLogin()) {
            StartActivityUtil.getInstance().startActivity(mActivity, MainActivity.class);
        } else {
            StartActivityUtil.getInstance().startActivity(mActivity, LoginActivity.class);
        }

        // finish runs before the layout id is returned, so this screen does not stay behind the
        // one it started.
        finish();
        return R.layout.activity_layout;

    }


}
