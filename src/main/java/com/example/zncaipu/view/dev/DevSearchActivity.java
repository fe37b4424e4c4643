/*
 * Screen that scans the local network over UDP for the device type passed in the intent and lists
 * each replying device once per IP. It then binds a tapped device through an HTTP request. A tap
 * opens a TCP connection to that device's IP and port. When the connection succeeds, the screen
 * removes it from SocketTcpList and calls bangdinHttp. A successful bind shows a toast, opens the
 * main screen and posts event_go_devlist, which DeviceFragment answers with a refresh. The scan
 * starts in init and is stopped in onDestroy.
 */
package com.example.zncaipu.view.dev;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.DevModel;
import com.example.zncaipu.model.sendHttp.DevRootItemBean;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendMessage.CodeUdpPortTcpModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SocketTcpList;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.util.TcpConnectListener;
import com.example.zncaipu.util.UdpListener;
import com.example.zncaipu.util.UdpUtil;
import com.example.zncaipu.view.publicView.ScanCodeActivity;
import com.google.gson.Gson;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.event.EventBusUtil;
import com.ld.cool_library.util.loading.LoadingUtil;

import io.reactivex.Observable;

public class DevSearchActivity extends BaseMyActivity {


    /**
     * Parsed from the intent's JSON extra and handed to the UDP scan as its search parameters.
     */
    private DevRootItemBean devRootItemBean;
    private BaseAdapter<CodeUdpPortTcpModel> mAdapter;
    private UdpUtil udpUtil;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_anim)
    ImageView imgAnim;
    @BindView(R.id.rv_dev)
    RecyclerView rvDev;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dev_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The adapter must exist before the scan starts, because the UDP listener adds results to
        // it.
        initAdapter();
        devRootItemBean = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Model), DevRootItemBean.class);
        mPublicConfig.setTopBar("搜索设备");
        tvType.setText("正在扫描中，请耐心等待…");
        udpUtil = new UdpUtil();
        udpUtil.setUdpListener(new UdpListener() {
            @Override
            public void onSuccess(String ip, CodeUdpPortTcpModel model) {
                // Stores the sender IP on the model. The click handler later connects to this IP.
                model.setIp(ip);
                // Dedupes by IP: a reply from an IP already listed is dropped, so replies from A,
                // A and B give two rows.
                boolean isNew = true;
                for (CodeUdpPortTcpModel item : mAdapter.getData()) {
                    if (item.getIp().equals(ip)) {
                        isNew = false;
                    }
                }
                if (isNew) {
                    mAdapter.addData(model);
                }
            }

            @Override
            public void onError(String error) {
                // A timeout after at least one device answered counts as a finished scan. Any
                // other error, or a timeout with an empty list, shows the error text plus a dialog
                // asking that phone and device use the same WiFi.
                if ("搜索设备超时！".equals(error) && mAdapter.getData().size() > 0) {
                    tvType.setText("设备搜索完毕!");
                } else {
                    tvType.setText("错误：" + error);
                    PublicUtil.getAlertDialog2(mActivity, "搜索附近设备失败", "请确保手机和设备连接的是【 同一个WiFi 】",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                }
            }
        });
        udpUtil.start(devRootItemBean);
        // Spins the scan indicator. The linear interpolator keeps the rotation speed even instead
        // of easing at each cycle.
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.img_anim);
        rotate.setInterpolator(new LinearInterpolator());
        imgAnim.startAnimation(rotate);
    }

    private void initAdapter() {
        // Each row shows the device model as its title and the serial number as its content.
        mAdapter = new BaseAdapter.Builder<>(rvDev, mActivity, R.layout.adapter_rv_dev_scan)
                .setNoEnpty()
                .build(new OnBaseAdapterListener<CodeUdpPortTcpModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, CodeUdpPortTcpModel item) {
                        helper.setText(R.id.tv_title, item.getDeviceModel());
                        helper.setText(R.id.tv_content, item.getSn());
                    }
                });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The no-back loading overlay stays up until the TCP attempt reports either
                // success or error, and both paths hide it.
                LoadingUtil.getInstance().show_noBack(mActivity);
                CodeUdpPortTcpModel tcpModel = mAdapter.getData().get(position);
                final DevModel devModel = new DevModel(tcpModel.getIp(), tcpModel.getTcpPort());
                SocketTcpList.getInstance().open(devModel, new TcpConnectListener() {
                    @Override
                    public void onSuccess() {
                        // The opened connection is removed from the shared SocketTcpList by IP
                        // before the bind request starts.
                        SocketTcpList.getInstance().remove(devModel.getIp());
                        LoadingUtil.getInstance().hide();
                        bangdinHttp(devModel.getSn());
                    }

                    @Override
                    public void onError(String error) {
                        LoadingUtil.getInstance().hide();
                        Ts.show(error);
                    }
                });
            }
        });
    }

    /**
     * Sends bindDevice with the serial number through RxHttpToken, which builds the call from
     * getApiObservable. setLoading attaches a loading indicator to this observer.
     */
    private void bangdinHttp(String sn) {
        final SendModel send = new SendModel();
        send.setDevice_sn(sn);
        new RxHttpToken<HttpResModel>()
                .createToken(new getApi<HttpResModel>() {
                    @Override
                    public Observable<HttpResModel> getApiObservable() {
                        return RxHttp.getInstance().create().bindDevice(send);
                    }
                })
                .subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResModel data) {
                        Ts.showSuccess("绑定成功！");
                        StartActivityUtil.getInstance().startMain2(mActivity);
                        // Posted after the main screen is started, so DeviceFragment receives the
                        // code and reloads its list.
                        EventBusUtil.sendModel(Constants.event_go_devlist);
                    }

                    @Override
                    protected void HttpError(Throwable throwable) {
                        // Hides the shared overlay first, so the error dialog is not left under a
                        // loading screen.
                        LoadingUtil.getInstance().hide();
                        PublicUtil.getAlertDialog(mActivity, throwable.getMessage()).show();
                    }
                }.setLoading(mActivity));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the UDP scan started in init.
        udpUtil.onDestroy();
    }


    /**
     * tv_save switches to ScanCodeActivity and closes this screen, so back does not return here.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        StartActivityUtil.getInstance().startActivity(mActivity, ScanCodeActivity.class);
        finish();
    }
}
