/*
 * Concrete binding for layout_futures_opened. It walks the inflated tree once, puts each view that
 * has an id into a fixed slot of an array, and hands those slots to the parent constructor in
 * parameter order. The layout declares no variables and no observed fields. Because of that, the
 * dirty flag only records whether a rebind is pending, and executeBindings clears it without
 * writing to any view.
 */
package com.cyvavan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public class LayoutFuturesOpenedBindingImpl extends LayoutFuturesOpenedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so it has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_trade_update_time_key, 1);
        sViewsWithIds.put(R.id.tv_trade_update_time, 2);
        sViewsWithIds.put(R.id.tv_trade_futures_account, 3);
        sViewsWithIds.put(R.id.iv_trade_futures_arrow, 4);
        sViewsWithIds.put(R.id.view_account_status_tag, 5);
        sViewsWithIds.put(R.id.ll_trade_futures_stop_reason, 6);
        sViewsWithIds.put(R.id.tv_trade_futures_stop_reason, 7);
        sViewsWithIds.put(R.id.rl_futures_opened, 8);
        sViewsWithIds.put(R.id.tv_futures_rights, 9);
        sViewsWithIds.put(R.id.tv_futures_profit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFuturesOpenedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is the root slot plus the ten views with ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutFuturesOpenedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are registered. As a trace,
        // R.id.iv_trade_futures_arrow was put at slot 4, so bindings[4] is cast to ImageView and
        // becomes ivTradeFuturesArrow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.cyvavan.widget.textview.FitEnTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.cyvavan.widget.textview.FitEnTextView) bindings[2]
            , (com.cyvavan.widget.textview.FitEnTextView) bindings[1]
            , (com.cyvavan.trade.ui.widget.AccountStatusTagView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done. setRootTag then stores this binding on
        // the root view, so a later bind call on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because nothing in this layout depends on a variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId, and the value is not stored anywhere.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
