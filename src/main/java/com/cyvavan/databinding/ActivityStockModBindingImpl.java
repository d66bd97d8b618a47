/*
 * Maps the stock order modify layout into the binding fields and keeps the screen's click handlers
 * in step with the click proxy. Construction fills a 40-slot view array through mapBindings,
 * passes it to the base class, tags the root and marks the binding dirty. setClick and setVariable
 * store the proxy and set dirty bit 1, which schedules executeBindings. That pass takes and clears
 * the flags under the lock, then reattaches all ten listeners from one captured proxy.
 */
package com.cyvavan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

/** Concrete binding of activity_stock_mod; the click proxy actions are bound to their views. */
public class ActivityStockModBindingImpl extends ActivityStockModBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to an array slot. Slots 1 to 39 are used and slot 0 is not assigned in
        // the table, so mapBindings is given a size of 40.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avail_entry_view_stock_entrust, 1);
        sViewsWithIds.put(R.id.awv_stock_entrust, 2);
        sViewsWithIds.put(R.id.awv_stock_entrust_horizontal_order_book_parent, 3);
        sViewsWithIds.put(R.id.btn_stock_entrust_minus_price, 4);
        sViewsWithIds.put(R.id.btn_stock_entrust_minus_quantity, 5);
        sViewsWithIds.put(R.id.btn_stock_entrust_plus_price, 6);
        sViewsWithIds.put(R.id.btn_stock_entrust_plus_quantity, 7);
        sViewsWithIds.put(R.id.btn_stock_order_buy, 8);
        sViewsWithIds.put(R.id.btn_stock_trigger_minus_price, 9);
        sViewsWithIds.put(R.id.btn_stock_trigger_plus_price, 10);
        sViewsWithIds.put(R.id.date_view_stock_order, 11);
        sViewsWithIds.put(R.id.et_stock_entrust_price, 12);
        sViewsWithIds.put(R.id.et_stock_entrust_quantity, 13);
        sViewsWithIds.put(R.id.et_stock_trigger_price, 14);
        sViewsWithIds.put(R.id.iv_nav_back, 15);
        sViewsWithIds.put(R.id.iv_stock_entrust_appoint_widget_expand, 16);
        sViewsWithIds.put(R.id.iv_stock_entrust_order_pre_market, 17);
        sViewsWithIds.put(R.id.iv_stock_entrust_refresh, 18);
        sViewsWithIds.put(R.id.iv_stock_order_fee, 19);
        sViewsWithIds.put(R.id.ll_stock_entrust_search_parent, 20);
        sViewsWithIds.put(R.id.ll_trading_session, 21);
        sViewsWithIds.put(R.id.rl_select_order_type, 22);
        sViewsWithIds.put(R.id.se_stock_entrust_snapshot, 23);
        sViewsWithIds.put(R.id.se_stock_entrust_snapshot2, 24);
        sViewsWithIds.put(R.id.smart_refresh_stock_entrust, 25);
        sViewsWithIds.put(R.id.teh_stock_entrust, 26);
        sViewsWithIds.put(R.id.tv_stock_entrust_all_position, 27);
        sViewsWithIds.put(R.id.tv_stock_entrust_code, 28);
        sViewsWithIds.put(R.id.tv_stock_entrust_half_position, 29);
        sViewsWithIds.put(R.id.tv_stock_entrust_one_third_position, 30);
        sViewsWithIds.put(R.id.tv_stock_entrust_quarter_position, 31);
        sViewsWithIds.put(R.id.tv_stock_entrust_tick_minus, 32);
        sViewsWithIds.put(R.id.tv_stock_entrust_tick_plus, 33);
        sViewsWithIds.put(R.id.tv_stock_order_sell_all_position, 34);
        sViewsWithIds.put(R.id.tv_stock_order_sell_half_position, 35);
        sViewsWithIds.put(R.id.tv_stock_order_sell_one_third_position, 36);
        sViewsWithIds.put(R.id.tv_stock_order_sell_quarter_position, 37);
        sViewsWithIds.put(R.id.tv_trigger_tips, 38);
        // Placed after the tv_trigger_tips slot, so it gets 39, even though the constructor below
        // passes it between slots 21 and 22.
        sViewsWithIds.put(R.id.ll_trigger_price, 39);
    }

    public ActivityStockModBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call because Java allows no statement before it,
        // and the base class needs all 39 views in its single super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityStockModBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is tracked, which is why onFieldChange below
        // always returns false. Slot 0 is not passed on to any field.
        super(bindingComponent, root, 0
            , (com.cyvavan.widget.AvailEntryView) bindings[1]
            , (com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView) bindings[2]
            , (com.cyvavan.market.quotation.appoint.view.widget.VerticalAppointWidget) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.cyvavan.trade.ui.widget.StockDateView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.cyvavan.widget.StockOrderSnapshotView) bindings[23]
            , (com.cyvavan.widget.StockOrderSnapshotView) bindings[24]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[25]
            , (com.cyvavan.trade.ui.widget.TradeExceptionHintView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            );
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Overwrites the all-ones starting value with bit 1 and schedules a pass. If setClick is
        // never called, the first pass sets every listener to null.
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
        // Any set bit counts as pending, including the all-ones value a binding holds before its
        // constructor reaches invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId is not checked. Any id paired with a ClickProxy or null goes to setClick and
        // returns true, so null clears the proxy; any other type returns false and changes
        // nothing.
        if (variable == null || variable instanceof com.cyvavan.trade.ui.activity.stock.StockModOrderActivity.ClickProxy) {
            setClick((com.cyvavan.trade.ui.activity.stock.StockModOrderActivity.ClickProxy) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable com.cyvavan.trade.ui.activity.stock.StockModOrderActivity.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // OR keeps any bit already pending, and the lock pairs with the one in executeBindings
            // so this write cannot be lost between that method's read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Listeners change only in the next executeBindings pass, not here; until then the views
        // keep whatever listener the last pass set.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setClick that arrives during the pass
            // leaves bit 1 set and triggers a fresh pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Copied to a final local so every lambda below captures the same proxy; a later
            // setClick only takes effect after the next pass rebuilds them.
            final com.cyvavan.trade.ui.activity.stock.StockModOrderActivity.ClickProxy click = mClick;
            // With a null proxy each view gets a null listener, which removes any handler set by a
            // previous pass.
            this.ivNavBack.setOnClickListener(click == null ? null : v -> click.goBack());
            this.rlSelectOrderType.setOnClickListener(click == null ? null : v -> click.chooseOrderType());
            this.btnStockTriggerPlusPrice.setOnClickListener(click == null ? null : v -> click.plusTriggerPrice());
            this.btnStockTriggerMinusPrice.setOnClickListener(click == null ? null : v -> click.minusTriggerPrice());
            this.btnStockEntrustPlusPrice.setOnClickListener(click == null ? null : v -> click.plusPrice());
            this.btnStockEntrustMinusPrice.setOnClickListener(click == null ? null : v -> click.minusPrice());
            this.btnStockEntrustPlusQuantity.setOnClickListener(click == null ? null : v -> click.plusQuantity());
            this.btnStockEntrustMinusQuantity.setOnClickListener(click == null ? null : v -> click.minusQuantity());
            this.btnStockOrderBuy.setOnClickListener(click == null ? null : v -> click.buy());
            this.ivStockEntrustOrderPreMarket.setOnClickListener(click == null ? null : v -> click.termsExplanation(1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
