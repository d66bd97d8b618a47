/*
 * Stand-in for the XSkinLoader library (not served): a LayoutInflater factory for an activity.
 * It creates each view (through AppCompat's delegate when the activity is an AppCompatActivity,
 * so AppCompat widgets are kept) and hands every android:textColor, android:background and
 * ImageView android:src that names a resource to SkinManager, which applies the current skin's
 * variant and re-applies it when the skin changes. Written from the app's callers.
 */
package com.wind.me.xskinloader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class SkinInflaterFactory implements LayoutInflater.Factory2 {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private final Activity activity;

    private SkinInflaterFactory(Activity activity) {
        this.activity = activity;
    }

    /**
     * Installs the factory on the activity's inflater. Call it before the activity's
     * super.onCreate: an inflater takes one factory only, so when one is already set (AppCompat's,
     * installed in onCreate) it is left in place and inflated views are not skinned.
     */
    public static void setFactory(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (inflater.getFactory() == null) {
            inflater.setFactory2(new SkinInflaterFactory(activity));
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = null;
        if (activity instanceof AppCompatActivity) {
            view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        if (view == null) {
            view = create(name, context, attrs);
        }
        if (view != null) {
            skin(view, attrs);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    /** Null when the name is not a view class (for example a fragment tag): the inflater goes on. */
    private static View create(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        String[] prefixes = name.indexOf('.') >= 0 ? new String[]{null} : PREFIXES;
        for (String prefix : prefixes) {
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    return inflater.createView(context, name, prefix, attrs);
                }
                return inflater.createView(name, prefix, attrs);
            } catch (ClassNotFoundException | InflateException e) {
                // try the next prefix
            }
        }
        return null;
    }

    private static void skin(View view, AttributeSet attrs) {
        SkinManager skin = SkinManager.get();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!ANDROID_NS.equals(attrs.getAttributeNamespace(i))) {
                continue;
            }
            int resId = attrs.getAttributeResourceValue(i, 0);
            if (resId == 0) {
                continue;
            }
            String attr = attrs.getAttributeName(i);
            if ("textColor".equals(attr) && view instanceof TextView) {
                skin.register(view, SkinManager.TEXT_COLOR, resId);
            } else if ("background".equals(attr)) {
                skin.register(view, SkinManager.BACKGROUND, resId);
            } else if ("src".equals(attr) && view instanceof ImageView) {
                skin.register(view, SkinManager.IMAGE, resId);
            }
        }
    }
}
