package com.vr9.cv62.tvl.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vr9.cv62.tvl.InputActivity;
import com.vr9.cv62.tvl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputTest {

    @Test
    public void typedTextShowsFullScreen() {
        InputActivity activity = Robolectric.buildActivity(InputActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "一帆风顺"));
        ((EditText) activity.findViewById(R.id.et_input)).setText("祝你");
        ((EditText) activity.findViewById(R.id.et_input)).setSelection(2);
        activity.findViewById(R.id.tv_input_paste).performClick();
        activity.findViewById(R.id.tv_input_show).performClick();

        TextView full = activity.findViewById(R.id.tv_input_full);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals("祝你一帆风顺", full.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_input_panel).getVisibility());
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, full.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_input_panel).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyTextShowsToastAndStaysOnField() {
        InputActivity activity = Robolectric.buildActivity(InputActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_input)).setText("   ");
        activity.findViewById(R.id.tv_input_show).performClick();

        assertEquals("请先输入文字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_input_full).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_input_panel).getVisibility());
    }
}
