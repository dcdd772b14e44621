/*
 * Screen where the user types a feedback message and sends it. onCreate binds the views and builds
 * the CommonApi service. A submit click trims the text and rejects an empty message with a toast.
 * Otherwise it shows loading progress and sends the text through sendFeedback, with a
 * FeedBackCallback and the activity's lifecycle passed to subscribe. The back view just calls
 * onBackPressed.
 */
package com.jallemex.will.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.api.CommonApi;
import com.jallemex.will.media.ToastUtils;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.msgEdit)
    AppCompatEditText mMsgEdit;

    private CommonApi feedbackApi;

    public static void intentTo(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    private void submitFeedback() {
        String msg = mMsgEdit.getEditableText().toString().trim();
        // Trimming first means whitespace-only input such as "   " counts as empty and is never
        // sent.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShortMessage(getString(R.string.hint_input_feedback));
            return;
        }
        showLoadingProgress();
        // feedbackApi is created in onCreate, which completes before any click can be delivered to
        // this method.
        feedbackApi.sendFeedback(msg).subscribe(new FeedBackCallback(this), getLifecycle());
    }

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        // Ids other than back and submit fall through with no action.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                submitFeedback();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind, once per activity instance, and reused for every submit.
        feedbackApi = ServiceLocator.getInstance().createService(CommonApi.class);
    }

}
