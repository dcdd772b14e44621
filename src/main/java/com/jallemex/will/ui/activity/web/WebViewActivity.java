/*
 * Screen that shows a web page in HsWebView. open builds the launching intent, onCreate reads the
 * url and title extras and wires up the views only when a url is present, and WebViewCallback then
 * drives the progress bar, the loaded flag and tel: link handling through fields shared with this
 * activity. Link clicks pass through dialIfTelUrl, which turns phone links into a call-or-cancel
 * action sheet whose call item opens the dialer.
 */
package com.jallemex.will.ui.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallemex.will.R;
import com.jallemex.will.base.ui.widget.dialog.ActionSheet;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.ui.activity.BaseActivity;

/**
 * 打开Web页面
 */
public class WebViewActivity extends BaseActivity {
    TextView titleView;//页面标题
    private String title;//传过来的title
    HsWebView webView;//web视图
    private String url;//要加载的网址
    String currentUrl;//当前网址
    boolean loaded;//是否加载完毕
    ProgressBar progressBar;

    private ImageButton backButton;
    String pageTitle;
    private boolean pendingReload;
    //为true时，加载完毕后不显示隐藏着的WebView
    boolean keepWebHidden = false;
    /**
     * Created together with the activity and handed to the web view in initViews; it writes
     * loaded, currentUrl and the progress bar state back into this activity.
     */
    private HsWebView.PageListener pageCallback = new WebViewCallback(this);

    public static void open(Activity activity, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        // A null title is stored as an empty string so the title extra is always present.
        if (title == null) {
            title = "";
        }
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.putExtra("url", url);
        if (title == null) {
            title = "";
        }
        intent.putExtra("title", title);
        // NEW_TASK lets this overload start the screen from a context that is not an activity,
        // such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //打电话
    public void callPhone(String telNumber) {//调出拔号界面,但没有完成拔号动作
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + telNumber));
        // This goes through the overridden startActivity below, so the dialer also opens with the
        // slide transition.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        this.title = getIntent().getStringExtra("title");
        this.url = getIntent().getStringExtra("url");
        // With no url, initViews is skipped and the views stay unbound; otherwise the scheme is
        // always prefixed, so callers pass the address without one.
        if (!TextUtils.isEmpty(url)) {
            url = "http://" + url;
            initViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingReload) {
            pendingReload = false;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applies the right-in/left-out slide to every screen this activity starts.
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    private void initViews() {
        backButton = findViewById(R.id.web_topBar_left_btn);
        backButton.setOnClickListener(new WebBackClickListener(this));
        titleView = findViewById(R.id.web_topBar_title);
        titleView.setText(title);

        webView = findViewById(R.id.topicHtmlView);
        progressBar = findViewById(R.id.webViewProgressBar);
        // Listeners are attached before loadUrl so the first page's start, progress and title
        // events reach this screen.
        webView.setListener(pageCallback);
        webView.setTitleListener(new WebTitleListener(this));

        backButton.setOnClickListener(new WebCloseClickListener(this));
        // currentUrl starts at the loaded url and is then updated by WebViewCallback on each
        // intercepted link.
        currentUrl = url;
        webView.loadUrl(url);
        Log.e("url", url);
    }

    /**
     * 如果是打电话
     */
    final boolean dialIfTelUrl(String url) {
        // Matches a URL of the "tel:" scheme; str[1] is the text between the first and second
        // colon.
        if (url.startsWith("tel:")) {
            String str[] = (url.split(":"));

            String items[] = new String[2];
            items[0] = "呼叫" + str[1];
            items[1] = getString(R.string.cancel);
            // The item order matters: WebDialListener dials only for position 0, the call entry.
            ActionSheet.show(WebViewActivity.this, "", items, new WebDialListener(this, str[1]));
            // Returning true makes the page client skip loading the tel: URL in the web view.
            return true;
        } else {
            return false;
        }
    }
}
