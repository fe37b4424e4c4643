/*
 * One screen serving three flows chosen by the Constants.intent_Type extra: "1" phone
 * registration, "2" password recovery and "3" WeChat registration, which set the title and button
 * text. The user requests an SMS code and then submits phone and code, which the server verifies
 * before the set-password screen opens. That screen gets the flow type, phone, code and the
 * incoming model extra. For types "1" and "3" the verification also asks the server to check the
 * mobile number.
 */
package com.example.zncaipu.view.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.util.sendCode.OnSendHttpListener;
import com.example.zncaipu.util.sendCode.SendCodeUtil;
import com.example.zncaipu.widget.ErrorLinearLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ld.cool_library.util.Ts;

import io.reactivex.Observable;

/**
 * 手机号注册、忘记密码界面、微信注册界面
 */
public class RegisterActivity extends BaseMyActivity {
    @BindView(R.id.edit_user)
    EditText editUser;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_set_password)
    TextView tvSetPassword;
    @BindView(R.id.layout_user)
    ErrorLinearLayout layoutUser;
    @BindView(R.id.layout_code)
    ErrorLinearLayout layoutCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    /**
     * Set once in init from the intent and read again when the code is submitted.
     */
    private String type;
    private SendCodeUtil sendCodeUtil;

    @Override
    protected void init(Bundle mSaveInstanceState) {
        super.init(mSaveInstanceState);
        // The extra must be present, because a switch on a null String throws
        // NullPointerException; any value other than "1", "2" or "3" leaves the layout's title and
        // button text unchanged.
        type = getIntent().getStringExtra(Constants.intent_Type);
        switch (type) {
            case "1": //手机号注册
                tvTitle.setText("手机号注册");
                tvSetPassword.setText("下一步");
                break;
            case "2": //忘记密码
                tvTitle.setText("找回密码");
                tvSetPassword.setText("找回密码");
                break;
            case "3":
                tvTitle.setText("微信注册");
                tvSetPassword.setText("下一步");
                break;
        }

        // The phone argument is ignored; startSend reads editUser itself.
        sendCodeUtil = new SendCodeUtil(tvSendCode, editUser,new OnSendHttpListener() {
            @Override
            public void onClick(String phone) {
                startSend();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void startSend(){
        SendModel sendModel = new SendModel();
        sendModel.setMobile(editUser.getText().toString());
        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().getMessageCode(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel httpResModel) {
                // The 60-unit countdown starts only after the server accepts the send request.
                sendCodeUtil.starTime(60);
                Ts.showSuccess(httpResModel.getMsg());
            }
        }.setLoading(mActivity));
    }

    @Override
    protected void setDefautBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @OnClick(R.id.tv_set_password)
    public void onViewClicked() {
        String code=editCode.getText().toString();
        String phone=editUser.getText().toString();
        // Unlike the login screen, the phone number is checked with a simple mobile-number
        // pattern, not just for emptiness.
        if(!RegexUtils.isMobileSimple(phone)){
            layoutUser.setError("请输入正确的手机号码！");
            return;
        }
        if(StringUtils.isEmpty(code)){
            layoutCode.setError("请输入验证码！");
            return;
        }
        SendModel sendModel=new SendModel();
        sendModel.setMobile(phone);
        sendModel.setCode(code);
        // Password recovery ("2") leaves the mobile check off, because that flow targets an
        // existing number.
        if (type.equals("1")||type.equals("3")) //注册或微信注册需要检测手机号是否存在
           sendModel.setCheckMobile(true);
        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().checkMobileCode(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel httpResModel) {
                    // The Constants.intent_Model extra is forwarded as a String and is null when
                    // the caller did not supply it, as for types "1" and "2".
                    StartActivityUtil.getInstance().startSetPwd(
                            mActivity,type,phone,code,
                            getIntent().getStringExtra(Constants.intent_Model));
            }
        }.setLoading(mActivity));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the send-code helper created in init.
        sendCodeUtil.destroy();
    }
}
