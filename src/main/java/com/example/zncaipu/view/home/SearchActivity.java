/*
 * Runs the search screen, where the user types a keyword or taps a past entry to open the food
 * list for that keyword. Each search is stored per logged-in user in the LitePal local database,
 * and a repeated keyword only has its time renewed. The ten newest entries appear as wrapping
 * chips. They are reloaded on every onResume and after a long-press deletion that the user has
 * confirmed. refreshData uses mAdapter, which is built in initAdapter when init runs.
 */
package com.example.zncaipu.view.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.model.SearchModel;
import com.example.zncaipu.util.PublicUtil;
import com.example.zncaipu.util.SpDataUtil;
import com.example.zncaipu.util.StartActivityUtil;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ld.cool_library.util.Ts;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class SearchActivity extends BaseMyActivity {
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.layout_back2)
    LinearLayout layoutBack2;
    @BindView(R.id.edit_ss)
    EditText editSs;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_ss)
    TextView tvSs;

    /**
     * Holds the history rows last loaded by refreshData; the click and long-press handlers index
     * into this same list by position.
     */
    private BaseAdapter<SearchModel> mAdapter;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //搜索回调方法事件
        editSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false, so
                // the default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) editSs.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before toInfo opens the next screen.
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    toInfo();
                    return true;
                }
                return false;
            }
        });
        initAdapter();
    }


    private void initAdapter() {
        // FlexboxLayoutManager places the entries side by side and wraps them onto new lines, with
        // each entry showing only its name.
        mAdapter= new BaseAdapter.Builder<>(rvList, mActivity, R.layout.adapter_search_model).setLayoutManager(new FlexboxLayoutManager(mActivity)).build(new OnBaseAdapterListener<SearchModel>() {
            @Override
            public void convert(BaseViewHolder holder, SearchModel item) {
                holder.setText(R.id.tv_name,item.getName());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an entry first copies its name into the edit box, because toInfo reads
                // the keyword from there rather than from the item.
                SearchModel searchModel=mAdapter.getData().get(position);
                editSs.setText(searchModel.getName());
                toInfo();
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PublicUtil.getAlertDialog(mActivity, "确定删除该记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // delete removes the row from the local database, and refreshData then
                        // queries again so the list and the header visibility reflect the removal.
                        mAdapter.getData().get(position).delete();
                        refreshData();
                    }
                }).show();
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up the time that toInfo renewed before leaving, so the
        // last search sorts first when the user returns.
        refreshData();
    }

    private void refreshData() {
       // The query keeps only the current user's rows, newest time first, and caps the result at
       // 10; with 12 saved searches, the two oldest are not shown.
       List<SearchModel> searchModels= LitePal.where("userId = ?",SpDataUtil.getLogin().getId()).order("time desc").limit(10).find(SearchModel.class);
       // The header text and the list are hidden together when there is no history, and shown
       // together otherwise.
       if (searchModels==null||searchModels.size()==0){
           tvSs.setVisibility(View.GONE);
           rvList.setVisibility(View.GONE);
       }else {
           tvSs.setVisibility(View.VISIBLE);
           rvList.setVisibility(View.VISIBLE);
       }
       // setNewData also runs when the result is empty, so entries shown before a deletion are
       // cleared.
       mAdapter.setNewData(searchModels);
    }


    @OnClick({R.id.layout_back, R.id.layout_back2})
    public void onViewClicked(View view) {
        // Both back views lead to the same result, closing the screen.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_back2:
                finish();
                break;
        }
    }


    private void toInfo(){
        String name=editSs.getText().toString();
        // An empty keyword only shows a toast; nothing is saved and no screen is opened.
        if (StringUtils.isEmpty(name)){
            Ts.show("请输入搜索关键字！");return;
        }
        // Searching by user id and name keeps one row per keyword. An existing row gets its time
        // set to the current epoch milliseconds and saved, so it sorts to the top. Otherwise a new
        // SearchModel(name) is saved.
        SearchModel searchModel= LitePal.where("userId = ? and name = ?",SpDataUtil.getLogin().getId(),name).findFirst(SearchModel.class);
        if (searchModel==null){
            new SearchModel(name).save();
        }else {
            searchModel.setTime(new Date().getTime());
            searchModel.save();
        }
        // The keyword goes to the food list screen as the last argument, and the record is saved
        // before this call.
        StartActivityUtil.getInstance().startFoodListActivity(mActivity,"1","",name);
    }


}
