/*
 * Binds the layout layout_bmp_hint_view: the hint text, the upgrade text and the close icon, plus
 * the click variable whose proxy receives taps on the two texts.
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
import com.cyvavan.widget.BmpHintView;

/**
 * Holds the three views and the click variable. The static factories resolve the concrete Impl
 * from R.layout.layout_bmp_hint_view.
 */
public abstract class LayoutBmpHintViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseBmpHint;

  @NonNull
  public final TextView tvBmpHint;

  @NonNull
  public final TextView tvBmpUpgrade;

  /**
   * Holds whatever setClick last received. getClick hands it back unchanged, including null.
   */
  @Nullable
  protected BmpHintView.ClickProxy mClick;

  /**
   * The views come cast from the slot array that mapBindings fills. The Impl passes 0 for
   * _localFieldCount because nothing observable is tracked.
   */
  protected LayoutBmpHintViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseBmpHint, TextView tvBmpHint, TextView tvBmpUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseBmpHint = ivCloseBmpHint;
    this.tvBmpHint = tvBmpHint;
    this.tvBmpUpgrade = tvBmpUpgrade;
  }

  public abstract void setClick(@Nullable BmpHintView.ClickProxy click);

  @Nullable
  public BmpHintView.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutBmpHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBmpHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params, and the caller must add getRoot()
    // itself.
    return ViewDataBinding.<LayoutBmpHintViewBinding>inflateInternal(inflater, R.layout.layout_bmp_hint_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBmpHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are dropped and the result is left
    // detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBmpHintViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBmpHintViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated layout_bmp_hint_view.
    return (LayoutBmpHintViewBinding)bind(component, view, R.layout.layout_bmp_hint_view);
  }
}
