package com.norrotia.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrotia.imagepicker.R;

/**
 * A grid cell as tall as it is wide: photoView is the photo (given through setPhotoView),
 * multiMark the multi-select mark and singleMark the single-select mark.
 */
public class SquareRelativeLayout extends RelativeLayout {
    public ImageView photoView;
    public View multiMark;
    public ImageView singleMark;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        multiMark = findViewById(R.id.picker_mark_multi);
        singleMark = findViewById(R.id.picker_mark_single);
    }

    /**
     * Puts the photo view under the marks, filling the cell.
     */
    public void setPhotoView(ImageView photoView) {
        this.photoView = photoView;
        addView(photoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
