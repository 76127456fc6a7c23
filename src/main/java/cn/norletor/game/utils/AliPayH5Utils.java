package cn.norletor.game.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.nio.charset.StandardCharsets;

public class AliPayH5Utils {
    /**
     * Returns false when nothing resolves and also when parsing or starting throws, because every
     * Throwable is swallowed, so callers can fall back. MATCH_DEFAULT_ONLY limits the lookup to
     * activities that accept implicit intents.
     */
    private static boolean tryLaunchIntent(Activity activity, String url) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // the page may only open browsable activities, never an explicit component
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // A resolved activity is started and reported as handled; a null result falls through
            // to false.
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(intent);
                return true;
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static void loadPayPage(final Activity activity, ViewGroup parent, String payHtml) {
        // -1 for both dimensions is MATCH_PARENT, so the web view fills the parent.
        AgentWeb agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // When the launch succeeds, returning true stops the WebView from loading
                        // the link. Otherwise the current page URL, not the link, is opened with
                        // ACTION_VIEW, and the link still goes to the default handling below.
                        if (url.startsWith("alipays://")) {
                            if (tryLaunchIntent(activity, url)) {
                                return true;
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(view.getUrl()));
                                ActivityUtils.startActivity(intent);
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        if (url.startsWith("alipays://")) {
                            if (tryLaunchIntent(activity, url)) {
                                return true;
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(view.getUrl()));
                                ActivityUtils.startActivity(intent);
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .createAgentWeb()
                .get();

        // NO_WRAP keeps the base64 text free of line breaks, and the utf-8 charset in the MIME
        // type matches the bytes encoded above, so non-ASCII page text decodes correctly.
        agentWeb.getUrlLoader().loadData(
                Base64.encodeToString(payHtml.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                "text/html; charset=utf-8", "base64");
    }
}
