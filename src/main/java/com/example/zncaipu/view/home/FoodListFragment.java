/*
 * Loads one page-by-page list of cook records into a FoodListAdapter, combining two sets of
 * filters on one SendModel. The host activity's intent picks a name or group filter, and the
 * fragment's own argument picks a sort or a type restriction. After init has built the model and
 * adapter, each onHttpRefresh sets the page on the same model, sends qryCookList through the token
 * wrapper, and hands the returned list to setRefreshData.
 */
package com.example.zncaipu.view.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.zncaipu.R;
import com.example.zncaipu.adapter.FoodListAdapter;
import com.example.zncaipu.base.activity.BaseMyFragment;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.sendHttp.CaiPuHttp;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

public class FoodListFragment extends BaseMyFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private FoodListAdapter mAdapter;
    /**
     * Shared by every page request; init sets its filters once, and onHttpRefresh only changes its
     * page.
     */
    private SendModel sendModel;
    private String sort;

    /**
     * The type is stored in the arguments bundle, so it is restored when the system recreates the
     * fragment through its no-argument constructor.
     */
    public static FoodListFragment newInstance(String type) {
        FoodListFragment foodListFragment = new FoodListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.intent_Type, type);
        foodListFragment.setArguments(bundle);
        return foodListFragment;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_food_list;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        sendModel = new SendModel();
        sort = getArguments().getString(Constants.intent_Type);
        // The host intent must carry intent_Type, because a switch on a null String throws
        // NullPointerException; values other than "1" and "2" leave the model unfiltered.
        String intent_type = mActivity.getIntent().getStringExtra(Constants.intent_Type);
        String intent_Res = mActivity.getIntent().getStringExtra(Constants.intent_Res);
        switch (intent_type) {
            case "1": //关键字查询
                sendModel.setName(intent_Res);
                break;
            case "2":
                sendModel.setGroup_id(mActivity.getIntent().getStringExtra(Constants.intent_id));
                break;
        }
        setRefresh(refreshLayout, true);
        mAdapter = new FoodListAdapter(rvList, mActivity);

        // Codes translate into request fields: for example tab "1" sends sort "2", tab "2" sends
        // mode "0" and tab "3" sends noopsyche_type "1"; an unknown code sets nothing.
        switch (sort) {
            case "0":
                sendModel.setSort("0");
                break;
            case "1"://收藏最多
                sendModel.setSort("2");
                break;
            case "2": //视频菜谱
                sendModel.setMode("0");
                break;
            case "3"://智能
                sendModel.setNoopsyche_type("1");
                break;
        }
        // All filters are on sendModel by this point, since later refreshes reuse the object as it
        // is.
        starRefresh();
    }

    @Override
    public void onHttpRefresh(int page) {
        super.onHttpRefresh(page);
        // Mutating the shared model means a page value stays on it until the next call overwrites
        // it.
        sendModel.setPage(page);
        RxHttpToken<CaiPuHttp> rxHttpToken = new RxHttpToken<>();
        Observable<CaiPuHttp> observable = rxHttpToken.createToken(new getApi<CaiPuHttp>() {
            @Override
            public Observable<CaiPuHttp> getApiObservable() {
                // Builds the request only when getApiObservable is invoked, so it reads sendModel
                // as it stands then.
                return RxHttp.getInstance().create().qryCookList(sendModel);
            }
        });
        observable.subscribe(new CoolResObserver<CaiPuHttp>(mActivity, mPublicConfig) {
            @Override
            protected void onSuccess(CaiPuHttp httpData) {
                // The root list goes with the adapter to the base class's setRefreshData.
                setRefreshData(mAdapter.getmAdapter(), httpData.getRoot());
            }
        });
    }
}
