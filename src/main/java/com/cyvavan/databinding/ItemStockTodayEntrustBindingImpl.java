/*
 * Concrete binding for item_stock_today_entrust. Its public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree once and collect views into a 22-slot array.
 * The private constructor then casts those slots into the parent's typed fields. The layout has no
 * variables or observable fields, so the dirty-flag cycle performs no view updates: invalidateAll
 * marks it, requestRebind schedules a pass, and executeBindings clears it. The cycle only records
 * whether a pass is pending. mDirtyFlags is the single mutable state and is guarded by
 * synchronizing on the instance.
 */
package com.cyvavan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.widget.textview.AutofitTextView;

public class ItemStockTodayEntrustBindingImpl extends ItemStockTodayEntrustBinding {

    /**
     * No included layouts are registered, so mapBindings resolves only plain view ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids start at 1. For example, R.id.cl_stock_today_entrust_item maps to 11, which the
        // private constructor casts to ConstraintLayout for clStockTodayEntrustItem. Changing a
        // number here requires changing the matching bindings index below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_stock_today_entrust_item, 1);
        sViewsWithIds.put(R.id.tv_stock_today_entrust_name_item, 2);
        sViewsWithIds.put(R.id.tv_stock_today_entrust_bs, 3);
        sViewsWithIds.put(R.id.tv_stock_today_entrust_code_item, 4);
        sViewsWithIds.put(R.id.tv_stock_today_entrust_price, 5);
        sViewsWithIds.put(R.id.tv_stock_today_match_price, 6);
        sViewsWithIds.put(R.id.tv_stock_today_entrust_vol_quantity, 7);
        sViewsWithIds.put(R.id.tv_stock_today_entrust_deal_quantity, 8);
        sViewsWithIds.put(R.id.tv_stock_today_entrust_state, 9);
        sViewsWithIds.put(R.id.tv_stock_today_entrust_type, 10);
        sViewsWithIds.put(R.id.cl_stock_today_entrust_item, 11);
        sViewsWithIds.put(R.id.tv_condition_code_tips, 12);
        sViewsWithIds.put(R.id.fl_stock_today_entrust_cancel_order, 13);
        sViewsWithIds.put(R.id.tv_day_entrust_cancel, 14);
        sViewsWithIds.put(R.id.fl_stock_today_entrust_modify_order, 15);
        sViewsWithIds.put(R.id.tv_day_entrust_modify_item, 16);
        sViewsWithIds.put(R.id.fl_today_entrust_quotation, 17);
        sViewsWithIds.put(R.id.tv_day_entrust_quotation, 18);
        sViewsWithIds.put(R.id.fl_today_entrust_detail, 19);
        sViewsWithIds.put(R.id.tv_day_entrust_detail, 20);
        sViewsWithIds.put(R.id.line_stock_entrust_item, 21);
    }
    /**
     * The root LinearLayout, held in slot 0; the parent class has no public field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemStockTodayEntrustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 ids registered above. The highest index is 21, so the
        // array length must stay at least 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemStockTodayEntrustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // picks the slot its id was registered under. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[17]
            , (View) bindings[21]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AutofitTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (AutofitTextView) bindings[7]
            , (AutofitTextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout once mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same view can find this
        // instance.
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. Setting it replaces the all-ones
                // initial value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass outside the lock; the pass ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the method reports success
        // for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass, because there are no binding expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
