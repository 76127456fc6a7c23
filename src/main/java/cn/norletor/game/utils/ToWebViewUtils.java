/*
 * Turns a route string into navigation. Fixed keywords open native screens or post an event.
 * "/route/" and "mini" values first query the server through IMainModel, and anything else loads
 * as a web page in AgentWebActivity. Server replies arrive in SYDialogCallback.onReceive as JSON
 * and are mapped to RouteBean or MiniBean; a reply that cannot be used opens nothing. WeChat mini
 * programs are launched with the app ID stored under "weixinAppId".
 */
package cn.norletor.game.utils;

import android.app.Activity;
import android.content.Intent;

import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.MiniBean;
import cn.norletor.game.bean.RouteBean;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.activity.AgentWebActivity;
import cn.norletor.game.ui.activity.ChargeActivity;
import cn.norletor.game.ui.activity.MyDollActivity;
import cn.norletor.game.ui.activity.PayBackActivity;
import cn.norletor.game.ui.activity.PayListActivity;
import cn.norletor.game.ui.activity.RankActivity;
import cn.norletor.game.utils.net.DisposableManager;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理各类跳转（页面、路由、小程序）
 */

public class ToWebViewUtils {

    /**
     * Asks the model to resolve the route, then opens clazz with the URL from the reply and an
     * empty title.
     */
    private static void openRouteActivity(final Activity activity, IMainModel model, final String route, final Class clazz) {
        model.searchHome(route, new SYDialogCallback(activity) {
            @Override
            public void onReceive(String s) {
                RouteBean routeBean = JsonUtils.fromJson(s, RouteBean.class);
                // A reply that fails to parse or carries no URL is ignored silently, so nothing
                // opens.
                if (routeBean != null && !StringUtil.isEmpty(routeBean.getUrl())) {
                    activity.startActivity(new Intent(activity, clazz).putExtra("title", "")
                            .putExtra("url", routeBean.getUrl()));
                }
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                // Registers this request's Disposable with the shared DisposableManager under TAG.
                DisposableManager.getInstance().add(TAG, disposable);
            }
        });
    }

    /**
     * 跳转事件处理
     *
     * @param act      当前页面
     * @param iMainMod 数据接口
     * @param url      跳转类型
     */
    public static void handleRoute(final Activity act, final IMainModel iMainMod, String url) {
        //空页面跳过
        if (StringUtil.isEmpty(url) || "none".equals(url)) return;

        // Keywords are matched exactly and case-sensitively, and each of these branches returns
        // before the prefix checks below.
        if ("pay".equals(url)) {
            act.startActivity(new Intent(act, ChargeActivity.class));
            return;
        } else if ("gift".equals(url)) {
            // Posts message code 36 on the default EventBus instead of starting a screen, so a
            // subscriber decides what happens.
            EventBus.getDefault().post(MessageEvent.createMessage(36));
            return;
        } else if ("comsuption".equals(url)) {
            act.startActivity(new Intent(act, PayListActivity.class));
            return;
        } else if ("rank".equals(url)) {
            act.startActivity(new Intent(act, RankActivity.class));
            return;
        } else if ("toy".equals(url)) {
            act.startActivity(new Intent(act, MyDollActivity.class));
            return;
        } else if ("toPet".equals(url)) {
            // The value is rewritten rather than returned, so "toPet" falls through to the /route/
            // branch and is resolved by the server.
            url = "/route/pet";
        }

        if (url.startsWith("mini")) {
            // Drops the first five characters, so "mini/home" becomes "home"; a value shorter than
            // five characters, such as a bare "mini", makes substring throw.
            openMiniProgram(act, iMainMod, url.substring(5));
        } else if (url.startsWith("/route/")) {
            openRouteActivity(act, iMainMod, url, AgentWebActivity.class);
        } else {
            // Any other value is passed unchanged as the page URL.
            act.startActivity(new Intent(act, AgentWebActivity.class).putExtra("title", "")
                    .putExtra("url", url));
        }
    }

    /**
     * 跳转到 PayBackActivity
     * @param act       当前页面
     * @param jumpId    id
     */
    public static void startPayBack(final Activity act, String jumpId) {
        // Passes jumpId unchanged under the extra key "jumpId".
        Intent intent = new Intent(act, PayBackActivity.class);
        intent.putExtra("jumpId", jumpId);
        act.startActivity(intent);
    }

    private static void openMiniProgram(final Activity context, IMainModel iMainModel, String path) {
        // Reports the path through reportHomeEvent and launches the mini program named in the
        // reply; the reply must carry both mpGh and path.
        iMainModel.reportHomeEvent(path, new SYDialogCallback(context) {
            @Override
            public void onReceive(String s) {
                MiniBean miniBean = JsonUtils.fromJson(s, MiniBean.class);
                if (miniBean != null && miniBean.getMpGh() != null && miniBean.getPath() != null) {
                    // The WeChat API is obtained with the app ID saved under "weixinAppId", which
                    // defaults to an empty string.
                    IWXAPI api = Dollapplication.getWxApi(context, ShareDataUtils.getString(context, "weixinAppId", ""));
                    //检查是否安装微信
                    if (!api.isWXAppInstalled()) {
                        ToastUtils.showToast(context, "您还未安装微信客户端");
                    } else {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = miniBean.getMpGh(); // 填小程序原始id
                        req.path = miniBean.getPath();
                        // MINIPROGRAM_TYPE_RELEASE opens the published version of the mini
                        // program, not a development or preview build.
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                    }
                }
            }

            // Left empty, so this request is not registered with DisposableManager.
            @Override
            public void addSelfDisposable(Disposable disposable) {
            }
        });
    }


    /**
     * 跳转到其他小程序
     */
    public static void launchMiniProgram(Activity activity, MiniBean miniBean) {
        // Launches directly from a MiniBean, with no server round trip and no install check;
        // miniBean must be non-null.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniBean.getMpGh();
        req.path = miniBean.getPath();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
        IWXAPI api = Dollapplication.getWxApi(activity, ShareDataUtils.getString(activity, "weixinAppId", ""));
        // A false return from sendReq is the only failure signal here, and it produces a retry
        // toast.
        boolean b = api.sendReq(req);
        if (!b) ToastUtils.showToast(activity, "跳转失败，请稍后再试");
    }

}
