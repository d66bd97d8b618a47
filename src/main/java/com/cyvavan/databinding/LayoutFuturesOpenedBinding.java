/*
 * Exposes the views of the layout_futures_opened layout as public final fields and supplies static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * passes it on. Inflation ends in ViewDataBinding.inflateInternal with this layout's id, and
 * binding ends in ViewDataBinding.bind, which returns the subclass built for that layout. The
 * fields are set once in the constructor, so a holder reads the views directly and never needs
 * findViewById.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.trade.ui.widget.AccountStatusTagView;
import com.cyvavan.widget.textview.FitEnTextView;

public abstract class LayoutFuturesOpenedBinding extends ViewDataBinding {
  public final ImageView ivTradeFuturesArrow;

  public final LinearLayout llTradeFuturesStopReason;

  public final RelativeLayout rlFuturesOpened;

  public final TextView tvFuturesProfit;

  public final TextView tvFuturesRights;

  public final FitEnTextView tvTradeFuturesAccount;

  public final TextView tvTradeFuturesStopReason;

  public final FitEnTextView tvTradeUpdateTime;

  public final FitEnTextView tvTradeUpdateTimeKey;

  public final AccountStatusTagView viewAccountStatusTag;

  /**
   * A subclass finds each view in the inflated tree and passes it here, and the arguments must
   * follow the parameter order exactly. tvTradeUpdateTime and tvTradeUpdateTimeKey are both
   * FitEnTextView, and three parameters are plain TextView, so swapping two of them compiles but
   * wires the wrong view to a field.
   */
  protected LayoutFuturesOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTradeFuturesArrow, LinearLayout llTradeFuturesStopReason,
      RelativeLayout rlFuturesOpened, TextView tvFuturesProfit, TextView tvFuturesRights,
      FitEnTextView tvTradeFuturesAccount, TextView tvTradeFuturesStopReason,
      FitEnTextView tvTradeUpdateTime, FitEnTextView tvTradeUpdateTimeKey,
      AccountStatusTagView viewAccountStatusTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTradeFuturesArrow = ivTradeFuturesArrow;
    this.llTradeFuturesStopReason = llTradeFuturesStopReason;
    this.rlFuturesOpened = rlFuturesOpened;
    this.tvFuturesProfit = tvFuturesProfit;
    this.tvFuturesRights = tvFuturesRights;
    this.tvTradeFuturesAccount = tvTradeFuturesAccount;
    this.tvTradeFuturesStopReason = tvTradeFuturesStopReason;
    this.tvTradeUpdateTime = tvTradeUpdateTime;
    this.tvTradeUpdateTimeKey = tvTradeUpdateTimeKey;
    this.viewAccountStatusTag = viewAccountStatusTag;
  }

  @NonNull
  public static LayoutFuturesOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here attachToRoot is usually false while root is still given. In that case LayoutInflater
    // uses root to build the layout params of the inflated view but does not add the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFuturesOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFuturesOpenedBinding>inflateInternal(inflater, R.layout.layout_futures_opened, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFuturesOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater ignores the layout params on the layout's root
    // element, and the caller must add the view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFuturesOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFuturesOpenedBinding>inflateInternal(inflater, R.layout.layout_futures_opened, null, false, component);
  }

  public static LayoutFuturesOpenedBinding bind(@NonNull View view) {
    // Use this when the view was inflated without data binding, for example by a plain
    // LayoutInflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer using {@link  #bind(View)}.
   */
  @Deprecated
  public static LayoutFuturesOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id given here, and the result is cast to
    // this type.
    return (LayoutFuturesOpenedBinding)bind(component, view, R.layout.layout_futures_opened);
  }
}
