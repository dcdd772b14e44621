/*
 * A WebView subclass that configures itself on construction and turns WebView callbacks into calls
 * on three optional listeners set by the host screen. Its own chrome and page clients read
 * pageListener and titleListener directly from this view and null-check them, so listeners can be
 * set or replaced at any time after construction. Touch handling reports presses and
 * near-stationary releases to touchDownListener, and a width change into a taller-than-wide size
 * reloads the page.
 */
package com.jallemex.will.ui.activity.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 自定义WebView，需要查看网页的Activity使用。
 * <p/>
 * 自定义了WebViewClient 和 webChromeClient
 */
public class HsWebView extends WebView {
    TitleChangeListener titleListener;
    private int lastX;
    private int lastY;
    private OnTouchListener touchDownListener;
    private WebChromeClient chromeClient = new WebViewChromeClient(this);
    PageListener pageListener;
    private WebViewClient webClient = new WebPageClient(this);

    Context context;

    public HsWebView(Context context) {
        super(context);
        this.context = context;
        initSettings();
    }

    public HsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reloads only when both widths are real, the width changed and the new size is taller
        // than wide: rotating 1920x1080 to 1080x1920 reloads, the reverse does not, and the first
        // layout (oldw 0) never does.
        if (w > 0 && oldw > 0 && w != oldw && w < h) {
            reload();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下时及近似点击的抬起时通知监听者
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchDownListener != null) {
                touchDownListener.onTouch(this, event);
            }
            // The press position is kept so that the release can be compared with it.
            lastX = (int) event.getX();
            lastY = (int) event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - lastX) < 10 && Math.abs(event.getY() - lastY) < 10) {
            // A release within 10 pixels on both axes counts as a tap: down at (100,200) and up at
            // (105,208) notifies; up at (100,215) does not.
            if (touchDownListener != null) {
                touchDownListener.onTouch(this, event);
            }
        }
        // The event is always passed on to WebView, so the listener's return value has no effect
        // on scrolling or link handling.
        return super.onTouchEvent(event);
    }

    public void setListener(PageListener listener) {
        this.pageListener = listener;
    }

    public interface PageListener {

        void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

        void onPageStarted(WebView view);

        void onPageFinished(WebView view);

        void onProgressChanged(WebView view, int newProgress);

        boolean shouldOverrideUrl(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    public void setTitleListener(TitleChangeListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setTouchDownListener(OnTouchListener touchDownListener) {
        this.touchDownListener = touchDownListener;
    }

    public interface TitleChangeListener {
        void onTitleReceived(HsWebView webView, String title);
    }

    // ------------------------------------------ private --------------------------------------------------------

    private void initSettings() {
        this.setWebChromeClient(chromeClient);
        this.setWebViewClient(webClient);
        this.setDownloadListener(new WebDownloadListener(this));

        this.getSettings().setBuiltInZoomControls(true);
        this.getSettings().setSupportZoom(true);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDomStorageEnabled(true);// 开启本地DOM存储
        this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLoadWithOverviewMode(true);
    }
}
