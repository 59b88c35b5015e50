package com.vr9.cv62.tvl.input.fragment;

import android.os.Bundle;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.widget.TextViewCompat;

import app.common.AppUtils;

import com.vr9.cv62.tvl.InputActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

/**
 * The text tool: a text field (with pasting from the clipboard) and a button that shows the text
 * large across the whole screen in full-screen mode. A tap or back returns to the field.
 */
public class InputFragment extends BaseFragment {

    public EditText et_input;
    public TextView tv_input_full;
    public View ll_input_panel;

    /** Enabled only while the text is shown full screen, so back then returns to the field. */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            hideFullText();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        View root = requireView();
        et_input = root.findViewById(R.id.et_input);
        tv_input_full = root.findViewById(R.id.tv_input_full);
        ll_input_panel = root.findViewById(R.id.ll_input_panel);
        // The text grows as large as fits the screen.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_input_full, 24, 400, 2, TypedValue.COMPLEX_UNIT_SP);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        addScaleTouch(root.findViewById(R.id.tv_input_paste));
        addScaleTouch(root.findViewById(R.id.tv_input_show));
        addClick(new int[]{R.id.tv_input_back, R.id.tv_input_paste, R.id.tv_input_show, R.id.tv_input_full}, new ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_input_back:
                        requireActivity().finish();
                        break;
                    case R.id.tv_input_paste:
                        paste();
                        break;
                    case R.id.tv_input_show:
                        showFullText();
                        break;
                    case R.id.tv_input_full:
                        hideFullText();
                        break;
                }
            }
        });
    }

    /** Inserts the clipboard's text at the cursor. */
    public final void paste() {
        String clip = AppUtils.getClipboardText(requireContext());
        if (clip.isEmpty()) {
            Toast.makeText(requireContext(), R.string.input_clip_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        int start = Math.max(et_input.getSelectionStart(), 0);
        int end = Math.max(et_input.getSelectionEnd(), 0);
        et_input.getText().replace(Math.min(start, end), Math.max(start, end), clip);
    }

    /** A text of only blanks counts as empty: it is not shown and a toast says so. */
    public final void showFullText() {
        String text = et_input.getText().toString();
        if (text.trim().isEmpty()) {
            Toast.makeText(requireContext(), R.string.input_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
        tv_input_full.setText(text);
        ll_input_panel.setVisibility(View.GONE);
        tv_input_full.setVisibility(View.VISIBLE);
        ((InputActivity) requireActivity()).setFullscreenUi();
        backCallback.setEnabled(true);
    }

    public final void hideFullText() {
        tv_input_full.setVisibility(View.GONE);
        ll_input_panel.setVisibility(View.VISIBLE);
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        backCallback.setEnabled(false);
    }
}
