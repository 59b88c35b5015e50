/*
 * Resizes a collapsible header above a list from vertical drags. Once the root view has a size,
 * the attach step finds the header and the list container in a fixed layout tree and gives the
 * header 152 dp. It also gives the list container the root height, less the first bottom inset.
 * onInterceptTouchEvent decides which moves belong to the header, and onTouchEvent resizes it
 * while the finger moves. On release, animateHeight settles the header at 0, 152 dp or the full
 * view height, reporting each frame and the end to ScrollListener. setTv_title must be called
 * before any move reaches interception, and setPickerRecycleView before a drag starts from the
 * collapsed state.
 */
package com.norrotia.imagepicker.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.norrotia.imagepicker.activity.BasePickerActivity;

import imagepicker.screen.ScreenInsetManager;

/**
 * This scroll view sizes its header (contentLayout) from vertical drags. state is taken at each
 * ACTION_DOWN: 0 when the header is SizeUtils.dp2px(152) tall, 2 when it is 0, and 1 for any other
 * height.
 */
public class PickerNestedScrollView extends NestedScrollView {
    /**
     * Y of the latest ACTION_DOWN in this view's coordinates; event.getY() minus this gives the
     * drag distance, positive downward.
     */
    public float downY;
    public PickerRecycleView recycleView;
    public ConstraintLayout contentLayout;
    public TextView title;
    /**
     * Assigned only at ACTION_DOWN in onInterceptTouchEvent, so it stays fixed for the whole
     * gesture that onTouchEvent then handles.
     */
    public int state;
    public ScrollListener scrollListener;

    public PickerNestedScrollView(Context context) {
        this(context, null);
    }

