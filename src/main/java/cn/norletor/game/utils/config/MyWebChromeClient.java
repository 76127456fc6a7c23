/*
 * Chrome client that turns page alert calls into native dialogs and forwards loading progress to
 * the hosting page view.
 */
package cn.norletor.game.utils.config;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import cn.norletor.game.ui.fragment.TaskFragment;

public class MyWebChromeClient extends WebChromeClient {

	private IWebPageView pageView;
	private TaskFragment fragment;

	public MyWebChromeClient(IWebPageView pageView) {
		this.pageView = pageView;
		// The page view must be a TaskFragment or this cast throws; the fragment supplies the
		// activity the alert dialogs are built on.
		fragment = (TaskFragment) pageView;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
							 final JsResult result) {

		AlertDialog.Builder b = new AlertDialog.Builder(fragment.getActivity());
		b.setTitle("提示");
		b.setMessage(message);
		// The dialog cannot be cancelled, so this button is the only way to confirm the JsResult
		// and let the page's alert call return.
		b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				result.confirm();
			}
		});
		b.setCancelable(false);
		b.create().show();
		// Returning true tells the WebView the alert is handled, so it shows no dialog of its own.
		return true;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Progress values from 0 to 100 are passed on unchanged to the page view.
		pageView.updateProgress(newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

}
