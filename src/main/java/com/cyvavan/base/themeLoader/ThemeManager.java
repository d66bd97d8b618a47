package com.cyvavan.base.themeLoader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.cyvavan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Colours texts by the up/down colour attributes of the Application's theme (R.style.RED_UP or
 * GREEN_UP, see ThemeUtil). The views it has coloured are kept weakly, and notifyThemeChange,
 * called after the Application's theme or the skin has changed, colours them again, unless
 * something else has set their text colour since.
 */
public final class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    /** The attribute a view was coloured with, and the colours it was given. */
    private static final class Entry {
        final int attr;
        final ColorStateList applied;

        Entry(int attr, ColorStateList applied) {
            this.attr = attr;
            this.applied = applied;
        }
    }

    private final Map<TextView, Entry> textViews = new WeakHashMap<>();

    private ThemeManager() {
    }

    public static ThemeManager get() {
        return INSTANCE;
    }

    /** Sets the text colour from a colour attribute such as R.attr.up_color. */
    public void setTextColor(TextView textView, int colorAttr) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext().getApplicationContext();
        if (context == null) {
            context = textView.getContext();
        }
        ColorStateList colors = ColorStateList.valueOf(ThemeUtil.getColorByAttr(context, colorAttr));
        textView.setTextColor(colors);
        textViews.put(textView, new Entry(colorAttr, colors));
    }

    /** The up colour above zero, the down colour below it, the normal colour at zero. */
    public void setTextColorWithValue(TextView textView, double value) {
        int attr;
        if (value > 0) {
            attr = R.attr.up_color;
        } else if (value < 0) {
            attr = R.attr.down_color;
        } else {
            attr = R.attr.normal_color;
        }
        setTextColor(textView, attr);
    }

    /** Colours the remembered views again from the current theme. */
    public void notifyThemeChange() {
        List<TextView> views = new ArrayList<>(textViews.keySet());
        for (TextView view : views) {
            Entry entry = textViews.get(view);
            if (view == null || entry == null) {
                continue;
            }
            if (view.getTextColors() == entry.applied) {
                setTextColor(view, entry.attr);
            } else {
                textViews.remove(view);
            }
        }
    }
}
