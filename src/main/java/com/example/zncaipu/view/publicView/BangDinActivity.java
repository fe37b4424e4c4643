/*
 * Shows one message whose JSON arrives in the intent and, for a bind request, lets the user accept
 * or reject it. init parses the extra into messageModel and fills the title and content. The
 * accept and reject buttons appear only for type "1" messages opened with the intent_Type flag
 * set. Each button opens a confirmation dialog, and only a confirmed choice calls SendHttp.
 * SendHttp reads the device fields from the same messageModel, so init must have run before any
 * click.
 */
package com.example.zncaipu.view.publicView;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.MessageModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.PublicUtil;
import com.google.gson.Gson;
import com.ld.cool_library.util.Ts;

import io.reactivex.Observable;

public class BangDinActivity extends BaseMyActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;

    private MessageModel messageModel;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("消息");
        // Everything later reads this field, including SendHttp after a click, so it has to be
        // parsed here before the views are filled.
        messageModel = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Model), MessageModel.class);

        tvTitle.setText(messageModel.getTitle());
        tvContent.setText(messageModel.getContent());

        // The buttons start hidden and are shown only when both conditions hold. A type "1"
        // message with the flag true gets them. Type "2", or a missing flag (which defaults to
        // false), keeps them hidden.
        tvYes.setVisibility(View.GONE);
        tvNo.setVisibility(View.GONE);

        if ("1".equals(messageModel.getType()) && getIntent().getBooleanExtra(Constants.intent_Type, false)) {
            tvYes.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The mobile and device_sn values come from the message's model map and are cast to String. A
     * value of another type would fail the cast before any request is sent. The operate code is
     * "1" from the accept button and "2" from the reject button.
     */
    private void SendHttp(String operate) {
        SendModel sendModel = new SendModel();
        sendModel.setMobile((String) messageModel.getModel().get("mobile"));
        sendModel.setDevice_sn((String) messageModel.getModel().get("device_sn"));
        sendModel.setOperate(operate);
        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().reportAppBindDeviceMessage(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            // Success closes the screen, so the user can answer a request only once here.
            @Override
            protected void onSuccess(HttpResModel data) {
                Ts.showSuccess("操作成功！");
                finish();
            }
        }.setLoading(mActivity));

    }


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bangdin;
    }


    @OnClick({R.id.tv_yes, R.id.tv_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                // The request runs only from the dialog's positive callback, so simply tapping a
                // button sends nothing.
                PublicUtil.getAlertDialog(mActivity, "确定要同意绑定嘛？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SendHttp("1");
                    }
                }).show();
                break;
            case R.id.tv_no:
                PublicUtil.getAlertDialog(mActivity, "确定要拒绝绑定嘛？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SendHttp("2");
                    }
                }).show();
                break;
        }
    }
}
