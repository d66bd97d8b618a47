/*
 * Exposes the views of layout_securities_opened as public final fields and gives static factories
 * to inflate that layout or bind to an existing view of it. The fields form two matching groups,
 * each a ConstraintLayout holding a currency label, a funds text and a profit text, plus shared
 * account, update-time, stop-reason and status-tag views. Overloads without a component fill in
 * DataBindingUtil's default component. They then call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.trade.ui.widget.AccountStatusTagView;
import com.cyvavan.widget.textview.FitEnTextView;

public abstract class LayoutSecuritiesOpenedBinding extends ViewDataBinding {
  public final ConstraintLayout clHkStock;

  public final ConstraintLayout clUsStock;

  public final ImageView ivTradeSecurityArrow;

  public final LinearLayout llTradeSecuritiesStopReason;

  public final TextView tvHkStockFunds;

  public final TextView tvHkStockHkd;

  public final TextView tvHkStockProfit;

  public final TextView tvTradeSecuritiesStopReason;

  public final FitEnTextView tvTradeSecurityAccount;

  public final FitEnTextView tvTradeUpdateTime;

  public final FitEnTextView tvTradeUpdateTimeKey;

  public final TextView tvUSStockUSD;

  public final TextView tvUsStockFunds;

  public final TextView tvUsStockProfit;

  public final AccountStatusTagView viewAccountStatusTag;

  /**
   * There are fifteen view parameters, and each is assigned in the order given. Several share a
   * type: seven are TextView, three are FitEnTextView and two are ConstraintLayout. A swap among
   * any of these compiles without error but binds, for example, the Hong Kong funds text to the US
   * field.
   */
  protected LayoutSecuritiesOpenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHkStock, ConstraintLayout clUsStock,
      ImageView ivTradeSecurityArrow, LinearLayout llTradeSecuritiesStopReason,
      TextView tvHkStockFunds, TextView tvHkStockHkd, TextView tvHkStockProfit,
      TextView tvTradeSecuritiesStopReason, FitEnTextView tvTradeSecurityAccount,
      FitEnTextView tvTradeUpdateTime, FitEnTextView tvTradeUpdateTimeKey, TextView tvUSStockUSD,
      TextView tvUsStockFunds, TextView tvUsStockProfit,
      AccountStatusTagView viewAccountStatusTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHkStock = clHkStock;
    this.clUsStock = clUsStock;
    this.ivTradeSecurityArrow = ivTradeSecurityArrow;
    this.llTradeSecuritiesStopReason = llTradeSecuritiesStopReason;
    this.tvHkStockFunds = tvHkStockFunds;
    this.tvHkStockHkd = tvHkStockHkd;
    this.tvHkStockProfit = tvHkStockProfit;
    this.tvTradeSecuritiesStopReason = tvTradeSecuritiesStopReason;
    this.tvTradeSecurityAccount = tvTradeSecurityAccount;
    this.tvTradeUpdateTime = tvTradeUpdateTime;
    this.tvTradeUpdateTimeKey = tvTradeUpdateTimeKey;
    this.tvUSStockUSD = tvUSStockUSD;
    this.tvUsStockFunds = tvUsStockFunds;
    this.tvUsStockProfit = tvUsStockProfit;
    this.viewAccountStatusTag = viewAccountStatusTag;
  }

  @NonNull
  public static LayoutSecuritiesOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and attachToRoot decides whether the inflated view is added to
    // it straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSecuritiesOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSecuritiesOpenedBinding>inflateInternal(inflater, R.layout.layout_securities_opened, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSecuritiesOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSecuritiesOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the layout params on the layout's root element are
    // ignored.
    return ViewDataBinding.<LayoutSecuritiesOpenedBinding>inflateInternal(inflater, R.layout.layout_securities_opened, null, false, component);
  }

  public static LayoutSecuritiesOpenedBinding bind(@NonNull View view) {
    // This binds to a view that was inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer using {@link  #bind(View)}.
   */
  @Deprecated
  public static LayoutSecuritiesOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, and the result is cast to this type.
    return (LayoutSecuritiesOpenedBinding)bind(component, view, R.layout.layout_securities_opened);
  }
}
