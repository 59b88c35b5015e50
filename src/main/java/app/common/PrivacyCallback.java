/*
 * Two-way result of a consent prompt: the user agreed or refused.
 */
package app.common;

public interface PrivacyCallback {
    void onAgree();
    void onRefuse();
}
