package app.remote.core.module;

/**
 * Build facts shown on the About tab.
 */
public class AppConfig {
    /** Version of the maker's library the app relies on, given to BFYMethod.getRelyVersion. */
    public static final String rely = "1.0.0";
}
