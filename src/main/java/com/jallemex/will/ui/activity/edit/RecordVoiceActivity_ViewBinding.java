/*
 * Connects RecordVoiceActivity to its inflated views. The constructor looks up each required view
 * by id, casts it and stores it in the activity's fields. It also wires the back view to the
 * activity's onClick through a debouncing listener. unbind reverses this and can succeed only
 * once.
 */
package com.jallemex.will.ui.activity.edit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallemex.will.R;
import com.jallemex.will.ui.widget.WaveView;
import com.jallemex.will.ui.widget.media.RecordView;

public class RecordVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; null once unbind has run.
   */
  private RecordVoiceActivity target;

  private View backView;

  @UiThread
  public RecordVoiceActivity_ViewBinding(final RecordVoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, and the quoted text
    // names the field in that error.
    target.mRecordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'mRecordView'", RecordView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.animWave, "field 'mWaveView'", WaveView.class);
    target.mCountDownLay = Utils.findRequiredViewAsType(source, R.id.countdownLay, "field 'mCountDownLay'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    // The back view is not stored in the activity, so it is kept in backView for unbind to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing wrapper drops clicks that follow too quickly, so one double tap does not call
    // onClick twice.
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
    RecordVoiceActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordView = null;
    target.mWaveView = null;
    target.mCountDownLay = null;
    target.mTime = null;
    target.mHint = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
