/*
 * Keeps one TCP connection per device IP and runs a connect handshake on it. After the socket
 * connects, a 2001 sn request is queued; the 2501 reply stores the sn on the DevModel and queues a
 * 2002 handshake; a 2502 reply with result "1" reports success to the listener registered in open.
 * Outgoing messages go through sendMessage, which starts a five-second SendMessageTimeUtil timer
 * per msgId. Replies whose timer is already gone are dropped, and an expired timer fails the
 * connection for 2001/2002 or shows a toast otherwise. Later 3501, 4501 and 5501 messages are
 * posted on EventBus, and connect success and error reach the listener on the main thread.
 */
package com.example.zncaipu.util;

import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.model.DevModel;
import com.example.zncaipu.model.sendMessage.CodeSendSnModel;
import com.example.zncaipu.model.sendMessage.CodeSwitchMoodel;
import com.example.zncaipu.model.sendMessage.CodeWsModel;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.example.zncaipu.util.duilie.PrintTask;
import com.example.zncaipu.util.duilie.TaskQueue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.event.EventBusUtil;
import com.ld.cool_library.util.loading.LoadingUtil;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton; obtain it through getInstance.
 */
public class SocketTcpList {
    //计数器
    private long msgId = 0;

    /**
     * One connect listener per IP, added in open and removed after its first success or error
     * callback.
     */
    private Map<String, TcpConnectListener> tcpConnectListenerMap;

    /**
     * Connected sockets keyed by the IP from ConnectionInfo; an entry exists only after
     * onSocketConnectionSuccess and is dropped by remove.
     */
    private Map<String, SocketTcpUtil> SocketMap;

    private TaskQueue taskQueue;

    /**
     * One timer per pending msgId; its timeout handling is defined in the constructor below.
     */
    private SendMessageTimeUtil sendMessageTimeUtil;

