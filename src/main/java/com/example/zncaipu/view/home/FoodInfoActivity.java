/*
 * Shows one recipe's detail page: a video or cover image, author, like and collect counts, device
 * parameters, main and second materials, numbered steps and recommended dishes. init reads the
 * recipe id from the intent, builds every list adapter and the video player, then calls
 * starRefresh. onHttpRefresh fetches the detail with qryCookDetail, stores it in foodInfoModel and
 * hands it to initData, which fills every view. The collect and like buttons send the opposite of
 * the current flag, flip that flag locally on success, redraw the icons and refresh again. Pause,
 * resume and destroy are forwarded to the player.
 */
package com.example.zncaipu.view.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.zncaipu.R;
import com.example.zncaipu.adapter.FoodListAdapter;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.BuZhouModel;
import com.example.zncaipu.model.FoodInfoModel;
import com.example.zncaipu.model.ImgCoverModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.view.wode.ShouCangActivity;
import com.example.zncaipu.widget.ShareDialog;
import com.ld.cool_library.util.ZhuanHuanUtil;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.Observable;

import java.util.List;

public class FoodInfoActivity extends BaseMyActivity {
    /**
     * Created in code rather than bound from the layout; it serves as the player's thumbnail.
     * initData loads the cover into it, so initVideo must run before any response is handled.
     */
    private ImageView imgFm;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_go)
    FrameLayout layoutGo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.layout_zan)
    LinearLayout layoutZan;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.layout_shoucang)
    LinearLayout layoutShoucang;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rv_model)
    RecyclerView rvModel;
    @BindView(R.id.rv_food_list_main)
    RecyclerView rvFoodListMain;
    @BindView(R.id.rv_food_list)
    RecyclerView rvFoodList;
    @BindView(R.id.rv_buzhou)
    RecyclerView rvBuzhou;
    @BindView(R.id.rv_tuijian)
    RecyclerView rvTuijian;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.cool_layout_left)
    LinearLayout coolLayoutLeft;
    @BindView(R.id.cool_layout_right)
    LinearLayout coolLayoutRight;
    @BindView(R.id.cool_layout_right2)
    LinearLayout coolLayoutRight2;

    /**
     * Recipe id taken from the intent. The same value is sent for detail, collect and like
     * requests and is handed to the share dialog.
     */
    private String cookId;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_food_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        cookId = getIntent().getStringExtra(Constants.intent_id);
        // Adapters and the player are set up before starRefresh, because initData writes into all
        // of them and into imgFm.
        initAdapter();
        initVideo();
        starRefresh();
    }

    private void initVideo() {
        imgFm = new ImageView(this);
        imgFm.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The player's own title and back button are hidden, since the screen has its own top-bar
        // layouts for back and share.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Only the player's behaviour is configured here; the video URL is supplied later by setUp
        // in initData.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imgFm)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .build(videoPlayer);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fullscreen button is replaced with a direct startWindowFullscreen call on
                // this activity.
                videoPlayer.startWindowFullscreen(FoodInfoActivity.this, true, true);
            }
        });

    }


    /**
     * Device parameter rows, filled from root.noopsyche.params; an empty list also hides layoutGo.
     */
    private BaseAdapter<FoodInfoModel.RootBean.NoopsycheBean.ParamsBean> mAdapterModel;
    private BaseAdapter<BuZhouModel> mAdapterBuzhouMain;
    /**
     * Second materials use the same row layout and binding as the main materials above.
     */
    private BaseAdapter<BuZhouModel> mAdapterBuzhou;
    private FoodListAdapter foodListAdapter;
    private BaseAdapter<FoodInfoModel.RootBean.StepBean> mAdapterStepBean;

    private void initAdapter() {
        mAdapterModel = new BaseAdapter.Builder<FoodInfoModel.RootBean.NoopsycheBean.ParamsBean>(rvModel, mActivity, R.layout.adapter_food_info_model)
                .isNested()
                .setNoEnpty()
                .build(new OnBaseAdapterListener<FoodInfoModel.RootBean.NoopsycheBean.ParamsBean>() {
                    @Override
                    public void convert(BaseViewHolder helper, FoodInfoModel.RootBean.NoopsycheBean.ParamsBean item) {
                        helper.setText(R.id.tv_name, item.getName());
                        // Time is shown as ZhuanHuanUtil.miao2fen of the raw value with a minutes
                        // suffix; temperature gets a Celsius suffix.
                        helper.setText(R.id.tv_time, ZhuanHuanUtil.miao2fen(item.getTime()) + "分钟");
                        helper.setText(R.id.tv_wd, item.getTemperature() + "℃");
                    }
                });
        mAdapterBuzhouMain = new BaseAdapter.Builder<BuZhouModel>(rvFoodListMain, mActivity, R.layout.adapter_food_list_main)
                .isNested()
                .setNoEnpty()
                .build(new OnBaseAdapterListener<BuZhouModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, BuZhouModel item) {
                        helper.setText(R.id.tv_key, item.getTitle());
                        helper.setText(R.id.tv_value, item.getContent());
                    }
                });
        mAdapterBuzhou = new BaseAdapter.Builder<BuZhouModel>(rvFoodList, mActivity, R.layout.adapter_food_list_main)
                .isNested()
                .setNoEnpty()
                .build(new OnBaseAdapterListener<BuZhouModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, BuZhouModel item) {
                        helper.setText(R.id.tv_key, item.getTitle());
                        helper.setText(R.id.tv_value, item.getContent());
                    }
                });
        mAdapterStepBean = new BaseAdapter.Builder<FoodInfoModel.RootBean.StepBean>(rvBuzhou, mActivity, R.layout.adapter_food_buzhou)
                .isNested()
                .setNoEnpty()
                .build(new OnBaseAdapterListener<FoodInfoModel.RootBean.StepBean>() {
                    @Override
                    public void convert(BaseViewHolder helper, FoodInfoModel.RootBean.StepBean item) {
                        // The label comes from the row position, so the first step (position 0)
                        // reads "步骤 1" and the third reads "步骤 3", whatever order the server's
                        // steps carry.
                        helper.setText(R.id.tv_bz, "步骤 " + (helper.getLayoutPosition() + 1));
                        helper.setText(R.id.tv_content, item.getContent());
                        // Each step's cover must be non-null for its row to bind.
                        ImageLoader.with(item.getCover().getUrl(), helper.getView(R.id.img_fm));
                    }
                });
        // Recommended dishes; their data is set later through getmAdapter in initData.
        foodListAdapter = new FoodListAdapter(rvTuijian, mActivity, false);
    }

    /**
     * Null until the first successful detail response. The click handlers return early while it is
     * null, so taps made before loading finish do nothing.
     */
    private FoodInfoModel foodInfoModel;

    @Override
    public void onHttpRefresh(int type) {
        super.onHttpRefresh(type);

        SendModel sendModel = new SendModel();
        sendModel.setCookId(cookId);
        new RxHttpToken<>().createToken(new getApi<FoodInfoModel>() {
            @Override
            public Observable<FoodInfoModel> getApiObservable() {
                return RxHttp.getInstance().create().qryCookDetail(sendModel);
            }
        }).subscribe(new CoolResObserver<FoodInfoModel>(mActivity, mPublicConfig) {
            @Override
            protected void onSuccess(FoodInfoModel response) {
                // Stored before initData, because initData and refreshSC both read the model from
                // this field rather than from a parameter.
                foodInfoModel = response;
                initData();
            }
        });
    }

    private void initData() {
        // Icons are drawn first from the two flags; the counts come from the same root below.
        refreshSC();
        FoodInfoModel.RootBean root = this.foodInfoModel.getRoot();
        tvTitle.setText(root.getTitle());
        tvShoucang.setText(root.getCollect_num() + "收藏");
        tvZan.setText(root.getNice_num() + "点赞");
        tvTip.setText(root.getTips());
        tvTime.setText(root.getCreatetime());
        FoodInfoModel.RootBean.member member = root.getMember();
        // The member block may be absent, in which case the avatar and name keep their layout
        // defaults.
        if (member != null) {
            ImageLoader.with_head(member.getHead_portrait(), imgHead);
            tvName.setText(member.getNickname());
        }
        List<FoodInfoModel.RootBean.NoopsycheBean.ParamsBean> params = root.getNoopsyche().getParams();
        // With no device parameters, the one-tap cooking entry is hidden; the empty or null list
        // is still passed to the adapter.
        if (params == null || params.size() == 0) {
            layoutGo.setVisibility(View.GONE);
        }
        mAdapterModel.setNewData(params);
        mAdapterBuzhouMain.setNewData(root.getMaterials().getMain());
        mAdapterBuzhou.setNewData(root.getMaterials().getSecond());
        mAdapterStepBean.setNewData(root.getStep());
        foodListAdapter.getmAdapter().setNewData(root.getProduction());

        ImgCoverModel cover = root.getCover();
        FoodInfoModel.RootBean.VideoBean video = root.getVideo();
        // No video, or a video with an empty URL: the cover goes into the static imgIcon and the
        // player is hidden. Otherwise the cover becomes the player's thumbnail and the URL is
        // loaded.
        if (video == null || StringUtils.isEmpty(video.getUrl())) {
            if (cover != null){
                ImageLoader.with(cover.getMobile().getX3().getUrl(), imgIcon);
            }
            videoPlayer.setVisibility(View.GONE);
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            if (cover != null){
                ImageLoader.with(cover.getMobile().getX3().getUrl(), imgFm);
            }
            videoPlayer.setUp(video.getUrl(), true, "");
        }
    }

    /**
     * Picks each icon from the local flags only. It is called again after a toggle succeeds, so
     * the icon changes before the refreshed data arrives.
     */
    private void refreshSC() {
        FoodInfoModel.RootBean root = this.foodInfoModel.getRoot();
        if (root.isMyCollect()) {
            imgShoucang.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bgsc));
        } else {
            imgShoucang.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg47));
        }
        if (root.isMyNice()) {
            imgZan.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.zan111));
        } else {
            imgZan.setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.zan222));
        }
    }

    @OnClick(R.id.layout_shoucang)
    public void onViewClicked() {
        if (foodInfoModel == null) {
            return;
        }
        FoodInfoModel.RootBean root = this.foodInfoModel.getRoot();
        SendModel sendModel = new SendModel();
        sendModel.setCook_id(cookId);
        // Operate type "0" is sent when the recipe is already collected and "1" when it is not, so
        // each tap requests the opposite state.
        if (root.isMyCollect()) {
            sendModel.setOperate_type("0");
        } else {
            sendModel.setOperate_type("1");
        }
        new RxHttpToken<>().createToken(new getApi<HttpResModel>() {
            @Override
            public Observable<HttpResModel> getApiObservable() {
                return RxHttp.getInstance().create().handleCookCollectStatus(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
            @Override
            protected void onSuccess(HttpResModel response) {
                // The flag is flipped on the current model to update the icon at once; starRefresh
                // then fetches the detail again so the count text can follow.
                FoodInfoModel.RootBean root = FoodInfoActivity.this.foodInfoModel.getRoot();
                root.setMyCollect(!root.isMyCollect());
                refreshSC();
                starRefresh();
            }
        }.setLoading(mActivity));

    }


    @Override
    public void onBackPressedSupport() {
        // backFromWindowFull returning true means the back press was consumed by leaving
        // fullscreen, so the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer is used so the fullscreen copy of the player, when shown, is the one
        // paused, resumed or released.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after the base class has finished its own destroy steps.
        videoPlayer.getCurrentPlayer().release();
    }

    @OnClick({R.id.cool_layout_left, R.id.cool_layout_right, R.id.cool_layout_right2, R.id.layout_go, R.id.layout_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cool_layout_left:
                finish();
                break;
            case R.id.cool_layout_right:
                StartActivityUtil.getInstance().startActivity(mActivity, ShouCangActivity.class);
                break;
            case R.id.cool_layout_right2:
                // The share dialog receives only the recipe id.
                new XPopup.Builder(mActivity)
                        .asCustom(new ShareDialog(mActivity, cookId))
                        .show();
                break;
            case R.id.layout_go:
                if (foodInfoModel == null) {
                    return;
                }
                // Cooking starts only after the user confirms. The handler reads noopsyche from
                // the model at confirm time and passes it to startDevList.
                PublicUtil.getAlertDialog(mActivity, "您确定要进行一键烹饪?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FoodInfoModel.RootBean.NoopsycheBean noopsyche = FoodInfoActivity.this.foodInfoModel.getRoot().getNoopsyche();
                        StartActivityUtil.getInstance().startDevList(mActivity,noopsyche);
                    }
                }).show();
                break;
            case R.id.layout_zan:
                if (foodInfoModel == null) {
                    return;
                }
                FoodInfoModel.RootBean root = this.foodInfoModel.getRoot();
                SendModel sendModel = new SendModel();
                sendModel.setCook_id(cookId);
                // Same toggle rule as collect: "0" when already liked, "1" otherwise.
                if (root.isMyNice()) {
                    sendModel.setOperate_type("0");
                } else {
                    sendModel.setOperate_type("1");
                }
                new RxHttpToken<>().createToken(new getApi<HttpResModel>() {
                    @Override
                    public Observable<HttpResModel> getApiObservable() {
                        return RxHttp.getInstance().create().handleCookNiceStatus(sendModel);
                    }
                }).subscribe(new CoolResObserver<HttpResModel>(mActivity) {
                    @Override
                    protected void onSuccess(HttpResModel response) {
                        FoodInfoModel.RootBean root = FoodInfoActivity.this.foodInfoModel.getRoot();
                        // As with collect, the local flag flips at once for the icon, and the
                        // refresh brings the new like count.
                        root.setMyNice(!root.isMyNice());
                        refreshSC();
                        starRefresh();
                    }
                }.setLoading(mActivity));
                break;
        }
    }
}
