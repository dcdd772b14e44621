/*
 * Binds the find-password layout to FindPwdActivity's fields and wires its four clickable views to
 * debounced listeners that call the activity's onClick. The constructor looks up each view by id
 * in source; ButterKnife's Utils throws if a required view is missing or has the wrong type. The
 * clickable views are kept so that unbind can detach their listeners. unbind clears the injected
 * fields and listeners, and a second call throws.
 */
package com.jallemex.will.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.ui.widget.VerifyButton;

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    /**
     * These references exist only so unbind can remove the click listeners set in the constructor.
     */
    private View getCodeView;
    private View areaCodeView;
    private View backView;
    private View submitView;

    @UiThread
    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'mPhoneEdit'", AppCompatEditText.class);
        target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'mCodeEdit'", EditText.class);
        // This view is both the mGetCode field and a click target, so it is found once, then cast
        // into the field and given its listener.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
        target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", VerifyButton.class);
        getCodeView = view;
        view.setOnClickListener(new FindPwdGetCodeClickListener(this, target));
        target.mNewEdit = Utils.findRequiredViewAsType(source, R.id.newEdit, "field 'mNewEdit'", AppCompatEditText.class);
        target.mAgainEdit = Utils.findRequiredViewAsType(source, R.id.againEdit, "field 'mAgainEdit'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.areaCode, "field 'mAreaCode' and method 'onClick'");
        target.mAreaCode = Utils.castView(view, R.id.areaCode, "field 'mAreaCode'", TextView.class);
        areaCodeView = view;
        view.setOnClickListener(new FindPwdAreaCodeClickListener(this, target));
        // back and submit have no field in the activity; they are looked up only to attach a
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new FindPwdBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new FindPwdSubmitClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        FindPwdActivity target = this.target;
        // target is cleared just after this check, so a repeated call fails here instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneEdit = null;
        target.mCodeEdit = null;
        target.mGetCode = null;
        target.mNewEdit = null;
        target.mAgainEdit = null;
        target.mAreaCode = null;

        // Removing each listener drops that listener's reference to the activity before the view
        // reference itself is cleared.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