    private SocketTcpList() {
        this.tcpConnectListenerMap = new HashMap<>();
        this.SocketMap = new HashMap<>();
        this.taskQueue = new TaskQueue(1);
        // Started here, before anything can be added through sendMessageQueue.
        this.taskQueue.start();
        sendMessageTimeUtil = new SendMessageTimeUtil(new SendMessageListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(SendMessageModel sendMessageModel, String ip) {
                LogUtil.e("msgId:" + sendMessageModel.getMsgId() + " 消息超时！" + new Gson().toJson(sendMessageModel));
                // A timeout of the sn request (2001) or the handshake (2002) fails the connection,
                // and tcpError then also disconnects it. Any other command only hides the loading
                // view and shows a toast.
                if (sendMessageModel.getMsgCode().equals("2001")) {
                    tcpError(ip, "sn消息超时!");
                } else if (sendMessageModel.getMsgCode().equals("2002")) {
                    tcpError(ip, "握手消息超时!");
                } else {
                    LoadingUtil.getInstance().hide();
                    Ts.show("发送指令超时！");
                }
            }
        });
    }

    private static class SocketTcpListHolder {
        /**
         * Created on the first getInstance call; JVM class initialisation makes that creation
         * happen once.
         */
        private static final SocketTcpList instance = new SocketTcpList();
    }

    public static synchronized SocketTcpList getInstance() {
        return SocketTcpListHolder.instance;
    }

    /**
     * Returns the incremented counter, so ids run 1, 2, 3 and each call uses up one id.
     */
    public long getMsgId() {
        try {
            msgId++;
        } catch (Exception e) {
            msgId = 0;
        } finally {
            return msgId;
        }
    }

    /**
     * The listener is stored under devModel.getIp(), but tcpSuccess and tcpError look it up by the
     * IP from ConnectionInfo, so the two strings must be equal. A second open for the same IP
     * replaces the earlier listener.
     */
    public void open(DevModel devModel, TcpConnectListener tcpConnectListener) {
        this.tcpConnectListenerMap.put(devModel.getIp(), tcpConnectListener);
        SocketTcpUtil socketTcpUtil = new SocketTcpUtil();
        socketTcpUtil.setSocketActionListener(initAdapter(socketTcpUtil, tcpConnectListener, devModel));
        socketTcpUtil.open(devModel);
    }

    private SocketActionAdapter initAdapter(SocketTcpUtil socketTcpUtil, TcpConnectListener tcpConnectListener, DevModel devModel) {
        return new SocketActionAdapter() {

            @Override
            public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                LogUtil.e("连接成功！\n");

                // sendMessage only finds the socket after this put, so the sn request is queued
                // only once the socket is stored.
                SocketMap.put(info.getIp(), socketTcpUtil);
                LogUtil.e("发送sn命令！");
                SendMessageModel model = new SendMessageModel<CodeSendSnModel>("2001", new CodeSendSnModel());
                sendMessageQueue(info.getIp(), model);
            }

            @Override
            public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
                super.onSocketReadResponse(info, action, data);
                // The body must be at least two bytes; its last two bytes are cut off and the rest
                // is decoded with the platform default charset.
                byte[] bodyBytes = data.getBodyBytes();
                //去掉末尾两个字节
                byte[] jsonbody = new byte[bodyBytes.length - 2];
                System.arraycopy(bodyBytes, 0, jsonbody, 0, jsonbody.length);
                String json = new String(jsonbody);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgCode = jsonObject.getString("msgCode");
                    String msgIdTcp = jsonObject.getString("msgId");
                    // The heartbeat check comes before msgType is read, so a heartbeat needs only
                    // msgCode and msgId and never touches a timer.
                    if (msgCode.equals("9001")) {
                        LogUtil.e("收到心跳 json：" + json);
                        return;
                    }
                    // isSendTime returns true when no timer is pending for this msgId, so a reply
                    // to a timed-out message is dropped here. A msgType of 12 skips the call
                    // entirely and leaves any timer running.
                    String msgType = jsonObject.getString("msgType");
                    //是广播消息跳过msgId判断
                    if (!msgType.equals("12") && sendMessageTimeUtil.isSendTime(msgIdTcp)) {
                        LogUtil.e("收到超时的消息！json:" + json);
                        return;
                    }
                    LogUtil.e("收到数据json:" + json);
                    // Every message handled past this point must carry a desired object; a missing
                    // key throws JSONException, which is logged below, and the message is dropped.
                    JSONObject jsonObjectDesired = jsonObject.getJSONObject("desired");
                    switch (msgCode) {
                        case "2501":
                            String sn = jsonObjectDesired.getString("sn");
                            LogUtil.e("收到sn消息:" + sn);

                            //握手需要设备信息
                            devModel.setSn(sn);
                            // The handshake carries the sn just received. devModel is the object
                            // passed to open, so the caller's model holds the sn too.
                            LogUtil.e("发送握手消息");
                            SendMessageModel model = new SendMessageModel<CodeWsModel>("2002", new CodeWsModel(sn));
                            sendMessageQueue(info.getIp(), model);

                            break;
                        case "2502":
                            String result = jsonObjectDesired.getString("result");
                            LogUtil.e("收到握手消息:" + result);
                            // Any result other than "1" fails the connection. remove(info) runs at
                            // once, so when tcpError's own remove later runs on the main thread,
                            // it finds no socket to disconnect.
                            if (result.equals("1")) {
                                LogUtil.e("握手成功！");
                                tcpSuccess(info.getIp());
                            } else {
                                tcpError(info.getIp(), "握手失败！");
                                remove(info);
                            }
                            break;
                        // 3501 posts the raw JSON string, 4501 posts a parsed CodeSwitchMoodel,
                        // and 5501 posts only the text of its desired object.
                        case "3501":
                            EventBusUtil.sendModel(Constants.event_tcp_mode_3501, json);
                            break;
                        case "4501":
                            Type switchModelType = new TypeToken<SendMessageModel<CodeSwitchMoodel>>() {
                            }.getType();
                            // Gson parses the whole message again into the generic model through
                            // the TypeToken, and only its desired part is posted.
                            CodeSwitchMoodel switchModel = ((SendMessageModel<CodeSwitchMoodel>) new Gson().fromJson(json, switchModelType)).getDesired();
                            EventBusUtil.sendModel(Constants.event_tcp_mode_4501, switchModel);
                            break;
                        case "5501":
                            EventBusUtil.sendModel(Constants.event_tcp_mode_5501, jsonObjectDesired.toString());
                            break;
                        default:

                            break;
                    }
                } catch (JSONException e) {
                    LogUtil.e("JSONException:" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onSocketIOThreadShutdown(String action, Exception e) {
                super.onSocketIOThreadShutdown(action, e);
            }

            @Override
            public void onSocketIOThreadStart(String action) {
                super.onSocketIOThreadStart(action);
            }

            @Override
            public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
                super.onSocketDisconnection(info, action, e);
                LogUtil.e("Socket连接状态由连接->断开\n");
                // EventBus subscribers get the message and IP first; then any still-registered
                // connect listener is told, and the socket is dropped.
                EventBusUtil.sendModel(Constants.event_tcp_error, e.getMessage(), info.getIp());
                tcpError(info.getIp(), e.getMessage());
                remove(info);
            }

            @Override
            public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
                super.onSocketConnectionFailed(info, action, e);
                LogUtil.e("Socket连接失败\n");
                // tcpError notifies and removes the listener, and remove(info) clears any socket
                // kept for this IP.
                tcpError(info.getIp(), e.getMessage());
                remove(info);
            }

            @Override
            public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
                super.onSocketWriteResponse(info, action, data);
            }
        };
    }

    //连接成功
    private void tcpSuccess(String ip) {
        // Emits a single item and switches to the main thread, so the listener runs there and is
        // removed after this first call; a later success or error for the same IP finds no
        // listener.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> emitter.onNext(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        TcpConnectListener tcpConnectListener = tcpConnectListenerMap.get(ip);
                        if (tcpConnectListener != null) {
                            tcpConnectListener.onSuccess();
                            tcpConnectListenerMap.remove(ip);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void tcpError(String ip, String error) {
        // Same main-thread hop as tcpSuccess, but it also disconnects through remove(ip), whether
        // or not a listener was still registered.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> emitter.onNext(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        TcpConnectListener tcpConnectListener = tcpConnectListenerMap.get(ip);
                        if (tcpConnectListener != null) {
                            tcpConnectListener.onError(error);
                            tcpConnectListenerMap.remove(ip);
                        }
                        remove(ip);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void remove(ConnectionInfo info) {
        remove(info.getIp());
    }

    /**
     * Disconnects and forgets every stored socket.
     */
    public void removeAll() {
        // 遍历副本，remove 会修改 SocketMap
        Iterator<String> it = new ArrayList<>(SocketMap.keySet()).iterator();
        while (it.hasNext()) {
            remove(it.next());
        }
    }

    /**
     * An empty or null IP is ignored; otherwise the map entry is removed even when no socket was
     * stored.
     */
    public void remove(String ip) {
        if (StringUtils.isEmpty(ip)) return;
        SocketTcpUtil socketTcpUtil = SocketMap.get(ip);
        if (socketTcpUtil != null) {
            LogUtil.e(ip + " 断开");
            socketTcpUtil.disconnect();
        }
        SocketMap.remove(ip);
    }

    /**
     * Returns null for an empty IP or for one without a stored connection.
     */
    public SocketTcpUtil getSocketUtil(String ip) {
        if (StringUtils.isEmpty(ip)) return null;
        return SocketMap.get(ip);
    }

    /**
     * Adds the message to the task queue as a PrintTask instead of writing it here; the sn and
     * handshake requests are sent this way.
     */
    public void sendMessageQueue(String ip, SendMessageModel sendMessageModel) {
        taskQueue.add(new PrintTask(ip, sendMessageModel));
    }

    /**
     * Sends only when a socket is stored for the IP; otherwise the message is dropped and no timer
     * starts. The timer starts before the write, so even a quick reply finds its msgId pending.
     */
    public void sendMessage(String ip, SendMessageModel sendMessageModel) {
        SocketTcpUtil socketTcpUtil = SocketMap.get(ip);
        if (socketTcpUtil != null) {
            sendMessageTimeUtil.startSendTime(sendMessageModel, ip);
            socketTcpUtil.sendMessage(sendMessageModel);
        }
    }

}
