/*
 * Masks a text with one '*' per character, for hiding amounts. The masking stays on the view, so
 * text set later is masked too.
 */
package com.cyvavan.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class CustomPasswordTransformationMethod extends PasswordTransformationMethod {

    /**
     * Created on the first getInstance call and reused by every later one.
     */
    private static CustomPasswordTransformationMethod sInstance;

    public static CustomPasswordTransformationMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomPasswordTransformationMethod();
        }
        return sInstance;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Returns a wrapper around the source, so the length follows the source and every
        // character reads as '*'.
        return new Masked(source);
    }

    private static final class Masked implements CharSequence {
        private final CharSequence mSource;

        Masked(CharSequence source) {
            mSource = source;
        }

        @Override
        public int length() {
            // The length comes from the source, so a five-character amount such as "12.50" shows
            // as five stars.
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // A sub-range stays masked because it wraps the source's own subSequence, so its
            // length is end minus start.
            return new Masked(mSource.subSequence(start, end));
        }

        @Override
        public String toString() {
            // The string is built from the length alone and never reads the source's characters.
            char[] chars = new char[length()];
            java.util.Arrays.fill(chars, '*');
            return new String(chars);
        }
    }
}
