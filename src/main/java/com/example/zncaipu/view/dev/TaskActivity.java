/*
 * Screen with two pages of YuSheFragment, set up from a device model, a selection flag and an http
 * flag read from the intent. The selection flag picks the top-bar title and is exposed through
 * isSelect(). getDevModel() exposes the parsed device, so code holding this activity can read
 * both. The first page is newInstance(false, isHttp) and the second is newInstance(true, isHttp),
 * both with an empty tab title.
 */
package com.example.zncaipu.view.dev;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.example.zncaipu.R;
import com.example.zncaipu.adapter.MyViewPagerAdapter;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.model.DevInfoModel;
import com.example.zncaipu.util.Constants;
import com.google.gson.Gson;

public class TaskActivity extends BaseMyActivity {

    private DevInfoModel devModel;
    /**
     * Both flags are read once in init and are not changed afterwards.
     */
    private boolean isSelect, isHttp;
    @BindView(R.id.layout_tab)
    DslTabLayout layoutTab;
    @BindView(R.id.pager_view)
    ViewPager pagerView;

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_task;
    }

    public DevInfoModel getDevModel() {
        return devModel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        isSelect = getIntent().getBooleanExtra(Constants.intent_Type, false);
        devModel = new Gson().fromJson(getIntent().getStringExtra(Constants.intent_Model), DevInfoModel.class);
        // isHttp defaults to true when the extra is absent, while isSelect defaults to false.
        isHttp = getIntent().getBooleanExtra(Constants.intent_http, true);
        if (isSelect) {
            mPublicConfig.setTopBar("选择子任务");
        } else {
            mPublicConfig.setTopBar("单任务");
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT puts only the shown page in the RESUMED state, and
        // the other page stays at most STARTED.
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.addFragment(YuSheFragment.newInstance(false, isHttp), "");
        pagerAdapter.addFragment(YuSheFragment.newInstance(true, isHttp), "");
        pagerView.setAdapter(pagerAdapter);
        // Links the tab layout with the pager, so tapping a tab switches pages and swiping updates
        // the selected tab.
        ViewPager1Delegate.Companion.install(pagerView, layoutTab);
    }
}
