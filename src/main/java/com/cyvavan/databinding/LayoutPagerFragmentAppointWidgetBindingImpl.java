/*
 * Binding for layout_pager_fragment_appoint_widget, whose views are reached through an array of
 * top-level roots instead of a single root. The first top-level LinearLayout takes slot 0 and
 * becomes vsHandicap, and the four views with ids fill slots 1 to 4. No variables or observed
 * fields exist, so the dirty flag only marks a pending rebind, and each access to it happens under
 * the instance lock.
 */
package com.cyvavan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public class LayoutPagerFragmentAppointWidgetBindingImpl extends LayoutPagerFragmentAppointWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appoint_widget_view, 1);
        sViewsWithIds.put(R.id.ll_immediately_unlock, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.v_empty, 4);
    }

    public LayoutPagerFragmentAppointWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size of 5 is the four views with ids plus slot 0 for the first top-level view.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPagerFragmentAppointWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view. bindings[0] is cast to LinearLayout and
        // becomes vsHandicap, which is why that view has no id entry in sViewsWithIds.
        super(bindingComponent, roots[0], 0
            , (com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        vsHandicap.setTag(null);
        // Stores this binding on every top-level view, so bind on any of them can return it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id, and nothing is kept.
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
