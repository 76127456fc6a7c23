/*
 * Deprecated entry point that forwards, synchronized on the class, straight to
 * ToWebViewUtils.handleRoute.
 */
package cn.norletor.game.utils;

import android.app.Activity;

import cn.norletor.game.model.IMainModel;

/**
 * 处理多种跳转方式(可处理多种路由事件)
 */

@Deprecated
public class ToViewUtils {

    public static synchronized void navigate(Activity mActivity, IMainModel iMainModel, String url) {
        ToWebViewUtils.handleRoute(mActivity, iMainModel, url);
    }

}
