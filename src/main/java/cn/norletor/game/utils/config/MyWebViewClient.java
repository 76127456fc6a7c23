/*
 * Web view client that checks connectivity after each page finishes and keeps link navigation
 * inside the same WebView.
 */
package cn.norletor.game.utils.config;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.norletor.game.ui.fragment.TaskFragment;
import cn.norletor.game.utils.NetWorkUtils;
import cn.norletor.game.utils.UIUtils;

public class MyWebViewClient extends WebViewClient {

	private IWebPageView pageView;
	private TaskFragment fragment;

	public MyWebViewClient(IWebPageView pageView) {
        this.pageView = pageView;
		// The cast requires the page view to be a TaskFragment.
		fragment = (TaskFragment) pageView;
    }

	@Override
	public void onPageFinished(WebView view, String url) {
		boolean connected = NetWorkUtils.isNetworkAvailable(UIUtils.getAppContext());
		if (!connected) {
            pageView.showNetworkError();
		}
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// An empty URL returns false, leaving the WebView to handle it by itself.
		if(TextUtils.isEmpty(url)){
			   return false;
			 }
        // Any other URL loads in this view, and returning true marks the navigation as handled.
        view.loadUrl(url);
		return true;//消费掉事件
	}
}
