/*
 * Profile tab. Each time it resumes, it reads the saved login record and either opens the login
 * screen or fills the header with the avatar, nickname, sex and occupation, hometown, region and
 * signature. Taps on the avatar and the three menu rows go through onViewClicked to the
 * edit-profile, share, favorites and settings screens. The view fields are set by
 * WodeFragment_ViewBinding before these methods use them.
 */
package com.example.zncaipu.view.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyFragment;
import com.example.zncaipu.model.LoginModel;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;

public class WodeFragment extends BaseMyFragment {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.layout_dev)
    LinearLayout layoutDev;
    @BindView(R.id.layout_shoucang)
    LinearLayout layoutShoucang;
    @BindView(R.id.layout_setting)
    LinearLayout layoutSetting;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_wode;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    /**
     * The profile is read again on every resume, not once in init, so any change to the stored
     * login record shows when the fragment comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoginModel loginModel = SpDataUtil.getLogin();

        // With no stored login, the views keep their old text and the login screen opens; the
        // return stops the lines below from dereferencing null.
        if (loginModel == null) {
            StartActivityUtil.getInstance().startLogin2(mActivity);
            return;
        }
        ImageLoader.with_head(loginModel.getHeadImgUrl(), imgIcon);
        tvName.setText(loginModel.getNick_name());
        // If Sex2String gives S and the occupation is O, the line reads "S·O". With an empty or
        // null occupation only S is shown, so no separator is left hanging.
        if (StringUtils.isEmpty(loginModel.getOccupation())) {
            tvInfo.setText(PublicUtil.Sex2String(loginModel.getSex()));
        } else {
            tvInfo.setText(PublicUtil.Sex2String(loginModel.getSex()) + "·" + loginModel.getOccupation());
        }
        tvAddress1.setText("家乡：" + loginModel.getHometown());
        tvAddress2.setText("现居：" + loginModel.getRegion());
        tvSign.setText(loginModel.getPerson_sign());
    }

    @OnClick({R.id.img_icon, R.id.layout_dev, R.id.layout_shoucang, R.id.layout_setting})
    public void onViewClicked(View view) {
        // Only the four ids listed in @OnClick are wired to this method, and each one opens
        // exactly one screen.
        switch (view.getId()) {
            case R.id.img_icon:
                StartActivityUtil.getInstance().startActivity(mActivity, ChangeUserActivity.class);
                break;
            case R.id.layout_dev:
                StartActivityUtil.getInstance().startActivity(mActivity, ShareActivity.class);
                break;
            case R.id.layout_shoucang:
                StartActivityUtil.getInstance().startActivity(mActivity, ShouCangActivity.class);
                break;
            case R.id.layout_setting:
                StartActivityUtil.getInstance().startActivity(mActivity, SettingActivity.class);
                break;
        }
    }
}
