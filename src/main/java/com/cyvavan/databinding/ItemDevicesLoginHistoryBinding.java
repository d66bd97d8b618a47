/*
 * Typed holder for the two text views of the item_devices_login_history layout, tvAddress and
 * tvTime. Its static factories inflate that layout or bind an existing instance of it through
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public abstract class ItemDevicesLoginHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  /**
   * tvAddress comes before tvTime here. Both are TextView, so a subclass passing them the other
   * way round would compile and show data in the wrong place.
   */
  protected ItemDevicesLoginHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddress, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
  }

  /**
   * root may be null, in which case the item is inflated without layout params from a parent.
   */
  @NonNull
  public static ItemDevicesLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicesLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for
    // item_devices_login_history.
    return ViewDataBinding.<ItemDevicesLoginHistoryBinding>inflateInternal(inflater, R.layout.item_devices_login_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicesLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicesLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemDevicesLoginHistoryBinding>inflateInternal(inflater, R.layout.item_devices_login_history, null, false, component);
  }

  @NonNull
  public static ItemDevicesLoginHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicesLoginHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against item_devices_login_history and narrows the base result to
    // this type.
    return (ItemDevicesLoginHistoryBinding)bind(component, view, R.layout.item_devices_login_history);
  }
}
