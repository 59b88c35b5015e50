/*
 * Draws waveCount filled wave shapes across the bottom of the view, each offset by waveShift, and
 * slides them sideways. An endlessly repeating linear ValueAnimator writes progress and requests a
 * redraw on each frame. onSizeChanged derives the wavelength, amplitude and baseline from the view
 * size, then starts the animation if autoRun is set. Attaching resumes it and detaching stops it.
 * XML attributes set the count, color, duration and autoRun, and setWaveColor limits the color's
 * alpha.
 */
package com.sytador.wave.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sytador.wave.R;

import wave.util.AppContextHolder;
import wave.util.ScreenMetrics;

/**
 * 波浪缓冲动画
 */
public class WaveView extends View {

    /**
     * These starting geometry values are replaced from the view size in onSizeChanged.
     */
    public int waveLength = 2000;         // 波长
    public int waveShift = -600;          // 波形相位偏移
    public int defaultColor = 0x4037b3fa;
    public int color = defaultColor;
    public Paint paint;
    public Path path;
    public int waveCount = 2;
    public ValueAnimator animator;
    public int duration = 2000;


    /**
     * Horizontal offset in px, from 0 to waveLength, added to each wave's start X.
     */
    public int progress;
    public int amplitude = 80;         // 增幅
    public int baseline = 0;
    /**
     * Stays 0 until sizing, so an earlier draw adds only zero-length curve segments.
     */
    public int halfWaveLength = 0;
    public boolean autoRun = true;     //自动开始


    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        readAttributes(attrs);
        AppContextHolder.init(context);
        ScreenMetrics.init(context);
    }

    public final void initAnimator() {
        if (null == animator) {
            // Progress runs over one full wavelength, and the path repeats every waveLength, so
            // the wrap back to 0 shows no jump. The duration is fixed when the animator is built;
            // onSizeChanged moves the range with the wavelength.
            animator = ValueAnimator.ofInt(0, waveLength);
            animator.setDuration(duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Integer) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
        }
    }

    public final void initPaint() {
        path = new Path();
        paint = new Paint();
        paint.setColor(defaultColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public final void autoStart() {
        if (autoRun) {
            start();
        }
    }

    /**
     * 开始动画
     */
    public void start() {
        initAnimator();
        // A second start while running is ignored. After stop() the animator is null, so
        // initAnimator builds a new one from the current duration and waveLength.
        if (animator.isRunning()) {
            return;
        }
        animator.start();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWaves(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int finalWidth, finalHeight;
        // Without an exact size, width falls back to the screen width and height to 5% of the
        // screen height, e.g. a 2000 px screen gives 100 px.
        finalWidth = wSpecMode != MeasureSpec.EXACTLY ? ScreenMetrics.getScreenWidth() : wSpecSize;
        finalHeight = hSpecMode != MeasureSpec.EXACTLY ? (int) (ScreenMetrics.getScreenHeight() * 0.05) : hSpecSize;
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // E.g. a 1080 x 100 view gives waveLength 1998, halfWaveLength 999, waveShift -666,
        // amplitude 80 and baseline 50.
        waveLength = (int) (Math.max(w, h) * 1.85d);   // 波长
        halfWaveLength = waveLength / 2;   // 半波长
        waveShift = -waveLength * 1 / 3;   // 波形相位偏移
        amplitude = (int) (h * 0.8);
        baseline = h - 50;
        if (animator != null) {
            // Keeps a running animator's range equal to the new wavelength; its duration is
            // unchanged.
            animator.setIntValues(0, waveLength);
        }
        autoStart();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view laid out before and attached again resumes the wave that detaching stopped.
        if (getWidth() > 0) {
            autoStart();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The animator repeats forever, so it stops when the view leaves its window.
        stop();
        super.onDetachedFromWindow();
    }


    public void setColor(int color) {
        this.color = color;
        // Goes through setWaveColor, so the alpha limit applies here too.
        setWaveColor(color);
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // initAnimator reads duration only when it builds an animator, and stop() discards a
        // running one, so a running wave restarts with the new duration. This starts the animation
        // even when autoRun is false.
        stop();
        start();
    }


    public void setWaveCount(int waveCount) {
        // Takes effect on the next draw; no redraw is requested here.
        this.waveCount = waveCount;
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.WaveView);
        // Only attributes present in XML are visited, so absent ones keep their field defaults.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.WaveView_wave_count) {
                this.waveCount = ta.getInt(attr, 2);
            } else if (attr == R.styleable.WaveView_wave_color) {
                this.color = ta.getColor(attr, defaultColor);
            } else if (attr == R.styleable.WaveView_wave_duration) {
                this.duration = ta.getInt(attr, 2000);
            } else if (attr == R.styleable.WaveView_wave_anim_auto_run) {
                this.autoRun = ta.getBoolean(attr, true);
            }
        }
        ta.recycle();
        setWaveColor(color);
        // A duration of 0 or less falls back to 2000 ms.
        if (duration <= 0) {
            duration = 2000;
        }

    }

    public final void setWaveColor(int color) {
        // Colors with alpha 0 or above 0x40 are applied with their alpha forced to 0x40, e.g.
        // 0xFF37B3FA becomes 0x4037B3FA. Colors with alpha 0x01 to 0x40 are applied as they are.
        if (Color.alpha(color) == 0 || Color.alpha(color) > 0x40) {  // just for alpha
            int alphaColor = Color.argb(0x40, Color.red(color), Color.green(color), Color.blue(color));
            paint.setColor(alphaColor);
        } else {
            paint.setColor(color);
        }
    }

    public final void drawWaves(Canvas canvas) {
        for (int i = 0; i < waveCount; i++) {
            path.reset();
            // Each wave starts one wavelength left of 0, moves right with progress, and wave i
            // shifts by i times waveShift, e.g. waveLength 1998, progress 500 and i = 1 give
            // -2164.
            int startX = -waveLength + progress + waveShift * i;
            path.moveTo(startX, baseline);
            // Each step adds one crest and one trough, half a wavelength each, relative to the
            // current point; a quadratic curve with control height amplitude peaks at half of it,
            // e.g. 40 px above baseline for amplitude 80. With max size 1080 and waveLength 1998
            // the loop runs for x = -1998, 0 and 1998, covering three wavelengths.
            for (int x = -waveLength; x <= Math.max(getWidth(), getHeight()) + waveLength; x += waveLength) {
                path.rQuadTo(halfWaveLength / 2, -1 * amplitude, halfWaveLength, 0f);
                path.rQuadTo(halfWaveLength / 2, amplitude, halfWaveLength, 0f);
            }
            // Closing through the bottom-right and bottom-left corners makes the fill cover the
            // area under the curve.
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public void stop() {
        if (animator != null && animator.isRunning()) {
            // end() jumps to the final value before the animator is dropped; an animator that is
            // not running is kept.
            animator.end();
            animator = null;
        }
    }


}
