package app.remote.core.module.dictionary.callback;

import java.util.List;

/**
 * Result of InfoService.getIdioms: one page of idioms.
 */
public interface IdiomListCallback {
    void onIdiomsLoaded(List<String> idioms);
}
