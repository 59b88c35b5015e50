/*
 * Shows the full text at once. When the view has a width, it measures the text with a StaticLayout
 * built from the view's own paint, spacing and padding settings. If the text needs more lines than
 * getMaxLines, a shorter prefix plus "..." replaces it. Before the first layout, the cut waits for
 * a one-shot layout listener.
 */
package com.idiom.app.module.dictionaries.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

/**
 * Sets a text cut to the view's max lines, ending with "..." when it was cut.
 */
public class TextEllipsizeUtil {

    public static void setEllipsizedText(TextView view, String text) {
        view.setText(text);
        if (view.getWidth() > 0) {
            cut(view, text);
        } else {
            // Not laid out yet: cut once the width is known.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    // Removed first, so the listener runs once even if the setText in cut triggers
                    // another layout.
                    view.removeOnLayoutChangeListener(this);
                    // If a newer text was set in the meantime, the cut is skipped so it can't
                    // overwrite that text.
                    if (text.equals(view.getText().toString())) {
                        cut(view, text);
                    }
                }
            });
        }
    }

    static void cut(TextView view, String text) {
        int maxLines = view.getMaxLines();
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // The full text stays when the content width is zero or less, when there is no line limit
        // (getMaxLines gives -1 unless the limit is set in lines), or when the text already fits.
        if (width <= 0 || maxLines <= 0 || lines(view, text, width) <= maxLines) {
            view.setText(text);
            return;
        }
        // Drop characters from the end until the text and "..." fit.
        StaticLayout layout = layout(view, text, width);
        // Starts from what fits on the first maxLines lines: with maxLines 2, that is everything
        // up to the end of line index 1. It then drops characters one at a time, because adding
        // "..." can push the text onto another line.
        String shown = text.substring(0, layout.getLineEnd(maxLines - 1));
        while (shown.length() > 0 && lines(view, shown + "...", width) > maxLines) {
            shown = shown.substring(0, shown.length() - 1);
        }
        // Trimming removes spaces left at the cut, so "..." follows the last visible character.
        view.setText(shown.trim() + "...");
    }

    static int lines(TextView view, String text, int width) {
        return layout(view, text, width).getLineCount();
    }

    static StaticLayout layout(TextView view, String text, int width) {
        // Built with the view's own settings, so the line counts match what the TextView would
        // draw. The width passed in is the content width, without padding.
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .build();
    }
}
