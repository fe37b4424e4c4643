/*
 * Screen for watching and controlling one cooking device, over either a TCP socket or HTTP device
 * commands, chosen by a boolean intent extra read in init. In TCP mode, queries and commands are
 * queued through SocketTcpList under the device IP, and replies come back as EventBus events that
 * onEventBusCome sends to the switch, temperature and task refresh methods. In HTTP mode, a
 * 15-second interval calls queryTaskInfo, which calls starRefresh. The onHttpRefresh override
 * polls panel and task state, and each successful command schedules a re-query 2 s later through
 * refreshTime. The fields close, lit_up, lock, isTask and isZT hold the last reported device
 * state, and the click handler reads them to choose or block commands. A recipe command passed in
 * the intent is held until the first task refresh, then sent once or dropped.
 */
package com.example.zncaipu.view.dev;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.DevCommModel;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.DevSendFoodModel;
import com.example.zncaipu.model.PanelBean;
import com.example.zncaipu.model.ShareHttpMode;
import com.example.zncaipu.model.TaskInfoModel;
import com.example.zncaipu.model.TaskStepInfoMode;
import com.example.zncaipu.model.sendHttp.SendHttpCookInfo;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendHttp.SendSwitchMoodel1;
import com.example.zncaipu.model.sendHttp.SendSwitchMoodel2;
import com.example.zncaipu.model.sendHttp.SendSwitchMoodel3;
import com.example.zncaipu.model.sendMessage.CodeEcuModel;
import com.example.zncaipu.model.sendMessage.CodeFoodModel;
import com.example.zncaipu.model.sendMessage.CodeNullModel;
import com.example.zncaipu.model.sendMessage.CodeStateModel;
import com.example.zncaipu.model.sendMessage.CodeSwitchMoodel;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.HexUtil;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SocketTcpList;
import com.example.zncaipu.util.SocketTcpUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.widget.ChangeNameDialog;
import com.example.zncaipu.widget.DevInfoDialog;
import com.example.zncaipu.widget.MenuDialog;
import com.example.zncaipu.widget.ShowCodeDialog;
import com.example.zncaipu.widget.ShowMessageDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.ZhuanHuanUtil;
import com.ld.cool_library.util.event.EventBusUtil;
import com.ld.cool_library.util.event.EventModel;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Package: com.example.zncaipu.view.dev
 * Description：管理设备界面
 */
