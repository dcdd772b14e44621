/*
 * Tests WebViewActivity. The first test reaches the terms page through the service link on
 * TaskWillActivity and checks the URL and title; it then fetches that URL over HTTP to confirm the
 * server sends an HTML terms page. The second test opens a page directly and calls the WebView's
 * chrome and view clients to check progress, title, a tel: link that offers dialing, and the back
 * button. findList locates the ListView inside the dialog that the tel: link opens.
 */
package com.jallemex.will.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallemex.will.R;
import com.jallemex.will.app.locale.CountryConfig;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillStatus;
import com.jallemex.will.ui.activity.TaskWillActivity;
import com.jallemex.will.ui.activity.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 5: the service terms page. */
public class WebPageTest extends HomeTestCase {

    @Test
    public void theServiceLinkOpensTheTermsPageOnTheApiHost() throws Exception {
        signUp("13800000051", "secret1");
        // An untask will is what opens TaskWillActivity, the screen that holds the service link.
        WillModel will = will(0, "msg", "a", WillStatus.untask);
        TaskWillActivity.intentTo(host(), will);
        TaskWillActivity task = Robolectric.buildActivity(TaskWillActivity.class, nextStarted()).setup().get();
        TextView service = task.findViewById(R.id.service);
        ((Spanned) service.getText()).getSpans(0, service.length(), ClickableSpan.class)[0].onClick(service);

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        String loaded = shadowOf((WebView) web.findViewById(R.id.topicHtmlView)).getLastLoadedUrl();
        // The URL is the server base, then api/h5/service, then the country type from
        // CountryConfig.
        assertEquals(server.url() + "api/h5/service?country_type=" + CountryConfig.getCountryType(), loaded);
        assertEquals(web.getString(R.string.hint_task_format),
                ((TextView) web.findViewById(R.id.web_topBar_title)).getText().toString());

        // The page is served; Robolectric's locale, en_US, is country type 2 (the English page).
        HttpURLConnection page = (HttpURLConnection) new URL(loaded).openConnection();
        // A plain HTTP fetch checks the status, the exact content type and that the body carries
        // the terms title.
        assertEquals(200, page.getResponseCode());
        assertEquals("text/html; charset=utf-8", page.getContentType());
        // try-with-resources closes the stream, and readAllBytes reads the body to its end.
        try (InputStream in = page.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<title>Terms of Service</title>"));
        }
    }

    @Test
    public void pageShowsTitleAndProgressOffersDialingForTelLinksAndBackCloses() {
        // The address has no scheme. Nothing below loads it; the test only drives the clients'
        // callbacks.
        WebViewActivity.open(host(), "127.0.0.1/page", "Terms");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        WebView page = web.findViewById(R.id.topicHtmlView);
        ProgressBar progress = web.findViewById(R.id.webViewProgressBar);

        // A progress of 40 must be copied to the progress bar and leave it shown; a received title
        // must replace the top-bar text.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(40, progress.getProgress());
        assertTrue(progress.isShown());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Service terms");
        assertEquals("Service terms", ((TextView) web.findViewById(R.id.web_topBar_title)).getText().toString());

        // A tel: URL opens a dialog with a list; clicking item 0 must start ACTION_DIAL with the
        // same URI.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:10086");
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = findList(sheet.getWindow().getDecorView());
        shadowOf(items).performItemClick(0);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // The top bar's left button must finish the activity.
        web.findViewById(R.id.web_topBar_left_btn).performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * Searches depth first and returns the first ListView in child order, or null when the tree
     * has none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
