/*
 * Handles the first step of a password change for the logged-in user. It requests an SMS
 * verification code for the user's phone number, then checks the entered code with the server
 * before moving on. init hooks a SendCodeUtil to tvSendCode, and its callback runs startSend; a
 * successful send reveals the help link, rewrites the title and calls starTime(60). The save
 * button sends the stored number and the typed code to checkMobileCode, and only its success opens
 * the next step with that code. Both requests read the username from SpDataUtil's stored login
 * when they run, so they always use the current login.
 */
package com.example.zncaipu.view.wode.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.util.sendCode.OnSendHttpListener;
import com.example.zncaipu.util.sendCode.SendCodeUtil;
import com.ld.cool_library.util.Ts;

import io.reactivex.Observable;

/**
 * 发送短信验证码并验证
 */
public class ChangePwdActivity extends BaseMyActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.tv_code_error)
    TextView tvCodeError;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Created in init; starTime(60) is called on it only after the server accepts a code request.
     */
    private SendCodeUtil sendCodeUtil;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("修改密码");
        // The callback's value argument is ignored, because startSend reads the number from the
        // stored login itself.
        sendCodeUtil = new SendCodeUtil(tvSendCode, new OnSendHttpListener() {
            @Override
            public void onClick(String value) {
                startSend();
            }
        });
        // INVISIBLE rather than GONE keeps the help link's space in the layout while it stays
        // hidden until a code has been sent.
        tvCodeError.setVisibility(View.INVISIBLE);
        // The login username doubles as the phone number everywhere in this screen.
        tvTitle.setText("手机号码：" + SpDataUtil.getLogin().getUsername());
    }


    /**
     * 发送短信验证码
     */
    private void startSend() {
        // Captured once so the request body and the success title show the same number even if the
        // stored login changes meanwhile.
        String username = SpDataUtil.getLogin().getUsername();
        SendModel sendModel = new SendModel();
        sendModel.setMobile(username);
        // Only onSuccess is overridden, so failures go to CoolResObserver's own handling, and
        // setLoading(mActivity) ties a loading indicator to this request.
        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().getMessageCode(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel resModel) {
                tvCodeError.setVisibility(View.VISIBLE);
                tvTitle.setText("验证短信已发送到" + username);
                // starTime(60) runs only on this success path, so a failed request never starts
                // the timer.
                sendCodeUtil.starTime(60);
                Ts.showSuccess(resModel.getMsg());
            }
        }.setLoading(mActivity));
    }


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }


    /**
     * Both clickable views share one handler and are told apart by view id.
     */
    @OnClick({R.id.tv_code_error, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code_error:
                // The help link only shows advice in a dialog; it does not resend the code.
                PublicUtil.getAlertDialog(mActivity, "请检查手机网络是否正常，或稍后再行获取验证码！").show();
                break;
            case R.id.tv_save:
                String code = editCode.getText().toString();
                // Only an empty field is rejected locally; whether the code is correct is decided
                // by checkMobileCode.
                if (StringUtils.isEmpty(code)) {
                    Ts.show("请输入验证码！");
                    return;
                }
                SendModel sendModel = new SendModel();
                // The number is read again from the stored login rather than from the earlier
                // send.
                sendModel.setMobile(SpDataUtil.getLogin().getUsername());
                sendModel.setCode(code);
                new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
                    @Override
                    public Observable<HttpResModel> getApiObservable() {
                        return RxHttp.getInstance().create().checkMobileCode(sendModel);
                    }
                }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResModel resModel) {
                        // Only after the server accepts the code is it passed to the next screen;
                        // on failure the user stays here.
                        StartActivityUtil.getInstance().startChangePwd2(mActivity, code);
                    }
                }.setLoading(mActivity));
                break;
        }
    }

}
