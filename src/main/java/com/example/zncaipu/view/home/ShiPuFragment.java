/*
 * Runs the recipe tab: a refreshable list of cook entries loaded page by page from the server, a
 * search entry, and a "view more" link to AllFoodActivity. init creates the request model, enables
 * refresh, and creates the list adapter before starting a refresh. onHttpRefresh writes the page
 * it receives into the shared request model and sends qryCookList. On success, the returned root
 * list and the inner adapter are passed to the base class's setRefreshData.
 */
package com.example.zncaipu.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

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
import com.example.zncaipu.model.sendHttp.CaiPuHttp;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.StartActivityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

public class ShiPuFragment extends BaseMyFragment {

    @BindView(R.id.layout_search)
    FrameLayout layoutSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_all_food)
    FrameLayout layoutAllFood;
    private FoodListAdapter mAdapter;
    /**
     * One request model is reused for every call; onHttpRefresh only changes its page number
     * before sending.
     */
    private SendModel sendModel;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_shipu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // sendModel is created before the refresh starts, because onHttpRefresh writes the page
        // into it.
        sendModel=new SendModel();
        setRefresh(refreshLayout,true);
        mAdapter=new FoodListAdapter(rvList,mActivity);
        starRefresh();
        //点击查看更多
        layoutAllFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.getInstance().startActivity(mActivity,AllFoodActivity.class);
            }
        });
    }

    @OnClick(R.id.layout_search)
    public void onViewClicked() {
        StartActivityUtil.getInstance().startSearch(mActivity);
    }


    @Override
    public void onHttpRefresh(final int page) {
        super.onHttpRefresh(page);
        sendModel.setPage(page);
        // The request is passed as a getApi callback, so it is built from sendModel, with its page
        // already set, whenever RxHttpToken asks for it.
        new RxHttpToken<CaiPuHttp>().createToken(new getApi<CaiPuHttp>() {
            @Override
            public Observable<CaiPuHttp> getApiObservable() {
                return RxHttp.getInstance().create().qryCookList(sendModel);
            }
        }).subscribe(new CoolResObserver<CaiPuHttp>(mActivity,mPublicConfig) {
            @Override
            protected void onSuccess(CaiPuHttp data) {
                // The server's root list goes to setRefreshData together with the inner adapter
                // that FoodListAdapter wraps, and the base class fills that adapter with the data.
                setRefreshData(mAdapter.getmAdapter(),data.getRoot());
            }
        });
    }


}
