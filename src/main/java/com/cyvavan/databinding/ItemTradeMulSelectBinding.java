/*
 * Gives typed access to the two id'd views of the item_trade_mul_select layout, an ImageView and a
 * TextView. Static factories inflate that layout or bind an existing view of it through
 * ViewDataBinding with R.layout.item_trade_mul_select. The library builds the concrete subclass,
 * which passes both views to the protected constructor. No binding variables are declared.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public abstract class ItemTradeMulSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  /**
   * The parameter order must match the subclass call, which passes the ImageView from slot 2 and
   * the TextView from slot 1.
   */
  protected ItemTradeMulSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.tv = tv;
  }

  @NonNull
  public static ItemTradeMulSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeMulSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, without parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_mul_select, null, false, component);
  }

  @NonNull
  public static ItemTradeMulSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component. Pass the list parent with attachToRoot false
    // so layout params resolve against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeMulSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_mul_select, root, attachToRoot, component);
  }

  public static ItemTradeMulSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeMulSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding returned for the item_trade_mul_select layout id.
    return (ItemTradeMulSelectBinding)bind(component, view, R.layout.item_trade_mul_select);
  }
}
