/*
 * Screen for picking a device model. It loads categories from the server, shows them in a title
 * list and shows the selected category's products in a second list. A tapped product is passed as
 * JSON to startAddDevWifi. Typing in the search box hides the categories and filters the products
 * of every category by name without regard to case. Clearing the box restores the selected
 * category's products. The field position is the selected-category index, read by the title
 * binding and by refreshList.
 */
package com.example.zncaipu.view.dev;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.adapter.BaseAdapter;
import com.example.cool_core.adapter.OnBaseAdapterListener;
import com.example.zncaipu.R;
import com.example.zncaipu.base.MyTextChangedListener;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.base.http.CoolResObserver;
import com.example.zncaipu.base.http.RxHttp;
import com.example.zncaipu.base.http.RxHttpToken;
import com.example.zncaipu.base.http.getApi;
import com.example.zncaipu.model.sendHttp.DevListModel;
import com.example.zncaipu.model.sendHttp.DevRootBean;
import com.example.zncaipu.model.sendHttp.DevRootItemBean;
import com.example.zncaipu.model.sendHttp.SendModel;
import com.example.zncaipu.util.ImageLoader;
import com.example.zncaipu.util.StartActivityUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddDevActivity extends BaseMyActivity {
    @BindView(R.id.layout_back)
    FrameLayout layoutBack;
    @BindView(R.id.layout_search)
    FrameLayout layoutSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.edit_serach)
    EditText editSerach;
    private BaseAdapter<DevRootBean> mAdapterTitle;
    private BaseAdapter<DevRootItemBean> mAdapterList;
    /**
     * Index into the title adapter's data. It starts at 0, so the first category is selected once
     * data arrives, and only a title click changes it. refreshList uses it directly as a list
     * index.
     */
    private int position;
    /**
     * Products of every category, flattened and appended on each successful load. searchData
     * filters this list, not the adapter's current data.
     */
    private List<DevRootItemBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId(Bundle saveInstanceState) {
        return R.layout.activity_add_dev;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        super.init(saveInstanceState);
        // The search key only hides the soft keyboard and consumes the action; filtering is driven
        // by the text watcher below.
        editSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) editSerach.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        editSerach.addTextChangedListener(new MyTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refilters at once, so no search key press is needed.
                searchData();
            }
        });
        // Both adapters must exist before the first load, because onSuccess writes into both of
        // them.
        initAdapter();
        starRefresh();
    }

    /**
     * Chooses between the category view and the search view from the current text. Example: with
     * the text "Oven", products named "Steam oven" and "OVEN X" both match, because both sides are
     * lowercased, and the title list is hidden.
     */
    private void searchData() {
        String search = editSerach.getText().toString();
        if (StringUtils.isEmpty(search)) {
            rvTitle.setVisibility(View.VISIBLE);
            // Empty text restores only the selected category's products, not every loaded product.
            refreshList();
        } else {
            rvTitle.setVisibility(View.GONE);
            List<DevRootItemBean> list = new ArrayList<>();
            for (DevRootItemBean bean : mList) {
                if (bean.getName().toLowerCase().contains(search.toLowerCase())) {
                    list.add(bean);
                }
            }
            // Results come from mList, so they cover all categories rather than only the selected
            // one.
            mAdapterList.setNewData(list);
        }
    }

    /**
     * Builds both lists. A title row decides its highlight by comparing its layout position with
     * position, so a new selection needs a full redraw to clear the old highlight.
     */
    private void initAdapter() {
        mAdapterTitle = new BaseAdapter.Builder<DevRootBean>(rvTitle, mActivity, R.layout.adapter_dev_list_title)
                .build(new OnBaseAdapterListener<DevRootBean>() {
                    @Override
                    public void convert(BaseViewHolder helper, DevRootBean item) {
                        TextView tvTitle = helper.getView(R.id.tv_title);
                        FrameLayout layoutItem = helper.getView(R.id.layout_select);
                        tvTitle.setText(item.getName());
                        // The selected row shows its layout_select marker and bold text; every
                        // other row hides the marker and uses normal weight.
                        if (position == helper.getLayoutPosition()) {
                            layoutItem.setVisibility(View.VISIBLE);
                            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        } else {
                            layoutItem.setVisibility(View.GONE);
                            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                });
        mAdapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set through the outer instance because the listener's parameter has the same
                // name and shadows the field.
                AddDevActivity.this.position = position;
                // Redraws every title row so that both the old and the new selection run convert
                // again.
                mAdapterTitle.notifyDataSetChanged();
                refreshList();
            }
        });
        mAdapterList = new BaseAdapter.Builder<DevRootItemBean>(rvList, mActivity, R.layout.adapter_dev_list_list)
                .build(new OnBaseAdapterListener<DevRootItemBean>() {
                    @Override
                    public void convert(BaseViewHolder helper, DevRootItemBean item) {
                        helper.setText(R.id.tv_title, item.getName());
                        helper.setText(R.id.tv_content, item.getRemark());
                        ImageLoader.with(item.getImage_url(), helper.getView(R.id.img_fm));
                    }
                });
        mAdapterList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the adapter's current data, so during a search the tap maps into the
                // filtered results rather than into the category's products.
                StartActivityUtil.getInstance().startAddDevWifi(mActivity, new Gson().toJson(mAdapterList.getData().get(position)));
            }
        });
    }

    /**
     * Shows the selected category's products. It returns without change while no categories are
     * loaded, for example when the search text is cleared before the first response.
     */
    private void refreshList() {
        if (mAdapterTitle.getData().size() == 0) {
            return;
        }
        DevRootBean devRootBean = mAdapterTitle.getData().get(position);
        mAdapterList.setNewData(devRootBean.getProduct());
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests the model list with an empty SendModel through RxHttpToken. On success, each
     * category's products are appended to mList, the categories become the title data, and the
     * list shows the category at position.
     */
    @Override
    public void onHttpRefresh(int page) {
        super.onHttpRefresh(page);
        new RxHttpToken<DevListModel>()
                .createToken(new getApi<DevListModel>() {
                    @Override
                    public Observable<DevListModel> getApiObservable() {
                        SendModel sendModel = new SendModel();
                        return RxHttp.getInstance().create().qryIntelligentmodelList(sendModel);
                    }
                })
                .subscribe(new CoolResObserver<DevListModel>(mActivity, mPublicConfig) {
                    @Override
                    protected void onSuccess(DevListModel data) {
                        List<DevRootBean> list = data.getRoot();
                        for (DevRootBean bean : list) {
                            // Appended without clearing, so mList grows with every successful
                            // load.
                            mList.addAll(bean.getProduct());
                        }
                        mAdapterTitle.setNewData(list);
                        // Runs after setNewData so that refreshList sees the new categories
                        // instead of returning early on an empty title list.
                        refreshList();
                    }
                });
    }
}
