/*
 * Shows the home screen: a banner of recommended cooks above a page-by-page recommended list, with
 * shortcut buttons for messages, search, adding a device and the full food list. init sets up
 * refresh handling, the banner's image loading and its click navigation, then the list adapter,
 * and only then starts the first refresh. Every onHttpRefresh reloads the banner with a fixed
 * length of "3" and fetches the requested list page, so banner data is refetched on each page
 * request too. Banner items must be BannerImgModel objects, because the image loader casts the
 * model without checking.
 */
package com.example.zncaipu.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zncaipu.R;
import com.example.zncaipu.adapter.FoodListAdapter;
import com.example.zncaipu.base.activity.BaseMyFragment;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.BannerImgModel;
import com.example.zncaipu.model.sendHttp.BannerHttp;
import com.example.zncaipu.model.sendHttp.CaiPuHttp;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.view.dev.AddDevActivity;
import com.example.zncaipu.view.wode.MessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.Observable;

public class HomeFragment extends BaseMyFragment {
    @BindView(R.id.banner_view)
    XBanner bannerView;
    @BindView(R.id.layout_message)
    FrameLayout layoutMessage;
    @BindView(R.id.layout_add_dev)
    FrameLayout layoutAddDev;
    @BindView(R.id.layout_search)
    FrameLayout layoutSearch;
    @BindView(R.id.tv_query_all)
    TextView tvQueryAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private FoodListAdapter mAdapter;


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setRefresh(refreshLayout, true);
        bannerView.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Views that are not ImageViews are skipped, so those positions show nothing.
                if (!(view instanceof ImageView)) return;
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The cast has no type check, so banner data of any other type throws
                // ClassCastException here.
                ImageLoader.with(((BannerImgModel) model).getXBannerUrl(), imageView);
            }
        });
        bannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Unlike loadBanner, clicks check the type first, so a foreign model is simply
                // ignored.
                if (model instanceof BannerImgModel) {
                    StartActivityUtil.getInstance().startFoodInfo(mActivity, ((BannerImgModel) model).getId());
                }
            }
        });
        // The adapter is created before starRefresh, so mAdapter exists when the first list
        // response reaches setRefreshData.
        initAdapter();
        starRefresh();
    }

    /**
     * 初始化banner的数据
     */
    private void initBannerHttp() {
        RxHttpToken<BannerHttp> rxHttpToken = new RxHttpToken<>();
        Observable<BannerHttp> observable = rxHttpToken.createToken(new getApi<BannerHttp>() {
            @Override
            public Observable<BannerHttp> getApiObservable() {
                SendModel sendModel = new SendModel();
                // Requests a fixed length of "3" cover recommendations on every call.
                sendModel.setLength("3");
                return RxHttp.getInstance().create().qryCoverRecommendCook(sendModel);
            }
        });
        // This observer is built without mPublicConfig, unlike the list observer in onHttpRefresh.
        observable.subscribe(new CoolResObserver<BannerHttp>(mActivity) {
            @Override
            protected void onSuccess(BannerHttp data) {
                // Each response replaces the banner's whole data set instead of adding to it.
                bannerView.setBannerData(data.getRoot());
            }
        });
    }

    @Override
    public void onHttpRefresh(int page) {
        super.onHttpRefresh(page);
        // Runs for every page value, so loading page 2 of the list also refetches the banner.
        initBannerHttp();
        RxHttpToken<CaiPuHttp> rxHttpToken = new RxHttpToken<>();
        Observable<CaiPuHttp> observable = rxHttpToken.createToken(new getApi<CaiPuHttp>() {
            @Override
            public Observable<CaiPuHttp> getApiObservable() {
                // The page parameter is captured by the anonymous class, so the request uses the
                // page number this call received.
                return RxHttp.getInstance().create().qryRecommendCookList(SendModel.getPageModel(page));
            }
        });
        observable.subscribe(new CoolResObserver<CaiPuHttp>(mActivity, mPublicConfig) {
            @Override
            protected void onSuccess(CaiPuHttp httpData) {
                setRefreshData(mAdapter.getmAdapter(),httpData.getRoot());
            }
        });
    }

    /**
     * Builds the list adapter on rvList; nothing else in this class sets up the list.
     */
    private void initAdapter() {
        mAdapter = new FoodListAdapter(rvList, mActivity);
    }

    @OnClick({R.id.layout_message, R.id.layout_search, R.id.layout_add_dev, R.id.tv_query_all})
    public void onViewClicked(View view) {
        // Each id opens a different screen; message, device and all-food go through the same
        // generic startActivity helper.
        switch (view.getId()) {
            case R.id.layout_message:
                StartActivityUtil.getInstance().startActivity(mActivity,MessageActivity.class);
                break;
            case R.id.layout_search:
                StartActivityUtil.getInstance().startSearch(mActivity);
                break;
            case R.id.layout_add_dev:
                StartActivityUtil.getInstance().startActivity(mActivity,AddDevActivity.class);
                break;
            case R.id.tv_query_all:
                StartActivityUtil.getInstance().startActivity(mActivity,AllFoodActivity.class);
                break;
        }
    }
}
