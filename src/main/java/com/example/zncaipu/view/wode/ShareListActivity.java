/*
 * Lists the users that one device is shared with. init parses the device from the intent's
 * intent_Model extra as JSON, builds the row adapter and calls starRefresh. onHttpRefresh sends
 * the device's sn to qryShareMobileUserListByUserAdmin. On success it replaces the rows with the
 * reply's root list.
 */
package com.example.zncaipu.view.wode;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.sendHttp.HttpRootListModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendHttp.UserListModel;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.ImageLoader;
import com.google.gson.Gson;

import io.reactivex.Observable;

/**
 * 共享用户: the users the device in intent_model is shared with.
 */
public class ShareListActivity extends BaseMyActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseAdapter<UserListModel> mAdapter;
    /**
     * The device whose shared users are listed. Its sn keys every request.
     */
    private DevInfoModel devModel;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // This must be set before starRefresh below, because the request built in onHttpRefresh
        // reads devModel.getSn().
        devModel = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Model), DevInfoModel.class);
        mPublicConfig.setTopBar("共享用户");
        mAdapter = new BaseAdapter.Builder<UserListModel>(recyclerView, mActivity, R.layout.adapter_share_user)
                .build(new OnBaseAdapterListener<UserListModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, UserListModel item) {
                        // Each row loads the avatar into img_head through ImageLoader.with_head,
                        // and shows the nickname and mobile as text.
                        ImageLoader.with_head(item.getHeadImgUrl(), helper.getView(R.id.img_head));
                        helper.setText(R.id.tv_name, item.getNickname());
                        helper.setText(R.id.tv_phone, item.getMobile());
                    }
                });
        starRefresh();
    }

    @Override
    public void onHttpRefresh(int page) {
        super.onHttpRefresh(page);
        new RxHttpToken<HttpRootListModel<UserListModel>>().createToken(new getApi<HttpRootListModel<UserListModel>>() {
            @Override
            public Observable<HttpRootListModel<UserListModel>> getApiObservable() {
                // The new SendModel carries only device_sn, which selects the device whose share
                // list the server returns.
                SendModel sendModel = new SendModel();
                sendModel.setDevice_sn(devModel.getSn());
                return RxHttp.getInstance().create().qryShareMobileUserListByUserAdmin(sendModel);
            }
        }).subscribe(new CoolResObserver<HttpRootListModel<UserListModel>>(mActivity, mPublicConfig) {
            @Override
            protected void onSuccess(HttpRootListModel<UserListModel> data) {
                // The reply's root is the whole user list, and setNewData replaces the earlier
                // rows rather than adding to them.
                mAdapter.setNewData(data.getRoot());
            }
        });
    }
}
