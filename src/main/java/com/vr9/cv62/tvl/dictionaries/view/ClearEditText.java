/*
 * An edit text that draws a clear icon at its right edge while it holds text, and empties itself
 * when that icon is tapped. onTextChanged flips showing and starts the slide-in or shrink
 * animation. onDraw paints the icon from the animators' current values and keeps invalidating
 * until they finish. onMeasure reserves right padding so text stops short of the icon.
 */
package com.vr9.cv62.tvl.dictionaries.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.vr9.cv62.tvl.R;

public class ClearEditText extends AppCompatEditText {
    public Bitmap clearBitmap;
    /**
     * An extra right inset, applied the same way in drawing, hit testing and padding.
     */
    public int extraPadding = 0;
    public int iconSize;
    public boolean showing = false;
    public ValueAnimator hideAnimator;
    public ValueAnimator showAnimator;
    public int margin;
    public int totalWidth;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        //Load the icon for the clear button
        clearBitmap = loadIcon(R.mipmap.search_del, context);

        //set margin
        margin = dpToPx(8f);

        //set up some dimensions
        iconSize = dpToPx(24f);
        // The icon plus a margin on each side; at density 2 this is 48 + 16 + 16 = 80 px, the
        // right padding that onMeasure applies.
        totalWidth = iconSize + margin + margin;

        // animators for shrinking the icon away and sliding it in
        hideAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(200);
        // The offset runs from iconSize+margin down to 0. drawIcon adds it to the right edge, so
        // the icon starts fully past the right margin and slides left into place.
        showAnimator = ValueAnimator.ofInt(iconSize + margin, 0).setDuration(200);
        // Text set by the layout came before the animators existed; its icon shows at once.
        showing = length() > 0;
    }

    public final void hideIcon() {
        // Ending both first snaps any running animation to its final value, so a show cannot
        // overlap a hide that is still in progress.
        cancelAnimators();
        hideAnimator.start();
        // No update listener is attached, so this invalidate starts the frame loop that onDraw
        // keeps going.
        invalidate();
    }

    public final void showIcon() {
        cancelAnimators();
        showAnimator.start();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG));
        // If the icon is animating, draw next frame of animation
        if (showAnimator.isRunning()) {
            drawIcon((Integer) showAnimator.getAnimatedValue(), canvas);
            invalidate();
        }
        // otherwise draw the icon normally (if it should be showing)
        else if (showing) {
            drawIcon(0, canvas);
        }

        // Draw the icon once more if it is hiding
        if (hideAnimator.isRunning()) {
            // showing is already false during a hide, so this branch alone draws the shrinking
            // icon.
            drawIconAnimated((Float) hideAnimator.getAnimatedValue(), canvas);
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Right padding is reset after every measure, replacing any right padding from the layout,
        // so text stops short of the icon.
        setPadding(getPaddingLeft(), getPaddingTop(), totalWidth + extraPadding, getPaddingBottom());
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                              final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text from the layout arrives inside the super constructor, before init; init shows it.
        if (hideAnimator == null) {
            return;
        }
        if (text.length() > 0) {
            if (!showing) {
                showing = true;
                showIcon();
            }
        } else {
            if (showing) {
                showing = false;
                hideIcon();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit band matches the icon's horizontal span at rest, and the vertical position
            // is not checked. With width 400, margin 16, icon 48 and no extra padding, an x in
            // (336, 384) clears the text.
            boolean afterIconStart = event.getX() > getWidth() - margin - extraPadding - iconSize;
            boolean beforeIconEnd = event.getX() < getWidth() - margin - extraPadding;
            boolean onIcon = afterIconStart && beforeIconEnd;
            if (onIcon) {
                setError(null);
                setText("");
            }
        }
        // The event still goes to super, so the edit text's own touch handling runs after the
        // clear.
        return super.onTouchEvent(event);
    }

    public void drawIcon(int offsetPx, Canvas canvas) {
        // getScrollX is added so the icon stays at the visible right edge while the text scrolls
        // horizontally.
        int right = getWidth() + getScrollX() - margin - extraPadding + offsetPx;
        int left = right - iconSize;
        int top = (getHeight() - iconSize) / 2;
        int bottom = top + iconSize;
        Rect rectDst = new Rect(left, top, right, bottom);

        canvas.drawBitmap(clearBitmap, null, rectDst, null);
    }


    public void drawIconAnimated(float scale, Canvas canvas) {
        int right = getWidth() + getScrollX() - margin - extraPadding;

        // Shrinks the icon about its resting centre: the width is iconSize*scale, with an inset of
        // (1-scale)/2 of the icon on each side. With iconSize 48 and scale 0.5, left is R-36 and
        // right is R-12, a 24 px box centred on R-24, the full icon's centre.
        int left = (int) (getWidth() + getScrollX() - margin - extraPadding - iconSize * (scale + ((1 - scale) / 2)));
        right = (int) (right - iconSize * (1 - scale) / 2);

        int top = (int) ((getHeight() - iconSize * scale) / 2);
        int bottom = (int) (top + iconSize * scale);
        Rect rectDst = new Rect(left, top, right, bottom);

        canvas.drawBitmap(clearBitmap, null, rectDst, null);
    }

    public final void cancelAnimators() {
        hideAnimator.end();
        showAnimator.end();
    }

    @SuppressLint("ResourceAsColor")
    public Bitmap loadIcon(int resId, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context,resId);
        //noinspection ConstantConditions
        drawable = DrawableCompat.wrap(drawable);
        return drawableToBitmap(drawable);
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // this creates a MUTABLE bitmap
        if (drawable.getOpacity() == PixelFormat.OPAQUE) {
            // An opaque drawable needs no alpha channel, so the 16-bit format halves the memory of
            // ARGB_8888.
            config = Bitmap.Config.RGB_565;
        }
        bitmap = Bitmap.createBitmap(width, height, config);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    public int dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float px = dp * metrics.density;
        // Adding 0.5 before the cast rounds to nearest: 8 dp at density 1.33 is 10.64 px, which
        // becomes 11 rather than 10.
        return (int) (px + 0.5f);
    }
}
