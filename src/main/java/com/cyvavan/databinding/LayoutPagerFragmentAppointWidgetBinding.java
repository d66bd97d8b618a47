/*
 * Holds the views of layout_pager_fragment_appoint_widget as public final fields and offers static
 * inflate and bind factories for that layout. Overloads without a component use DataBindingUtil's
 * default component. They all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id, and that call decides which concrete binding is built.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView;

public abstract class LayoutPagerFragmentAppointWidgetBinding extends ViewDataBinding {
  public final AppointWidgetView appointWidgetView;

  public final LinearLayout llImmediatelyUnlock;

  public final TextView tvTip;

  public final View vEmpty;

  public final LinearLayout vsHandicap;

  /**
   * Arguments are assigned in parameter order. llImmediatelyUnlock and vsHandicap are both
   * LinearLayout, so passing them the other way round would compile but bind the wrong views.
   * vEmpty has the plain View type, so callers can only use View methods on it, such as
   * visibility.
   */
  protected LayoutPagerFragmentAppointWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppointWidgetView appointWidgetView,
      LinearLayout llImmediatelyUnlock, TextView tvTip, View vEmpty, LinearLayout vsHandicap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointWidgetView = appointWidgetView;
    this.llImmediatelyUnlock = llImmediatelyUnlock;
    this.tvTip = tvTip;
    this.vEmpty = vEmpty;
    this.vsHandicap = vsHandicap;
  }

  @NonNull
  public static LayoutPagerFragmentAppointWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller decides when to
    // add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPagerFragmentAppointWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPagerFragmentAppointWidgetBinding>inflateInternal(inflater, R.layout.layout_pager_fragment_appoint_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPagerFragmentAppointWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPagerFragmentAppointWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false drops the layout params on the layout's root elements.
    return ViewDataBinding.<LayoutPagerFragmentAppointWidgetBinding>inflateInternal(inflater, R.layout.layout_pager_fragment_appoint_widget, null, false, component);
  }

  public static LayoutPagerFragmentAppointWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer using {@link  #bind(View)}.
   */
  @Deprecated
  public static LayoutPagerFragmentAppointWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view, and the result is
    // cast to this type.
    return (LayoutPagerFragmentAppointWidgetBinding)bind(component, view, R.layout.layout_pager_fragment_appoint_widget);
  }
}