    public PickerNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With edge effects off, a pull at the top shows only the header change.
        configureOverScroll();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //设置布局高度和最一开始的展示方式
        SizeUtils.forceGetViewSize(getRootView(), view -> {
            LinearLayout rootLayout = ((LinearLayout) getChildAt(0));
            contentLayout = ((ConstraintLayout) rootLayout.getChildAt(0));
            RelativeLayout listContainerLayout = ((RelativeLayout) rootLayout.getChildAt(1));
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(152);
            contentLayout.setLayoutParams(layoutParams);
            // Starts at the top, so the whole header is visible at its initial height.
            scrollTo(0, 0);
            ViewGroup.LayoutParams listLayoutParams = listContainerLayout.getLayoutParams();
            // The list container takes the full root height, so it can fill the screen when the
            // header shrinks to 0.
            listLayoutParams.height = view.getHeight();
            listContainerLayout.setLayoutParams(listLayoutParams);
            // The context must be a BasePickerActivity or the cast fails; when insets are
            // reported, the list height is reduced by the first inset rect's bottom, e.g. 2000 px
            // minus 120 px leaves 1880 px.
            ScreenInsetManager.getInstance().getInsetInfo(((BasePickerActivity) getContext()), virtualNavKeyInfo -> {
                if (virtualNavKeyInfo.hasInsets && virtualNavKeyInfo.insetRects.size() > 0) {
                    listLayoutParams.height = view.getHeight() - virtualNavKeyInfo.insetRects.get(0).bottom;
                    listContainerLayout.setLayoutParams(listLayoutParams);
                }
            });
        });
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Until the attach callback has run, there is no header to size, so the default behavior
        // applies.
        if (contentLayout == null) {
            return super.onInterceptTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            if (contentLayout.getHeight() == SizeUtils.dp2px(152)) {
                state = 0;
            } else if (contentLayout.getHeight() == 0) {
                state = 2;
            } else {
                state = 1;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int[] location = new int[2];
            // Moves whose raw screen point falls inside the title's on-screen bounds are never
            // intercepted, so the title keeps its own touches.
            title.getLocationOnScreen(location);
            int x = location[0]; // 获取组件当前位置的横坐标
            int y = location[1]; // 获取组件当前位置的纵坐标
            if (event.getRawX() >= x && event.getRawX() <= x + title.getWidth() && event.getRawY() >= y && event.getRawY() <= y + title.getHeight()) {
                return false;
            }
            // At the initial height, any move with a nonzero vertical distance is taken, e.g.
            // downY 300 and y 300 is not, y 301 is.
            if (state == 0) {
                return !(event.getY() - downY == 0);
            } else if (state == 2) {
                // When collapsed, a move is taken only if the list sits at its top and the finger
                // goes down, so upward drags still scroll the list.
                return recycleView.computeVerticalScrollOffset() == 0 && event.getY() - downY > 0;
            }
        }
        // State 1 and all other actions fall back to the default scroll-view interception.
        return super.onInterceptTouchEvent(event);
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollListener != null) {
                    // getHeight reflects the last layout, so this reports the height from before
                    // this move's resize.
                    scrollListener.onHeightChanged(contentLayout.getHeight());
                }
                if (state == 0) {
                    ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                    // The header follows the finger at half speed, e.g. a 100 px downward drag
                    // from state 0 gives SizeUtils.dp2px(152) + 50. It never goes below 0.
                    params.height = (int) (SizeUtils.dp2px(152) + (event.getY() - downY) * 0.5);
                    if (params.height <= 0) params.height = 0;
                    contentLayout.setLayoutParams(params);
                } else if (state == 1) {
                    // A drag that began at an in-between height, e.g. while an animation runs,
                    // leaves the header untouched.
                    return false;
                } else {
                    ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
                    // From collapsed, the height starts at 0 and grows by half the drag, e.g. a
                    // 300 px downward drag gives 150 px; upward drags clamp to 0.
                    params.height = (int) ((event.getY() - downY) * 0.5);
                    if (params.height <= 0) params.height = 0;
                    contentLayout.setLayoutParams(params);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state == 0) {
                    // These thresholds use SizeUtils.px2dp units, the same as 152 and 50. More than 50
                    // above 152 expands to the full view height, less than 20 below
                    // SizeUtils.dp2px(152) springs back, and anything lower collapses.
                    if (SizeUtils.px2dp(contentLayout.getHeight()) - 152 > 50) {
                        //如果附加高度大于50，则返回全屏
                        animateHeight(contentLayout.getHeight(),getHeight());
                    } else if (SizeUtils.px2dp(contentLayout.getHeight()) - 152 <= 50 && contentLayout.getHeight() - SizeUtils.dp2px(152) > -20) {
                        //如果附加高度小于50或没有附加高度，则高度恢复原高度
                        animateHeight(contentLayout.getHeight(), SizeUtils.dp2px(152));
                    } else {
                        //否则头部收起
                        animateHeight(contentLayout.getHeight(),0);
                    }
                } else if (state == 2) {
                    // Release after expanding from collapsed, with heights in px2dp units: e.g.
                    // 100 snaps to 152 dp, 40 collapses to 0, and 200 fills the view.
                    if (SizeUtils.px2dp(contentLayout.getHeight()) > 50 && SizeUtils.px2dp(contentLayout.getHeight()) <= 152) {
                        animateHeight(contentLayout.getHeight(),SizeUtils.dp2px(152));
                    } else if (SizeUtils.px2dp(contentLayout.getHeight()) <= 50) {
                        animateHeight(contentLayout.getHeight(),0);
                    } else {
                        animateHeight(contentLayout.getHeight(),getHeight());
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }


    /**
     * 取消NSV的回弹
     */
    public final void configureOverScroll() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setPickerRecycleView(PickerRecycleView recycleView) {
        this.recycleView = recycleView;
    }

    public void setTv_title(TextView title) {
        this.title = title;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Three values with the end repeated make the height reach end at the animation's halfway
     * fraction and hold there, so the visible change takes part of the 500 ms. Nested scrolling
     * stays off until the animation ends.
     */
    public final void animateHeight(int start, int end) {
        setNestedScrollingEnabled(false);
        ValueAnimator animator = ValueAnimator.ofInt(start, end, end);
        animator.addUpdateListener(animation -> {
            int value = ((int) animation.getAnimatedValue());
            ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
            params.height = value;
            contentLayout.setLayoutParams(params);
            if (scrollListener != null) {
                scrollListener.onHeightChanged(contentLayout.getHeight());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android animators also call onAnimationEnd after a cancel, so nested scrolling
                // is turned back on either way.
                setNestedScrollingEnabled(true);
                if (scrollListener != null) {
                    scrollListener.onSettled();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(500);
        animator.start();
    }

    /**
     * The parameter shadows the field and does not change it. The animation starts from a fixed
     * height, not the current one: 0 goes from full height to 152 dp, 1 from 152 dp to full
     * height, and other values do nothing.
     */
    public void scrollToState(int state) {
        switch (state) {
            case 0:
                animateHeight(getHeight(), SizeUtils.dp2px(152));
                break;
            case 1:
                animateHeight(SizeUtils.dp2px(152), getHeight());
                break;
        }
    }

    /**
     * onHeightChanged gets the laid-out header height on each drag move and animation frame;
     * onSettled comes after each animateHeight finishes.
     */
    public interface ScrollListener {
        void onSettled();

        void onHeightChanged(int height);
    }

}
