package cn.norletor.game.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView that shows a thin progress bar along its top while a page loads (after
 * initProgressBar), reports a failed page load to its OnErrorPageListener, and builds simple pages
 * from rich text and image addresses (goods descriptions).
 */
public class LoadingWebView extends WebView {
    private ProgressBar progressBar;
    private OnErrorPageListener errorPageListener;

    public interface OnErrorPageListener {
        void onErrorPage();
    }

    public LoadingWebView(Context context) {
        super(context);
        init();
    }

    public LoadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this view.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress(10);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showProgress(100);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Called for the main page only, so a broken image does not end the page.
                if (errorPageListener != null) {
                    errorPageListener.onErrorPage();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(newProgress);
            }
        });
    }

    /**
     * Adds the progress bar along the top edge; without it pages load with no progress shown.
     */
    public void initProgressBar() {
        if (progressBar != null) {
            return;
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    private void showProgress(int progress) {
        if (progressBar == null) {
            return;
        }
        if (progress >= 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    public void setOnErrorPageListener(OnErrorPageListener listener) {
        this.errorPageListener = listener;
    }

    public void loadPage(String url) {
        loadUrl(url);
    }

    /**
     * Shows the images one under another at the view's full width.
     */
    public void loadImages(String[] imageUrls) {
        loadHtml(null, imageUrls);
    }

    /**
     * Shows the rich text (may be null), then the images (may be null) one under another at the
     * view's full width.
     */
    public void loadHtml(String html, String[] imageUrls) {
        StringBuilder page = new StringBuilder();
        page.append("<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>")
                .append("<style>body{margin:0;padding:0;}img{width:100%;height:auto;display:block;}</style>")
                .append("</head><body>");
        if (html != null) {
            page.append(html);
        }
        if (imageUrls != null) {
            for (String url : imageUrls) {
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
                    page.append("<img src=\"").append(TextUtils.htmlEncode(url.trim())).append("\"/>");
                }
            }
        }
        page.append("</body></html>");
        loadDataWithBaseURL(null, page.toString(), "text/html", "utf-8", null);
    }

    public void clearCacheAndHistory() {
        clearCache(true);
        clearHistory();
    }
}
