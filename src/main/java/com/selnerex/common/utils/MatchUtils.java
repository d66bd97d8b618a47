package com.selnerex.common.utils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class MatchUtils {

    /** 8 to 16 printable ASCII characters with at least one lower-case letter, one upper-case letter and one digit. */
    private static final Pattern MT5_PASSWORD = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\x21-\\x7E]{8,16}$");

    private MatchUtils() {
    }

    public static boolean checkMt5Password(String password) {
        return password != null && MT5_PASSWORD.matcher(password).matches();
    }
}
