package app.remote.core.module.dictionary.callback;

import com.vr9.cv62.tvl.dictionaries.bean.IdiomTypeBean;

import java.util.List;

/**
 * Result of InfoService.getIdiomTypes: the idiom categories.
 */
public interface IdiomTypesCallback {
    void onTypesLoaded(List<IdiomTypeBean.IdiomTotalBean> types);
}
