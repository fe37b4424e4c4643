/*
 * Scans QR codes to bind a device to the account. A decoded JSON object with a "type" key goes to
 * bdDev. Any other JSON object goes to bdShare. Text that does not parse, or fails model parsing,
 * shows an error dialog. Both bind paths ask for confirmation before sending a request. On success
 * they open the main screen and post event_go_devlist. Scanning is stopped while a result is
 * handled and restarted on each path that stays on this screen. The camera itself follows onStart
 * and onStop, and a button toggles the flashlight.
 */
package com.example.zncaipu.view.publicView;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.BdDevModel;
import com.example.zncaipu.model.ShareHttpMode;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.widget.ShowMessageDialog;
import com.google.gson.Gson;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.event.EventBusUtil;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodeActivity extends BaseMyActivity {

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * This is only the locally tracked torch state. It starts off and is flipped on each tap.
     */
    private boolean light = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("扫码添加设备");
        zxingview.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                LogUtil.e(result + "");
                // An empty decode is ignored and scanning resumes at once.
                if (StringUtils.isEmpty(result)) {
                    zxingview.startSpot();
                } else {
                    // Stopping first keeps further results from arriving while a dialog or request
                    // is pending.
                    zxingview.stopSpot();
                    try {
                        // Input that is not a JSON object throws JSONException here, which the
                        // outer catch turns into the error dialog. Runtime exceptions thrown
                        // inside bdDev or bdShare, such as Gson parse failures, also reach that
                        // catch. For example, {"type":"a","desired":{"sn":"X"}} goes to bdDev,
                        // {"device_sn":"X"} goes to bdShare, and plain text "abc" shows the error.
                        JSONObject object = new JSONObject(result);
                        // A "type" key marks a device code; otherwise it is a share code
                        try {
                            object.getString("type");
                            bdDev(result);
                        } catch (JSONException e) {
                            bdShare(result);
                        }
                    } catch (Exception e) {
                        errorMessage();
                    }


                }

            }


            @Override
            public void onScanQRCodeOpenCameraError() {
                // Without a camera, the screen closes rather than staying open with nothing to
                // scan.
                Ts.show("error");
                finish();
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {

            }
        });


        // Scanning starts once here. After each result it restarts only through the empty-result
        // path, the error dialog, a cancelled bind confirmation or an HTTP error.
        zxingview.startSpot();

    }

    /**
     * The serial number is read from the nested desired object of the scanned code only when the
     * user confirms. restartSpot is passed as the dialog's other button handler.
     */
    private void bdDev(String json) {
        BdDevModel bdDevModel = new Gson().fromJson(json, BdDevModel.class);
        PublicUtil.getAlertDialog(mActivity, "确定绑定该设备？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                bangdinHttp(bdDevModel.getDesired().getSn());

            }
        }, restartSpot).show();


    }

    /**
     * On success, scanning is not restarted because the user leaves for the main screen. On an
     * HTTP error, the default handling runs first and then scanning resumes.
     */
    private void bangdinHttp(String sn) {
        SendModel sendModel = new SendModel();
        sendModel.setDevice_sn(sn);
        new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().bindDevice(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel data) {
                Ts.showSuccess("绑定成功！");
                StartActivityUtil.getInstance().startMain2(mActivity);
                EventBusUtil.sendModel(Constants.event_go_devlist);
            }

            @Override
            protected void HttpError(Throwable e) {
                super.HttpError(e);
                zxingview.startSpot();
            }
        }.setLoading(mActivity));



    }

    /**
     * Share codes carry the device serial, bind counts and validity date. The two counts are
     * turned into strings by concatenating them with "".
     */
    private void bdShare(String json) {
        ShareHttpMode shareHttpMode = new Gson().fromJson(json, ShareHttpMode.class);
        PublicUtil.getAlertDialog(mActivity, "确定绑定该设备？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new RxHttpToken<HttpResModel>().createToken(new getApi<HttpResModel>() {
                    @Override
                    public Observable<HttpResModel> getApiObservable() {
                        // The login id is read when the request is built, after confirmation, not
                        // when the code is scanned.
                        return RxHttp.getInstance().create().shareBindQRCode(
                                SpDataUtil.getLogin().getId(),
                                shareHttpMode.getDevice_sn(),
                                shareHttpMode.getBinded_number() + "",
                                shareHttpMode.getBind_total() + "",
                                shareHttpMode.getValid_date());
                    }
                }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResModel data) {
                        Ts.showSuccess("绑定成功！");
                        StartActivityUtil.getInstance().startMain2(mActivity);
                        EventBusUtil.sendModel(Constants.event_go_devlist);
                    }

                    @Override
                    protected void HttpError(Throwable e) {
                        super.HttpError(e);
                        zxingview.startSpot();
                    }
                }.setLoading(mActivity));

            }
        }, restartSpot).show();
    }

    /**
     * Cancelling the bind confirmation restarts scanning, which was stopped before parsing.
     */
    private final DialogInterface.OnClickListener restartSpot = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            zxingview.startSpot();
        }
    };


    /**
     * Closing this dialog with its button resumes scanning, so the user can try another code.
     */
    private void errorMessage() {
        new XPopup.Builder(mActivity)
                .asCustom(new ShowMessageDialog(mActivity, "二维码扫描失败", "请确保扫描二维码与设备型号匹配", "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zxingview.startSpot();
                    }
                }))
                .show();



    }


    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started on every onStart and stopped in onStop, so it is released whenever
        // the screen is not visible.
        zxingview.startCamera();
        zxingview.showScanRect();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity is torn down.
        zxingview.onDestroy();
        super.onDestroy();
    }


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_scan_code;
    }


    /**
     * Each tap flips light and applies it, so an even number of taps leaves the torch off.
     */
    @OnClick(R.id.tv_open)
    public void onViewClicked() {

        light = !light;

        if (light) {
            zxingview.openFlashlight();
        } else {
            zxingview.closeFlashlight();
        }

    }
}
