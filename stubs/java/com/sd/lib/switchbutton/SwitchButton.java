// Stand-in for com.sd.lib.switchbutton.SwitchButton (the FSwitchButton library, not served): a switch's interface.
package com.sd.lib.switchbutton;

public interface SwitchButton {
    boolean isChecked();

    /** Returns whether the state changed; the callback runs only when notifyCallback is true. */
    boolean setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);

    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, SwitchButton view);
    }
}
