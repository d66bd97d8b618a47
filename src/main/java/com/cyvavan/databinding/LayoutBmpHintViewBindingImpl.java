/*
 * Finds the views of layout_bmp_hint_view and, on each rebind, routes taps on the hint text to
 * click.showHintDialog and on the upgrade text to click.updateRealTimeQuote. With no proxy set the
 * texts have no click listener.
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
import com.cyvavan.widget.BmpHintView;

public class LayoutBmpHintViewBindingImpl extends LayoutBmpHintViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the id-to-slot table for mapBindings. Slot 0 is reserved for the tagged root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bmp_hint, 1);
        sViewsWithIds.put(R.id.tv_bmp_upgrade, 2);
        sViewsWithIds.put(R.id.iv_close_bmp_hint, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutBmpHintViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots: the root plus the three views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBmpHintViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The close icon comes first: R.id.iv_close_bmp_hint maps to slot 3, so bindings[3]
        // becomes ivCloseBmpHint, while slots 1 and 2 feed tvBmpHint and tvBmpUpgrade. The close
        // icon gets no listener from this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 was located by its tag, and the tag is cleared once the view is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so listeners appear only after the next frame or a call to
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start mask with 0x2. executeBindings rebinds everything,
                // whichever bits are set.
                mDirtyFlags = 0x2L;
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
        // Returns false for every id, so setClick is the only route for the proxy.
        return false;
    }

    @Override
    public void setClick(@Nullable BmpHintView.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // Marks the proxy as changed. The listeners switch to the new proxy only when the
            // scheduled executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before mClick is read, so a setClick that races with this pass
            // leaves a bit set and causes another pass.
            mDirtyFlags = 0;
        }
        // Takes a single read of mClick for both lambdas. A null proxy clears both listeners.
        final BmpHintView.ClickProxy click = mClick;
        tvBmpHint.setOnClickListener(click == null ? null : v -> click.showHintDialog());
        tvBmpUpgrade.setOnClickListener(click == null ? null : v -> click.updateRealTimeQuote());
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
