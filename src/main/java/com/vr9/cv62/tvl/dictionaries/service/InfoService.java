/*
 * Runs dictionary lookups off the main thread and hands their results back on it. Each method
 * starts a new Thread, builds a fresh parser there, does the parse, then posts the callback
 * through the activity's runOnUiThread, so listeners can touch views directly. No thread is reused
 * or cancelled, and calls run independently, so two quick calls may deliver their results in
 * either order.
 */
package com.vr9.cv62.tvl.dictionaries.service;

import android.content.Context;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.dictionaries.bean.BasicDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.DetailDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.IdiomTypeBean;

import app.remote.core.module.dictionary.callback.IdiomListCallback;
import app.remote.core.module.dictionary.callback.IdiomTypesCallback;
import app.remote.core.module.dictionary.callback.WordInfoCallback;
import app.remote.core.module.dictionary.parser.IdiomTypeParser;
import app.remote.core.module.dictionary.parser.WordJsonParser;

import java.util.List;

public class InfoService {

    /**
     * 获取成语
     *
     * @param activity BaseActivity
     * @param content  成语名称
     * @param indexStr 索引位置
     */
    public static void getIdioms(final BFYBaseActivity activity, final String content, final String indexStr, final IdiomListCallback onResolveListener) {
        // The parser is created inside the worker, so concurrent calls never share a parser
        // instance.
        new Thread(() -> {
            WordJsonParser parser = new WordJsonParser();
            final List<String> listIdiom = parser.parseIdioms(content, indexStr);
            activity.runOnUiThread(() -> onResolveListener.onIdiomsLoaded(listIdiom));
        }).start();
    }

    /**
     * 获取成语解释及例句
     *
     * @param activity BaseActivity
     * @param content  词名或成语名
     */
    public static void getWordInfo(final BFYBaseActivity activity, final String content, final WordInfoCallback onResolveListener) {
        new Thread(() -> {
            WordJsonParser parser = new WordJsonParser();
            final BasicDataBean basicInfo = parser.parseBasicData(content);
            // Both parses run one after the other on the same worker, and the callback fires once
            // with both results, not twice.
            final DetailDataBean detailDataBean = parser.parseDetailData(content);

            activity.runOnUiThread(() -> onResolveListener.onWordInfoLoaded(basicInfo, detailDataBean));
        }).start();
    }

    /**
     * 获取成语类别
     *
     * @param activity BaseActivity
     */
    public static void getIdiomTypes(BFYBaseActivity activity, Context context, IdiomTypesCallback onResolveListener) {
        new Thread(() -> {
            IdiomTypeParser parser = new IdiomTypeParser();
            // Only context reaches the parser; activity is used just to get back onto the UI
            // thread.
            final List<IdiomTypeBean.IdiomTotalBean> idiomTotalList = parser.parseTypes(context);
            activity.runOnUiThread(() -> onResolveListener.onTypesLoaded(idiomTotalList));
        }).start();
    }
}
