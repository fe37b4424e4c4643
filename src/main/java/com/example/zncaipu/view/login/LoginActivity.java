/*
 * Login screen offering password login, SMS-code login and WeChat login. The field loginType is
 * flipped by every call to switchLoginType, and init calls it once, so the screen opens in
 * password mode. Every click routed through onViewClicked is first gated by checkPrivacy. WeChat
 * login runs in several steps. The click sends an authorization request, the result arrives later
 * as an event in onReceiveEvent, the code is exchanged for an access token, and getWxUser then
 * logs in by openid, falling back to register on server code "20011". Every successful login path
 * ends in loginSuccess, which must set the push alias before the user is saved and the main screen
 * opens.
 */
package com.example.zncaipu.view.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.ExceptionHandle;
import com.example.zncaipu.base.MyAppcation;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.WxModel;
import com.example.zncaipu.model.WxUserModel;
import com.example.zncaipu.model.sendHttp.GetLoginModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.PrivacyUtils;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.util.sendCode.OnSendHttpListener;
import com.example.zncaipu.util.sendCode.SendCodeUtil;
import com.example.zncaipu.widget.ErrorLinearLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.event.EventModel;
import com.ld.cool_library.util.loading.LoadingUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.UTrack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMyActivity {
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.edit_user)
    EditText editUser;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    @BindView(R.id.tv_register_user)
    TextView tvRegisterUser;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.layout_user)
    ErrorLinearLayout layoutUser;
    @BindView(R.id.layout_pwd)
    ErrorLinearLayout layoutPwd;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.layout_code)
    ErrorLinearLayout layoutCode;
    //true代表密码,false验证码。默认密码
    private boolean loginType = false;
    /**
     * Created in init and released in onDestroy; it drives the send-code button tvSendCode using
     * the number typed in editUser.
     */
    private SendCodeUtil sendCodeUtil;
    /**
     * Created lazily on the first checkPrivacy call and reused afterwards.
     */
    PrivacyUtils privacyUtils;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void init(Bundle mSaveInstanceState) {
        super.init(mSaveInstanceState);
        // The checkbox shows the password as plain text when checked and masks it when unchecked.
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the password after the transformation
                // changes, so further typing continues after the existing text.
                Selection.setSelection(editPassword.getText(), editPassword.getText().length());
            }
        });
        // Forces the masked state at start; CompoundButton only notifies the listener when the
        // state actually changes, so if the box is already unchecked the listener does not run
        // here.
        cbPassword.setChecked(false);
        // loginType goes from false to true here, which puts the screen in password mode.
        switchLoginType();
        // The phone argument of the callback is not used; startSend reads editUser again when it
        // builds the request.
        sendCodeUtil = new SendCodeUtil(tvSendCode, editUser, new OnSendHttpListener() {
            @Override
            public void onClick(String phone) {
                startSend();
            }
        });
        // Shows the privacy prompt at startup if needed; the returned state is ignored here and
        // enforced again on each click.
        checkPrivacy();
    }

    /**
     * 检查隐私开关
     */
    private boolean checkPrivacy() {
        // Lazy creation lets both init and onViewClicked call this without depending on call
        // order.
        if (privacyUtils == null) {
            privacyUtils = new PrivacyUtils();
        }
        boolean checkState = privacyUtils.getCheckState();
        // An unchecked state shows the prompt, and callers treat the false return as "do nothing
        // further".
        if (!checkState) {
            privacyUtils.showPrivacy(this, getResources().getString(R.string.privacy_tips),
                    getResources().getColor(R.color.C68B4FF));
        }
        return checkState;
    }

    /**
     * 发送验证码
     */
    private void startSend() {
        SendModel sendModel = new SendModel();
        // The number is sent exactly as typed; this method does no checking of its own.
        sendModel.setMobile(editUser.getText().toString());
        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().getMessageCode(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel httpResModel) {
                // The 60-unit countdown starts only after the server accepts the request, so a
                // failed request starts no countdown.
                sendCodeUtil.starTime(60);
                Ts.showSuccess(httpResModel.getMsg());
            }
        }.setLoading(mActivity));
    }

    /**
     * 切换登录方式
     */
    public void switchLoginType() {
        // The flip comes first, so the branch below describes the new mode and not the old one.
        loginType = !loginType;
        if (loginType) {
            layoutPwd.setVisibility(View.VISIBLE);
            // Both branches clear the password and the code, so a switch never carries a value
            // typed in one mode into the other.
            editPassword.setText("");
            layoutCode.setVisibility(View.GONE);
            editCode.setText("");
            tvCodeLogin.setText("验证码登陆");
            editUser.setHint("请输入手机号");
            // Password mode allows general email-style text in the user field, while code mode
            // below limits it to a phone keypad.
            editUser.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        } else {
            layoutPwd.setVisibility(View.GONE);
            editPassword.setText("");
            layoutCode.setVisibility(View.VISIBLE);
            editCode.setText("");
            tvCodeLogin.setText("密码登陆");
            editUser.setHint("请输入手机号");
            editUser.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    @Override
    protected void setDefautBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the send-code helper created in init.
        sendCodeUtil.destroy();
    }

    /**
     * 监听微信登录回调
     */
    @Override
    protected void onReceiveEvent(EventModel eventModel) {
        super.onReceiveEvent(eventModel);
        // Only the WeChat event is handled here; all other events go only to the base class.
        if (eventModel.getCode() == Constants.event_weixin) {
            // Hides any loading indicator that is still showing before the response is examined.
            LoadingUtil.getInstance().hide();
            // Assumes the event data is the WeChat response; the cast to SendAuth.Resp below
            // assumes it came from the auth request made in onViewClicked.
            BaseResp authResp = (BaseResp) eventModel.getData();
            if (authResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) authResp).code;
                //获取access_token
                RxHttp.getInstance().create()
                        .access_token(MyAppcation.APP_ID, MyAppcation.secret, code, "authorization_code")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CoolResObserver<WxModel>(mActivity) {
                            @Override
                            protected void onSuccess(WxModel wxModel) {
                                getWxUser(wxModel);
                            }
                        }.setLoading(mActivity));
            } else {
                // A failed or cancelled authorization only shows the SDK error text, and no
                // network call is made.
                Ts.show("error:" + authResp.errStr);
            }
        }
    }

    /**
     * 微信登录
     */
    private void getWxUser(WxModel wxModel) {
        new RxHttpToken<GetLoginModel>().createToken(new getApi<GetLoginModel>() {
            @Override
            public Observable<GetLoginModel> getApiObservable() {
                // The server login uses only the openid from the token response.
                return RxHttp.getInstance().create().loginByWechat(SendModel.getLoginWx(wxModel.getOpenid()));
            }
        }).subscribe(new CoolResObserver<GetLoginModel>(mActivity) {
            @Override
            protected void onSuccess(GetLoginModel getLoginModel) {
                loginSuccess(getLoginModel);
            }

            @Override
            protected void HttpError(Throwable e) {
                // This error path is overridden, so it hides the loading indicator itself before
                // choosing what to show.
                LoadingUtil.getInstance().hide();
                // The server's business error code arrives as the exception message and is
                // compared as a string.
                String code = e.getMessage();
                if ("20011".equals(code)) { //跳转注册界面
                    // The whole WxModel is passed on, because register needs both access_token and
                    // openid for the profile request.
                    register(wxModel);
                } else {
                    Ts.show(ExceptionHandle.handleException(e).message);
                }
            }
        }.setLoading(mActivity));
    }

    /**
     * 跳转注册界面
     */
    private void register(WxModel model) {
        // Fetches the WeChat profile and opens the registration screen as type "3", which
        // RegisterActivity shows as WeChat registration, passing the profile along.
        RxHttp.getInstance().create().userinfo(model.getAccess_token(), model.getOpenid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoolResObserver<WxUserModel>(mActivity) {
                    @Override
                    protected void onSuccess(WxUserModel wxUserModel) {
                        Ts.show("请绑定手机号和密码！");
                        StartActivityUtil.getInstance().startRegister(mActivity, "3", wxUserModel);
                    }
                }.setLoading(mActivity));
    }

    @OnClick({R.id.tv_login, R.id.tv_code_login, R.id.img_wx, R.id.tv_change_password, R.id.tv_register_user})
    public void onViewClicked(View view) {
        // Every button, including the mode toggle, does nothing until the privacy state is
        // checked.
        if (!checkPrivacy())
            return;
        switch (view.getId()) {
            case R.id.tv_login:
                // All three fields are read whatever the mode; only the ones that mode needs are
                // validated below.
                String user = editUser.getText().toString();
                String pwd = editPassword.getText().toString();
                String code = editCode.getText().toString();
                if (loginType) { //密码登陆
                    // Validation stops at the first empty field and marks only that layout with an
                    // error.
                    if (StringUtils.isEmpty(user)) {
                        layoutUser.setError("请输入手机号！");
                        return;
                    }
                    if (StringUtils.isEmpty(pwd)) {
                        layoutPwd.setError("请输入密码！");
                        return;
                    }
                    new RxHttpToken<GetLoginModel>().createToken(new getApi<GetLoginModel>() {
                        @Override
                        public Observable<GetLoginModel> getApiObservable() {
                            // Sends the user field and password through loginByUsername.
                            return RxHttp.getInstance().create().loginByUsername(SendModel.getLoginModel(user, pwd));
                        }
                    }).subscribe(new CoolResObserver<GetLoginModel>(mActivity) {
                        @Override
                        protected void onSuccess(GetLoginModel getLoginModel) {
                            loginSuccess(getLoginModel);
                        }
                    }.setLoading(mActivity));
                } else { //验证码登陆
                    if (StringUtils.isEmpty(user)) {
                        layoutUser.setError("请输入手机号！");
                        return;
                    }
                    if (StringUtils.isEmpty(code)) {
                        layoutCode.setError("请输入验证码！");
                        return;
                    }
                    new RxHttpToken<GetLoginModel>().createToken(new getApi<GetLoginModel>() {
                        @Override
                        public Observable<GetLoginModel> getApiObservable() {
                            // Sends the user field and SMS code through loginByMobile.
                            return RxHttp.getInstance().create().loginByMobile(SendModel.getLoginModel_code(user, code));
                        }
                    }).subscribe(new CoolResObserver<GetLoginModel>(mActivity) {
                        @Override
                        protected void onSuccess(GetLoginModel getLoginModel) {
                            loginSuccess(getLoginModel);
                        }
                    }.setLoading(mActivity));
                }
                break;
            case R.id.img_wx:
                final SendAuth.Req req = new SendAuth.Req();
                // The user-info scope is requested because register later calls the profile
                // endpoint with the resulting token.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_android_login";
                MyAppcation.getInstance().getApi().sendReq(req);
                break;
            case R.id.tv_code_login: //切换登录方式
                switchLoginType();
                break;
            case R.id.tv_change_password:
                // Type "2" opens RegisterActivity in password-recovery mode and type "1" in
                // phone-registration mode.
                StartActivityUtil.getInstance().startRegister(mActivity, "2");
                break;
            case R.id.tv_register_user:
                StartActivityUtil.getInstance().startRegister(mActivity, "1");
                break;
        }
    }

    private void loginSuccess(GetLoginModel getLoginModel) {
        // The push alias is bound to the user id under the alias type "userid" before anything is
        // stored.
        MyAppcation.getInstance().getmPushAgent().
                setAlias(getLoginModel.getUser().getId(), "userid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        LogUtil.e("message:" + message + " userid:" + getLoginModel.getUser().getId());
                        // The user is saved and the main screen opened only when the alias
                        // succeeds; on failure an error is shown, nothing is saved and the login
                        // screen stays open.
                        if (isSuccess) {
                            SpDataUtil.setLogin(getLoginModel.getUser());
                            StartActivityUtil.getInstance().startMain(mActivity);
                        } else {
                            Ts.showError("推送登录失败！");
                        }
                    }
                });
    }

}
