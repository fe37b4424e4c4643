/*
 * Base screen that wraps each subclass layout in a shared root layout and wires up loading,
 * refresh and event-bus handling. onCreate runs in a fixed order: root layout, subclass layout
 * inflated into the content frame, then PublicConfig built with callbacks that look up the root,
 * top-bar and loading views, then init, then optional event-bus registration. Refresh helpers
 * delegate to the one RefreshUtil created for each activity. Back presses pop fragments while more
 * than one is stacked. onDestroy clears Rx subscriptions keyed by this activity's string and
 * unregisters from the bus.
 */
package com.ld.cool_library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cool_core.config.PublicConfig;
import com.example.cool_core.config.RefreshUtil;
import com.example.cool_core.http.RxDisposableUtil;
import com.example.cool_core.listener.OnErrorOfLoadingView;
import com.example.cool_core.listener.OnHttpRefreshListener;
import com.ld.cool_library.R;
import com.ld.cool_library.util.event.EventBusUtil;
import com.ld.cool_library.util.event.EventModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends SupportActivity implements OnHttpRefreshListener {
    protected RefreshUtil mRefreshUtil;
    protected BaseActivity mActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        // Created before the layouts are set up, because PublicConfig below receives this same
        // instance.
        mRefreshUtil = new RefreshUtil(this);

        //设置主布局
        setContentView(R.layout.cool_root);


        //获取需要显示的界面id
        final int layoutId = setLayoutId(savedInstanceState);
        //将自定义的布局放入基础布局中
        LayoutInflater.from(mActivity).inflate(layoutId, findViewById(R.id.cool_boot_content));
        //初始化配置
        mPublicConfig = new PublicConfig(mActivity, LayoutInflater.from(mActivity),mRefreshUtil, new OnErrorOfLoadingView() {

            @Override
            public FrameLayout getBootView() {
                return findViewById(R.id.cool_boot);
            }

            @Override
            public FrameLayout getTopbarView() {
                return findViewById(R.id.cool_boot_topBar);
            }

            @Override
            public ViewGroup getLoadingLayouView() {
                // The id comes from setLoadingRootLayout, so a subclass chooses which container
                // the loading view uses.
                return findViewById(setLoadingRootLayout());
            }

            @Override
            public boolean isLoadingOrErrorView() {
                return isLoadingOrErrorLayout();
            }
        });

        //初始化界面
        init(savedInstanceState);
        // Registration comes after init, so events arrive only once the subclass has set up its
        // views.
        registerEventBus();
    }

    protected PublicConfig mPublicConfig;

    protected abstract int setLayoutId(Bundle savedInstanceState);

    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public void onHttpRefresh(int refreshCode) {

    }

    protected int setLoadingRootLayout() {
        return 0;
    }

    protected boolean isLoadingOrErrorLayout() {
        return true;
    }

    protected void setRefresh(SmartRefreshLayout srlRefresh) {
        setRefresh(srlRefresh, false);
    }

    protected void setRefresh(SmartRefreshLayout srlRefresh, boolean loadMore) {
        mRefreshUtil.setRefresh(srlRefresh, loadMore);
    }

    protected void setRefreshData(BaseQuickAdapter adapter, List data) {
        mRefreshUtil.setRefreshData(adapter, data);
    }

    protected void starRefresh() {
        mRefreshUtil.onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel model) {
        if(model != null) {
            onReceiveEvent(model);
        }
    }

    protected void onReceiveEvent(EventModel model) {

    }

    /**
     * Both registration and unregistration check this hook, so it must return the same value for
     * the activity's whole life.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void registerEventBus() {
        if(isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // With one fragment or none on the stack, onBack runs instead of a pop, and by default
        // that finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            onBack();
        }
    }

    protected void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the Rx subscriptions stored under this activity's toString key.
        RxDisposableUtil.getInstance().clearDisposable(mActivity.toString());
        if(isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }
}
