/*
 * Finds the views of activity_verify_phone and, on each rebind, routes taps on the send-code text
 * to click.sendVerityCode and on the next button to click.nextStep.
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
import com.cyvavan.home.me.activity.ModEmailVerifyPhoneActivity;

public class ActivityVerifyPhoneBindingImpl extends ActivityVerifyPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the tagged root,
        // so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_verify_phone, 1);
        sViewsWithIds.put(R.id.et_verify_phone, 2);
        sViewsWithIds.put(R.id.iv_clear_verify_phone, 3);
        sViewsWithIds.put(R.id.tv_send_code_verify_phone, 4);
        sViewsWithIds.put(R.id.btn_next_step_verify_phone, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVerifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots, one for the root and one for each of the five id-mapped views, filled by
        // a single walk of the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, R.id.btn_next_step_verify_phone
        // sits in slot 5, but bindings[5] is the first view argument, so it ends up in
        // btnNextStepVerifyPhone.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found the root by its tag, and that tag is cleared once the root is held in
        // slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first executeBindings. No click listener exists until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2 alone. executeBindings never
                // checks which bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after each setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles no variable id and always returns false, so the proxy can reach this binding
        // only through setClick.
        return false;
    }

    @Override
    public void setClick(@Nullable ModEmailVerifyPhoneActivity.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // Bit 0x1 records the new proxy. Until the scheduled executeBindings runs, taps still
            // go to the listeners built around the previous proxy.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before mClick is read. A setClick that lands after this point
            // sets a bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Reads mClick once, so both lambdas capture the same proxy. A null proxy removes both
        // listeners instead of leaving old ones in place.
        final ModEmailVerifyPhoneActivity.ClickProxy click = mClick;
        tvSendCodeVerifyPhone.setOnClickListener(click == null ? null : v -> click.sendVerityCode());
        btnNextStepVerifyPhone.setOnClickListener(click == null ? null : v -> click.nextStep());
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll overwrites it. It is read and
     * written under the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
