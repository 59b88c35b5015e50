package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.umeng.analytics.MobclickAgent;

import io.realm.Realm;
import shared.app.core.base.dialog.LoadingHelper;

/**
 * Base of every screen: inflates getLayout(), binds the views, runs initView, and once the screen
 * is up runs initAnylayerShow.
 */
public abstract class BaseActivity extends BFYBaseActivity {
    public static long lastClickTime;
    public Realm realm;
    public Unbinder unbinder;
    /** Set by whoever asked for permissions; gets the next permission result. */
    public PermissionsListener permissionsListener;

    public interface ClickListener {
        void onClick(View v);
    }

    public interface PermissionsListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        initView(savedInstanceState);
        getWindow().getDecorView().post(this::initAnylayerShow);
    }

    /**
     * Runs once the screen is up: the loading layer shown while it was built goes away.
     */
    public void initAnylayerShow() {
        LoadingHelper.hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsListener != null) {
            permissionsListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** True for a click within 500 ms of the last accepted one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void addClick(int[] ids, ClickListener listener) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener::onClick);
        }
    }

    public void addScaleTouch(View view) {
        setScaleTouch(view, 0.9f);
    }

    /** Gives the view the height of the status bar. */
    public void setStatusHeight(View view) {
        setStatusBarHeight(view);
    }

    public void youMAnalyze(String eventId) {
        MobclickAgent.onEvent(this, eventId);
    }

    public static void setStatusBarHeight(View view) {
        int resId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = resId > 0 ? view.getResources().getDimensionPixelSize(resId) : 0;
        view.setLayoutParams(lp);
    }

    /** Shrinks the view to the given scale while it is pressed; the touch still goes on to clicks. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setScaleTouch(View view, float scale) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    break;
            }
            return false;
        });
    }
}
