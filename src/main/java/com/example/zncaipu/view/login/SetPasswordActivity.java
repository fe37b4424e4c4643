/*
 * Lets the user enter a new password twice and, once it passes local checks, sends it with the
 * phone and code passed in from the previous screen to one of three server calls, chosen by the
 * type extra ("1", "2" or "3"). init reads the three intent extras, wires the show/hide checkboxes
 * and sets the title and button text for the mode. onViewClicked depends on type, phone and code,
 * so it must run after init. Validation stops at the first failing rule and shows its message
 * under the matching input. Each successful request shows the server's message and opens the login
 * screen.
 */
package com.example.zncaipu.view.login;

import android.os.Bundle;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.example.zncaipu.model.WxUserModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.CheckPassword;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.widget.ErrorLinearLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.ld.cool_library.util.Ts;

import io.reactivex.Observable;

public class SetPasswordActivity extends BaseMyActivity {

    /**
     * 状态：1 注册，2 找回密码，3 设置密码（微信注册）
     */
    private String type;

    /**
     * Read from the intent_key extra and sent unchanged in every request body.
     */
    private String phone;
    /**
     * Read from the intent_Name extra and sent unchanged alongside phone.
     */
    private String code;

    /**
     * Assigned by SetPasswordActivity_ViewBinding from matching view ids and set back to null when
     * it unbinds.
     */
    @BindView(R.id.edit_password1)
    EditText editPassword1;
    @BindView(R.id.cb_password1)
    CheckBox cbPassword1;
    @BindView(R.id.layout_password1)
    ErrorLinearLayout layoutPassword1;
    @BindView(R.id.edit_password2)
    EditText editPassword2;
    @BindView(R.id.cb_password2)
    CheckBox cbPassword2;
    @BindView(R.id.layout_password2)
    ErrorLinearLayout layoutPassword2;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        // The layout must contain every id the binding class requires, or binding fails.
        return R.layout.activity_set_password;
    }

    @Override
    protected void setDefautBar() {
        // Passing false keeps the status bar icons light rather than dark.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Drives both the labels below and which endpoint onViewClicked calls.
        type = getIntent().getStringExtra(Constants.intent_Type);
        phone = getIntent().getStringExtra(Constants.intent_key);
        code = getIntent().getStringExtra(Constants.intent_Name);

        // A checked box shows the password as plain text; unchecked masks it again.
        cbPassword1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    editPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//选中时密码可见
                else
                    editPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end after the display switches; with 9 characters
                // entered it lands at position 9.
                Selection.setSelection(editPassword1.getText(), editPassword1.getText().length());
            }
        });
        // The box starts unchecked, so the field starts masked; the listener only fires if this
        // call changes the state.
        cbPassword1.setChecked(false);
        cbPassword2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    editPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//选中时密码可见
                else
                    editPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                Selection.setSelection(editPassword2.getText(), editPassword2.getText().length());
            }
        });
        cbPassword2.setChecked(false);
        // Any other value leaves the title and button text from the layout.
        switch (type) {
            case "1":
                tvTitle.setText("设置密码");
                tvOk.setText("确认");
                break;
            case "2":
                tvTitle.setText("找回密码");
                tvOk.setText("重置密码");
                break;
            case "3":
                tvTitle.setText("设置密码");
                tvOk.setText("确认");
                break;
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        String password1 = editPassword1.getText().toString();
        String password2 = editPassword2.getText().toString();
        // Checks run in order and the first failure returns. For example, "abc12345" and
        // "abc12346" pass both emptiness checks and fail equality, so the error shows under the
        // second box.
        if (StringUtils.isEmpty(password1)) {
            layoutPassword1.setError("请输入密码！");
            return;
        }
        if (StringUtils.isEmpty(password2)) {
            layoutPassword2.setError("请再次输入密码！");
            return;
        }
        if (!password1.equals(password2)) {
            layoutPassword2.setError("密码输入不一致，请重新输入！");
            return;
        }
        // Only password2 is checked, which is enough because it equals password1 by now.
        if (!CheckPassword.checkPasswordRule(password2)) {
            layoutPassword2.setError("密码长度8-32位，须包含数字、字母、符号至少2种或以上元素");
            return;
        }
        // With no matching case nothing is sent and no loading is shown.
        switch (type) {
            case "1":
                //密码注册
                new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
                    @Override
                    public Observable<HttpResModel> getApiObservable() {
                        // Registration and reset send the same body from getRegisterModel; only
                        // the endpoint differs.
                        return RxHttp.getInstance().create().registerByUsername(SendModel.getRegisterModel(phone, password1, code));
                    }
                }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResModel model) {
                        Ts.showSuccess(model.getMsg());
                        // On success the user is sent to log in with the new password rather than
                        // being signed in here.
                        StartActivityUtil.getInstance().startLogin(mActivity);
                    }
                }.setLoading(mActivity));
                break;
            case "2":
                //重置密码
                new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
                    @Override
                    public Observable<HttpResModel> getApiObservable() {
                        return RxHttp.getInstance().create().resetMobilePassword(SendModel.getRegisterModel(phone, password1, code));
                    }
                }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResModel model) {
                        Ts.showSuccess(model.getMsg());
                        StartActivityUtil.getInstance().startLogin(mActivity);
                    }
                }.setLoading(mActivity));
                break;
            case "3":
                //微信注册
                WxUserModel wxUserModel = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Model), WxUserModel.class);
                new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
                    @Override
                    public Observable<HttpResModel> getApiObservable() {
                        return RxHttp.getInstance().create().registerByWechat(SendModel.getRegisterModelWx(phone, password1, code,
                                wxUserModel.getOpenid(), wxUserModel.getHeadimgurl(), wxUserModel.getNickname()));
                    }
                }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResModel model) {
                        Ts.showSuccess(model.getMsg());
                        StartActivityUtil.getInstance().startLogin(mActivity);
                    }
                }.setLoading(mActivity));
                break;
        }
    }
}
