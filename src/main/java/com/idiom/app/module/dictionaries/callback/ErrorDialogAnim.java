package com.idiom.app.module.dictionaries.callback;

import android.animation.Animator;
import android.view.View;

import com.vr9.cv62.tvl.dictionaries.fragment.DictionariesFragment;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.LayerManager;

/**
 * Layer animation of the home screen's error layer: fades the target in on show and out on
 * dismiss; it keeps the fragment it was built for.
 */
public class ErrorDialogAnim implements LayerManager.IAnim {
    public final DictionariesFragment fragment;

    public ErrorDialogAnim(DictionariesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Animator inAnim(View target) {
        return AnimHelper.createAlphaInAnim(target);
    }

    @Override
    public Animator outAnim(View target) {
        return AnimHelper.createAlphaOutAnim(target);
    }
}
