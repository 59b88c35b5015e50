// Stand-in for com.sd.lib.switchbutton.FSwitchButton (the FSwitchButton library, not served): a tap-to-toggle switch.
package com.sd.lib.switchbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class FSwitchButton extends FrameLayout implements SwitchButton {
    private final View thumb;
    private final GradientDrawable track = new GradientDrawable();
    private boolean checked;
    private OnCheckedChangeCallback callback;

    public FSwitchButton(Context context) {
        this(context, null);
    }

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        track.setCornerRadius(14 * density);
        setBackground(track);
        int pad = (int) (2 * density);
        setPadding(pad, pad, pad, pad);
        thumb = new View(context);
        GradientDrawable knob = new GradientDrawable();
        knob.setShape(GradientDrawable.OVAL);
        knob.setColor(Color.WHITE);
        thumb.setBackground(knob);
        int size = (int) (24 * density);
        addView(thumb, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));
        setOnClickListener(v -> setChecked(!checked, true, true));
        updateLook();
    }

    private void updateLook() {
        track.setColor(checked ? 0xFF4CAF50 : 0xFFBDBDBD);
        ((LayoutParams) thumb.getLayoutParams()).gravity =
                Gravity.CENTER_VERTICAL | (checked ? Gravity.END : Gravity.START);
        thumb.requestLayout();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean setChecked(boolean checked, boolean anim, boolean notifyCallback) {
        if (this.checked == checked) return false;
        this.checked = checked;
        updateLook();
        if (notifyCallback && callback != null) callback.onCheckedChanged(checked, this);
        return true;
    }

    @Override
    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        this.callback = callback;
    }
}
