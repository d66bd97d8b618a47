/*
 * Binds the views that layout_filter_common adds to its parent by collecting the title and the
 * flow into two slots, then tagging the added roots with this binding. With no variables or
 * observables, a rebind only clears the dirty flag.
 */
package com.cyvavan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

/**
 * A merge layout: bound from the title and the flow it adds to its parent; the title, which carries
 * the layout tag, is slot 0 and getRoot().
 */
public class LayoutFilterCommonBindingImpl extends LayoutFilterCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the flow is found by id, in slot 1; slot 0 comes from the title's tag.
        sViewsWithIds.put(R.id.flow, 1);
    }

    public LayoutFilterCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots holds each top-level view the merge added, and mapBindings searches all of them to
        // fill the two slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFilterCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] goes to super as the root view. bindings[1] feeds flow and bindings[0] feeds
        // tvTitle, following the argument order.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the title.
        tvTitle.setTag(null);
        // Tags each added root with this binding, not just the first one.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use because no variables exist.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs evaluating; clearing the flag is what makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