public class DevManageActivity extends BaseMyActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;//顶部标题
    /**
     * Its end listener is set in init and calls queryTaskInfo, so the screen re-queries when a
     * booking or step countdown reaches zero.
     */
    @BindView(R.id.tv_time)
    CountdownView tvTime;//动态时间
    @BindView(R.id.rv_list)
    RecyclerView rvList;//工序列表
    @BindView(R.id.tv_close)
    TextView tvClose;//关闭设备文字
    @BindView(R.id.img_close)
    ImageView imgClose;//关闭设备图标
    @BindView(R.id.tv_lit_up)
    TextView tvLitUp;//轻触文字
    @BindView(R.id.img_lit_up)
    ImageView imgLitUp;//轻触图标
    @BindView(R.id.img_lock)
    ImageView imgLock;//锁屏图标
    @BindView(R.id.tv_tem)
    TextView tvTem;//温度
    @BindView(R.id.img_zt)
    ImageView imgZt;//暂停图标
    @BindView(R.id.img_tz)
    ImageView imgTz;//停止图标
    @BindView(R.id.img_task)
    ImageView imgTask;//新建任务图标
    @BindView(R.id.img_task_more)
    ImageView imgTaskMore;//复杂任务
    /**
     * Shows status text in place of the countdown; showTime makes exactly one of this view and
     * tvTime visible.
     */
    @BindView(R.id.tv_time_zwt)
    TextView tvTimeZwt;//任务状态停顿改文字

    /**
     * Lists the steps of the current task; refreshTaskInfo marks the first incomplete step as
     * started, and that row is drawn bold.
     */
    private BaseAdapter<TaskStepInfoMode> mAdater;
    /**
     * For close, lit_up and lock, -1 means no state has arrived yet: refreshSwitch shows neutral
     * icons and onViewClicked ignores clicks. The values 1 and 2 come straight from the device
     * panel state.
     */
    private int close = -1;
    private int lit_up = -1;
    private int lock = -1;
    /**
     * Parsed from intent JSON in init. getDevModel().getIp() keys the TCP connection, and getSn()
     * identifies the device in every HTTP request.
     */
    private DevInfoModel devModel;
    /**
     * Set true by refreshTaskInfo for cook states 2 to 9. While true, new simple or complex tasks
     * are refused and a pending recipe command is dropped.
     */
    private boolean isTask = false;//是否在执行任务
    /**
     * True only after a state-8 (paused) refresh, so the pause button sends resume straight away
     * instead of asking to pause.
     */
    private boolean isZT = false;

    /**
     * Subscription of the HTTP polling interval. It stays null in TCP mode, which is why
     * closeTimer checks for null.
     */
    private Disposable disposable;//定时刷新器
    private boolean isHttp;//是否是使用http模式
    /**
     * Cleared after the first refreshTaskInfo whether it was sent or not, so later refreshes never
     * resend it.
     */
    private SendMessageModel pendingSendMessageModel;//获取传递进来的食谱命令

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dev_manage;
    }

    /**
     * Registration is required for onEventBusCome to receive TCP replies, start-food commands and
     * the delayed refresh events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Dispatches on the event code. The 3501 and 5501 events carry JSON text in getMessage(),
     * while 4501 and the start-food events carry already-built objects in getData(), which are
     * cast directly. An unlisted code is ignored.
     */
    @Override
    public void onEventBusCome(EventModel event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            case Constants.event_tcp_mode_3501://接收状态码
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // CodeEcuModel for the desired payload instead of a generic map.
                Type type = new TypeToken<SendMessageModel<CodeEcuModel>>() {
                }.getType();
                SendMessageModel<CodeEcuModel> sendMessageModel = new Gson().fromJson(event.getMessage(), type);
                LogUtil.e("2101:" + new Gson().toJson(sendMessageModel));
                //先base64解码
                byte[] bytes = Base64.decode(sendMessageModel.getDesired().getEcu().getFrame(), Base64.DEFAULT);
                LogUtil.e("2101 byte:" + HexUtil.formatHexString(bytes, true));
                refreshType(bytes);
                break;
            case Constants.event_tcp_mode_4501://接收状态码
                // The event data must be a CodeSwitchMoodel, or the cast throws
                // ClassCastException.
                CodeSwitchMoodel codeSwitchMoodel = (CodeSwitchMoodel) event.getData();
                // These stored states are what the next switch click sends, so they must be
                // updated before refreshSwitch redraws the icons.
                close = codeSwitchMoodel.getPanel().getBacklightState();
                lit_up = codeSwitchMoodel.getPanel().getBoxLampState();
                lock = codeSwitchMoodel.getPanel().getLockScreenState();
                refreshSwitch();
                break;
            case Constants.event_start_food://接收传递进来的命令
                // TCP mode queues the whole SendMessageModel to this device's IP. HTTP mode sends
                // only its desired part, which must be a CodeFoodModel for the cast to succeed.
                if (!isHttp)//非http模式发送命令
                    SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), (SendMessageModel) event.getData());
                else//http请求方式发送
                    startFoodByHttp((CodeFoodModel) ((SendMessageModel) event.getData()).getDesired());
                break;
            case Constants.event_start_food_http://接收传递进来的命令(http模式)
                LogUtil.e("向后台发送数据");//只有http模式才会用到
                startFoodByHttp((CodeFoodModel) event.getData());
                break;
            case Constants.event_tcp_mode_5501://接收到查询的结果
                LogUtil.e("接收到查询的结果:" + event.getMessage());
                // The task reply JSON maps directly onto TaskInfoModel, the same type that the
                // HTTP task poll delivers to refreshTaskInfo.
                TaskInfoModel model = new Gson().fromJson(event.getMessage(), TaskInfoModel.class);
                refreshTaskInfo(model);
                break;
            case Constants.event_tcp_error://连接断开
                TcpError();
                break;
            case Constants.event_refresh_http://刷新
                // This event is posted by refreshTime 2 s after an HTTP command succeeds, so the
                // screen re-reads state after the device has had the command.
                starRefresh();
                break;
        }
    }

    /**
     * Called both on a TCP error event and from onResume when the socket is found disconnected.
     * Finishing the screen leads to onDestroy, which removes the socket entry.
     */
    private void TcpError() {
        Ts.show("连接已断开！");
        finish();
    }

    /**
     * 延时刷新
     */
    private void refreshTime() {
        // The Handler uses the calling thread's looper. After 2000 ms it posts event_refresh_http,
        // which comes back through onEventBusCome to starRefresh instead of refreshing at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.sendModel(Constants.event_refresh_http);
            }
        }, 2000);
    }

    /**
     * 查询任务信息(http)
     */
    private void queryTaskInfo() {
        // HTTP mode goes through the base refresh. TCP mode sends command "5001" with an empty
        // body, and its reply arrives as event_tcp_mode_5501.
        if (isHttp) {
            starRefresh();
        } else {
            SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), new SendMessageModel("5001", new CodeNullModel()));//查询当前任务
        }
    }

    /**
     * 刷新任务
     *
     * @param model
     */
    private void refreshTaskInfo(TaskInfoModel model) {
        // Each refresh starts from a clean state: the pause icon gets its default drawable back,
        // both task buttons are hidden, the pause flag is cleared and the list is emptied. Only
        // the matching state case turns things back on.
        imgZt.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg5));
        imgZt.setVisibility(View.GONE);
        imgTz.setVisibility(View.GONE);
        isZT = false;
        // State 1 and any state value not listed below never call setNewData again, so the step
        // list stays empty for them.
        mAdater.setNewData(null);
        List<TaskStepInfoMode> task = model.getCookTasks();
        int position = 0;
        if (task != null) {
            // Only the first incomplete step is marked started. For example, steps [complete,
            // incomplete, incomplete] give position 1, so the countdown uses step 1 and the list
            // scrolls to it. When the list is null or every step is complete, position stays 0.
            for (int i = 0; i < task.size(); i++) {
                if (!task.get(i).isComplete()) {
                    task.get(i).setStart(true);
                    position = i;
                    break;
                }
            }
        }
        // States 2 and 3 show a booking countdown with only the stop button. States 4 and 5 show
        // preheat text. States 6 and 7 count down the current step. State 8 is paused and shows
        // the resume icon. State 9 is finished and state 10 is cancelled. An unlisted value leaves
        // isTask at its previous value.
        switch (model.getCookState()) {
            case 1:
                isTask = false;
                setDevText("待机中...");
                break;
            case 2://预约任务
            case 3://预约任务
                isTask = true;
                imgTz.setVisibility(View.VISIBLE);
                // startTime hands this value to CountdownView.start, which counts in milliseconds.
                startTime("预约倒计时:", model.getBookCountdown2());
                mAdater.setNewData(task);
                break;
            case 4:
                isTask = true;
                imgZt.setVisibility(View.VISIBLE);
                imgTz.setVisibility(View.VISIBLE);
                setDevText("预热开始");
                mAdater.setNewData(task);
                break;
            case 5:
                isTask = true;
                imgZt.setVisibility(View.VISIBLE);
                imgTz.setVisibility(View.VISIBLE);
                setDevText("预热中");
                mAdater.setNewData(task);
                break;
            case 6:
                isTask = true;
                imgZt.setVisibility(View.VISIBLE);
                imgTz.setVisibility(View.VISIBLE);
                // When the step list is null, the countdown is not started and the title and
                // countdown from the previous refresh stay as they are.
                if (task != null)
                    startTime("烹饪倒计时:", task.get(position).getCookCountdown2());
                mAdater.setNewData(task);
                break;
            case 7:
                isTask = true;
                imgZt.setVisibility(View.VISIBLE);
                imgTz.setVisibility(View.VISIBLE);
                if (task != null)
                    startTime("烹饪倒计时:", task.get(position).getCookCountdown2());
                mAdater.setNewData(task);
                break;
            case 8:
                isTask = true;
                // This resume drawable is replaced by the default at the top of the next refresh
                // if the state has left 8.
                imgZt.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.hfzt));
                imgZt.setVisibility(View.VISIBLE);
                imgTz.setVisibility(View.VISIBLE);
                setDevText("烹饪已暂停");
                isZT = true;
                mAdater.setNewData(task);
                break;
            case 9:
                isTask = true;
                setDevText("烹饪完成");
                Ts.showSuccess("烹饪完成");
                mAdater.setNewData(task);
                break;
            case 10:
                isTask = false;
                setDevText("烹饪取消");
                mAdater.setNewData(task);
                break;
        }
        // Keeps the started step in view; position is 0 when no step is marked.
        rvList.scrollToPosition(position);

        // The pending command is judged against the freshly set isTask, so it can only go out
        // after the first state report. If a task is running, it is discarded with a toast instead
        // of being queued.
        if (pendingSendMessageModel != null) {
            if (isTask) {
                Ts.show("当前已有烹饪任务，请取消后再试！");
                pendingSendMessageModel = null;
            } else {//没有正在进行的任务,发送命令
                if (!isHttp) {//非http模式发送命令
                    SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), pendingSendMessageModel);
                } else {//http请求方式发送
                    // The cast matches the SendMessageModel<CodeFoodModel> type used to parse the
                    // intent extra in init.
                    startFoodByHttp((CodeFoodModel) pendingSendMessageModel.getDesired());
                }
                pendingSendMessageModel = null;
            }
        }
    }

    /**
     * 任务状态下设置文本
     *
     * @param msg
     */
    private void setDevText(String msg) {
        // The countdown is stopped as well as hidden, so an earlier countdown cannot keep running
        // and fire its end listener while status text is shown.
        tvTitle.setText("设备状态:");
        tvTimeZwt.setText(msg);
        tvTime.stop();
        showTime(false);
    }

    /**
     * 是否显示时间 还是占位符
     */
    private void showTime(boolean isTime) {
        // The two views take the same place in the layout; exactly one of them is visible after
        // each call.
        if (isTime) {
            tvTime.setVisibility(View.VISIBLE);
            tvTimeZwt.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.GONE);
            tvTimeZwt.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 刷新开关按钮
     */
    private void refreshSwitch() {
        // Value 1 and value 2 each set text and icon. Value -1 sets only the neutral icon and
        // keeps the previous text. Any other value changes nothing.
        switch (close) {
            case 1://开启
                tvClose.setText("关闭设备");
                imgClose.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg29));
                break;
            case 2://关闭
                tvClose.setText("打开设备");
                imgClose.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg27));
                break;
            case -1:
                imgClose.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg28));
                break;
        }
        // Same pattern for the box lamp: 1 and 2 set text and icon, -1 sets only the neutral icon.
        switch (lit_up) {
            case 1://关闭
                tvLitUp.setText("轻触关闭");
                imgLitUp.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg37));
                break;
            case 2://打开
                tvLitUp.setText("轻触照亮");
                imgLitUp.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg35));
                break;
            case -1:
                imgLitUp.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg36));
                break;
        }
        // The lock control has no text, so only its icon follows the state.
        switch (lock) {
            case 1://锁定
                imgLock.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg57));
                break;
            case 2://锁屏
                imgLock.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg55));
                break;
            case -1:
                imgLock.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg56));
                break;
        }
    }

    /**
     * 刷新setType
     *
     * @param bytes
     */
    private void refreshType(byte[] bytes) {
        // Java bytes are signed, so case labels for values above 127 appear as negatives. Index 1
        // and index 2 match values without acting on them, index 4 is shown as temperature, and
        // every other index is ignored. A frame shorter than five bytes leaves the temperature
        // unchanged.
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            switch (i) {
                case 1:
                    switch (b) {
                        case 0://关闭
                            break;
                        case 1://蒸汽+风扇
                            break;
                        case 2://炸
                            break;
                        case 3://拦
                            break;
                        case 4://风扇
                            break;
                        case 5://蒸汽
                            break;
                    }
                    break;
                case 2:
                    switch (b) {
                        case 1://梦幻蒸鱼（博洛尼亚）
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case -30:
                        case -29:
                        case -31:
                        case -95:
                        case -94:
                    }
                    break;
                case 4:
                    tvTem.setText(HexUtil.byteToInt(b) + "℃");
                    break;
            }

        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Defaults to false, so TCP mode is used when the extra is absent.
        isHttp = getIntent().getBooleanExtra(Constants.intent_Type, false);
        // Must succeed before anything else, because the title, menu dialogs, socket lookups and
        // every HTTP request read devModel. A missing extra makes Gson return null.
        devModel = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Model), DevInfoModel.class);
        mPublicConfig.setTopBar(devModel.getSn());

        //菜单
        setRightImg(R.drawable.bg42, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mActivity)
                        .asCustom(new MenuDialog(mActivity, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.tv_share_dev://分享设备
                                        showShareDev();
                                        break;
                                    case R.id.tv_change_name://修改设备名称
                                        showChangeName();
                                        break;
                                    case R.id.tv_dev_message://查看设备信息
                                        showDevMessage();
                                        break;
                                }
                            }
                        })).show();
            }
        });
        // Must run before any refreshTaskInfo call, since that method calls setNewData on the
        // adapter.
        initAdapter();
        tvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                queryTaskInfo();
            }
        });
        // Sets the neutral state shown until the first device report: no task buttons and
        // placeholder status text.
        imgZt.setVisibility(View.GONE);
        imgTz.setVisibility(View.GONE);
        setDevText("-----");

        // A malformed extra is logged and ignored, leaving pendingSendMessageModel null so nothing
        // is sent later.
        try {
            Type type = new TypeToken<SendMessageModel<CodeFoodModel>>() {
            }.getType();
            pendingSendMessageModel = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Res), type);
            LogUtil.e("收到命令：" + new Gson().toJson(pendingSendMessageModel));
        } catch (Exception e) {
            LogUtil.e("解析传进来json错误");
        }
        // TCP start-up asks for the switch state with "4001" (its reply arrives as event 4501),
        // then queries the task with "5001".
        if (!isHttp) {//非http模式刷新界面
            SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), new SendMessageModel("4001", new CodeNullModel()));//获取开启状态
            queryTaskInfo();
        } else {//http模式自动刷新界面
            // The initial delay of 0 makes the first query run immediately, then every 15 s.
            // take(9999) stops after 9999 ticks, the last one at 9998 × 15 = 149,970 s, about 41.7
            // hours, and onComplete then disposes. onError does nothing, so polling stops without
            // any message.
            Observable.interval(0, 15, TimeUnit.SECONDS)//间隔15秒执行一次
                    .take(9999)  //最多执行次数
                    .subscribeOn(Schedulers.io())//被观察者在io线程执行
                    .observeOn(AndroidSchedulers.mainThread())//观察者在主线程执行
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long number) {
                            queryTaskInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            closeTimer();
                        }
                    });
        }
    }

    /**
     * disposable is null in TCP mode and before subscription, hence the check.
     */
    private void closeTimer() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Only a device whose status is "2" is queried; any other status shows the offline error. The
     * panel request and the task request are subscribed separately, so each one updates its own
     * part of the screen.
     */
    @Override
    public void onHttpRefresh(int state) {
        super.onHttpRefresh(state);
        if ("2".equals(devModel.getStatus())) {
            Observable<DevCommModel<PanelBean>> panelObservable = new RxHttpToken<DevCommModel<PanelBean>>().createToken(new getApi<DevCommModel<PanelBean>>() {
                @Override
                public Observable<DevCommModel<PanelBean>> getApiObservable() {
                    SendModel sendModel = new SendModel();
                    sendModel.setDevice_sn(devModel.getSn());
                    // The panel query command comes from DevSendFoodModel.getXkType().
                    sendModel.setCommand(DevSendFoodModel.getXkType());
                    return RxHttp.getInstance().create().receiveDeviceComm(sendModel);
                }
            });
            panelObservable.subscribe(new CoolResObserver<DevCommModel<PanelBean>>(mActivity, mPublicConfig) {
                @Override
                protected void onSuccess(DevCommModel<PanelBean> data) {
                    // A reply with no data leaves the stored switch states and the temperature as
                    // they were.
                    if (data.getData() == null) return;
                    PanelBean event_data = data.getData().getEvent_data();
                    close = event_data.getBacklightState();
                    lit_up = event_data.getBoxLampState();
                    lock = event_data.getLockScreenState();
                    // HTTP mode takes the temperature from the panel reply, while TCP mode reads
                    // it from byte 4 of the 3501 frame.
                    tvTem.setText(event_data.getTemperature() + "℃");
                    refreshSwitch();
                }
            });

            Observable<DevCommModel<TaskInfoModel>> taskObservable = new RxHttpToken<DevCommModel<TaskInfoModel>>().createToken(new getApi<DevCommModel<TaskInfoModel>>() {
                @Override
                public Observable<DevCommModel<TaskInfoModel>> getApiObservable() {
                    SendModel sendModel = new SendModel();
                    sendModel.setDevice_sn(devModel.getSn());
                    // The task query command comes from DevSendFoodModel.getPRType() and is sent
                    // to a different endpoint than the panel query.
                    sendModel.setCommand(DevSendFoodModel.getPRType());
                    return RxHttp.getInstance().create().receiveDeviceComm2(sendModel);
                }
            });
            taskObservable.subscribe(new CoolResObserver<DevCommModel<TaskInfoModel>>(mActivity) {
                @Override
                protected void onSuccess(DevCommModel<TaskInfoModel> data) {
                    if (data.getData() == null) return;
                    // Uses the same refreshTaskInfo as the TCP 5501 reply, so the pending command
                    // and button states behave the same in both modes.
                    refreshTaskInfo(data.getData().getEvent_data());
                }
            });
        } else {
            Ts.showError("设备离线");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only TCP mode registered a socket under this IP. The timer is closed in both modes.
        if (!isHttp)
            SocketTcpList.getInstance().remove(devModel.getDevModel().getIp());
        closeTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // HTTP mode has no socket to check. In TCP mode, if no socket is registered for the IP,
        // nothing happens; a socket that exists but is disconnected closes the screen.
        if (isHttp) return;
        SocketTcpUtil socketTcpUtil = SocketTcpList.getInstance().getSocketUtil(devModel.getDevModel().getIp());
        if (socketTcpUtil != null) {
            if (!socketTcpUtil.getManager().isConnect()) {//Tcp断开连接
                TcpError();
            }
        }
    }

    /**
     * Each switch button does nothing until its state has been reported. The Moodel object is
     * built from the current state, and HTTP mode reads the value back out of that same object, so
     * both paths send the same value.
     */
    @OnClick({R.id.img_close, R.id.img_task, R.id.img_tz, R.id.img_zt, R.id.img_lit_up, R.id.img_task_more, R.id.img_lock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close://关闭开启
                if (close == -1) return;
                SendSwitchMoodel1 model = new SendSwitchMoodel1(close);
                // Backlight uses TCP command "4003" and HTTP switch type 1; the box lamp uses
                // "4002" and type 3; lock uses "4004" and type 2.
                SendMessageModel<SendSwitchMoodel1> sendModel = new SendMessageModel("4003", model);
                if (!isHttp)
                    SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), sendModel);
                else {
                    sendSwitchHttp(1, model.getPanel().getBacklightState());
                }
                break;
            case R.id.img_lit_up://轻触开启
                if (lit_up == -1) return;
                SendSwitchMoodel3 model1 = new SendSwitchMoodel3(lit_up);
                SendMessageModel<SendSwitchMoodel3> sendModel1 = new SendMessageModel("4002", model1);
                if (!isHttp)
                    SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), sendModel1);
                else {
                    sendSwitchHttp(3, model1.getPanel().getBoxLampState());
                }
                break;
            case R.id.img_lock://锁屏
                if (lock == -1) return;
                SendSwitchMoodel2 model2 = new SendSwitchMoodel2(lock);
                SendMessageModel<SendSwitchMoodel2> sendModel2 = new SendMessageModel("4004", model2);
                if (!isHttp)
                    SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), sendModel2);
                else {
                    sendSwitchHttp(2, model2.getPanel().getLockScreenState());
                }
                break;
            // New simple and complex tasks are refused while isTask is set; otherwise the task
            // screen receives the device and the mode flag.
            case R.id.img_task://新建任务
                if (isTask) {
                    Ts.show("当前已有烹饪任务，请取消后再试！");
                    return;
                }
                StartActivityUtil.getInstance().startDevTask(mActivity, devModel, isHttp);
                break;
            case R.id.img_task_more://复杂任务
                if (isTask) {
                    Ts.show("当前已有烹饪任务，请取消后再试！");
                    return;
                }
                StartActivityUtil.getInstance().startDevTaskMore(mActivity, devModel, isHttp);
                break;
            case R.id.img_tz://结束任务
                // Stop always asks for confirmation, then sends state "3" with command "5003" over
                // TCP, or sendStopHttp(3) in HTTP mode.
                PublicUtil.getAlertDialog(mActivity, "确定要停止任务？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!isHttp) {//停止
                                    SendMessageModel<CodeStateModel> sendModel = new SendMessageModel<>("5003", new CodeStateModel("3"));
                                    SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), sendModel);
                                } else {//停止
                                    sendStopHttp(3);
                                }
                            }
                        }
                ).show();
                break;
            case R.id.img_zt://暂停恢复任务
                // Resume (state "2") is sent without a dialog. Pause (state "1") asks for
                // confirmation first. Both use command "5003" over TCP.
                if (isZT) {
                    if (!isHttp) {//恢复
                        SendMessageModel<CodeStateModel> stateModel = new SendMessageModel<>("5003", new CodeStateModel("2"));
                        SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), stateModel);
                    } else {//恢复
                        sendStopHttp(2);
                    }
                } else {
                    PublicUtil.getAlertDialog(mActivity, "确定要暂停任务？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!isHttp) {//暂停
                                        SendMessageModel<CodeStateModel> sendModel = new SendMessageModel<>("5003", new CodeStateModel("1"));
                                        SocketTcpList.getInstance().sendMessageQueue(devModel.getDevModel().getIp(), sendModel);
                                    } else {//暂停
                                        sendStopHttp(1);
                                    }
                                }
                            }
                    ).show();
                }
                break;
        }
    }

    /**
     * 暂停、恢复或停止任务发送命令(http模式)
     */
    private void sendStopHttp(int type) {
        // type 1 pauses, 2 resumes and 3 stops; the same numbers choose the success toast. Success
        // schedules a re-query 2 s later through refreshTime.
        if ("2".equals(devModel.getStatus())) {
            Observable<DevCommModel> observable = new RxHttpToken<DevCommModel>().createToken(new getApi<DevCommModel>() {
                @Override
                public Observable<DevCommModel> getApiObservable() {
                    SendModel sendModel = new SendModel();
                    sendModel.setDevice_sn(devModel.getSn());
                    sendModel.setCommand(DevSendFoodModel.getStopType(type));
                    return RxHttp.getInstance().create().receiveDeviceCommOld(sendModel);
                }
            });
            observable.subscribe(new CoolResObserver<DevCommModel>(mActivity) {
                @Override
                protected void onSuccess(DevCommModel data) {
                    switch (type) {
                        case 1:
                            Ts.showSuccess("暂停成功！");
                            break;
                        case 2:
                            Ts.showSuccess("恢复成功！");
                            break;
                        case 3:
                            Ts.showSuccess("停止成功！");
                            break;
                    }
                    refreshTime();
                }
            }.setLoading(mActivity));
        } else {
            Ts.showError("设备离线");
        }
    }

    /**
     * 发送开关命令(http模式)
     *
     * @param type
     * @param state
     */
    private void sendSwitchHttp(int type, int state) {
        if ("2".equals(devModel.getStatus())) {
            Observable<DevCommModel> observable = new RxHttpToken<DevCommModel>().createToken(new getApi<DevCommModel>() {
                @Override
                public Observable<DevCommModel> getApiObservable() {
                    SendModel sendModel = new SendModel();
                    sendModel.setDevice_sn(devModel.getSn());
                    // A type other than 1, 2 or 3 leaves the command unset on the request.
                    switch (type) {
                        case 1:
                            sendModel.setCommand(DevSendFoodModel.getbacklightState(state));
                            break;
                        case 2:
                            sendModel.setCommand(DevSendFoodModel.getlockScreenState(state));
                            break;
                        case 3:
                            sendModel.setCommand(DevSendFoodModel.getboxLampState(state));
                            break;
                    }
                    return RxHttp.getInstance().create().receiveDeviceCommOld(sendModel);
                }
            });
            observable.subscribe(new CoolResObserver<DevCommModel>(mActivity) {
                @Override
                protected void onSuccess(DevCommModel data) {
                    Ts.show(data.getMsg());
                    refreshTime();
                }
            }.setLoading(mActivity));
        } else {
            Ts.showError("设备离线");
        }
    }

    /**
     * 开始烹饪(http模式)
     *
     * @param sendModel
     */
    private void startFoodByHttp(final CodeFoodModel sendModel) {
        // The CodeFoodModel is wrapped as the event data of a "PANEL_COOK_PARAM_SET" command for
        // this device serial number; success shows the server message and schedules the delayed
        // refresh.
        if ("2".equals(devModel.getStatus())) {
            Observable<DevCommModel> observable = new RxHttpToken<DevCommModel>().createToken(new getApi<DevCommModel>() {
                @Override
                public Observable<DevCommModel> getApiObservable() {
                    SendHttpCookInfo sendHttpCookInfo = new SendHttpCookInfo();
                    sendHttpCookInfo.setDevice_sn(devModel.getSn());
                    SendHttpCookInfo.CommandEntity commandEntity = new SendHttpCookInfo.CommandEntity();
                    commandEntity.setEventName("PANEL_COOK_PARAM_SET");//cookParamSet
                    commandEntity.setEventData(new SendHttpCookInfo.CommandEntity.EventDataEntity(sendModel));
                    sendHttpCookInfo.setCommand(commandEntity);
                    return RxHttp.getInstance().create().receiveDeviceCommFoodSet(sendHttpCookInfo);
                }
            });
            observable.subscribe(new CoolResObserver<DevCommModel>(mActivity) {
                @Override
                protected void onSuccess(DevCommModel data) {
                    Ts.show(data.getMsg());
                    refreshTime();
                }
            }.setLoading(mActivity));
        } else {
            Ts.showError("设备离线");
        }
    }

    /**
     * 启动动态时间
     */
    private void startTime(String title, long time) {
        // Stopping before starting restarts the countdown from the new value on every refresh,
        // rather than leaving the earlier one running.
        tvTitle.setText(title);
        tvTime.stop();
        tvTime.start(time);
        showTime(true);
    }

    /**
     * 初始化adpter
     */
    private void initAdapter() {
        // Each row shows either the device message alone, with mode, time and temperature hidden,
        // or all four step fields.
        mAdater = new BaseAdapter.Builder<TaskStepInfoMode>(rvList, mActivity, R.layout.adapter_taks_info).setNoEnpty().
                build(new OnBaseAdapterListener<TaskStepInfoMode>() {
                    @Override
                    public void convert(BaseViewHolder helper, TaskStepInfoMode item) {
                        TextView tv_mode = helper.getView(R.id.tv_mode);
                        TextView tv_cookTime = helper.getView(R.id.tv_cookTime);
                        TextView tv_temperature = helper.getView(R.id.tv_temperature);
                        TextView tv_step = helper.getView(R.id.tv_step);
                        tv_mode.setVisibility(View.GONE);
                        tv_cookTime.setVisibility(View.GONE);
                        tv_temperature.setVisibility(View.GONE);
                        // StringUtils.isEmpty treats both null and "" as empty, so an absent
                        // message shows the normal step row.
                        if (!StringUtils.isEmpty(item.getMessage())) {//当下位机异常时
                            tv_step.setText(item.getMessage() + "");
                        } else {
                            tv_mode.setVisibility(View.VISIBLE);
                            tv_cookTime.setVisibility(View.VISIBLE);
                            tv_temperature.setVisibility(View.VISIBLE);
                            tv_step.setText(item.getStep() + "");
                            tv_mode.setText(item.getModeName() + "");
                            tv_cookTime.setText(item.getCookTimeString() + "");
                            tv_temperature.setText(item.getTemperature() + "℃");
                        }
                        // Styling is applied to all four views, hidden ones included, so a
                        // recycled row cannot keep the bold style of an earlier started step.
                        isStart(tv_mode, item.isStart());
                        isStart(tv_cookTime, item.isStart());
                        isStart(tv_temperature, item.isStart());
                        isStart(tv_step, item.isStart());
                    }
                });

    }

    /**
     * 是否执行此步骤，是：字体加粗黑色，否：字体默认灰色
     *
     * @param tv
     * @param isStart
     */
    private void isStart(TextView tv, boolean isStart) {
        // Started steps use bold text in one colour; all other steps use normal weight in a second
        // colour.
        if (isStart) {//开始执行
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextColor(ZhuanHuanUtil.getColor(R.color.sbhei));
        } else {//没有开始执行
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextColor(ZhuanHuanUtil.getColor(R.color.sbhei2));
        }
    }

    /**
     * 显示分享设备
     */
    private void showShareDev() {
        // Only an admin device entry may share; others get an error before any request is made.
        if (!devModel.isAdmin()) {
            Ts.showError("你不是管理员！");
            return;
        }
        Observable<ShareHttpMode> observable = new RxHttpToken<ShareHttpMode>().createToken(new getApi<ShareHttpMode>() {
            @Override
            public Observable<ShareHttpMode> getApiObservable() {
                SendModel sendModel = new SendModel();
                sendModel.setDevice_sn(devModel.getSn());
                return RxHttp.getInstance().create().requestBindQRCode(sendModel);
            }
        });
        observable.subscribe(new CoolResObserver<ShareHttpMode>(mActivity) {
            @Override
            protected void onSuccess(ShareHttpMode data) {
                // Remaining places are bind_total minus binded_number. For example, 5 and 5 give
                // 0, so the limit message appears, while 5 and 3 give 2, so the QR code dialog is
                // shown.
                if (data.getBind_total() - data.getBinded_number() <= 0) {//达到上限
                    new XPopup.Builder(mActivity)
                            .asCustom(new ShowMessageDialog(mActivity, "共享设备", "绑定设备人数已到达上限不能再分享了！", "返回"))
                            .show();
                } else {//显示二维码
                    new XPopup.Builder(mActivity)
                            .asCustom(new ShowCodeDialog(mActivity, data))
                            .show();
                }
            }
        }.setLoading(mActivity));
    }

    /**
     * 修改设备名称
     */
    private void showChangeName() {
        // The dialog receives devModel itself; this screen does not refresh the title afterwards.
        new XPopup.Builder(mActivity)
                .asCustom(new ChangeNameDialog(mActivity, devModel))
                .show();
    }

    /**
     * 查看设备信息
     */
    private void showDevMessage() {
        // Shows the device details held in devModel, as parsed from the intent in init.
        new XPopup.Builder(mActivity)
                .asCustom(new DevInfoDialog(mActivity, devModel))
                .show();
    }


}
