/*
 * Exposes one script-callable method that shows a short toast containing the passed text, using
 * the application context so no activity is needed.
 */
package cn.norletor.game.bean;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.norletor.game.utils.UIUtils;

public class AndroidtoJs {
    @JavascriptInterface
    public  void hello(String msg)
    {
        Toast.makeText(UIUtils.getAppContext(), "js调用了android的代码  msg=" + msg, Toast.LENGTH_SHORT).show();
    }
}
