package cn.norletor.game.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

/**
 * Binds TaskFragment's progress bar, web view and load image. unbind only nulls these fields and
 * does not act on the web view itself. A second call throws.
 */
public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.e(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.e(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.ivLoadView = Utils.e(source, R.id.iv_loadview, "field 'ivLoadView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
    target.ivLoadView = null;
  }
}
