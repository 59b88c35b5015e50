package com.norrotia.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrotia.imagepicker.R;

/**
 * A grid cell as tall as it is wide: a is the photo (given through setPhotoView), b the
 * multi-select mark and c the single-select mark.
 */
public class SquareRelativeLayout extends RelativeLayout {
    public ImageView a;
    public View b;
    public ImageView c;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        b = findViewById(R.id.picker_mark_multi);
        c = findViewById(R.id.picker_mark_single);
    }

    /**
     * Puts the photo view under the marks, filling the cell.
     */
    public void setPhotoView(ImageView photoView) {
        a = photoView;
        addView(photoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
