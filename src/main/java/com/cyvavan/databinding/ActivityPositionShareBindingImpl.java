/*
 * Connects the position share screen's layout to its binding fields. The static table tells
 * mapBindings which slot of a 19-entry array each identified view fills, and the private
 * constructor hands those slots to the base class in its parameter order. The share button's
 * listener is attached directly inside setClick, not through a dirty flag, so executeBindings has
 * nothing to apply and only clears the flags.
 */
package com.cyvavan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public class ActivityPositionShareBindingImpl extends ActivityPositionShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are array slots, not view ids; 18 is the highest slot used, which is why
        // mapBindings below is asked for 19 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_nav_back, 1);
        sViewsWithIds.put(R.id.fl_position_share_parent, 2);
        sViewsWithIds.put(R.id.cv_position_share, 3);
        sViewsWithIds.put(R.id.iv_position_share, 4);
        sViewsWithIds.put(R.id.tv_position_share_position_currency, 5);
        sViewsWithIds.put(R.id.tv_position_share_value, 6);
        sViewsWithIds.put(R.id.tv_position_share_code, 7);
        sViewsWithIds.put(R.id.ll_position_share_stock_bottom, 8);
        sViewsWithIds.put(R.id.tv_position_share_current_price, 9);
        sViewsWithIds.put(R.id.tv_position_share_cost_price, 10);
        sViewsWithIds.put(R.id.fl_position_share_futures_bottom, 11);
        sViewsWithIds.put(R.id.cv_position_share_bottom_view, 12);
        sViewsWithIds.put(R.id.tv_trade_share_des, 13);
        sViewsWithIds.put(R.id.iv_qr_code, 14);
        sViewsWithIds.put(R.id.rb_position_share_profit_value, 15);
        sViewsWithIds.put(R.id.rb_position_share_profit_radio, 16);
        sViewsWithIds.put(R.id.rb_position_share_today_profit, 17);
        sViewsWithIds.put(R.id.bt_position_share_share, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPositionShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree before the private constructor runs, because the base
        // constructor needs every view as an argument in one call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPositionShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // the button in slot 18 comes first. Each cast must match the view's real class, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.cyvavan.widget.RoundRectImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while it was mapped into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 1 and schedules a pass, which here only
        // clears the flags again.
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
    public void setClick(@Nullable com.cyvavan.trade.ui.activity.TradePositionShareActivity.ClickProxy click) {
        this.mClick = click;
        // The lambda captures this call's click, so a later setClick installs a new listener
        // rather than redirecting the old one, and null removes it. No dirty bit is set, so the
        // change takes effect immediately.
        btPositionShareShare.setOnClickListener(click == null ? null : v -> click.share());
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
