package app.shared.core.module;

/**
 * The app's English name, shown under the version on the About tab.
 */
public class EnglishTitle {
    public static String getTitle() {
        return "Universal Remote Control";
    }
}
