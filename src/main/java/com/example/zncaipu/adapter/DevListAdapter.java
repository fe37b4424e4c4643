/*
 * Lists devices in a RecyclerView, labels each by status, and on tap tries to reach the device
 * over the local network before opening its management screen. A tap starts a UdpUtil search; when
 * a reply's sn matches the tapped item, a TCP connection is opened through SocketTcpList and
 * startDevManage is called with false as its third argument. Missing wifi or any failure goes
 * through DevError, which passes true instead. setData runs a second search with empty criteria
 * that marks replying devices as LAN-online. Both paths share the single udpUtil field, so each
 * new search destroys the previous one, and onDestroy stops the last.
 */
package com.example.zncaipu.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.zncaipu.R;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.DevModel;
import com.example.zncaipu.model.sendHttp.DevRootItemBean;
import com.example.zncaipu.model.sendMessage.CodeUdpPortTcpModel;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.SocketTcpList;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.util.TcpConnectListener;
import com.example.zncaipu.util.UdpListener;
import com.example.zncaipu.util.UdpUtil;
import com.google.gson.Gson;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.loading.LoadingUtil;

import java.util.List;

public class DevListAdapter {
    //适配器
    private BaseAdapter<DevInfoModel> mAdapter;
    /**
     * Holds at most one live search: the click handler and setData each destroy the current
     * instance before replacing it.
     */
    private UdpUtil udpUtil;
    private Activity mActivity;
    /**
     * Gson JSON of the last model given to setSendMessageModel, empty until then. It is passed to
     * every startDevManage call, and when non-empty the host activity also finishes after a
     * successful LAN open.
     */
    private String ModelJson = "";

    public DevListAdapter(RecyclerView view, Activity mActivity) {
        this.mActivity = mActivity;

        mAdapter = new BaseAdapter.Builder<>(view, mActivity, R.layout.adapter_dev_info)
                .build(new OnBaseAdapterListener<DevInfoModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, DevInfoModel item) {
                        helper.setText(R.id.tv_title, item.getPet_name());
                        helper.setText(R.id.tv_content, item.getMachine_des());

                        ImageLoader.with(item.getMachine_image(), helper.getView(R.id.img_fm));
                        // Status codes map to labels: "2" internet online, "4" abnormal, "0" not
                        // activated, and any other value, including null, offline.
                        if ("2".equals(item.getStatus())) {
                            helper.setText(R.id.tv_type, "互联网在线");
                        } else if ("4".equals(item.getStatus())) {
                            helper.setText(R.id.tv_type, "异常");
                        } else if ("0".equals(item.getStatus())) {
                            helper.setText(R.id.tv_type, "未激活");
                        } else {
                            helper.setText(R.id.tv_type, "离线");
                        }
                        // The LAN flag set by setData's search overrides whichever status label
                        // was chosen above.
                        if (item.isUdp()) {
                            helper.setText(R.id.tv_type, "局域网在线");
                        }

                    }
                });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击操作
                DevInfoModel item = mAdapter.getData().get(position);
                LogUtil.e("ad:" + ModelJson);

                // Without wifi no LAN search is attempted, and the screen opens through the
                // DevError path.
                if (!NetworkUtils.isWifiConnected()) {//未连接wifi
                    DevError("未连接wifi", item);
                    return;
                }


                //局域网
                LoadingUtil.getInstance().show_noBack(mActivity);

                if (udpUtil != null) {
                    udpUtil.onDestroy();
                }
                udpUtil = new UdpUtil();
                udpUtil.setUdpListener(new UdpListener() {
                    @Override
                    public void onSuccess(String serverIP, CodeUdpPortTcpModel reply) {
                        //需要判断发送的sn和新返回的sn是否一样
                        if (!reply.getSn().equals(item.getSn())) {
                            return;
                        }
                        udpUtil.onDestroy();
                        // The replying IP and TCP port are stored on the item before connecting,
                        // so the item passed to startDevManage carries them.
                        DevModel model = new DevModel(serverIP, reply.getTcpPort());
                        item.setDevModel(model);
                        SocketTcpList.getInstance().open(model, new TcpConnectListener() {
                            @Override
                            public void onSuccess() {
                                //跳转
                                LoadingUtil.getInstance().hide();
                                StartActivityUtil.getInstance().startDevManage(mActivity, item, false, ModelJson);
                                if (!StringUtils.isEmpty(ModelJson)) {
                                    mActivity.finish();
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                DevError(msg, item);
                            }
                        });

                    }

                    @Override
                    public void onError(String err) {
                        DevError(err, item);
                    }
                });
                // The request carries the tapped device's model, product model key and category.
                udpUtil.start(new DevRootItemBean(item.getDeviceModel(), item.getProductModelKey(), item.getDeviceCategory()));


            }
        });
    }

    /**
     * Must run before a tap for the JSON to reach the next screen; a null model serialises to the
     * text "null", which counts as non-empty.
     */
    public void setSendMessageModel(SendMessageModel sendMessageModel) {
        ModelJson = new Gson().toJson(sendMessageModel);
    }

    /**
     * Common fallback for the no-wifi, UDP and TCP failures: it hides loading, shows the error
     * with an added suffix, and opens the screen with true as the third argument.
     */
    private void DevError(String err, DevInfoModel devInfoModel) {
        LoadingUtil.getInstance().hide();

        Ts.show(err + " 进入互联网操作");
        StartActivityUtil.getInstance().startDevManage(mActivity, devInfoModel, true, ModelJson);
    }

    /**
     * Stops whichever search is live; the field is not cleared, so a later call destroys the same
     * instance again.
     */
    public void onDestroy() {
        if (udpUtil != null) {
            udpUtil.onDestroy();
        }
    }

    /**
     * The list is shown first; only on wifi does a search with empty model, key and category run
     * to find devices reachable on the local network.
     */
    public void setData(List<DevInfoModel> data) {
        mAdapter.setNewData(data);
        if (!NetworkUtils.isWifiConnected()) {//未连接wifi
            return;
        }

        if (udpUtil != null) {
            udpUtil.onDestroy();
        }

        udpUtil = new UdpUtil();
        udpUtil.setUdpListener(new UdpListener() {
            @Override
            public void onSuccess(String serverIP, CodeUdpPortTcpModel reply) {
                // Every row is refreshed for each reply, not just the matching one, and a flag
                // once set stays true because nothing here sets it back to false.
                for (int i = 0; i < data.size(); i++) {
                    DevInfoModel item = data.get(i);
                    if (item.getSn().equals(reply.getSn())) {
                        item.setUdp(true);
                    }
                    mAdapter.notifyItemChanged(i);
                }
            }

            @Override
            public void onError(String err) {
            }
        });
        udpUtil.start(new DevRootItemBean("", "", ""));
    }

    public BaseAdapter<DevInfoModel> getmAdapter() {
        return mAdapter;
    }
}
