/*
 * Holds the seven views of the item_login_devices layout that have ids: three AutofitTextView
 * fields, an RTextView, an ImageView, a LinearLayout and a plain View. Static factories inflate or
 * bind that layout through ViewDataBinding, with the default component unless one is passed.
 * ItemLoginDevicesBindingImpl supplies the views to the protected constructor.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.widget.textview.AutofitTextView;
import com.ruffian.library.widget.RTextView;

public abstract class ItemLoginDevicesBinding extends ViewDataBinding {
  @NonNull
  public final AutofitTextView deviceModel;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as a plain View, so the element behind it can be any View subclass without changing
   * this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final AutofitTextView tvDeviceName;

  @NonNull
  public final AutofitTextView tvLastLoginTime;

  @NonNull
  public final RTextView tvLocal;

  /**
   * Three parameters are AutofitTextView: deviceModel, tvDeviceName and tvLastLoginTime. The order
   * is alphabetical, and the subclass must match it, because a mix-up among same-typed arguments
   * would still pass type checks.
   */
  protected ItemLoginDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutofitTextView deviceModel, ImageView ivDelete, View line, LinearLayout llName,
      AutofitTextView tvDeviceName, AutofitTextView tvLastLoginTime, RTextView tvLocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceModel = deviceModel;
    this.ivDelete = ivDelete;
    this.line = line;
    this.llName = llName;
    this.tvDeviceName = tvDeviceName;
    this.tvLastLoginTime = tvLastLoginTime;
    this.tvLocal = tvLocal;
  }

  /**
   * Passing a parent with attachToRoot false lets the row take layout params from that parent
   * without being added to it.
   */
  @NonNull
  public static ItemLoginDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoginDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoginDevicesBinding>inflateInternal(inflater, R.layout.item_login_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoginDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned row is not attached anywhere.
    return ViewDataBinding.<ItemLoginDevicesBinding>inflateInternal(inflater, R.layout.item_login_devices, null, false, component);
  }

  @NonNull
  public static ItemLoginDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component.
   */
  @Deprecated
  @NonNull
  public static ItemLoginDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding result to this type.
    return (ItemLoginDevicesBinding)bind(component, view, R.layout.item_login_devices);
  }
}
