/*
 * Gives typed, non-null access to the four buttons and the StockLinkageView of the
 * fragment_stock_hold_position layout, with static factories that inflate that layout or bind an
 * existing view of it. Each factory leads into ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_stock_hold_position, using the default component unless one is given.
 * FragmentStockHoldPositionBindingImpl fills the fields through the protected constructor.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.widget.linkage.StockLinkageView;

public abstract class FragmentStockHoldPositionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnQuote;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final Button btnUnQuote;

  @NonNull
  public final StockLinkageView slvStockHoldings;

  /**
   * The buttons arrive in alphabetical field order: btnQuote, btnStart, btnStop, btnUnQuote. All
   * four share one type, so a swapped argument in the subclass would compile and run yet wire the
   * wrong button.
   */
  protected FragmentStockHoldPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnQuote, Button btnStart, Button btnStop, Button btnUnQuote,
      StockLinkageView slvStockHoldings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuote = btnQuote;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnUnQuote = btnUnQuote;
    this.slvStockHoldings = slvStockHoldings;
  }

  /**
   * Inflates the layout under root; when attachToRoot is false, the parent only supplies layout
   * params and the view is not added to it.
   */
  @NonNull
  public static FragmentStockHoldPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockHoldPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockHoldPositionBinding>inflateInternal(inflater, R.layout.fragment_stock_hold_position, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockHoldPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockHoldPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root into a container.
    return ViewDataBinding.<FragmentStockHoldPositionBinding>inflateInternal(inflater, R.layout.fragment_stock_hold_position, null, false, component);
  }

  @NonNull
  public static FragmentStockHoldPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStockHoldPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an already inflated view; the layout id tells the base class which binding to build,
    // and the result is narrowed to this type.
    return (FragmentStockHoldPositionBinding)bind(component, view, R.layout.fragment_stock_hold_position);
  }
}
