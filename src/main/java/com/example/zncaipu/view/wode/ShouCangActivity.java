/*
 * Shows the signed-in user's collected recipes in a pull-to-refresh list. init sets the title,
 * turns on refreshing for the bound layout, wraps the RecyclerView in a FoodListAdapter and starts
 * the first refresh. The base class then calls onHttpRefresh with the page number to load. That
 * method requests the page through the token-wrapped client and passes the returned root list,
 * with the adapter, to setRefreshData.
 */
package com.example.zncaipu.view.wode;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.zncaipu.R;
import com.example.zncaipu.adapter.FoodListAdapter;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.sendHttp.CaiPuHttp;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

public class ShouCangActivity extends BaseMyActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FoodListAdapter mAdapter;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shoucang;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.mPublicConfig.setTopBar("我的收藏");
        setRefresh(refreshLayout, true);
        // The adapter is created before starRefresh, because the success callback of onHttpRefresh
        // reads mAdapter.
        mAdapter = new FoodListAdapter(rvList, mActivity);
        starRefresh();
    }

    @Override
    public void onHttpRefresh(int nextPage) {
        super.onHttpRefresh(nextPage);
        // nextPage goes into the request unchanged, so which page comes back is decided by the
        // caller in the base class.
        SendModel sendModel = SendModel.getPageModel(nextPage);
        // The request goes in as a getApi factory rather than a finished observable, so
        // RxHttpToken calls getApiObservable itself to get the call it subscribes to.
        new RxHttpToken<CaiPuHttp>().createToken(new getApi<CaiPuHttp>() {
            @Override
            public Observable<CaiPuHttp> getApiObservable() {
                return RxHttp.getInstance().create().qryMycollectCookList(sendModel);
            }
        }).subscribe(new CoolResObserver<CaiPuHttp>(mActivity, mPublicConfig) {
            @Override
            protected void onSuccess(CaiPuHttp result) {
                setRefreshData(mAdapter.getmAdapter(), result.getRoot());
            }
        });
    }

}
