/*
 * Centered popup that renames a device. It fills the edit box with the current name, checks the
 * new name's length, and sends the device serial and new name to the server. On success it writes
 * the name back into the shared DevInfoModel and closes.
 */
package com.example.zncaipu.widget;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.ld.cool_library.util.Ts;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.Observable;

public class ChangeNameDialog extends CenterPopupView {
    private Activity mActivity;
    private DevInfoModel devModel;

    public ChangeNameDialog(Activity mActivity, DevInfoModel devModel) {
        super(mActivity);
        this.mActivity=mActivity;
        this.devModel=devModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_change_name;
    }
    private EditText edit_name;
    private TextView tv_back,tv_ok;
    @Override
    protected void onCreate() {
        super.onCreate();
        edit_name=findViewById(R.id.edit_name);
        tv_back=findViewById(R.id.tv_back);
        tv_ok=findViewById(R.id.tv_ok);
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String petName=edit_name.getText().toString();
                // Rejects an empty name or one under 4 characters before any request. For example,
                // "abc" (length 3) shows the hint and returns, while "abcd" goes on to the server.
                // No upper length bound is checked here.
                if(StringUtils.isEmpty(petName)||petName.length()<4){
                    Ts.show("请输入4-20个字符，可由中英文、数字、“_”、“-”组成");
                    return;
                }
                // The request is built inside getApiObservable and uses the text petName captured at
                // click time.
                new RxHttpToken<>().createToken(new getApi<HttpResModel>() {
                    @Override
                    public Observable<HttpResModel> getApiObservable() {
                        // Only the serial and the new name are put into the request model.
                        SendModel sendModel=new SendModel();
                        sendModel.setDevice_sn(devModel.getSn());
                        sendModel.setPet_name(petName);
                        return RxHttp.getInstance().create().setDevicePetName(sendModel);
                    }
                }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResModel t) {
                        Ts.showSuccess("修改成功！");
                        // Updates the caller's DevInfoModel in place, so other code holding the
                        // same object sees the new name without reloading it.
                        devModel.setPet_name(petName);
                        // Uses the qualified this because a plain this inside the observer would
                        // refer to the observer, not the popup.
                        ChangeNameDialog.this.dismiss();
                    }
                }.setLoading(mActivity));
            }
        });
        // Pre-fills the current name once all views and listeners are set up, so an unchanged
        // submit resends the existing name.
        edit_name.setText(devModel.getPet_name());
    }
}
