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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_stock_entrust_title_parent, 1);
        sViewsWithIds.put(R.id.iv_nav_back, 2);
        sViewsWithIds.put(R.id.tv_stock_entrust_main_title, 3);
        sViewsWithIds.put(R.id.iv_stock_entrust_refresh, 4);
        sViewsWithIds.put(R.id.iv_stock_order_fee, 5);
        sViewsWithIds.put(R.id.iv_stock_entrust_setting, 6);
        sViewsWithIds.put(R.id.teh_stock_entrust, 7);
        sViewsWithIds.put(R.id.smart_refresh_stock_entrust, 8);
        sViewsWithIds.put(R.id.nested_scroll_view, 9);
        sViewsWithIds.put(R.id.ll_stock_order_parent, 10);
        sViewsWithIds.put(R.id.appbar_stock_entrust, 11);
        sViewsWithIds.put(R.id.ll_stock_entrust_search_parent, 12);
        sViewsWithIds.put(R.id.tv_stock_entrust_code, 13);
        sViewsWithIds.put(R.id.se_stock_entrust_snapshot, 14);
        sViewsWithIds.put(R.id.fl_stock_entrust_chart, 15);
        sViewsWithIds.put(R.id.se_stock_entrust_snapshot2, 16);
        sViewsWithIds.put(R.id.fl_stock_entrust_chart2, 17);
        sViewsWithIds.put(R.id.tv_stock_entrust_dark_hint, 18);
        sViewsWithIds.put(R.id.ll_stock_order_left_parent, 19);
        sViewsWithIds.put(R.id.cl_stock_order_param, 20);
        sViewsWithIds.put(R.id.rl_select_order_type, 21);
        sViewsWithIds.put(R.id.tv_stock_order_choose_order_type, 22);
        sViewsWithIds.put(R.id.iv_stock_order_choose_order_type_arrow, 23);
        sViewsWithIds.put(R.id.tv_stock_trigger_price_title, 24);
        sViewsWithIds.put(R.id.btn_stock_trigger_minus_price, 25);
        sViewsWithIds.put(R.id.et_stock_trigger_price, 26);
        sViewsWithIds.put(R.id.btn_stock_trigger_plus_price, 27);
        sViewsWithIds.put(R.id.tv_trigger_tips, 28);
        sViewsWithIds.put(R.id.view_divide_trigger, 29);
        sViewsWithIds.put(R.id.tv_stock_order_price_title, 30);
        sViewsWithIds.put(R.id.btn_stock_entrust_minus_price, 31);
        sViewsWithIds.put(R.id.tv_stock_entrust_tick_minus, 32);
        sViewsWithIds.put(R.id.et_stock_entrust_price, 33);
        sViewsWithIds.put(R.id.tv_stock_entrust_tick_plus, 34);
        sViewsWithIds.put(R.id.btn_stock_entrust_plus_price, 35);
        sViewsWithIds.put(R.id.ll_stock_order_price_tip, 36);
        sViewsWithIds.put(R.id.tv_stock_order_price_tip, 37);
        sViewsWithIds.put(R.id.tv_stock_order_quantity_title, 38);
        sViewsWithIds.put(R.id.btn_stock_entrust_minus_quantity, 39);
        sViewsWithIds.put(R.id.et_stock_entrust_quantity, 40);
        sViewsWithIds.put(R.id.btn_stock_entrust_plus_quantity, 41);
        sViewsWithIds.put(R.id.tv_stock_order_one_hand1, 42);
        sViewsWithIds.put(R.id.tv_stock_order_one_hand2, 43);
        sViewsWithIds.put(R.id.ll_stock_order_quantity_tip, 44);
        sViewsWithIds.put(R.id.tv_stock_order_quantity_tip, 45);
        sViewsWithIds.put(R.id.ll_stock_entrust_quick_position, 46);
        sViewsWithIds.put(R.id.tv_stock_entrust_all_position, 47);
        sViewsWithIds.put(R.id.tv_stock_entrust_half_position, 48);
        sViewsWithIds.put(R.id.tv_stock_entrust_one_third_position, 49);
        sViewsWithIds.put(R.id.tv_stock_entrust_quarter_position, 50);
        sViewsWithIds.put(R.id.ll_stock_order_sell_position, 51);
        sViewsWithIds.put(R.id.tv_stock_order_sell_all_position, 52);
        sViewsWithIds.put(R.id.tv_stock_order_sell_half_position, 53);
        sViewsWithIds.put(R.id.tv_stock_order_sell_one_third_position, 54);
        sViewsWithIds.put(R.id.tv_stock_order_sell_quarter_position, 55);
        sViewsWithIds.put(R.id.ll_stock_order_can_sell_position, 56);
        sViewsWithIds.put(R.id.iv_stock_order_expand_position, 57);
        sViewsWithIds.put(R.id.avail_entry_view_stock_entrust, 58);
        sViewsWithIds.put(R.id.line_stock_order_quick, 59);
        sViewsWithIds.put(R.id.tv_stock_order_amount_title, 60);
        sViewsWithIds.put(R.id.tv_stock_entrust_amount, 61);
        sViewsWithIds.put(R.id.date_view_stock_order, 62);
        sViewsWithIds.put(R.id.ll_trading_session, 63);
        sViewsWithIds.put(R.id.tv_mul_select_title, 64);
        sViewsWithIds.put(R.id.iv_stock_entrust_order_pre_market, 65);
        sViewsWithIds.put(R.id.ll_stock_entrust_final_day, 66);
        sViewsWithIds.put(R.id.tv_stock_entrust_final_day, 67);
        sViewsWithIds.put(R.id.tv_stock_entrust_remaining_times, 68);
        sViewsWithIds.put(R.id.ll_stock_entrust_financing, 69);
        sViewsWithIds.put(R.id.iv_stock_entrust_financing_tips, 70);
        sViewsWithIds.put(R.id.tv_stock_entrust_financing_tips, 71);
        sViewsWithIds.put(R.id.view_helper, 72);
        sViewsWithIds.put(R.id.view_helper2, 73);
        sViewsWithIds.put(R.id.group_stock_order_amount, 74);
        sViewsWithIds.put(R.id.group_stock_order_price, 75);
        sViewsWithIds.put(R.id.group_trigger_price, 76);
        sViewsWithIds.put(R.id.ll_stock_entrust_order_book_parent, 77);
        sViewsWithIds.put(R.id.gl_order_book, 78);
        sViewsWithIds.put(R.id.tv_stock_entrust_sell_order_title, 79);
        sViewsWithIds.put(R.id.tv_stock_entrust_buy_order_title, 80);
        sViewsWithIds.put(R.id.awv_stock_entrust, 81);
        sViewsWithIds.put(R.id.iv_stock_entrust_appoint_widget_expand, 82);
        sViewsWithIds.put(R.id.awv_stock_entrust_horizontal_order_book_parent, 83);
        sViewsWithIds.put(R.id.ll_buy_sell, 84);
        sViewsWithIds.put(R.id.btn_stock_order_buy, 85);
        sViewsWithIds.put(R.id.iv_stock_order_change_direct, 86);
        sViewsWithIds.put(R.id.mi_stock_entrust, 87);
        sViewsWithIds.put(R.id.vp_stock_entrust, 88);
    }

    public ActivityStockModBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }
    private ActivityStockModBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.cyvavan.widget.AvailEntryView) bindings[58]
            , (com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView) bindings[81]
            , (com.cyvavan.market.quotation.appoint.view.widget.VerticalAppointWidget) bindings[83]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[85]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.cyvavan.trade.ui.widget.StockDateView) bindings[62]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[26]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[78]
            , (androidx.constraintlayout.widget.Group) bindings[74]
            , (androidx.constraintlayout.widget.Group) bindings[75]
            , (androidx.constraintlayout.widget.Group) bindings[76]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[59]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[63]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[87]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cyvavan.widget.StockOrderSnapshotView) bindings[14]
            , (com.cyvavan.widget.StockOrderSnapshotView) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (com.cyvavan.trade.ui.widget.TradeExceptionHintView) bindings[7]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[73]
            , (androidx.viewpager.widget.ViewPager) bindings[88]
            );
        setRootTag(root);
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            final com.cyvavan.trade.ui.activity.stock.StockModOrderActivity.ClickProxy click = mClick;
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
