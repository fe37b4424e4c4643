/*
 * Sets up the application once per process: the local database, Glide's view tag id, push
 * analytics, shared view defaults, the video player, the downloader, the update checker and the
 * WeChat API. Push callbacks hand their work to the main looper. A notification whose extra map
 * has a "type" key is saved as a MessageModel keyed by its message id. A later tap on that
 * notification looks the saved model up again, so a message that was never saved opens nothing.
 */
package com.example.zncaipu.base;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.request.target.ViewTarget;
import com.example.cool_core.config.CoolViewConfig;
import com.example.zncaipu.R;
import com.example.zncaipu.model.MessageModel;
import com.example.zncaipu.model.Strategy;
import com.example.zncaipu.model.sendHttp.VersionModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.DowWorker;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.util.Worker;
import com.google.gson.Gson;
import com.ld.cool_library.base.BaseCoolApplication;
import com.ld.cool_library.util.LogUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class MyAppcation extends BaseCoolApplication {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String secret = "YOUR_WX_APP_SECRET";


    /**
     * Set in onCreate, so it stays null until the framework has created the application.
     */
    private static MyAppcation instance;

    public static MyAppcation getInstance() {
        return instance;
    }

    /**
     * Kept so other code can reach it through getmPushAgent; null before onCreate.
     */
    private PushAgent mPushAgent;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the rest of the setup so getInstance already works for anything that
        // runs during it.
        instance = this;
        MultiDex.install(this);
        //初始化litepal
        LitePal.initialize(this);
        // Glide then keeps its request under this id, which leaves each view's plain setTag free
        // for app code.
        ViewTarget.setTagId( R.id.glide_tag);

        // The common SDK must be initialised before PushAgent is obtained and registered below.
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY"
                ,"Umeng",UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_MESSAGE_SECRET");
        mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.e("注册成功：deviceToken：-------->  "+ deviceToken);
                // The latest device token overwrites the previous one under Constants.sp_um_token.
                SPUtils.getInstance().put(Constants.sp_um_token,deviceToken);
            }
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                LogUtil.e("注册失败：-------->  "+ "s:"+ errorCode+",s1:"+errorMessage);
            }
        });
        UmengMessageHandler messageHandler = new UmengMessageHandler(){
            @Override
            public Notification getNotification(Context context, final UMessage uMessage) {
                // Posted to the main thread while the default notification is returned at once, so
                // saving the message never changes or delays what is displayed.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> extra = uMessage.extra;
                        if(extra==null)
                            return;
                        // Messages without an extra map or without "type" are not stored; for
                        // example, extra {type:"2", messageType:"a"} becomes a model with type "2"
                        // and messageType "a".
                        String type = extra.get("type");
                        if(type==null)
                            return;
                        MessageModel model = new MessageModel();
                        model.setTitle(uMessage.title);
                        model.setContent(uMessage.text);
                        model.setType(type);
                        model.setModel(extra);
                        model.setMessageId(uMessage.message_id);
                        model.setMessageType(extra.get("messageType"));
                        // Stored through LitePal so the click handler below can find it by
                        // message_id.
                        model.save();
                        LogUtil.e("收到通知:"+new Gson().toJson(model));
                    }
                });

                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
                new Handler(getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        String custom = uMessage.custom;
                        Map<String, String> extra = uMessage.extra;
                        if(null==extra){
                            // An empty map replaces a null one so the log line's extra.toString()
                            // cannot fail.
                            extra = new HashMap<>();
                        }
                        if(custom==null)
                            return;
                        // Runs only when custom content exists; it reports the message to push
                        // statistics as clicked.
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(uMessage);
                        LogUtil.e("收到消息透传:"+custom+" 额外参数:"+extra.toString());

                    }
                });




            }
        };
        UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler(){
            @Override
            public void dealWithCustomAction(final Context context, final UMessage uMessage) {

                new Handler(getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        Map<String, String> extra = uMessage.extra;
                        if(extra==null)
                            return;
                        String type = extra.get("type");
                        if(type==null)
                            return;
                        // Relies on the model saved by getNotification; if it was never stored,
                        // the tap does nothing.
                        MessageModel messageModel = SpDataUtil.getMessageModel(uMessage.message_id);
                        if(messageModel==null)
                            return;
                        // Updates and persists the saved model's flag before navigating.
                        messageModel.setWd(false);
                        messageModel.save();
                        //类型为1时进入绑定页面，其余进入消息页面
                        switch (type){
                            case "1":
                                StartActivityUtil.getInstance().startBangDin(context,messageModel,true);
                                break;
                            default:
                                StartActivityUtil.getInstance().startMessage(context);
                                break;
                        }
                        LogUtil.e("点击通知:"+new Gson().toJson(messageModel));
                    }
                });

            }
        };

        //设置点击消息
        mPushAgent.setNotificationClickHandler(clickHandler);
        //设置自定义消息
        mPushAgent.setMessageHandler(messageHandler);


        CoolViewConfig.getInstance().setTopBarLayout(R.layout.activity_topbar)
                .setAdapterImg404(R.drawable.bg66);
        // Selects Exo as the playback engine and its matching cache manager, so both use the same
        // player stack.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);//使用ExoPlayer缓存

        // Must run in Application.onCreate, before any download is started.
        FileDownloader.setupOnApplicationOnCreate(this);
        // Worker checks for updates, Strategy decides how they are shown, DowWorker downloads
        // them, and the parser turns the response into an Update.
        UpdateConfig.getConfig()
                .setUrl("123")
                .setCheckWorker(Worker.class)
                .setUpdateStrategy(new Strategy())
                .setDownloadWorker(DowWorker.class)
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String json) throws Exception {
                        // For example, versionCode "12" with type "1" yields version 12 marked
                        // forced. A non-numeric code or a missing soft or type field throws, and
                        // the exception leaves parse.
                        VersionModel.SoftBean soft = new Gson().fromJson(json, VersionModel.class).getSoft();
                        Update update = new Update();

                        update.setVersionCode(Integer.parseInt(soft.getVersionCode()));
                        update.setVersionName(soft.getVersionName());
                        update.setUpdateContent(soft.getUpgrade_msg());
                        update.setUpdateUrl(soft.getUrl());

                        // Only the exact string "1" forces the update; every other value,
                        // including "0", leaves it optional.
                        if (soft.getType().equals("1")){
                            update.setForced(true);
                        }else {
                            update.setForced(false);
                        }

                        return update;
                    }
                });

        initWx();
    }

    public PushAgent getmPushAgent() {
        return mPushAgent;
    }

    /**
     * Created in initWx, so it is null until onCreate has run.
     */
    private IWXAPI api;

    /**
     * Registers the app id once now and again each time the WeChat refresh broadcast arrives.
     */
    private void initWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        api.registerApp(APP_ID);

        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public IWXAPI getApi() {
        return api;
    }

    @Override
    public boolean isDebug() {
        return true;
    }
}
