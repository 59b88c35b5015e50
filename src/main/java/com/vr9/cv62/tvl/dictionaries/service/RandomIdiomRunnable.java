/*
 * Picks one idiom at random from the category tree and reports it through the callback on whatever
 * thread runs this runnable, with no switch to the UI thread.
 */
package com.vr9.cv62.tvl.dictionaries.service;

import android.content.Context;

import com.vr9.cv62.tvl.dictionaries.bean.IdiomTypeBean;

import app.remote.core.module.dictionary.callback.RandomIdiomCallback;
import app.remote.core.module.dictionary.parser.IdiomTypeParser;

import java.util.List;

public final class RandomIdiomRunnable implements Runnable {
    private final Context context;
    private final RandomIdiomCallback callback;

    public RandomIdiomRunnable(Context context, RandomIdiomCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        IdiomTypeParser parser = new IdiomTypeParser();
        List<IdiomTypeBean.IdiomTotalBean> idiomTotalList = parser.parseTypes(context);
        // Math.random() is in [0,1), so the cast yields an index in [0, size-1]; with 3 groups,
        // 0.99*3 truncates to 2. Every level must be non-empty, because an empty list gives index
        // 0 and get(0) then throws.
        int totalIndex = (int) (Math.random() * (idiomTotalList.size()));
        int cateIndex = (int) (Math.random() * (idiomTotalList.get(totalIndex).getCates().size()));
        int idiomIndex = (int) (Math.random() * (idiomTotalList.get(totalIndex).getCates().get(cateIndex).getIdiom().size()));
        String itemIdiom = idiomTotalList.get(totalIndex).getCates().get(cateIndex).getIdiom().get(idiomIndex);
        callback.onSuccess(itemIdiom);
    }
}
