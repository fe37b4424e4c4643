package com.example.zncaipu.view.wode;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.util.WxUtil;
import com.example.zncaipu.view.wode.setting.BandingWxActivity;
import com.example.zncaipu.view.wode.setting.ChangePwdActivity;
import com.example.zncaipu.view.wode.setting.FanKuiActivity;
import com.example.zncaipu.view.wode.setting.RemoveCacheActivity;
import com.example.zncaipu.view.wode.setting.VersionActivity;
import com.umeng.message.UTrack;

//设置
public class SettingActivity extends BaseMyActivity {

    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    @BindView(R.id.layout_change_pwd)
    LinearLayout layoutChangePwd;
    @BindView(R.id.layout_gy)
    LinearLayout layoutGy;
    @BindView(R.id.layout_huancun)
    LinearLayout layoutHuancun;
    @BindView(R.id.layout_bb)
    LinearLayout layoutBb;
    @BindView(R.id.layout_yj)
    LinearLayout layoutYj;
    @BindView(R.id.layout_py)
    LinearLayout layoutPy;
    @BindView(R.id.layout_yszc)
    LinearLayout layoutYszc;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("设置");
    }

    @OnClick({R.id.layout_user, R.id.layout_change_pwd, R.id.layout_gy, R.id.layout_huancun, R.id.layout_bb, R.id.layout_yj, R.id.layout_py, R.id.layout_yszc, R.id.layout_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_py:
                WxUtil.shareWxWeb();
                break;
            case R.id.layout_change_pwd:
                StartActivityUtil.getInstance().startActivity(mActivity, ChangePwdActivity.class);
                break;
            case R.id.layout_bb:
                StartActivityUtil.getInstance().startActivity(mActivity, VersionActivity.class);
                break;
            case R.id.layout_gy:
                StartActivityUtil.getInstance().startH5(mActivity, "http://www.company.example");
                break;
            case R.id.layout_huancun:
                StartActivityUtil.getInstance().startActivity(mActivity, RemoveCacheActivity.class);
                break;
            case R.id.layout_yj:
                StartActivityUtil.getInstance().startActivity(mActivity, FanKuiActivity.class);
                break;
            case R.id.layout_yszc:
                StartActivityUtil.getInstance().startH5(mActivity, "https://front.app.example/protect.html");
                break;
            case R.id.layout_user:
                StartActivityUtil.getInstance().startActivity(mActivity, BandingWxActivity.class);
                break;
            case R.id.layout_login:
                PublicUtil.getAlertDialog(mActivity, "确定要退出登录嘛？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyAppcation.getInstance().getmPushAgent().deleteAlias(SpDataUtil.getLogin().getId(), "userid", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                SpDataUtil.removeLogin();
                                StartActivityUtil.getInstance().startLogin2(mActivity);
                            }
                        });
                    }
                }).show();
                break;
            default:
                break;
        }
    }
}
