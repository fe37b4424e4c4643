/*
 * Account screen that links or unlinks the user's WeChat account. The label reads bound or unbound
 * depending on whether the stored login record has an openid. Tapping the row sends a WeChat
 * authorization request through the OpenSDK API object or, when already linked, asks for
 * confirmation and calls unBindWechat. The authorization result is handled in onReceiveEvent,
 * which trades the code for an access token. getWxUser then fetches the WeChat profile, and
 * bindWechat sends openid, avatar and nickname to the server. After each successful server call
 * the stored openid is updated and refreshType redraws the label.
 */
package com.example.zncaipu.view.wode.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.MyAppcation;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.LoginModel;
import com.example.zncaipu.model.WxModel;
import com.example.zncaipu.model.WxUserModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SpDataUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.event.EventModel;
import com.ld.cool_library.util.loading.LoadingUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BandingWxActivity extends BaseMyActivity {

    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.layout_bangding)
    FrameLayout layoutBangding;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bangdin_wx;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.mPublicConfig.setTopBar("账号管理");
        refreshType();
    }

    /**
     * The stored login record is the only source for the label; with no record the text stays as
     * laid out.
     */
    private void refreshType() {
        LoginModel loginModel = SpDataUtil.getLogin();
        if (loginModel == null) return;
        // StringUtils.isEmpty treats both null and "" as empty, so either one counts as unbound.
        if (StringUtils.isEmpty(loginModel.getOpenid())) {
            tvImg.setText("未绑定");
        } else {
            tvImg.setText("已绑定");
        }
    }

    @OnClick(R.id.layout_bangding)
    public void onViewClicked() {
        LoginModel loginModel = SpDataUtil.getLogin();
        if (loginModel == null) return;
        if (StringUtils.isEmpty(loginModel.getOpenid())) {
            final SendAuth.Req req = new SendAuth.Req();
            // The scope asks for user-info access, which the later userinfo call in getWxUser
            // needs to return the nickname and avatar.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_android_login";
            // sendReq only hands the request to WeChat; the outcome is not returned here and is
            // handled in onReceiveEvent.
            MyAppcation.getInstance().getApi().sendReq(req);
        } else {
            PublicUtil.getAlertDialog(mActivity, "是否解除绑定？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
                        @Override
                        public Observable<HttpResModel> getApiObservable() {
                            // The unbind request carries an empty SendModel, with no openid.
                            return RxHttp.getInstance().create().unBindWechat(new SendModel());
                        }
                    }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                        @Override
                        protected void onSuccess(HttpResModel result) {
                            Ts.show(result.getMsg());
                            // The local record is read again and its openid set to "", so
                            // refreshType shows unbound without another server call.
                            LoginModel loginModel = SpDataUtil.getLogin();
                            loginModel.setOpenid("");
                            SpDataUtil.setLogin(loginModel);
                            refreshType();
                        }
                    }.setLoading(mActivity));
                }
            }).show();
        }
    }

    //    获取微信授权码
    @Override
    protected void onReceiveEvent(EventModel model) {
        super.onReceiveEvent(model);
        // Only events with the event_weixin code are handled; any loading indicator still showing
        // is closed before the response is read.
        if (model.getCode() == Constants.event_weixin) {
            LoadingUtil.getInstance().hide();
            // The payload is cast to BaseResp, and the ERR_OK branch casts it further to
            // SendAuth.Resp, so this code expects an authorization response on this event.
            BaseResp resp = (BaseResp) model.getData();
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String code = ((SendAuth.Resp) resp).code;
                    // The one-time code is exchanged, with the app id and secret and grant type
                    // "authorization_code", for a WxModel. Unlike the server calls, this is not
                    // wrapped in RxHttpToken and sets its own threads: it runs on io and returns
                    // on the main thread so onSuccess can touch views.
                    RxHttp.getInstance().create().access_token(MyAppcation.APP_ID, MyAppcation.secret, code, "authorization_code")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CoolResObserver<WxModel>(mActivity) {
                                @Override
                                protected void onSuccess(WxModel wxModel) {
                                    getWxUser(wxModel);
                                }
                            }.setLoading(mActivity));
                    break;
                // Any result other than ERR_OK, such as the user cancelling, only shows the error
                // text, and no request is made.
                default:
                    Ts.show("error:" + resp.errStr);
                    break;
            }
        }
    }

    /**
     * Uses the access token and openid from the exchange to fetch the WeChat profile, then binds
     * it on the server. The calls are nested so that each runs only after the one before it
     * succeeds, and each shows its own loading indicator.
     */
    private void getWxUser(WxModel wxModel) {
        RxHttp.getInstance().create().userinfo(wxModel.getAccess_token(), wxModel.getOpenid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoolResObserver<WxUserModel>(mActivity) {
                    @Override
                    protected void onSuccess(final WxUserModel wxUser) {
                        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
                            @Override
                            public Observable<HttpResModel> getApiObservable() {
                                SendModel sendModel = new SendModel();
                                // The openid sent here is the one from the userinfo response, and
                                // the same value is stored locally once the bind succeeds.
                                sendModel.setOpenid(wxUser.getOpenid());
                                sendModel.setHeadimgurl(wxUser.getHeadimgurl());
                                sendModel.setNick_name(wxUser.getNickname());
                                return RxHttp.getInstance().create().bindWechat(sendModel);
                            }
                        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                            @Override
                            protected void onSuccess(HttpResModel result) {
                                Ts.show(result.getMsg());
                                LoginModel loginModel = SpDataUtil.getLogin();
                                loginModel.setOpenid(wxUser.getOpenid());
                                SpDataUtil.setLogin(loginModel);
                                refreshType();
                            }
                        }.setLoading(mActivity));
                    }
                }.setLoading(mActivity));
    }

    /**
     * Opts this screen into event-bus registration, which the WeChat result handled in
     * onReceiveEvent relies on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
