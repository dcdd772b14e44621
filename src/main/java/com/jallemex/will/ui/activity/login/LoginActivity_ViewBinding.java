/*
 * Binds the login and registration layout to LoginActivity's thirteen view fields and gives seven
 * clickable views a debounced listener built from this binding and the activity. The constructor
 * looks up each view by id in source. Views that are both a field and a click target are found
 * once, cast into the field, stored and then given a listener. unbind nulls the fields, removes
 * every listener, and works only once, because target is cleared first and checked on entry.
 */
package com.jallemex.will.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.ui.widget.VerifyButton;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind checks it for null to reject a second call.
     */
    private LoginActivity target;

    /**
     * Each clickable view is kept only so unbind can remove its listener.
     */
    private View toLoginView;
    private View toRegView;
    private View forgetPwdView;
    private View getCodeView;
    private View submitView;
    private View areaCodeView;
    private View backView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        // Reused for each view that needs both a field and a listener, and then kept in that
        // view's own reference.
        View view;
        // ButterKnife's Utils throws when an id is absent or the view has another type, so a
        // layout mismatch fails here rather than as a later null.
        target.mLoginAccountEdit = Utils.findRequiredViewAsType(source,R.id.loginAccountEdit,"field 'mLoginAccountEdit'",EditText.class);
        target.mLoginPwdEdit = Utils.findRequiredViewAsType(source,R.id.loginPwdEdit,"field 'mLoginPwdEdit'",EditText.class);
        view = Utils.findRequiredView(source,R.id.toReg,"field 'mToReg' and method 'onClick'");
        target.mToReg = Utils.castView(view,R.id.toReg,"field 'mToReg'",TextView.class);
        toRegView = view;
        view.setOnClickListener(new LoginToRegClickListener(this, target));

        view = Utils.findRequiredView(source,R.id.toLogin,"field 'mToLogin' and method 'onClick'");
        target.mToLogin = Utils.castView(view,R.id.toLogin,"field 'mToLogin'",TextView.class);
        toLoginView = view;
        view.setOnClickListener(new LoginToLoginClickListener(this, target));

        view = Utils.findRequiredView(source,R.id.forgetPwd,"field 'mForgetPwd' and method 'onClick'");
        target.mForgetPwd = Utils.castView(view,R.id.forgetPwd,"field 'mForgetPwd'",TextView.class);
        forgetPwdView = view;
        view.setOnClickListener(new LoginForgetPwdClickListener(this, target));
        // The two panel containers are plain fields with no click handling; LoginActivity toggles
        // their visibility.
        target.mLoginPwdLay = Utils.findRequiredViewAsType(source,R.id.login_pwd_lay,"field 'mLoginPwdLay'",LinearLayout.class);
        target.mRegAccountEdit = Utils.findRequiredViewAsType(source,R.id.regAccountEdit,"field 'mRegAccountEdit'",EditText.class);
        target.mCodeEdit = Utils.findRequiredViewAsType(source,R.id.codeEdit,"field 'mCodeEdit'",EditText.class);
        view = Utils.findRequiredView(source,R.id.get_code,"field 'mGetCode' and method 'onClick'");
        target.mGetCode = Utils.castView(view,R.id.get_code,"field 'mGetCode'",VerifyButton.class);
        getCodeView = view;
        view.setOnClickListener(new LoginGetCodeClickListener(this, target));
        target.mRegPwdEdit = Utils.findRequiredViewAsType(source,R.id.regPwdEdit,"field 'mRegPwdEdit'",EditText.class);
        target.mRegLay = Utils.findRequiredViewAsType(source,R.id.reg_lay,"field 'mRegLay'",LinearLayout.class);
        target.mVersion = Utils.findRequiredViewAsType(source,R.id.version,"field 'mVersion'",TextView.class);
        view = Utils.findRequiredView(source,R.id.areaCode,"field 'mAreaCode' and method 'onClick'");
        target.mAreaCode = Utils.castView(view,R.id.areaCode,"field 'mAreaCode'",TextView.class);
        areaCodeView = view;
        view.setOnClickListener(new LoginAreaCodeClickListener(this, target));
        // submit and back have no field in the activity; they are looked up only to attach a
        // listener.
        view = Utils.findRequiredView(source,R.id.submit,"method 'onClick'");
        submitView = view;
        view.setOnClickListener(new LoginSubmitClickListener(this, target));
        view = Utils.findRequiredView(source,R.id.back,"method 'onClick'");
        backView = view;
        view.setOnClickListener(new LoginBackClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is cleared just after this check, so a repeated unbind fails here instead of
        // touching views again.
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen fields are nulled so the activity keeps no view references after unbinding.
        target.mLoginAccountEdit = null;
        target.mLoginPwdEdit = null;
        target.mToReg = null;
        target.mToLogin = null;
        target.mForgetPwd = null;
        target.mLoginPwdLay = null;
        target.mRegAccountEdit = null;
        target.mCodeEdit = null;
        target.mGetCode = null;
        target.mRegPwdEdit = null;
        target.mRegLay = null;
        target.mVersion = null;
        target.mAreaCode = null;

        // Each listener is removed before its view reference is dropped, so the views stop
        // pointing back to the binding and the activity.
        toRegView.setOnClickListener(null);
        toRegView = null;
        toLoginView.setOnClickListener(null);
        toLoginView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
