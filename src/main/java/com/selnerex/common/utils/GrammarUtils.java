/*
 * Small guards that call a GrammarInterface callback only when their test on the value holds; a
 * null callback is never called.
 */
package com.selnerex.common.utils;

import android.text.TextUtils;

/**
 * Runs an action only when its condition holds.
 */
public class GrammarUtils {

    public interface GrammarInterface {
        void action();
    }

    private GrammarUtils() {
    }

    public static void isNotNull(Object object, GrammarInterface grammarInterface) {
        if (object != null && grammarInterface != null) {
            grammarInterface.action();
        }
    }

    /**
     * TextUtils.isEmpty is true only for null and zero length, so a text of just spaces still runs
     * the action.
     */
    public static void isNotEmpty(CharSequence text, GrammarInterface grammarInterface) {
        if (!TextUtils.isEmpty(text) && grammarInterface != null) {
            grammarInterface.action();
        }
    }

    public static void isEmpty(CharSequence text, GrammarInterface grammarInterface) {
        if (TextUtils.isEmpty(text) && grammarInterface != null) {
            grammarInterface.action();
        }
    }
}
