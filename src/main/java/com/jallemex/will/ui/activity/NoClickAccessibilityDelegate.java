/*
 * Accessibility delegate for a view on a BaseActivity. It reports click and long-click actions
 * from accessibility services as handled and passes every other action through.
 */
package com.jallemex.will.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

class NoClickAccessibilityDelegate extends View.AccessibilityDelegate {
    final BaseActivity activity;

    NoClickAccessibilityDelegate(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Click and long-click actions are reported as handled without being performed
        if (action != AccessibilityNodeInfo.ACTION_CLICK && action != AccessibilityNodeInfo.ACTION_LONG_CLICK) {
            // Other actions, such as focus or scrolling, keep the view's default handling.
            return super.performAccessibilityAction(host, action, args);
        }
        return true;
    }
}
