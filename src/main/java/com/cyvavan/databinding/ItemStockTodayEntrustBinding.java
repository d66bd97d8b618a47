/*
 * Exposes the views of the item_stock_today_entrust layout as typed final fields, and supplies
 * static factories that either inflate that layout or attach to an existing view of it. Every
 * factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_stock_today_entrust. The library therefore builds the concrete subclass, which
 * fills the fields through the protected constructor. No binding variables or setters are
 * declared, so callers set text, visibility and click listeners on the views directly after
 * inflation.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.widget.textview.AutofitTextView;

/**
 * Abstract, so an instance always comes from a subclass; the static factories below return one
 * through the data binding library.
 */
public abstract class ItemStockTodayEntrustBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStockTodayEntrustItem;

  @NonNull
  public final FrameLayout flStockTodayEntrustCancelOrder;

  @NonNull
  public final FrameLayout flStockTodayEntrustModifyOrder;

  @NonNull
  public final FrameLayout flTodayEntrustDetail;

  @NonNull
  public final FrameLayout flTodayEntrustQuotation;

  @NonNull
  public final View lineStockEntrustItem;

  @NonNull
  public final LinearLayout llStockTodayEntrustItem;

  @NonNull
  public final TextView tvConditionCodeTips;

  @NonNull
  public final TextView tvDayEntrustCancel;

  @NonNull
  public final TextView tvDayEntrustDetail;

  @NonNull
  public final TextView tvDayEntrustModifyItem;

  @NonNull
  public final TextView tvDayEntrustQuotation;

  @NonNull
  public final TextView tvStockTodayEntrustBs;

  @NonNull
  public final TextView tvStockTodayEntrustCodeItem;

  @NonNull
  public final AutofitTextView tvStockTodayEntrustDealQuantity;

  @NonNull
  public final AppCompatTextView tvStockTodayEntrustNameItem;

  @NonNull
  public final TextView tvStockTodayEntrustPrice;

  @NonNull
  public final TextView tvStockTodayEntrustState;

  @NonNull
  public final TextView tvStockTodayEntrustType;

  @NonNull
  public final AutofitTextView tvStockTodayEntrustVolQuantity;

  @NonNull
  public final AutofitTextView tvStockTodayMatchPrice;

  /**
   * Stores each view reference in its field and passes _localFieldCount to ViewDataBinding
   * unchanged. The subclass supplies the arguments positionally from its binding array, so the
   * parameter order must stay in step with that call. Reordering two parameters of the same type,
   * such as two TextViews, would swap views without a compile error.
   */
  protected ItemStockTodayEntrustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStockTodayEntrustItem, FrameLayout flStockTodayEntrustCancelOrder,
      FrameLayout flStockTodayEntrustModifyOrder, FrameLayout flTodayEntrustDetail,
      FrameLayout flTodayEntrustQuotation, View lineStockEntrustItem,
      LinearLayout llStockTodayEntrustItem, TextView tvConditionCodeTips,
      TextView tvDayEntrustCancel, TextView tvDayEntrustDetail, TextView tvDayEntrustModifyItem,
      TextView tvDayEntrustQuotation, TextView tvStockTodayEntrustBs,
      TextView tvStockTodayEntrustCodeItem, AutofitTextView tvStockTodayEntrustDealQuantity,
      AppCompatTextView tvStockTodayEntrustNameItem, TextView tvStockTodayEntrustPrice,
      TextView tvStockTodayEntrustState, TextView tvStockTodayEntrustType,
      AutofitTextView tvStockTodayEntrustVolQuantity, AutofitTextView tvStockTodayMatchPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStockTodayEntrustItem = clStockTodayEntrustItem;
    this.flStockTodayEntrustCancelOrder = flStockTodayEntrustCancelOrder;
    this.flStockTodayEntrustModifyOrder = flStockTodayEntrustModifyOrder;
    this.flTodayEntrustDetail = flTodayEntrustDetail;
    this.flTodayEntrustQuotation = flTodayEntrustQuotation;
    this.lineStockEntrustItem = lineStockEntrustItem;
    this.llStockTodayEntrustItem = llStockTodayEntrustItem;
    this.tvConditionCodeTips = tvConditionCodeTips;
    this.tvDayEntrustCancel = tvDayEntrustCancel;
    this.tvDayEntrustDetail = tvDayEntrustDetail;
    this.tvDayEntrustModifyItem = tvDayEntrustModifyItem;
    this.tvDayEntrustQuotation = tvDayEntrustQuotation;
    this.tvStockTodayEntrustBs = tvStockTodayEntrustBs;
    this.tvStockTodayEntrustCodeItem = tvStockTodayEntrustCodeItem;
    this.tvStockTodayEntrustDealQuantity = tvStockTodayEntrustDealQuantity;
    this.tvStockTodayEntrustNameItem = tvStockTodayEntrustNameItem;
    this.tvStockTodayEntrustPrice = tvStockTodayEntrustPrice;
    this.tvStockTodayEntrustState = tvStockTodayEntrustState;
    this.tvStockTodayEntrustType = tvStockTodayEntrustType;
    this.tvStockTodayEntrustVolQuantity = tvStockTodayEntrustVolQuantity;
    this.tvStockTodayMatchPrice = tvStockTodayMatchPrice;
  }

  /**
   * Delegates with the library's default component, which gives the same result as the deprecated
   * two-argument overload called with that component.
   */
  @NonNull
  public static ItemStockTodayEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockTodayEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The root view is therefore returned
    // detached, and its layout params are not resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_stock_today_entrust, null, false, component);
  }

  /**
   * For list rows, pass the parent ViewGroup with attachToRoot false. Layout params are then
   * resolved against the parent, while the adapter still decides when the view is added.
   */
  @NonNull
  public static ItemStockTodayEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockTodayEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_stock_today_entrust, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from item_stock_today_entrust, such as a recycled row, instead
   * of inflating a new one.
   */
  public static ItemStockTodayEntrustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStockTodayEntrustBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class. The layout
    // id tells the library which binding to build for the view.
    return (ItemStockTodayEntrustBinding)bind(component, view, R.layout.item_stock_today_entrust);
  }
}
