/*
 * Sets a new password. The user types it twice, and on save the input is checked in order. The
 * password is then MD5-hashed and sent with the message code that the launching Intent carries
 * under Constants.intent_Res. On success the server's message is shown and the login screen opens.
 */
package com.example.zncaipu.view.wode.setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.CheckPassword;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.StartActivityUtil;
import com.ld.cool_library.util.Ts;

import io.reactivex.Observable;

public class ChangePwd2Activity extends BaseMyActivity {
    @BindView(R.id.edit_pwd1)
    EditText editPwd1;
    @BindView(R.id.edit_pwd2)
    EditText editPwd2;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_change_pwd_2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.mPublicConfig.setTopBar("设置新密码");
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        String password1 = editPwd1.getText().toString();
        String password2 = editPwd2.getText().toString();
        // The checks run in order, and the first one that fails shows its message and stops. For
        // example, "abc" and "abd" stop at the mismatch before the rule check runs.
        if (StringUtils.isEmpty(password1)) {
            Ts.show("请输入密码!");
            return;
        }
        if (StringUtils.isEmpty(password2)) {
            Ts.show("请再次输入密码!");
            return;
        }
        if (!password1.equals(password2)) {
            Ts.show("密码输入不一致，请重新输入！");
            return;
        }
        // Only password2 goes through the rule, which is enough because the two strings were just
        // found equal.
        if (!CheckPassword.checkPasswordRule(password2)) {
            Ts.show("密码长度8-32位，须包含数字、字母、符号至少2种或以上元素");
            return;
        }
        // sendModel is final because the anonymous getApi below captures it.
        final SendModel sendModel = new SendModel();
        // If the launching Intent has no such extra, getStringExtra returns null, and that null is
        // set as the message code.
        sendModel.setMessageCode(getIntent().getStringExtra(Constants.intent_Res));
        // Only the hex MD5 digest of the password is put in the request, not the typed text.
        sendModel.setPassword(EncryptUtils.encryptMD5ToString(password1));
        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().changeMobilePassword(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel result) {
                Ts.showSuccess(result.getMsg());
                // After a successful change the login screen opens.
                StartActivityUtil.getInstance().startLogin(mActivity);
            }
        }.setLoading(mActivity));
    }
}
