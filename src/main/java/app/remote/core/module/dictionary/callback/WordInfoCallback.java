package app.remote.core.module.dictionary.callback;

import com.vr9.cv62.tvl.dictionaries.bean.BasicDataBean;
import com.vr9.cv62.tvl.dictionaries.bean.DetailDataBean;

/**
 * Result of InfoService.getWordInfo: one idiom's basic and detail data, either null when nothing came back.
 */
public interface WordInfoCallback {
    void onWordInfoLoaded(BasicDataBean basicData, DetailDataBean detailData);
}
