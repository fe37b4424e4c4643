/*
 * Finds a device on the local network over UDP. It binds a listening port, and once that succeeds
 * it repeatedly broadcasts a discovery message, passing each matching reply to the UdpListener.
 * All socket work runs on RxJava io threads, and every result is sent as a UdpModel to one shared
 * Observer on the main thread. That observer routes by type: 1 starts sending, 0 parses a reply,
 * and -1 reports an error. A 5-second timer started by start() reports a timeout and calls
 * onDestroy(), which disposes the subscriptions, closes both sockets and stops both timers.
 */
package com.example.zncaipu.util;

import android.os.CountDownTimer;

import com.example.zncaipu.base.MyAppcation;
import com.example.zncaipu.model.UdpModel;
import com.example.zncaipu.model.sendHttp.DevRootItemBean;
import com.example.zncaipu.model.sendMessage.CodeUdpPortModel;
import com.example.zncaipu.model.sendMessage.CodeUdpPortTcpModel;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ld.cool_library.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UdpUtil {
    private UdpListener udpListener;
    private DevRootItemBean devRootItemBean;
    /**
     * Loop flag for the receive thread. onDestroy clears it and also closes the socket, so a
     * receive that is already blocked ends too.
     */
    private boolean isListener;
    /**
     * Send socket, recreated for each broadcast and closed after it.
     */
    private DatagramSocket socketSend;
    private CountDownTimer sendTime;
    /**
     * Listening socket bound to the phone port. It is held in a field so onDestroy can close it
     * from the main thread.
     */
    private DatagramSocket datagramSocket;
    //取消订阅用的
    private List<Disposable> disposables = new ArrayList<>();

    public void setUdpListener(UdpListener udpListener) {
        this.udpListener = udpListener;
    }

    //超过5秒就超时了
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1001) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            setError("搜索设备超时！");
            onDestroy();
        }
    };
    public UdpUtil() {
    }

    //发送
    private void send(byte[] bys, ObservableEmitter<UdpModel> emitter) {
        LogUtil.w("准备发送的byte:\n" + HexUtil.formatHexString(bys, true));
        //广播地址：开启热点时用热点网段，否则用当前网络的广播地址
        InetAddress inetTo = null;
        try {
            if (IpUtil.isWifiApEnabled(MyAppcation.getInstance())) {
                LogUtil.w("已开启热点");
                inetTo = InetAddress.getByName("192.168.43.255");
            } else {
                inetTo = IpUtil.getBroadcastAddress(MyAppcation.getInstance());
            }

        } catch (UnknownHostException e) {
            emitter.onNext(UdpModel.errorModel("获取ip段异常"));
        }
        //socket发送
        if (socketSend != null) {
            socketSend.close();
            socketSend = null;
        }
        try {
            socketSend = new DatagramSocket();
        } catch (SocketException e) {
            emitter.onNext(UdpModel.errorModel("发送 Socket异常"));
            return;
        }
        //创建datagramPacket
        DatagramPacket pack = new DatagramPacket(bys, bys.length, inetTo, Constants.dev_port);// 设备8811端口
        try {
            socketSend.send(pack);
            // This socket only sends; replies are read by the socket bound in openUdp. It is
            // therefore closed as soon as the packet has left.
            socketSend.close();
        } catch (IOException e) {
            emitter.onNext(UdpModel.errorModel("io异常"));
        }
        LogUtil.w("发送成功");
    }

    //udp网络接收
    private void openUdp(ObservableEmitter<UdpModel> emitter) {
        byte[] bytes = new byte[2048];
        try {
            if (datagramSocket != null) {
                datagramSocket.close();
                datagramSocket = null;
            }
            LogUtil.e("1");
            int port = Constants.phone_port;
            // The socket is created unbound so that address reuse can be switched on before bind,
            // because setting it after binding has no defined effect. Reuse lets the same port be
            // bound again on a later search.
            datagramSocket = new DatagramSocket(null);// 创建服务
            datagramSocket.setReuseAddress(true);
            datagramSocket.bind(new InetSocketAddress(port));
            LogUtil.e("2");
            //准备接收
            DatagramPacket pack = new DatagramPacket(bytes, bytes.length);
            // 开始执行接收操作
            try {
                LogUtil.w("端口：" + port + "  开始监听中...");
                // Reporting success before the first receive is what makes the observer begin
                // broadcasting, so the port is already open when replies come back.
                emitter.onNext(UdpModel.listenerSuccess());
                isListener = true;
                while (isListener) {
                    //接收
                    datagramSocket.receive(pack);
                    byte[] bs = pack.getData();
                    // The 2048-byte buffer is shared between receives, so only this datagram's
                    // bytes, as given by getLength, are copied.
                    byte[] newBs = Arrays.copyOfRange(bs, 0, pack.getLength());
                    if (newBs.length < 16) {
                        //不足头部和末尾长度的包直接忽略
                        continue;
                    }

                    // Example: a 40-byte datagram gives a 24-byte payload, copied from indices 14
                    // to 37.
                    byte[] finalBs = new byte[newBs.length - 16];
                    //丢弃前面的14个头部字节和末尾2个字节
                    System.arraycopy(newBs, 14, finalBs, 0, finalBs.length);
                    LogUtil.w("接收到数据byte：\n" + HexUtil.formatHexString(newBs, true));
                    LogUtil.w("hostIp:" + pack.getAddress().toString());
                    LogUtil.w("port:" + pack.getPort());
                    // The payload is decoded with the platform default charset. The address text
                    // has the form name/address, with an empty name part when no name is known,
                    // and that text is the ip later passed to onSuccess.
                    emitter.onNext(UdpModel.addMessage(new String(finalBs), pack.getAddress().toString()));
                }
            } catch (IOException e) {
                emitter.onNext(UdpModel.errorModel("io异常"));
            }
        } catch (SocketException e) {
            emitter.onNext(UdpModel.errorModel(" 开始监听 Socket异常 " + e.getLocalizedMessage()));
        }
    }

    private Observer<UdpModel> observer;
    /**
     * Each call replaces the shared observer, starts the listening thread and restarts the
     * 5-second timeout.
     */
    public void start(DevRootItemBean devRootItemBean) {
        this.devRootItemBean = devRootItemBean;
        observer = new Observer<UdpModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every subscription passes through here, including one from each broadcast made
                // by send(), so onDestroy can dispose all of them.
                disposables.add(d);
            }

            @Override
            public void onNext(UdpModel udpModel) {
                switch (udpModel.getType()) {
                    case 1://监听成功
                        // Runs on the main thread, which has the looper that CountDownTimer needs
                        // for its handler.
                        startSend();
                        break;
                    case 0://收到消息
                        String json = udpModel.getJsonModel();
                        SendMessageModel model = null;
                        try {
                            Type type = new TypeToken<SendMessageModel<CodeUdpPortTcpModel>>() {
                            }.getType();
                            // A reply is parsed as a SendMessageModel whose desired part is a
                            // CodeUdpPortTcpModel.
                            model = new Gson().fromJson(json, type);
                        } catch (JsonSyntaxException e) {
                            setError("json异常：" + e.getLocalizedMessage());
                            return;
                        }
                        // Only replies with code 1501 count as a found device, and each such reply
                        // calls onSuccess again. Any other message that parses is ignored.
                        if (model.getMsgCode().equals("1501") && udpListener != null) {
                            udpListener.onSuccess(udpModel.getIp(), (CodeUdpPortTcpModel) model.getDesired());
                        }
                        break;
                    case -1://异常
                        setError(udpModel.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                setError(throwable.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        //开启监听端口
        Observable.create(new ObservableOnSubscribe<UdpModel>() {
            @Override
            public void subscribe(ObservableEmitter<UdpModel> emitter) throws Exception {
                LogUtil.w("开启udp监听端口...");
                openUdp(emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        //开启超时计时器：5秒
        countDownTimer.start();
    }

    private void startSend() {
        //开始发送数据
        //每2秒发送一次，持续28s
        sendTime = new CountDownTimer(28000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send();
            }

            @Override
            public void onFinish() {

            }
        };
        sendTime.start();
    }



    private void setError(String message) {
        LogUtil.e("udp异常：" + message);
        if (udpListener != null) udpListener.onError(message);
        countDownTimer.cancel();
    }

    private void send() {
        Observable.create(new ObservableOnSubscribe<UdpModel>() {
            @Override
            public void subscribe(ObservableEmitter<UdpModel> emitter) throws Exception {
                LogUtil.w("发送udp信息...");
                // The discovery message uses code 1001. It carries the phone's listening port as
                // text plus three fields from the DevRootItemBean given to start().
                SendMessageModel<CodeUdpPortModel> messageModel =
                        new SendMessageModel<>("1001", new CodeUdpPortModel(String.valueOf(Constants.phone_port),
                                devRootItemBean.getProductModelKey(),
                                devRootItemBean.getDeviceCategory(),
                                devRootItemBean.getModel()));
                LogUtil.w("发送的model:\n" + new Gson().toJson(messageModel));
                // The bytes from pack() are broadcast by the overload above, and any failure comes
                // back as an error model through the shared observer.
                send(messageModel.pack(), emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void onDestroy(){
        // Disposes every collected subscription. The list is not cleared, and disposing an entry a
        // second time on a later call has no further effect.
        for (int i = 0; i < disposables.size(); i++) {
            Disposable disposable = disposables.get(i);
            if (disposable!=null){
                disposable.dispose();
            }
        }
        isListener=false;
        if (datagramSocket!=null){
            datagramSocket.close();datagramSocket=null;
        }
        if (socketSend!=null){
            socketSend.close();socketSend=null;
        }
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        if (sendTime!=null){
            sendTime.cancel();
        }
    }
}
