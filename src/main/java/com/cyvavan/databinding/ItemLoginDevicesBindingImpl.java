/*
 * Creates ItemLoginDevicesBinding by collecting the LinearLayout root and seven views that have
 * ids into an eight-slot array, then casting each slot to the type its field expects. No variables
 * or observed fields exist. So setVariable, onFieldChange and executeBindings do no view work, and
 * only mDirtyFlags changes.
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

public class ItemLoginDevicesBindingImpl extends ItemLoginDevicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 7 in this order, so deviceModel, the first field, lives at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 1);
        sViewsWithIds.put(R.id.tv_device_name, 2);
        sViewsWithIds.put(R.id.tv_local, 3);
        sViewsWithIds.put(R.id.device_model, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.tv_last_login_time, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemLoginDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLoginDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow field order: deviceModel reads bindings[4], ivDelete bindings[5], line
        // bindings[7], llName bindings[1], and the RTextView tvLocal reads slot 3.
        super(bindingComponent, root, 0
            , (com.cyvavan.widget.textview.AutofitTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cyvavan.widget.textview.AutofitTextView) bindings[2]
            , (com.cyvavan.widget.textview.AutofitTextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the row view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough, since the layout has no expressions that need
                // separate flags.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags, after which hasPendingBindings reports false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
