/*
 * Loads the URL from the intent extra into an AgentWeb view placed inside layoutWebview. The top
 * bar starts empty and is replaced by each non-empty page title the chrome client reports. Key
 * events and the pause, resume and destroy lifecycle are handed to AgentWeb first, then to the
 * activity.
 */
package com.example.zncaipu.view.publicView;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.example.zncaipu.R;
import com.example.zncaipu.base.activity.BaseMyActivity;
import com.example.zncaipu.util.Constants;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

public class H5Activity extends BaseMyActivity {

    @BindView(R.id.layout_webview)
    FrameLayout layoutWebview;

    private AgentWeb agentWeb;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // This blank title is a placeholder until the page reports its own title.
        mPublicConfig.setTopBar("");
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(layoutWebview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(Constants.intent_Url));
    }


    /**
     * As an instance field initializer, this runs at construction, so it is already non-null when
     * init passes it to AgentWeb.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An empty or null title keeps the current bar text rather than blanking it.
            if (!StringUtils.isEmpty(title)) {
                mPublicConfig.setTopBar(title);
            }
        }
    };


    @Override
    protected int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_h5;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, the activity's default handling is skipped.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity and destroyed before super.onDestroy runs.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();

    }
}
