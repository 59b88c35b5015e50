package app.util;

/**
 * Formats a count for the idiom lists.
 */
public class CountFormatter {

    public static String format(int count) {
        return String.valueOf(count);
    }
}
