/*
 * Each subclass supplies its layout id and may override init, onHttpRefresh, isRegisterEventBus
 * and onReceiveEvent. onCreateView builds the frame, binds views, creates the RefreshUtil that
 * calls back onHttpRefresh and the PublicConfig over the frame, then runs init. onDestroy disposes
 * the requests tagged with mFragment.toString() and unregisters from EventBus.
 */
package com.example.zncaipu.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cool_core.config.PublicConfig;
import com.example.cool_core.config.RefreshUtil;
import com.example.cool_core.http.RxDisposableUtil;
import com.example.cool_core.listener.OnErrorOfLoadingView;
import com.example.cool_core.listener.OnHttpRefreshListener;
import com.ld.cool_library.base.BaseActivity;
import com.ld.cool_library.util.event.EventBusUtil;
import com.ld.cool_library.util.event.EventModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment twin of BaseMyActivity. The subclass layout is put in a frame that also takes the
 * loading and error views; views are bound and init runs before the fragment is first visible.
 */
public abstract class BaseMyFragment extends SupportFragment implements OnHttpRefreshListener {
    protected BaseActivity mActivity;
    /**
     * Tag for CoolHttpObserver; onDestroy clears the same toString key, so requests made with
     * mFragment as tag end with the fragment.
     */
    protected Object mFragment = this;
    protected PublicConfig mPublicConfig;
    protected RefreshUtil mRefreshUtil;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FrameLayout root = new FrameLayout(mActivity);
        inflater.inflate(setLayoutId(savedInstanceState), root);
        ButterKnife.bind(this, root);
        // Created before init, so init can call setRefresh or starRefresh and build observers with
        // mPublicConfig.
        mRefreshUtil = new RefreshUtil(this);
        mPublicConfig = new PublicConfig(mActivity, inflater, mRefreshUtil, new OnErrorOfLoadingView() {
            @Override
            public FrameLayout getBootView() {
                return root;
            }

            @Override
            public FrameLayout getTopbarView() {
                return null;
            }

            @Override
            public ViewGroup getLoadingLayouView() {
                return null;
            }

            @Override
            public boolean isLoadingOrErrorView() {
                return true;
            }
        });
        init(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        return root;
    }

    protected abstract int setLayoutId(Bundle savedInstanceState);

    protected void init(Bundle savedInstanceState) {
    }

    @Override
    public void onHttpRefresh(int page) {
    }

    /**
     * Resets to page 1 and calls onHttpRefresh, which does nothing unless the subclass overrides
     * it.
     */
    protected void starRefresh() {
        mRefreshUtil.onRefresh();
    }

    protected void setRefresh(SmartRefreshLayout refreshLayout) {
        // Pull-to-refresh only, with load-more disabled.
        setRefresh(refreshLayout, false);
    }

    protected void setRefresh(SmartRefreshLayout refreshLayout, boolean loadMore) {
        mRefreshUtil.setRefresh(refreshLayout, loadMore);
    }

    protected void setRefreshData(BaseQuickAdapter adapter, List data) {
        mRefreshUtil.setRefreshData(adapter, data);
    }

    /**
     * Read at creation and at destroy: must return the same both times.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel model) {
        // Null events are dropped before reaching onReceiveEvent, which runs on the main thread.
        if (model != null) {
            onReceiveEvent(model);
        }
    }

    protected void onReceiveEvent(EventModel model) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxDisposableUtil.getInstance().clearDisposable(mFragment.toString());
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }
}
