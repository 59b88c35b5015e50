/*
 * Gives fragments the same lifecycle as BaseActivity. onCreateView inflates getLayoutId(), binds
 * the views and opens a Realm. onViewCreated then calls finishCreateView once the view exists, and
 * onDestroyView unbinds so the view fields go with each view. The helpers call BaseActivity's
 * static methods, so click debouncing shares one timestamp with every activity.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import io.realm.Realm;

/**
 * Base of every fragment: inflates getLayoutId(), binds the views, then runs finishCreateView.
 */
public abstract class BaseFragment extends Fragment {
    public Realm realm;
    public Unbinder unbinder;

    public interface ClickListener {
        void onClick(View v);
    }

    protected abstract int getLayoutId();

    protected abstract void finishCreateView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false is required, because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView, so requireView(), which addClick uses, already
        // returns the view.
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public static boolean isFastClick() {
        return BaseActivity.isFastClick();
    }

    public void addClick(int[] ids, ClickListener listener) {
        for (int id : ids) {
            // Throws if called while the fragment has no view, that is, before onCreateView or
            // after onDestroyView.
            requireView().findViewById(id).setOnClickListener(listener::onClick);
        }
    }

    public void addScaleTouch(View view) {
        BaseActivity.setScaleTouch(view, 0.9f);
    }

    /** The lighter press effect of the tab buttons. */
    public void addLightScaleTouch(View view) {
        BaseActivity.setScaleTouch(view, 0.95f);
    }

    public void setStatusHeight(View view) {
        BaseActivity.setStatusBarHeight(view);
    }

    public void youMAnalyze(String eventId) {
        MobclickAgent.onEvent(requireContext(), eventId);
    }
}
