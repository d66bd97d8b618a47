/*
 * Binds the layout view_wechat_mseeage_switch and exposes its switch and its two text views as
 * final fields. The inflate overloads hand that layout id to ViewDataBinding.inflateInternal, and
 * the bind overloads hand it to ViewDataBinding.bind. The overloads that take no component
 * argument pass DataBindingUtil.getDefaultComponent() instead. A concrete subclass such as
 * ViewWechatMseeageSwitchBindingImpl finds the views and passes them to the protected constructor.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public abstract class ViewWechatMseeageSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat mSwitch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  /**
   * Stores the views it is given once; the fields are final, so callers can keep them for as long
   * as the binding lives. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ViewWechatMseeageSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat mSwitch, TextView tvName, TextView tvNameTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSwitch = mSwitch;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
  }

  @NonNull
  public static ViewWechatMseeageSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, which follows
    // LayoutInflater rules, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWechatMseeageSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWechatMseeageSwitchBinding>inflateInternal(inflater, R.layout.view_wechat_mseeage_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWechatMseeageSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWechatMseeageSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout gets no parent layout
    // params and is attached nowhere. The caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ViewWechatMseeageSwitchBinding>inflateInternal(inflater, R.layout.view_wechat_mseeage_switch, null, false, component);
  }

  public static ViewWechatMseeageSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  public static ViewWechatMseeageSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_wechat_mseeage_switch, because the layout
    // id passed here selects which binding is created.
    return (ViewWechatMseeageSwitchBinding)bind(component, view, R.layout.view_wechat_mseeage_switch);
  }
}
