/*
 * Lists the user's bound devices. When the Constants.intent_Model extra carries a NoopsycheBean
 * with params, the list is narrowed to devices whose product model id matches one of its products.
 * Those params are converted once in init into a CodeFoodModel, wrapped in a SendMessageModel with
 * the code "5002" and handed to DevListAdapter. Without params, the adapter gets no model and
 * every device is shown. init and onSuccess each repeat the same null/empty test on params, so the
 * two checks must stay in agreement.
 */
package com.example.zncaipu.view.dev;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.zncaipu.R;
import com.example.zncaipu.adapter.DevListAdapter;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.DevBdListModel;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.model.FoodInfoModel;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.model.sendMessage.CodeFoodModel;
import com.example.zncaipu.model.sendMessage.CodeFoodStepModel;
import com.example.zncaipu.model.sendMessage.SendMessageModel;
import com.example.zncaipu.util.Constants;
import com.google.gson.Gson;
import com.ld.cool_library.util.Ts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DevListActivity extends BaseMyActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private DevListAdapter mAdapter;
    /**
     * Parsed from the intent in init. If it is null or has no params, the screen shows a plain
     * device listing.
     */
    private FoodInfoModel.RootBean.NoopsycheBean noopsyche;

    @Override
    protected int setLayoutId(Bundle saveInstanceState) {
        return R.layout.activity_dev_list;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        super.init(saveInstanceState);
        mPublicConfig.setTopBar("设备列表");
        setRefresh(refreshLayout);
        initAdapter();
        starRefresh();
        noopsyche = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Model),
                FoodInfoModel.RootBean.NoopsycheBean.class);
        // The empty branch means that without params no SendMessageModel is given to the adapter.
        if (noopsyche == null || noopsyche.getParams() == null || noopsyche.getParams().size() == 0) {
        } else {
            CodeFoodModel codeFoodModel = new CodeFoodModel();
            codeFoodModel.setCookOperation(1);

            List<CodeFoodStepModel> list = new ArrayList<>();
            // Steps are added in the same order as params.
            for (int i = 0; i < noopsyche.getParams().size(); i++) {
                FoodInfoModel.RootBean.NoopsycheBean.ParamsBean paramsBean = noopsyche.getParams().get(i);
                CodeFoodStepModel bean = new CodeFoodStepModel();
                bean.setStep(paramsBean.getStep());
                bean.setTemperature(paramsBean.getTemperature());
                // The time becomes a string by concatenation; for example, a time of 15 becomes
                // "15".
                bean.setCookTime("" + paramsBean.getTime());
                // cm_code is narrowed by a byte cast, so values outside -128..127 wrap; for
                // example, 200 becomes -56.
                bean.setMode((byte) paramsBean.getCm_code());
                list.add(bean);
            }
            codeFoodModel.setCookTasks(list);
            mAdapter.setSendMessageModel(new SendMessageModel<>("5002", codeFoodModel));
        }
    }

    private void initAdapter() {
        mAdapter = new DevListAdapter(rvList, mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards the destroy to the adapter after the activity's own teardown.
        mAdapter.onDestroy();
    }

    @Override
    public void onHttpRefresh(int page) {
        super.onHttpRefresh(page);
        new RxHttpToken<DevBdListModel>().createToken(new getApi<DevBdListModel>() {
            @Override
            public Observable<DevBdListModel> getApiObservable() {
                SendModel sendModel = new SendModel();
                return RxHttp.getInstance().create().qryDeviceListByMobile(sendModel);
            }
        }).subscribe(new CoolResObserver<DevBdListModel>(mActivity, mPublicConfig) {
            @Override
            protected void onSuccess(DevBdListModel data) {
                // Without params, every bound device is shown. With params, devices are collected
                // product by product, so products [A, B] and devices with model ids [B, A] give
                // [A's device, B's device]. A device is added once for each product it matches.
                List<DevInfoModel> list = data.getAllData();
                if (noopsyche == null || noopsyche.getParams() == null || noopsyche.getParams().size() == 0) {
                    mAdapter.getmAdapter().setNewData(list);
                } else {
                    // 可以烹饪的设备列表
                    List<DevInfoModel> listCook = new ArrayList<>();
                    for (FoodInfoModel.RootBean.NoopsycheBean.ProductsBean productsBean : noopsyche.getProducts()) {
                        for (DevInfoModel bean : list) {
                            if (productsBean.getId().equals(bean.getProduct_model_id())) {
                                listCook.add(bean);
                            }
                        }
                    }
                    // With no match, an error toast is shown and the screen finishes; setNewData
                    // below still runs with the empty list.
                    if(listCook.size()==0){
                        Ts.showError("当前没有合适的设备可以烹饪！");
                        finish();
                    }
                    mAdapter.getmAdapter().setNewData(listCook);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the back animations on every finish, including the one started when no device
        // matches.
        overridePendingTransition(R.anim.v_back_enter, R.anim.v_back_exit);
    }
}
