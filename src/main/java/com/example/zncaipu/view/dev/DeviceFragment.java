/*
 * Fragment showing the device list returned by the qryDeviceListByMobile request. It offers
 * pull-to-refresh and entries to add a device or scan a code. Each refresh sends that request with
 * an empty SendModel through RxHttpToken and replaces the adapter's data with getAllData(). A
 * refresh starts whenever the fragment becomes visible and whenever event_go_devlist arrives on
 * the event bus, which DevSearchActivity posts after a successful bind.
 */
package com.example.zncaipu.view.dev;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zncaipu.R;
import com.example.zncaipu.adapter.DevListAdapter;
import com.example.zncaipu.base.activity.BaseMyFragment;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.DevBdListModel;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.view.publicView.ScanCodeActivity;
import com.ld.cool_library.util.event.EventModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.List;

public class DeviceFragment extends BaseMyFragment {


    @BindView(R.id.layout_add_dev)
    FrameLayout layoutAddDev;
    @BindView(R.id.cool_tv_title)
    TextView coolTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_scan)
    FrameLayout layoutScan;
    private DevListAdapter mAdapter;

    /**
     * Returning true opts this fragment into event-bus delivery, which onReceiveEvent relies on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_device;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registers the pull-to-refresh layout with the base class. The fetch itself is in
        // onHttpRefresh.
        setRefresh(refreshLayout);
        initAdapter();
        // Opens the code scanner. This plain listener is not debounced, unlike the layout_add_dev
        // click.
        layoutScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.getInstance().startActivity(mActivity, ScanCodeActivity.class);
            }
        });
    }

    @Override
    protected void onReceiveEvent(EventModel model) {
        super.onReceiveEvent(model);
        // Other event codes are left to the base class.
        if (model.getCode() == Constants.event_go_devlist) {
            starRefresh();
        }
    }

    private void initAdapter() {
        mAdapter = new DevListAdapter(rvList, mActivity);
    }

    @Override
    public void onHttpRefresh(int currPage) {
        super.onHttpRefresh(currPage);
        new RxHttpToken<DevBdListModel>()
                .createToken(new getApi<DevBdListModel>() {
                    @Override
                    public Observable<DevBdListModel> getApiObservable() {
                        return RxHttp.getInstance().create().qryDeviceListByMobile(new SendModel());
                    }
                })
                .subscribe(new CoolResObserver<DevBdListModel>(mActivity, mPublicConfig) {
                    @Override
                    protected void onSuccess(DevBdListModel data) {
                        // Each successful response replaces the adapter's whole data set, so
                        // earlier rows do not linger after a device is unbound elsewhere.
                        List<DevInfoModel> models = data.getAllData();
                        mAdapter.setData(models);
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes on every return to view, for example after coming back from AddDevActivity or
        // the scanner.
        starRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter together with the fragment.
        mAdapter.onDestroy();
    }


    @OnClick(R.id.layout_add_dev)
    public void onViewClicked() {
        StartActivityUtil.getInstance().startActivity(mActivity, AddDevActivity.class);
    }


}
