/*
 * Stand-in for the XSkinLoader library (not served): keeps the current skin (default or black),
 * resolves a colour or drawable resource to the skin's variant by name (the black skin looks up
 * the same type with the name plus "_black" in the resource's own package and falls back to the
 * default resource when there is none), applies it to text colours, backgrounds and image
 * drawables, and remembers those views weakly so that a skin switch applies them again.
 * Written from the app's callers; only the members they use plus the switch that SkinHelper needs.
 */
package com.wind.me.xskinloader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class SkinManager {

    /** Suffix of a black-skin resource: {@code text_color1} becomes {@code text_color1_black}. */
    private static final String BLACK_SUFFIX = "_black";

    static final int TEXT_COLOR = 0;
    static final int BACKGROUND = 1;
    static final int IMAGE = 2;

    private static final SkinManager INSTANCE = new SkinManager();

    /** A resource that was applied to a view, and the object the view held right after it. */
    private static final class Applied {
        final int resId;
        final Object value;

        Applied(int resId, Object value) {
            this.resId = resId;
            this.value = value;
        }
    }

    /** Weak keys: a view that is no longer referenced elsewhere drops out. Values hold no view. */
    private final Map<View, Applied[]> views = new WeakHashMap<>();
    /** Resource id -> black variant id (or the id itself when there is no variant). */
    private final SparseIntArray blackIds = new SparseIntArray();
    private boolean black;

    private SkinManager() {
    }

    public static SkinManager get() {
        return INSTANCE;
    }

    public boolean isBlackSkin() {
        return black;
    }

    /**
     * Switches between the default and the black skin and applies the new skin again to every
     * remembered view whose colour, background or image is still the one set here.
     */
    public void setBlackSkin(boolean black) {
        if (this.black == black) {
            return;
        }
        this.black = black;
        List<View> targets = new ArrayList<>(views.keySet());
        for (View view : targets) {
            Applied[] applied = views.get(view);
            if (view == null || applied == null) {
                continue;
            }
            for (int kind = 0; kind < applied.length; kind++) {
                Applied a = applied[kind];
                if (a == null) {
                    continue;
                }
                if (current(view, kind) == a.value) {
                    apply(view, kind, a.resId);
                } else {
                    // Someone else has set this property since: it is no longer the skin's.
                    applied[kind] = null;
                }
            }
        }
    }

    public void setTextViewColor(TextView textView, int colorRes) {
        apply(textView, TEXT_COLOR, colorRes);
    }

    public void setViewBackground(View view, int res) {
        apply(view, BACKGROUND, res);
    }

    /** The view is an ImageView; any other view is left as it is. */
    public void setImageDrawable(View imageView, int res) {
        if (imageView instanceof ImageView) {
            apply(imageView, IMAGE, res);
        }
    }

    public int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, resolve(context, colorRes));
    }

    public Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, resolve(context, drawableRes));
    }

    /**
     * Remembers a resource that inflation already applied to the view (see SkinInflaterFactory),
     * and applies the current skin's variant when it differs from it.
     */
    void register(View view, int kind, int resId) {
        if (view == null || resId == 0) {
            return;
        }
        if (resolve(view.getContext(), resId) != resId) {
            apply(view, kind, resId);
        } else {
            remember(view, kind, resId, current(view, kind));
        }
    }

    /** The resource id of the current skin's variant of {@code resId}. */
    int resolve(Context context, int resId) {
        if (!black || resId == 0) {
            return resId;
        }
        int cached = blackIds.get(resId, 0);
        if (cached != 0) {
            return cached;
        }
        int variant = 0;
        Resources res = context.getResources();
        try {
            variant = res.getIdentifier(res.getResourceEntryName(resId) + BLACK_SUFFIX,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        } catch (Resources.NotFoundException ignored) {
            // Not a named resource: there is nothing to look up.
        }
        int result = variant != 0 ? variant : resId;
        blackIds.put(resId, result);
        return result;
    }

    private void apply(View view, int kind, int resId) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        int id = resolve(context, resId);
        switch (kind) {
            case TEXT_COLOR:
                ColorStateList colors = ContextCompat.getColorStateList(context, id);
                ((TextView) view).setTextColor(colors);
                break;
            case BACKGROUND:
                // A background with padding (a nine-patch) would replace the view's own padding.
                int left = view.getPaddingLeft();
                int top = view.getPaddingTop();
                int right = view.getPaddingRight();
                int bottom = view.getPaddingBottom();
                view.setBackground(ContextCompat.getDrawable(context, id));
                view.setPadding(left, top, right, bottom);
                break;
            default:
                ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(context, id));
                break;
        }
        remember(view, kind, resId, current(view, kind));
    }

    private void remember(View view, int kind, int resId, Object value) {
        Applied[] applied = views.get(view);
        if (applied == null) {
            applied = new Applied[3];
            views.put(view, applied);
        }
        applied[kind] = new Applied(resId, value);
    }

    private static Object current(View view, int kind) {
        switch (kind) {
            case TEXT_COLOR:
                return ((TextView) view).getTextColors();
            case BACKGROUND:
                return view.getBackground();
            default:
                return ((ImageView) view).getDrawable();
        }
    }
}
