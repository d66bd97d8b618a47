/*
 * Finds the views of layout_currency_horse_race_lamp and, on each rebind, routes taps on the
 * content text to click.contentTextClick and on the right text to click.rightTextClick. With no
 * proxy set the texts have no click listener.
 */
package com.cyvavan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.widget.CurrencyHorseRaceLampView;

public class LayoutCurrencyHorseRaceLampBindingImpl extends LayoutCurrencyHorseRaceLampBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the two texts and slot 3 holds the close area, while slot 0 stays
        // with the tagged root.
        sViewsWithIds.put(R.id.tv_content_hint, 1);
        sViewsWithIds.put(R.id.tv_right_hint, 2);
        sViewsWithIds.put(R.id.ll_close_hint, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutCurrencyHorseRaceLampBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots in total, filled by one walk of the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCurrencyHorseRaceLampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3], the close LinearLayout, is the first view argument, so it becomes
        // llCloseHint. It never receives a listener from executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The cast assumes slot 0 holds a LinearLayout; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the root is captured in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so that the initial listener state gets applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, discarding the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending; the bits are never inspected individually.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles no id and returns false, so setClick is the only way to supply the proxy.
        return false;
    }

    @Override
    public void setClick(@Nullable CurrencyHorseRaceLampView.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // Records the change in bit 0x1 before scheduling the rebind.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags before mClick is read, so a concurrent setClick marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // Reads mClick once so both lambdas share one proxy. A null proxy removes any existing
        // listeners.
        final CurrencyHorseRaceLampView.ClickProxy click = mClick;
        tvContentHint.setOnClickListener(click == null ? null : v -> click.contentTextClick());
        tvRightHint.setOnClickListener(click == null ? null : v -> click.rightTextClick());
    }
    /**
     * Starts as an all-ones value and is read and written under the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
