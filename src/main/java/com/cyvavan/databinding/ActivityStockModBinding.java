/*
 * Holds typed references to every view of the stock order screen layout, plus static factories
 * that either inflate that layout or attach to an already inflated copy of it. Every inflate and
 * bind overload ends in ViewDataBinding's internal inflate or bind call with
 * R.layout.activity_stock_mod, and the default binding component fills in when the caller passes
 * none. A concrete subclass hands the located views to the protected constructor, which stores
 * each in a final field, so the references never change for the binding's lifetime. The only
 * mutable state is the click proxy: it is written through the abstract setClick and read back
 * through getClick.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyvavan.R;
import com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView;
import com.cyvavan.market.quotation.appoint.view.widget.VerticalAppointWidget;
import com.cyvavan.trade.ui.activity.stock.StockOrderActivity;
import com.cyvavan.trade.ui.widget.StockDateView;
import com.cyvavan.trade.ui.widget.TradeExceptionHintView;
import com.cyvavan.widget.AvailEntryView;
import com.cyvavan.widget.StockOrderSnapshotView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract because setClick has no body here, so only a concrete subclass can be built; callers
 * get one through the inflate and bind factories below rather than by constructing it.
 */
public abstract class ActivityStockModBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, and is marked NonNull
   * so callers use it without null checks; field names follow the layout's view ids in camel case,
   * so renaming an id in the layout renames the field.
   */
  @NonNull
  public final AppBarLayout appbarStockEntrust;

  @NonNull
  public final AvailEntryView availEntryViewStockEntrust;

  @NonNull
  public final AppointWidgetView awvStockEntrust;

  @NonNull
  public final VerticalAppointWidget awvStockEntrustHorizontalOrderBookParent;

  /**
   * The price and quantity step buttons sit next to the entry fields etStockEntrustPrice and
   * etStockEntrustQuantity; nothing in this type attaches listeners, it only keeps the references.
   */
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

  /**
   * The trigger price has its own step buttons, separate from the entrust price pair above, and
   * pairs with etStockTriggerPrice.
   */
  @NonNull
  public final Button btnStockTriggerMinusPrice;

  @NonNull
  public final Button btnStockTriggerPlusPrice;

  @NonNull
  public final CoordinatorLayout clStockEntrustParent;

  @NonNull
  public final ConstraintLayout clStockOrderParam;

  @NonNull
  public final StockDateView dateViewStockOrder;

  @NonNull
  public final EditText etStockEntrustPrice;

  @NonNull
  public final EditText etStockEntrustQuantity;

  @NonNull
  public final EditText etStockTriggerPrice;

  @NonNull
  public final FrameLayout flStockEntrustChart;

  @NonNull
  public final FrameLayout flStockEntrustChart2;

  /**
   * A ConstraintLayout Guideline is placed by a fixed offset or percentage, and views constrained
   * to it move with it, so moving it repositions whatever is laid out against the order book line.
   */
  @NonNull
  public final Guideline glOrderBook;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so these three
   * fields can show or hide whole amount, price or trigger rows in one call instead of one view at
   * a time.
   */
  @NonNull
  public final Group groupStockOrderAmount;

  @NonNull
  public final Group groupStockOrderPrice;

  @NonNull
  public final Group groupTriggerPrice;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivStockEntrustAppointWidgetExpand;

  @NonNull
  public final ImageView ivStockEntrustFinancingTips;

  @NonNull
  public final ImageView ivStockEntrustOrderPreMarket;

  @NonNull
  public final ImageView ivStockEntrustRefresh;

  @NonNull
  public final ImageView ivStockEntrustSetting;

  @NonNull
  public final ImageView ivStockOrderChangeDirect;

  @NonNull
  public final ImageView ivStockOrderChooseOrderTypeArrow;

  @NonNull
  public final ImageView ivStockOrderExpandPosition;

  @NonNull
  public final ImageView ivStockOrderFee;

  @NonNull
  public final View lineStockOrderQuick;

  @NonNull
  public final LinearLayout llBuySell;

  @NonNull
  public final LinearLayout llStockEntrustFinalDay;

  /**
   * Typed as ConstraintLayout despite its ll prefix; casting it to LinearLayout would throw
   * ClassCastException at run time.
   */
  @NonNull
  public final ConstraintLayout llStockEntrustOrderBookParent;

  @NonNull
  public final LinearLayout llStockEntrustQuickPosition;

  @NonNull
  public final LinearLayout llStockEntrustSearchParent;

  @NonNull
  public final LinearLayout llStockOrderCanSellPosition;

  @NonNull
  public final LinearLayout llStockOrderLeftParent;

  @NonNull
  public final LinearLayout llStockOrderParent;

  @NonNull
  public final LinearLayout llStockOrderPriceTip;

  @NonNull
  public final LinearLayout llStockOrderQuantityTip;

  @NonNull
  public final LinearLayout llStockOrderSellPosition;

  @NonNull
  public final LinearLayout llTradingSession;

  @NonNull
  public final MagicIndicator miStockEntrust;

  /**
   * The scroll container and smartRefreshStockEntrust below both wrap content, so nested scrolling
   * and pull-to-refresh gestures reach this screen through them.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlSelectOrderType;

  @NonNull
  public final RelativeLayout rlStockEntrustTitleParent;

  @NonNull
  public final StockOrderSnapshotView seStockEntrustSnapshot;

  @NonNull
  public final StockOrderSnapshotView seStockEntrustSnapshot2;

  /**
   * A SmartRefreshLayout, the pull-to-refresh container from the SmartRefreshLayout library; its
   * refresh callbacks are not set in this type.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshStockEntrust;

  @NonNull
  public final TradeExceptionHintView tehStockEntrust;

  @NonNull
  public final TextView tvMulSelectTitle;

  @NonNull
  public final TextView tvStockEntrustAllPosition;

  @NonNull
  public final TextView tvStockEntrustAmount;

  @NonNull
  public final TextView tvStockEntrustBuyOrderTitle;

  @NonNull
  public final TextView tvStockEntrustCode;

  @NonNull
  public final TextView tvStockEntrustDarkHint;

  @NonNull
  public final TextView tvStockEntrustFinalDay;

  @NonNull
  public final TextView tvStockEntrustFinancingTips;

  @NonNull
  public final TextView tvStockEntrustHalfPosition;

  @NonNull
  public final TextView tvStockEntrustMainTitle;

  @NonNull
  public final TextView tvStockEntrustOneThirdPosition;

  @NonNull
  public final TextView tvStockEntrustQuarterPosition;

  /**
   * Typed as AppCompatTextView rather than TextView, as are tvStockOrderPriceTip and
   * tvTriggerTips, so AppCompat-only text APIs are available on these three without casting.
   */
  @NonNull
  public final AppCompatTextView tvStockEntrustRemainingTimes;

  @NonNull
  public final TextView tvStockEntrustSellOrderTitle;

  @NonNull
  public final TextView tvStockEntrustTickMinus;

  @NonNull
  public final TextView tvStockEntrustTickPlus;

  @NonNull
  public final TextView tvStockOrderAmountTitle;

  @NonNull
  public final TextView tvStockOrderChooseOrderType;

  @NonNull
  public final TextView tvStockOrderOneHand1;

  @NonNull
  public final TextView tvStockOrderOneHand2;

  @NonNull
  public final AppCompatTextView tvStockOrderPriceTip;

  @NonNull
  public final TextView tvStockOrderPriceTitle;

  @NonNull
  public final TextView tvStockOrderQuantityTip;

  @NonNull
  public final TextView tvStockOrderQuantityTitle;

  @NonNull
  public final TextView tvStockOrderSellAllPosition;

  @NonNull
  public final TextView tvStockOrderSellHalfPosition;

  @NonNull
  public final TextView tvStockOrderSellOneThirdPosition;

  @NonNull
  public final TextView tvStockOrderSellQuarterPosition;

  @NonNull
  public final TextView tvStockTriggerPriceTitle;

  @NonNull
  public final AppCompatTextView tvTriggerTips;

  @NonNull
  public final View viewDivideTrigger;

  @NonNull
  public final View viewHelper;

  @NonNull
  public final View viewHelper2;

  /**
   * The ViewPager and the MagicIndicator miStockEntrust are both held here, but this type links
   * neither to an adapter nor to the other.
   */
  @NonNull
  public final ViewPager vpStockEntrust;

  /**
   * Marked Bindable so the property gets its own id for change notification; it stays null until
   * setClick is called, and getClick returns null until then.
   */
  @Bindable
  protected com.cyvavan.trade.ui.activity.stock.StockModOrderActivity.ClickProxy mClick;

  /**
   * Parameter order must match the concrete subclass's call exactly; many neighbours share a type,
   * such as the long run of TextView arguments, so swapping two of them still compiles but leaves
   * fields pointing at the wrong views.
   */
  protected ActivityStockModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarStockEntrust, AvailEntryView availEntryViewStockEntrust,
      AppointWidgetView awvStockEntrust, VerticalAppointWidget awvStockEntrustHorizontalOrderBookParent,
      Button btnStockEntrustMinusPrice, Button btnStockEntrustMinusQuantity,
      Button btnStockEntrustPlusPrice, Button btnStockEntrustPlusQuantity,
      Button btnStockOrderBuy, Button btnStockTriggerMinusPrice, Button btnStockTriggerPlusPrice,
      CoordinatorLayout clStockEntrustParent, ConstraintLayout clStockOrderParam,
      StockDateView dateViewStockOrder, EditText etStockEntrustPrice,
      EditText etStockEntrustQuantity, EditText etStockTriggerPrice, FrameLayout flStockEntrustChart,
      FrameLayout flStockEntrustChart2, Guideline glOrderBook, Group groupStockOrderAmount,
      Group groupStockOrderPrice, Group groupTriggerPrice, ImageView ivNavBack,
      ImageView ivStockEntrustAppointWidgetExpand, ImageView ivStockEntrustFinancingTips,
      ImageView ivStockEntrustOrderPreMarket, ImageView ivStockEntrustRefresh,
      ImageView ivStockEntrustSetting, ImageView ivStockOrderChangeDirect,
      ImageView ivStockOrderChooseOrderTypeArrow, ImageView ivStockOrderExpandPosition,
      ImageView ivStockOrderFee, View lineStockOrderQuick, LinearLayout llBuySell,
      LinearLayout llStockEntrustFinalDay, ConstraintLayout llStockEntrustOrderBookParent,
      LinearLayout llStockEntrustQuickPosition, LinearLayout llStockEntrustSearchParent,
      LinearLayout llStockOrderCanSellPosition, LinearLayout llStockOrderLeftParent,
      LinearLayout llStockOrderParent, LinearLayout llStockOrderPriceTip,
      LinearLayout llStockOrderQuantityTip, LinearLayout llStockOrderSellPosition,
      LinearLayout llTradingSession, MagicIndicator miStockEntrust, NestedScrollView nestedScrollView,
      RelativeLayout rlSelectOrderType, RelativeLayout rlStockEntrustTitleParent,
      StockOrderSnapshotView seStockEntrustSnapshot, StockOrderSnapshotView seStockEntrustSnapshot2,
      SmartRefreshLayout smartRefreshStockEntrust, TradeExceptionHintView tehStockEntrust,
      TextView tvMulSelectTitle, TextView tvStockEntrustAllPosition, TextView tvStockEntrustAmount,
      TextView tvStockEntrustBuyOrderTitle, TextView tvStockEntrustCode,
      TextView tvStockEntrustDarkHint, TextView tvStockEntrustFinalDay,
      TextView tvStockEntrustFinancingTips, TextView tvStockEntrustHalfPosition,
      TextView tvStockEntrustMainTitle, TextView tvStockEntrustOneThirdPosition,
      TextView tvStockEntrustQuarterPosition, AppCompatTextView tvStockEntrustRemainingTimes,
      TextView tvStockEntrustSellOrderTitle, TextView tvStockEntrustTickMinus,
      TextView tvStockEntrustTickPlus, TextView tvStockOrderAmountTitle,
      TextView tvStockOrderChooseOrderType, TextView tvStockOrderOneHand1,
      TextView tvStockOrderOneHand2, AppCompatTextView tvStockOrderPriceTip,
      TextView tvStockOrderPriceTitle, TextView tvStockOrderQuantityTip,
      TextView tvStockOrderQuantityTitle, TextView tvStockOrderSellAllPosition,
      TextView tvStockOrderSellHalfPosition, TextView tvStockOrderSellOneThirdPosition,
      TextView tvStockOrderSellQuarterPosition, TextView tvStockTriggerPriceTitle,
      AppCompatTextView tvTriggerTips, View viewDivideTrigger, View viewHelper, View viewHelper2,
      ViewPager vpStockEntrust) {
    // Must run first, as Java requires; the base class keeps the root view, the binding component
    // and the count of observed local fields that later change tracking relies on.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain one-to-one copies of the arguments; no validation happens here, so a null passed by a
    // subclass would break the NonNull promise on the field silently.
    this.appbarStockEntrust = appbarStockEntrust;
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
    this.clStockEntrustParent = clStockEntrustParent;
    this.clStockOrderParam = clStockOrderParam;
    this.dateViewStockOrder = dateViewStockOrder;
    this.etStockEntrustPrice = etStockEntrustPrice;
    this.etStockEntrustQuantity = etStockEntrustQuantity;
    this.etStockTriggerPrice = etStockTriggerPrice;
    this.flStockEntrustChart = flStockEntrustChart;
    this.flStockEntrustChart2 = flStockEntrustChart2;
    this.glOrderBook = glOrderBook;
    this.groupStockOrderAmount = groupStockOrderAmount;
    this.groupStockOrderPrice = groupStockOrderPrice;
    this.groupTriggerPrice = groupTriggerPrice;
    this.ivNavBack = ivNavBack;
    this.ivStockEntrustAppointWidgetExpand = ivStockEntrustAppointWidgetExpand;
    this.ivStockEntrustFinancingTips = ivStockEntrustFinancingTips;
    this.ivStockEntrustOrderPreMarket = ivStockEntrustOrderPreMarket;
    this.ivStockEntrustRefresh = ivStockEntrustRefresh;
    this.ivStockEntrustSetting = ivStockEntrustSetting;
    this.ivStockOrderChangeDirect = ivStockOrderChangeDirect;
    this.ivStockOrderChooseOrderTypeArrow = ivStockOrderChooseOrderTypeArrow;
    this.ivStockOrderExpandPosition = ivStockOrderExpandPosition;
    this.ivStockOrderFee = ivStockOrderFee;
    this.lineStockOrderQuick = lineStockOrderQuick;
    this.llBuySell = llBuySell;
    this.llStockEntrustFinalDay = llStockEntrustFinalDay;
    this.llStockEntrustOrderBookParent = llStockEntrustOrderBookParent;
    this.llStockEntrustQuickPosition = llStockEntrustQuickPosition;
    this.llStockEntrustSearchParent = llStockEntrustSearchParent;
    this.llStockOrderCanSellPosition = llStockOrderCanSellPosition;
    this.llStockOrderLeftParent = llStockOrderLeftParent;
    this.llStockOrderParent = llStockOrderParent;
    this.llStockOrderPriceTip = llStockOrderPriceTip;
    this.llStockOrderQuantityTip = llStockOrderQuantityTip;
    this.llStockOrderSellPosition = llStockOrderSellPosition;
    this.llTradingSession = llTradingSession;
    this.miStockEntrust = miStockEntrust;
    this.nestedScrollView = nestedScrollView;
    this.rlSelectOrderType = rlSelectOrderType;
    this.rlStockEntrustTitleParent = rlStockEntrustTitleParent;
    this.seStockEntrustSnapshot = seStockEntrustSnapshot;
    this.seStockEntrustSnapshot2 = seStockEntrustSnapshot2;
    this.smartRefreshStockEntrust = smartRefreshStockEntrust;
    this.tehStockEntrust = tehStockEntrust;
    this.tvMulSelectTitle = tvMulSelectTitle;
    this.tvStockEntrustAllPosition = tvStockEntrustAllPosition;
    this.tvStockEntrustAmount = tvStockEntrustAmount;
    this.tvStockEntrustBuyOrderTitle = tvStockEntrustBuyOrderTitle;
    this.tvStockEntrustCode = tvStockEntrustCode;
    this.tvStockEntrustDarkHint = tvStockEntrustDarkHint;
    this.tvStockEntrustFinalDay = tvStockEntrustFinalDay;
    this.tvStockEntrustFinancingTips = tvStockEntrustFinancingTips;
    this.tvStockEntrustHalfPosition = tvStockEntrustHalfPosition;
    this.tvStockEntrustMainTitle = tvStockEntrustMainTitle;
    this.tvStockEntrustOneThirdPosition = tvStockEntrustOneThirdPosition;
    this.tvStockEntrustQuarterPosition = tvStockEntrustQuarterPosition;
    this.tvStockEntrustRemainingTimes = tvStockEntrustRemainingTimes;
    this.tvStockEntrustSellOrderTitle = tvStockEntrustSellOrderTitle;
    this.tvStockEntrustTickMinus = tvStockEntrustTickMinus;
    this.tvStockEntrustTickPlus = tvStockEntrustTickPlus;
    this.tvStockOrderAmountTitle = tvStockOrderAmountTitle;
    this.tvStockOrderChooseOrderType = tvStockOrderChooseOrderType;
    this.tvStockOrderOneHand1 = tvStockOrderOneHand1;
    this.tvStockOrderOneHand2 = tvStockOrderOneHand2;
    this.tvStockOrderPriceTip = tvStockOrderPriceTip;
    this.tvStockOrderPriceTitle = tvStockOrderPriceTitle;
    this.tvStockOrderQuantityTip = tvStockOrderQuantityTip;
    this.tvStockOrderQuantityTitle = tvStockOrderQuantityTitle;
    this.tvStockOrderSellAllPosition = tvStockOrderSellAllPosition;
    this.tvStockOrderSellHalfPosition = tvStockOrderSellHalfPosition;
    this.tvStockOrderSellOneThirdPosition = tvStockOrderSellOneThirdPosition;
    this.tvStockOrderSellQuarterPosition = tvStockOrderSellQuarterPosition;
    this.tvStockTriggerPriceTitle = tvStockTriggerPriceTitle;
    this.tvTriggerTips = tvTriggerTips;
    this.viewDivideTrigger = viewDivideTrigger;
    this.viewHelper = viewHelper;
    this.viewHelper2 = viewHelper2;
    this.vpStockEntrust = vpStockEntrust;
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
