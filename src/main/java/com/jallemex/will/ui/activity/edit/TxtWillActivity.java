/*
 * Edits a text will. onCreate reads the will from the intent or starts a new text-type will,
 * prefills its title and attaches TxtWillTextWatcher to the message field. On submit, saveWill
 * checks that the trimmed title and message are both non-empty. It then shows a loading dialog and
 * sends them to sealWill, with TxtWillSaveCallback handling the reply.
 */
package com.jallemex.will.ui.activity.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallemex.will.R;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.app.util.StatusBarUtil;
import com.jallemex.will.media.ToastUtils;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.ui.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能介绍：文本类遗嘱
 */
public class TxtWillActivity extends BaseActivity {

    public static void intentTo(Context context, WillModel model) {
        Intent intent = new Intent(context, TxtWillActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @BindView(R.id.editTitle)
    EditText mEditTitle;
    @BindView(R.id.msgEdit)
    EditText mMsgEdit;
    @BindView(R.id.msgSize)
    TextView mMsgSize;
    @BindView(R.id.msgSizeMax)
    TextView mMsgSizeMax;
    private WillApi api;
    /**
     * Never null after onCreate; its id and title feed the form and the save request.
     */
    private WillModel model;

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.submit:
                saveWill();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipStatusBarStyling();
        setContentView(R.layout.activity_edit_txt);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_2b3d56));
        ButterKnife.bind(this);
        api = ServiceLocator.getInstance().createService(WillApi.class);
        model = getIntent().getParcelableExtra("data");
        if(model == null){
            model = new WillModel(WillContentType.txt);
        }
        // The watcher is attached before the message is set, so it also receives the initial empty
        // text set below.
        mMsgEdit.addTextChangedListener(new TxtWillTextWatcher(this));
        if(!TextUtils.isEmpty(model.title)){
            mEditTitle.setText(model.title);
        }
        // The message always starts empty, even for an existing will; only the title is restored
        // from the model.
        mMsgEdit.setText("");
    }

    private void saveWill(){
        // Trimming means a title of only spaces counts as empty and is rejected before any request
        // is sent.
        String title = mEditTitle.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showShortMessage(getString(R.string.hint_set_title));
            return;
        }
        String contentTxt = mMsgEdit.getText().toString().trim();
        if(TextUtils.isEmpty(contentTxt)){
            ToastUtils.showShortMessage(getString(R.string.hint_no_empt_txt));
            return;
        }
        showLoadingProgress("");
        Map<String,String> params = new HashMap<>();
        // The id goes into the request only when the model already carries one.
        if(!TextUtils.isEmpty(model.id)){
            params.put("id", model.id);
        }
        params.put("title", title);
        params.put("msg", contentTxt);
        // The title and message sent are the trimmed values checked above.
        api.sealWill(params)
                .subscribe(new TxtWillSaveCallback(this), getLifecycle());
    }
}
