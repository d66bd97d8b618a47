/*
 * Holds typed references to the views of the stock order modify screen layout that the screen
 * binds, plus static factories that either inflate that layout or attach to an already inflated
 * copy of it. Every inflate and bind overload ends in ViewDataBinding's internal inflate or bind
 * call with R.layout.activity_stock_mod, and the default binding component fills in when the
 * caller passes none. The only mutable state is the click proxy: it is written through the
 * abstract setClick and read back through getClick.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView;
import com.cyvavan.market.quotation.appoint.view.widget.VerticalAppointWidget;
import com.cyvavan.trade.ui.widget.StockDateView;
import com.cyvavan.trade.ui.widget.TradeExceptionHintView;
import com.cyvavan.widget.AvailEntryView;
import com.cyvavan.widget.StockOrderSnapshotView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract because setClick has no body here, so only a concrete subclass can be built; callers
 * get one through the inflate and bind factories below rather than by constructing it.
 */
public abstract class ActivityStockModBinding extends ViewDataBinding {
  @NonNull
  public final AvailEntryView availEntryViewStockEntrust;

  @NonNull
  public final AppointWidgetView awvStockEntrust;

  @NonNull
  public final VerticalAppointWidget awvStockEntrustHorizontalOrderBookParent;

  @NonNull
  public final Button btnStockEntrustMinusPrice;

  @NonNull
  public final Button btnStockEntrustMinusQuantity;

  @NonNull
  public final Button btnStockEntrustPlusPrice;

  @NonNull
  public final Button btnStockEntrustPlusQuantity;

  @NonNull
  public final Button btnStockOrderBuy;

  @NonNull
  public final Button btnStockTriggerMinusPrice;

  @NonNull
  public final Button btnStockTriggerPlusPrice;

  @NonNull
  public final StockDateView dateViewStockOrder;

  @NonNull
  public final EditText etStockEntrustPrice;

  @NonNull
  public final EditText etStockEntrustQuantity;

  @NonNull
  public final EditText etStockTriggerPrice;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivStockEntrustAppointWidgetExpand;

  @NonNull
  public final ImageView ivStockEntrustOrderPreMarket;

  @NonNull
  public final ImageView ivStockEntrustRefresh;

  @NonNull
  public final ImageView ivStockOrderFee;

  @NonNull
  public final LinearLayout llStockEntrustSearchParent;

  @NonNull
  public final LinearLayout llTradingSession;

  @NonNull
  public final LinearLayout llTriggerPrice;

  @NonNull
  public final RelativeLayout rlSelectOrderType;

  @NonNull
  public final StockOrderSnapshotView seStockEntrustSnapshot;

  @NonNull
  public final StockOrderSnapshotView seStockEntrustSnapshot2;

  @NonNull
  public final SmartRefreshLayout smartRefreshStockEntrust;

  @NonNull
  public final TradeExceptionHintView tehStockEntrust;

  @NonNull
  public final TextView tvStockEntrustAllPosition;

  @NonNull
  public final TextView tvStockEntrustCode;

  @NonNull
  public final TextView tvStockEntrustHalfPosition;

  @NonNull
  public final TextView tvStockEntrustOneThirdPosition;

  @NonNull
  public final TextView tvStockEntrustQuarterPosition;

  @NonNull
  public final TextView tvStockEntrustTickMinus;

  @NonNull
  public final TextView tvStockEntrustTickPlus;

  @NonNull
  public final TextView tvStockOrderSellAllPosition;

  @NonNull
  public final TextView tvStockOrderSellHalfPosition;

  @NonNull
  public final TextView tvStockOrderSellOneThirdPosition;

  @NonNull
  public final TextView tvStockOrderSellQuarterPosition;

  @NonNull
  public final AppCompatTextView tvTriggerTips;

  /**
   * Stays null until setClick is called, and getClick returns null until then.
   */
  @Bindable
  protected com.cyvavan.trade.ui.activity.stock.StockModOrderActivity.ClickProxy mClick;

