package com.quavafen.stepaward.business.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.stepaward.business.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.view.MultipleStatusView;
import com.quavafen.stepaward.business.view.ObservableWebView;
import com.quavafen.stepaward.business.web.actionbarbutton.data.ActionBarButtonList;
import com.quavafen.stepaward.business.web.actionbarbutton.view.ActionBarButtonPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.webbridge.WebMessageHandler;
import util.StatusBarUtil;

/**
 * The common H5 page: loads the "html" URL under the "title" extra, with a progress bar, a loading
 * view, a failure view with retry and pull to refresh. The page's script talks to the app through
 * window.app (see {@link PageBridge}); from when the page is shown until another page is shown or it
 * is destroyed, the app's messages (SceneAdSdk.notifyWebPageMessage) reach it as
 * window.onAppMessage(type, json), also while another screen covers it.
 */
@Route(path = "/web/CommonWebViewPage")
public class CommonWebViewActivity extends BaseActivity {

    /** The name the page's script calls the app by. */
    public static final String JS_NAMESPACE = "app";
    /** The page function that receives the app's messages. */
    public static final String PAGE_MESSAGE_HANDLER = "onAppMessage";

    View mStatusBar;
    RelativeLayout mTitleBar;
    TextView mTitleTv;
    SmartRefreshLayout mSmartRefreshLayout;
    MultipleStatusView mMultipleStatusView;
    ObservableWebView mWebview;
    LinearLayout mMenuContainer;
    ProgressBar mProgressBar;
    View mViewLoading;

    private ActionBarButtonPresenter mActionBarButtonPresenter;

    /** The listener of the page that hears the app's messages now. */
    private static SceneAdSdk.WebPageMessageListener sHearingListener;

    private final SceneAdSdk.WebPageMessageListener mPageMessageListener = (type, json) ->
            runOnUiThread(() -> mWebview.callHandler(PAGE_MESSAGE_HANDLER, new Object[]{type, json}));

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarPadding(this, mStatusBar);
        mTitleTv.setText(getIntent().getStringExtra("title"));
        mActionBarButtonPresenter = new ActionBarButtonPresenter(this);

        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.addJavascriptObject(new PageBridge(), JS_NAMESPACE);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mViewLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mViewLoading.setVisibility(View.GONE);
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mMultipleStatusView.showError();
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(layout -> reload());
        mMultipleStatusView.setOnRetryClickListener(this::reload);

        WebViewUtils.loadUrl(mWebview, getIntent().getStringExtra("html"));
    }

    private void reload() {
        mMultipleStatusView.showContent();
        mWebview.reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SceneAdSdk.setWebPageMessageListener(sHearingListener = mPageMessageListener);
    }

    @Override
    protected void onDestroy() {
        if (sHearingListener == mPageMessageListener) {
            SceneAdSdk.setWebPageMessageListener(sHearingListener = null);
        }
        mActionBarButtonPresenter.release();
        mWebview.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * What the page's script calls, on the web view's thread; the work is done on the main thread.
     */
    public class PageBridge {

        /**
         * window.app.postMessage('{"type":..,"param":{..}}'): a command for the app.
         */
        @JavascriptInterface
        public void postMessage(String message) {
            runOnUiThread(() -> {
                try {
                    WebMessageHandler.handleWebMessage(CommonWebViewActivity.this, new JSONObject(message));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * window.app.setActionBarButtons('{"moreType":..,"buttons":[{"type","src","text","javascript","redPoint"}]}').
         */
        @JavascriptInterface
        public void setActionBarButtons(String json) {
            runOnUiThread(() -> mActionBarButtonPresenter.render(JSON.parseObject(json, ActionBarButtonList.class),
                    mMenuContainer, mWebview));
        }
    }
}
