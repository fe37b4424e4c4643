/*
 * Centered popup showing a device's name, product, model, serial and image, with an option to
 * unbind it. Unbinding asks for confirmation first and then sends the device serial to the server.
 * On success it closes both the popup and the hosting activity.
 */
package com.example.zncaipu.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zncaipu.R;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.PublicUtil;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.Observable;

public class DevInfoDialog extends CenterPopupView {
    private Activity mActivity;
    private DevInfoModel devModel;

    public DevInfoDialog(Activity mActivity, DevInfoModel devModel) {
        super(mActivity);
        this.mActivity=mActivity;
        this.devModel=devModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_dev_info;
    }
    /**
     * tv_back and tv_ok are the two buttons; the other text views only display devModel fields.
     */
    private TextView tv_name,tv_type,tv_code,tv_sn,tv_back,tv_ok;
    private ImageView img_fm;
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_name=findViewById(R.id.tv_name);
        tv_type=findViewById(R.id.tv_type);
        tv_code=findViewById(R.id.tv_code);
        tv_sn=findViewById(R.id.tv_sn);
        tv_back=findViewById(R.id.tv_back);
        tv_ok=findViewById(R.id.tv_ok);
        img_fm=findViewById(R.id.img_fm);
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a confirmation alert first; the unbind request is built only when the user
                // confirms, not when tv_ok is tapped.
                PublicUtil.getAlertDialog(mActivity, "确定解除绑定该设备嘛？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The request is built inside getApiObservable and passed to
                        // RxHttpToken.createToken, and the result is subscribed with an observer
                        // tied to mActivity.
                        new RxHttpToken<>().createToken(new getApi<HttpResModel>() {
                            @Override
                            public Observable<HttpResModel> getApiObservable() {
                                SendModel sendModel=new SendModel();
                                // The serial number alone identifies which device to unbind.
                                sendModel.setDevice_sn(devModel.getSn());
                                return RxHttp.getInstance().create().unBindDevice(sendModel);
                            }
                        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                            @Override
                            protected void onSuccess(HttpResModel t) {
                                // Dismisses the popup before finishing the activity, since the
                                // activity showing this device no longer applies once the binding
                                // is removed.
                                DevInfoDialog.this.dismiss();
                                mActivity.finish();
                            }
                        }.setLoading(mActivity));
                    }
                }).show();
            }
        });
        // Fills the views from devModel once, when the popup is created.
        tv_name.setText(devModel.getPet_name());
        tv_type.setText(devModel.getProduct());
        tv_code.setText(devModel.getModel());
        tv_sn.setText(devModel.getSn());
        // Loads the device's machine image into img_fm through the app's ImageLoader helper.
        ImageLoader.with(devModel.getMachine_image(),img_fm);
    }
}