  /**
   * Parameter order must match the concrete subclass's call exactly; many neighbours share a type,
   * so swapping two of them still compiles but leaves fields pointing at the wrong views.
   */
  protected ActivityStockModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvailEntryView availEntryViewStockEntrust,
      AppointWidgetView awvStockEntrust,
      VerticalAppointWidget awvStockEntrustHorizontalOrderBookParent,
      Button btnStockEntrustMinusPrice,
      Button btnStockEntrustMinusQuantity,
      Button btnStockEntrustPlusPrice,
      Button btnStockEntrustPlusQuantity,
      Button btnStockOrderBuy,
      Button btnStockTriggerMinusPrice,
      Button btnStockTriggerPlusPrice,
      StockDateView dateViewStockOrder,
      EditText etStockEntrustPrice,
      EditText etStockEntrustQuantity,
      EditText etStockTriggerPrice,
      ImageView ivNavBack,
      ImageView ivStockEntrustAppointWidgetExpand,
      ImageView ivStockEntrustOrderPreMarket,
      ImageView ivStockEntrustRefresh,
      ImageView ivStockOrderFee,
      LinearLayout llStockEntrustSearchParent,
      LinearLayout llTradingSession,
      LinearLayout llTriggerPrice,
      RelativeLayout rlSelectOrderType,
      StockOrderSnapshotView seStockEntrustSnapshot,
      StockOrderSnapshotView seStockEntrustSnapshot2,
      SmartRefreshLayout smartRefreshStockEntrust,
      TradeExceptionHintView tehStockEntrust,
      TextView tvStockEntrustAllPosition,
      TextView tvStockEntrustCode,
      TextView tvStockEntrustHalfPosition,
      TextView tvStockEntrustOneThirdPosition,
      TextView tvStockEntrustQuarterPosition,
      TextView tvStockEntrustTickMinus,
      TextView tvStockEntrustTickPlus,
      TextView tvStockOrderSellAllPosition,
      TextView tvStockOrderSellHalfPosition,
      TextView tvStockOrderSellOneThirdPosition,
      TextView tvStockOrderSellQuarterPosition,
      AppCompatTextView tvTriggerTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availEntryViewStockEntrust = availEntryViewStockEntrust;
    this.awvStockEntrust = awvStockEntrust;
    this.awvStockEntrustHorizontalOrderBookParent = awvStockEntrustHorizontalOrderBookParent;
    this.btnStockEntrustMinusPrice = btnStockEntrustMinusPrice;
    this.btnStockEntrustMinusQuantity = btnStockEntrustMinusQuantity;
    this.btnStockEntrustPlusPrice = btnStockEntrustPlusPrice;
    this.btnStockEntrustPlusQuantity = btnStockEntrustPlusQuantity;
    this.btnStockOrderBuy = btnStockOrderBuy;
    this.btnStockTriggerMinusPrice = btnStockTriggerMinusPrice;
    this.btnStockTriggerPlusPrice = btnStockTriggerPlusPrice;
    this.dateViewStockOrder = dateViewStockOrder;
    this.etStockEntrustPrice = etStockEntrustPrice;
    this.etStockEntrustQuantity = etStockEntrustQuantity;
    this.etStockTriggerPrice = etStockTriggerPrice;
    this.ivNavBack = ivNavBack;
    this.ivStockEntrustAppointWidgetExpand = ivStockEntrustAppointWidgetExpand;
    this.ivStockEntrustOrderPreMarket = ivStockEntrustOrderPreMarket;
    this.ivStockEntrustRefresh = ivStockEntrustRefresh;
    this.ivStockOrderFee = ivStockOrderFee;
    this.llStockEntrustSearchParent = llStockEntrustSearchParent;
    this.llTradingSession = llTradingSession;
    this.llTriggerPrice = llTriggerPrice;
    this.rlSelectOrderType = rlSelectOrderType;
    this.seStockEntrustSnapshot = seStockEntrustSnapshot;
    this.seStockEntrustSnapshot2 = seStockEntrustSnapshot2;
    this.smartRefreshStockEntrust = smartRefreshStockEntrust;
    this.tehStockEntrust = tehStockEntrust;
    this.tvStockEntrustAllPosition = tvStockEntrustAllPosition;
    this.tvStockEntrustCode = tvStockEntrustCode;
    this.tvStockEntrustHalfPosition = tvStockEntrustHalfPosition;
    this.tvStockEntrustOneThirdPosition = tvStockEntrustOneThirdPosition;
    this.tvStockEntrustQuarterPosition = tvStockEntrustQuarterPosition;
    this.tvStockEntrustTickMinus = tvStockEntrustTickMinus;
    this.tvStockEntrustTickPlus = tvStockEntrustTickPlus;
    this.tvStockOrderSellAllPosition = tvStockOrderSellAllPosition;
    this.tvStockOrderSellHalfPosition = tvStockOrderSellHalfPosition;
    this.tvStockOrderSellOneThirdPosition = tvStockOrderSellOneThirdPosition;
    this.tvStockOrderSellQuarterPosition = tvStockOrderSellQuarterPosition;
    this.tvTriggerTips = tvTriggerTips;
  }

  /**
   * Subclasses store the proxy in mClick and decide how the change reaches the layout's
   * expressions; passing null is allowed by the annotation and clears the proxy.
   */
  public abstract void setClick(@Nullable com.cyvavan.trade.ui.activity.stock.StockModOrderActivity.ClickProxy click);

  /**
   * Returns whatever setClick last stored, or null if it was never called.
   */
  @Nullable
  public com.cyvavan.trade.ui.activity.stock.StockModOrderActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Uses the component registered through DataBindingUtil as the process default, which may be
   * null when none was set; the result is passed as the fourth argument of the overload below.
   */
  @NonNull
  public static ActivityStockModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the three-argument form; the component is typed Object so any binding
   * component type can pass through unchecked.
   */
  @NonNull
  @Deprecated
  public static ActivityStockModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules for root and attachToRoot: with a non-null root and
    // attachToRoot true the inflated tree is added to root; with a null root attachToRoot is
    // ignored and the tree's layout params are not derived from a parent.
    return ViewDataBinding.<ActivityStockModBinding>inflateInternal(inflater, R.layout.activity_stock_mod, root, attachToRoot, component);
  }

  /**
   * For a caller with no parent, inflate(inflater) becomes inflate(inflater, defaultComponent) and
   * then inflateInternal(inflater, R.layout.activity_stock_mod, null, false, defaultComponent),
   * producing a detached tree.
   */
  @NonNull
  public static ActivityStockModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component and always inflates without a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityStockModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false, so the caller must add binding.getRoot() to
    // a parent or pass it to setContentView itself.
    return ViewDataBinding.<ActivityStockModBinding>inflateInternal(inflater, R.layout.activity_stock_mod, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityStockModBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the one-argument bind; the component is passed through unchanged.
   */
  @Deprecated
  public static ActivityStockModBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected static bind inherited from ViewDataBinding with this layout id, then
    // casts the result; the cast is needed because that method's declared return type is the base
    // ViewDataBinding.
    return (ActivityStockModBinding)bind(component, view, R.layout.activity_stock_mod);
  }
}
