/*
 * Concrete binding for layout_securities_opened. It maps the root and fifteen views with ids into
 * a 16-slot array in one walk of the tree, then passes the slots to the parent constructor in that
 * constructor's parameter order. No variables or observed fields exist, so the dirty flag only
 * records that a rebind is pending, and executeBindings clears it without touching any view.
 */
package com.cyvavan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public class LayoutSecuritiesOpenedBindingImpl extends LayoutSecuritiesOpenedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 hold the header views, slots 8 to 11 hold the Hong Kong group, and slots 12
        // to 15 hold the US group. Slot 0 is kept for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_trade_update_time_key, 1);
        sViewsWithIds.put(R.id.tv_trade_update_time, 2);
        sViewsWithIds.put(R.id.tv_trade_security_account, 3);
        sViewsWithIds.put(R.id.iv_trade_security_arrow, 4);
        sViewsWithIds.put(R.id.view_account_status_tag, 5);
        sViewsWithIds.put(R.id.ll_trade_securities_stop_reason, 6);
        sViewsWithIds.put(R.id.tv_trade_securities_stop_reason, 7);
        sViewsWithIds.put(R.id.cl_hk_stock, 8);
        sViewsWithIds.put(R.id.tv_hk_stock_hkd, 9);
        sViewsWithIds.put(R.id.tv_hk_stock_funds, 10);
        sViewsWithIds.put(R.id.tv_hk_stock_profit, 11);
        sViewsWithIds.put(R.id.cl_us_stock, 12);
        sViewsWithIds.put(R.id.tv_US_stock_USD, 13);
        sViewsWithIds.put(R.id.tv_us_stock_funds, 14);
        sViewsWithIds.put(R.id.tv_us_stock_profit, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSecuritiesOpenedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 is the fifteen views with ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutSecuritiesOpenedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, clHkStock
        // comes first from slot 8, and tvHkStockFunds from slot 10 comes before tvHkStockHkd from
        // slot 9. As another trace, tv_US_stock_USD was mapped to 13, so bindings[13] becomes
        // tvUSStockUSD.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.cyvavan.widget.textview.FitEnTextView) bindings[3]
            , (com.cyvavan.widget.textview.FitEnTextView) bindings[2]
            , (com.cyvavan.widget.textview.FitEnTextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.cyvavan.trade.ui.widget.AccountStatusTagView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag then records this binding on the
        // root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing depends on a variable, so bit 0 is the only flag ever set.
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
        // Returns true for every variableId without storing the value.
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
