/*
 * Drives an air-conditioner remote screen. Touch listeners give pressed feedback by scaling
 * buttons and swapping images and colours, while click handling changes the on/off background,
 * cycles the mode label and steps the shown temperature. finishCreateView attaches the touch
 * listeners to views the binding has already placed in the fields. onViewClicked is reached
 * through the binding's click listeners. Because the touch listeners return false, a tap first
 * runs the feedback and then still produces the click that updates isOpen, modeIndex and
 * temperature.
 */
package com.vr9.cv62.tvl.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

public class AirTestFragment extends BaseFragment {

    @BindView(R.id.tv_air_open)
    public TextView tv_air_open;
    @BindView(R.id.tv_air_mode)
    public TextView tv_air_mode;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_dir)
    public TextView tv_dir;
    @BindView(R.id.tv_mode)
    public TextView tv_mode;

    @BindView(R.id.iv_temp_add)
    public ImageView iv_temp_add;
    @BindView(R.id.iv_temp_reduce)
    public ImageView iv_temp_reduce;
    @BindView(R.id.cL_air_mid)
    public ConstraintLayout cL_air_mid;
    @BindView(R.id.cl_temp_bg)
    public ConstraintLayout cl_temp_bg;
    @BindView(R.id.tv_temp)
    public TextView tv_temp;
    @BindView(R.id.tv_temp_text)
    public TextView tv_temp_text;
    @BindView(R.id.tv_mode_t)
    public TextView tv_mode_t;

    /**
     * Power state. The next click picks the oval background from this value before flipping it.
     */
    public boolean isOpen = false;
    public int temperature = 25; // 当前温度

    /**
     * Labels shown in turn by the mode button; the array length sets the cycle length used in the
     * modulo below.
     */
    public String[] modeNames = {"制冷", "除湿", "制热", "自动"};
    /**
     * Goes up by one per mode click and is never reset; the label is picked with modeIndex % 4.
     */
    public int modeIndex =0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_air_test;
    }


    /**
     * 文本按钮触摸反馈：按下时缩小并切换背景图，抬起时恢复
     *
     * @param type 1 表示开关按钮，其他表示模式按钮（决定抬起后的文字颜色）
     */
    public final void setTextTouchFeedback(View view, int type) {
        // The view must be a TextView because both branches cast it; events other than down and up
        // leave it unchanged.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                        v.setBackgroundResource(R.mipmap.icon_air_1_n);  // 切换背景图
                        ((TextView) v).setTextColor(Color.WHITE);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        v.setBackgroundResource(R.mipmap.icon_air_1);  // 恢复背景图
                        if (type == 1) {
                            ((TextView) v).setTextColor(0xFF980707);
                        } else {
                            ((TextView) v).setTextColor(0xFF079816);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the click listener still fires
                // and onViewClicked runs after the feedback.
                return false;
            }
        });
    }

    /**
     * 图标按钮触摸反馈：按下时缩小并切换背景图，抬起时恢复
     */
    public final void setIconTouchFeedback(View view) {
        // Follows the text-button pattern, but every view gets the same resting colour, so no type
        // is needed; callers must pass TextViews.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                        v.setBackgroundResource(R.mipmap.icon_air_3_n);  // 切换背景图
                        ((TextView) v).setTextColor(Color.WHITE);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        v.setBackgroundResource(R.mipmap.icon_air_3);  // 恢复背景图
                        ((TextView) v).setTextColor(0xFF2F2F2F);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 温度调整按钮触摸反馈：按下时切换温度区背景、文字颜色和按钮图标，抬起时恢复
     *
     * @param type 1 表示升温按钮，其他表示降温按钮
     */
    public final void setTempTouchFeedback(View view, int type) {
        // Only the pressed icon is scaled, but the background and text colour changed belong to
        // the shared temperature panel, so both the add and reduce buttons light the same panel.
        // These fields are read at touch time and must already be bound.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                        cl_temp_bg.setBackgroundResource(R.mipmap.icon_air_2_n);  // 切换背景
                        tv_temp_text.setTextColor(Color.WHITE);
                        // Type 1 swaps only the add icon and anything else swaps only the reduce
                        // icon, so the wrong type would change the other button's icon.
                        if (type == 1) {
                            iv_temp_add.setImageResource(R.mipmap.icon_add_n);
                        } else {
                            iv_temp_reduce.setImageResource(R.mipmap.icon_reduce_n);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        cl_temp_bg.setBackgroundResource(R.mipmap.icon_air_2);  // 恢复背景
                        tv_temp_text.setTextColor(0xFF2F2F2F);
                        if (type == 1) {
                            iv_temp_add.setImageResource(R.mipmap.icon_add);
                        } else {
                            iv_temp_reduce.setImageResource(R.mipmap.icon_reduce);
                        }
                        break;
                }
                return false;
            }
        });
    }



    /**
     * The add and reduce icons are ImageViews, so they use the temperature variant, which never
     * casts its view to TextView.
     */
    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // 文本按钮设置（背景变化 + 文字颜色变化）
        setTextTouchFeedback(tv_air_open, 1);
        setTextTouchFeedback(tv_air_mode, 2);

        // 温度调整按钮设置（温度区背景变化 + 图标变化 + 文字颜色变化）
        setTempTouchFeedback(iv_temp_add, 1);
        setTempTouchFeedback(iv_temp_reduce, 2);

        // 图标按钮设置（背景变化 + 文字颜色变化）
        setIconTouchFeedback(tv_num);
        setIconTouchFeedback(tv_dir);
        setIconTouchFeedback(tv_mode);

    }



    @OnClick({R.id.tv_air_open, R.id.tv_air_mode, R.id.tv_num, R.id.tv_dir, R.id.tv_mode, R.id.iv_temp_add, R.id.iv_temp_reduce})
    public void onViewClicked(View view) {
        // Clicks on tv_num, tv_dir and tv_mode match no case here and change no state; only their
        // touch feedback shows.
        switch (view.getId()) {
            case R.id.tv_air_open:
                // Example: the first click, with isOpen false, sets the icon_air_oval_bg_s
                // background and isOpen becomes true; the next click restores icon_air_oval_bg.
                if (isOpen) {
                    cL_air_mid.setBackgroundResource(R.mipmap.icon_air_oval_bg);
                } else {
                    cL_air_mid.setBackgroundResource(R.mipmap.icon_air_oval_bg_s);
                }
                isOpen = !isOpen;
                break;

            // Example: from modeIndex 0, the first click makes it 1 and shows 除湿; the fourth click
            // makes it 4, and 4 % 4 = 0 shows 制冷 again.
            case R.id.tv_air_mode:
                // 循环切换到下一个模式
                modeIndex++;
                // 使用取模运算确保索引在数组长度内循环
                tv_mode_t.setText(modeNames[modeIndex % modeNames.length]);
                break;

            // Each click moves the value by one and rewrites the whole label; for example, 25
            // becomes 26 and shows "26 ℃".
            case R.id.iv_temp_add:
                temperature++;
                tv_temp.setText(temperature + " ℃");
                break;

            case R.id.iv_temp_reduce:
                temperature--;
                tv_temp.setText(temperature + " ℃");
                break;
        }
    }
}
