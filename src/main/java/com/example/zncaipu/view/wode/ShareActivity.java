/*
 * Shows the devices that the logged-in user administers, and opens the list of users that a tapped
 * device is shared with. init builds the row adapter on the bound recyclerView, sets the item
 * click, then calls starRefresh. onHttpRefresh sends qryDeviceListByMobile with an empty
 * SendModel, through RxHttpToken.createToken. On success it replaces the rows with the share list
 * under the reply's root.
 */
package com.example.zncaipu.view.wode;

import android.os.Bundle;
import android.view.View;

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
import com.example.zncaipu.model.DevBdListModel;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.StartActivityUtil;

import io.reactivex.Observable;

/**
 * 设备共享: the devices this user administers (the "share" list of qryDeviceListByMobile); a tap
 * shows the users the device is shared with.
 */
public class ShareActivity extends BaseMyActivity {
    /**
     * ShareActivity_ViewBinding fills this from R.id.recycler_view and sets it back to null on
     * unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseAdapter<DevInfoModel> mAdapter;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPublicConfig.setTopBar("设备共享");
        mAdapter = new BaseAdapter.Builder<DevInfoModel>(recyclerView, mActivity, R.layout.adapter_share_dev)
                .build(new OnBaseAdapterListener<DevInfoModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, DevInfoModel item) {
                        // Each row shows the device's pet_name in tv_name and its sn in tv_code.
                        helper.setText(R.id.tv_name, item.getPet_name());
                        helper.setText(R.id.tv_code, item.getSn());
                    }
                });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the DevInfoModel passed on is
                // the row from the last setNewData.
                StartActivityUtil.getInstance().startShareList(mActivity, mAdapter.getData().get(position));
            }
        });
        starRefresh();
    }

    @Override
    public void onHttpRefresh(int page) {
        super.onHttpRefresh(page);
        // getApiObservable supplies the request with an empty SendModel, and createToken wraps it
        // before the observer subscribes.
        new RxHttpToken<DevBdListModel>().createToken(new getApi<DevBdListModel>() {
            @Override
            public Observable<DevBdListModel> getApiObservable() {
                return RxHttp.getInstance().create().qryDeviceListByMobile(new SendModel());
            }
        }).subscribe(new CoolResObserver<DevBdListModel>(mActivity, mPublicConfig) {
            @Override
            protected void onSuccess(DevBdListModel data) {
                // setNewData replaces every row instead of appending, so each refresh shows only
                // the latest share list.
                mAdapter.setNewData(data.getRoot().getShare());
            }
        });
    }
}
