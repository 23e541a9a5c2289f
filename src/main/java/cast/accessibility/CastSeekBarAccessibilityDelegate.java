/*
 * Accessibility delegate that presents a CastSeekBar to accessibility services as a standard
 * SeekBar. While the view is enabled, node info gets the SeekBar class name plus the scroll
 * forward and backward actions. Each accessibility event carries the bar's progress as its current
 * item index. Action requests are refused on a disabled view; otherwise the default handling gets
 * them first.
 */
package cast.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class CastSeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
    public final CastSeekBar seekBar;

    public CastSeekBarAccessibilityDelegate(CastSeekBar castSeekBar) {
        this.seekBar = castSeekBar;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(SeekBar.class.getName());
        if (view.isEnabled()) {
            // 4096 and 8192 are the platform's scroll-forward and scroll-backward action ids,
            // which services use to step a seek bar.
            accessibilityNodeInfo.addAction(4096);
            accessibilityNodeInfo.addAction(8192);
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Uses the same class name as the node info, so services describe the events and the node
        // the same way.
        accessibilityEvent.setClassName(SeekBar.class.getName());
        CastSeekBar castSeekBar = this.seekBar;
        castSeekBar.e.getClass();
        accessibilityEvent.setItemCount(1);
        accessibilityEvent.setCurrentItemIndex(castSeekBar.getProgress());
    }

    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        if (!view.isEnabled()) {
            return false;
        }
        // Actions the default delegate handles, such as focus or click, are reported as done
        // without reaching the scroll check.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        // Scroll forward/backward: the seek bar state is only read, the action is reported as unhandled.
        if (i == 4096 || i == 8192) {
            int i2 = CastSeekBar.n;
            CastSeekBar castSeekBar = this.seekBar;
            castSeekBar.getClass();
            castSeekBar.e.getClass();
            castSeekBar.getProgress();
            castSeekBar.e.getClass();
        }
        return false;
    }
}
