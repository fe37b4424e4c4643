/*
 * Shows every recipe category as a vertical list, where each row holds a three-column grid of that
 * category's children with a title and cover image. init sets the top bar title, builds the outer
 * adapter and then calls starRefresh. onHttpRefresh fetches the category tree through a
 * token-wrapped qryCookGroup call and gives the root list to the outer adapter. Tapping a grid
 * cell opens the food list screen for that child.
 */
package com.example.zncaipu.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.sendHttp.AllFoodTypeHttp;
import com.example.zncaipu.model.sendHttp.FoodTypeBean;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.StartActivityUtil;

import io.reactivex.Observable;

public class AllFoodActivity extends BaseMyActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.layout_loading)
    FrameLayout layoutLoading;

    /**
     * Outer adapter over the top-level categories. Each successful response replaces its data
     * wholesale.
     */
    private BaseAdapter<FoodTypeBean> mAdapter;

    @Override
    protected int setLoadingRootLayout() {
        return R.id.layout_loading;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_all_food;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("全部食谱");
        // mAdapter is assigned here, before starRefresh, so the response handler in onHttpRefresh
        // finds it set.
        initAdapter();
        starRefresh();
    }

    private void initAdapter() {
        mAdapter = new BaseAdapter.Builder<FoodTypeBean>(rvList, mActivity, R.layout.adapter_food_type)
                .build(new OnBaseAdapterListener<FoodTypeBean>() {
                    @Override
                    public void convert(BaseViewHolder helper, FoodTypeBean item) {
                        helper.setText(R.id.tv_title, item.getName());
                        RecyclerView rvItem = helper.getView(R.id.rv_item);

                        // A new inner adapter is built on every bind, so a recycled row shows only
                        // the current category's children. With three columns, seven children lay
                        // out as rows of 3, 3 and 1.
                        BaseAdapter<FoodTypeBean.ChildrenBean> itemAdapter = new BaseAdapter.Builder<FoodTypeBean.ChildrenBean>(rvItem, mActivity, R.layout.adapter_food_type_item)
                                .setLayoutManager(new GridLayoutManager(mActivity, 3))
                                .setNoEnpty()
                                .isNested()
                                .build(new OnBaseAdapterListener<FoodTypeBean.ChildrenBean>() {
                                    @Override
                                    public void convert(BaseViewHolder helper, FoodTypeBean.ChildrenBean item) {
                                        helper.setText(R.id.tv_title2, item.getName());
                                        // The cover URL is read through image_url, mobile and
                                        // getX3 in turn, so each link in that chain must be
                                        // non-null for the cell to bind.
                                        ImageLoader.with(item.getImage_url().getMobile().getX3().getUrl(), helper.getView(R.id.img_fm));
                                    }
                                });
                        itemAdapter.setNewData(item.getChildren());
                        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Looks up the tapped child by its position in this row's own
                                // adapter, then passes the literal "2", the child's id and its
                                // name to startFoodListActivity.
                                StartActivityUtil.getInstance().startFoodListActivity(mActivity,"2",itemAdapter.getData().get(position).getId(),itemAdapter.getData().get(position).getName());
                            }
                        });
                    }
                });

    }


    @Override
    public void onHttpRefresh(int type) {
        super.onHttpRefresh(type);

        new RxHttpToken<>().createToken(new getApi<AllFoodTypeHttp>() {
            @Override
            public Observable<AllFoodTypeHttp> getApiObservable() {
                // Sends an empty SendModel, so no request fields are set by this screen.
                return RxHttp.getInstance().create().qryCookGroup(new SendModel());
            }
        }).subscribe(new CoolResObserver<AllFoodTypeHttp>(mActivity, mPublicConfig) {
            @Override
            protected void onSuccess(AllFoodTypeHttp response) {
                // Only the success path is handled here. Each row builds its grid when it is
                // bound.
                mAdapter.setNewData(response.getRoot());
            }
        });
    }
}
