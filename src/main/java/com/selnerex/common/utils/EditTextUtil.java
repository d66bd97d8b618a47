package com.selnerex.common.utils;

import android.text.InputFilter;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Focus, soft keyboard and input filters of EditTexts.
 */
public class EditTextUtil {

    private EditTextUtil() {
    }

    /** Focuses the field, puts the cursor at the end and opens the keyboard. */
    public static void setInputFocusable(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        KeyboardUtils.showSoftInput(editText);
    }

    public static void clearFocus(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText);
    }

    /**
     * Limits the field to maxLength characters and drops special characters (anything but
     * letters and digits). Type 0 drops spaces too; type 1 keeps them, for fields the screen
     * groups with spaces (e.g. a bank card number).
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText, int maxLength, int type) {
        InputFilter charFilter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                boolean keep = Character.isLetterOrDigit(c) || (type == 1 && c == ' ');
                if (!keep && sb == null) {
                    sb = new StringBuilder(source.subSequence(start, i));
                } else if (keep && sb != null) {
                    sb.append(c);
                }
            }
            return sb;
        };
        editText.setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(maxLength)});
    }
}
