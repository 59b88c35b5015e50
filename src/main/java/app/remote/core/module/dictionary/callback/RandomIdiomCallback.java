package app.remote.core.module.dictionary.callback;

/**
 * Result of RandomIdiomRunnable: one idiom picked at random from the categories.
 */
public interface RandomIdiomCallback {
    void onSuccess(String idiom);
}
