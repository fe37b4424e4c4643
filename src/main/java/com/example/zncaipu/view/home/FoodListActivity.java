/*
 * Shows food lists for one search or group in four pages, each a FoodListFragment given a
 * different sort code, with a tab strip kept in step with the pager. The launching intent supplies
 * the text shown in the top bar, and the fragments read the same intent for their filters. Clicks
 * on the two back layouts close the screen, and the search layout opens search.
 */
package com.example.zncaipu.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.example.zncaipu.R;
import com.example.zncaipu.adapter.MyViewPagerAdapter;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.util.Constants;
import com.example.zncaipu.util.StartActivityUtil;

public class FoodListActivity extends BaseMyActivity {
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.edit_ss)
    TextView editSs;
    @BindView(R.id.layout_back2)
    LinearLayout layoutBack2;
    @BindView(R.id.layout_tab)
    DslTabLayout layoutTab;
    @BindView(R.id.pager_view)
    ViewPager pagerView;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The top bar repeats the intent_Res extra; if the extra is missing, the view shows an
        // empty text.
        editSs.setText(getIntent().getStringExtra(Constants.intent_Res));
        // With this behaviour only the visible page's fragment is resumed, while off-screen pages
        // stay merely started.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Tab order follows the addFragment order, and each code "0" to "3" is turned by
        // FoodListFragment into request filters.
        myViewPagerAdapter.addFragment(FoodListFragment.newInstance("0"),"默认");
        myViewPagerAdapter.addFragment(FoodListFragment.newInstance("1"),"收藏最多");
        myViewPagerAdapter.addFragment(FoodListFragment.newInstance("2"),"视频菜谱");
        myViewPagerAdapter.addFragment(FoodListFragment.newInstance("3"),"智能菜谱");
        pagerView.setAdapter(myViewPagerAdapter);
        // Links the pager and the tab layout so that swiping changes the selected tab and tapping
        // a tab changes the page.
        ViewPager1Delegate.Companion.install(pagerView, layoutTab);
    }

    @OnClick({R.id.layout_back, R.id.layout_search, R.id.layout_back2})
    public void onViewClicked(View view) {
        // Both back layouts share the same handling and just finish this activity.
        switch (view.getId()) {
            case R.id.layout_search:
                StartActivityUtil.getInstance().startSearch(mActivity);
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_back2:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_rood_list;
    }
}
