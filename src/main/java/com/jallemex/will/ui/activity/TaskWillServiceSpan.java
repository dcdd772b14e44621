package com.jallemex.will.ui.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jallemex.will.R;
import com.jallemex.will.app.locale.CountryConfig;
import com.jallemex.will.http.ApiClient;
import com.jallemex.will.ui.activity.web.WebViewActivity;

/**
 * A clickable link that opens the service page for the current country type.
 */
class TaskWillServiceSpan extends ClickableSpan {
    final TaskWillActivity activity;

    TaskWillServiceSpan(TaskWillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The page is on the app's server (will.api.url), given without its scheme: WebViewActivity
        // adds "http://". The query parameter carries the configured country type, so each
        // country gets its own page.
        WebViewActivity.open(activity, ApiClient.getBaseUrl().replaceFirst("^https?://", "") + "api/h5/service?country_type="
                + CountryConfig.getCountryType(), activity.getString(R.string.hint_task_format));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default state is applied first, then the colour is set and the underline removed.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.color_82C3FC));
        ds.setUnderlineText(false);
    }
}
