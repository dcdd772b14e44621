/*
 * Binds VoiceWillActivity's views by id into its fields and routes taps on four views to its
 * onClick through debounced listeners. unbind undoes this: it nulls the fields, removes each
 * listener and drops the view references. It may run only once per binding.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.ui.widget.WaveView;

public class VoiceWillActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private VoiceWillActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View voiceStatusView;
  private View backView;
  private View submitView;
  private View recordView;

  @UiThread
  public VoiceWillActivity_ViewBinding(VoiceWillActivity target, View source) {
      this.target = target;

        target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'mEditTitle'", EditText.class);
        target.mAnimWave = Utils.findRequiredViewAsType(source, R.id.animWave, "field 'mAnimWave'", WaveView.class);
        // voiceStatus is both a field and a click target, so it is found once as a plain View,
        // then cast to ImageView for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.voiceStatus, "field 'mVoiceStatus' and method 'onClick'");
        target.mVoiceStatus = Utils.castView(view, R.id.voiceStatus, "field 'mVoiceStatus'", ImageView.class);
        voiceStatusView = view;
        // Each listener calls target.onClick, which tells the controls apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        target.mAudioLength = Utils.findRequiredViewAsType(source, R.id.audioLength, "field 'mAudioLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.record, "method 'onClick'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceWillActivity target = this.target;
        // A second unbind throws instead of clearing twice, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTitle = null;
        target.mAnimWave = null;
        target.mVoiceStatus = null;
        target.mAudioLength = null;

        voiceStatusView.setOnClickListener(null);
        voiceStatusView = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        recordView.setOnClickListener(null);
        recordView = null;
    }
}
