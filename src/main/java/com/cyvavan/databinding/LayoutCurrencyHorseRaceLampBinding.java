/*
 * Binds the layout layout_currency_horse_race_lamp: the content and right texts and the close
 * area, plus the click variable whose proxy receives taps on the two texts.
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
import com.cyvavan.widget.CurrencyHorseRaceLampView;

/**
 * Keeps the three views and the click variable. The concrete type comes from
 * R.layout.layout_currency_horse_race_lamp through the static factories below.
 */
public abstract class LayoutCurrencyHorseRaceLampBinding extends ViewDataBinding {
  /**
   * A LinearLayout to which this binding attaches no listener, unlike the two texts.
   */
  @NonNull
  public final LinearLayout llCloseHint;

  @NonNull
  public final TextView tvContentHint;

  @NonNull
  public final TextView tvRightHint;

  /**
   * Holds the last proxy given to setClick. getClick returns it as is, including null.
   */
  @Nullable
  protected CurrencyHorseRaceLampView.ClickProxy mClick;

  /**
   * The views arrive in argument order, not slot order. The Impl passes 0 for _localFieldCount.
   */
  protected LayoutCurrencyHorseRaceLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCloseHint, TextView tvContentHint, TextView tvRightHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCloseHint = llCloseHint;
    this.tvContentHint = tvContentHint;
    this.tvRightHint = tvRightHint;
  }

  public abstract void setClick(@Nullable CurrencyHorseRaceLampView.ClickProxy click);

  @Nullable
  public CurrencyHorseRaceLampView.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutCurrencyHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCurrencyHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root, and getRoot() still returns the layout's
    // own root view rather than root.
    return ViewDataBinding.<LayoutCurrencyHorseRaceLampBinding>inflateInternal(inflater, R.layout.layout_currency_horse_race_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCurrencyHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied, and the caller must attach
    // getRoot().
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCurrencyHorseRaceLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCurrencyHorseRaceLampBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout, and the cast assumes the resolved binding
    // matches it.
    return (LayoutCurrencyHorseRaceLampBinding)bind(component, view, R.layout.layout_currency_horse_race_lamp);
  }
}
