package com.cyvavan.base.utils;

/**
 * Measures input by display width: a character outside ASCII (Chinese, full-width) counts 2,
 * any other counts 1.
 */
public final class ETLengthUtils {

    private ETLengthUtils() {
    }

    private static int countOf(char c) {
        return c > 0x7F ? 2 : 1;
    }

    /** The width of text; null counts 0. */
    public static int getCount(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += countOf(text.charAt(i));
        }
        return count;
    }

    /** The longest start of text whose width is at most count, e.g. ("ab中", 3) gives "ab". */
    public static String getByCount(String text, int count) {
        if (text == null || count <= 0) {
            return "";
        }
        int used = 0;
        int end = 0;
        while (end < text.length()) {
            int next = countOf(text.charAt(end));
            if (used + next > count) {
                break;
            }
            used += next;
            end++;
        }
        // A surrogate pair is kept whole or dropped whole.
        if (end > 0 && end < text.length() && Character.isHighSurrogate(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(0, end);
    }
}
