/*
 * Exposes the eleven id'd views of the layout_common_title layout as final fields: a FrameLayout,
 * five ImageViews, a RelativeLayout, an AppCompatTextView, two TextViews and an UnReadMsgView.
 * Static factories inflate that layout or bind an existing view of it. Every factory passes
 * R.layout.layout_common_title to ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the
 * library chooses the concrete subclass and supplies the views to the protected constructor. No
 * binding variables are declared, so screens set title text, visibility and click handling on the
 * fields directly.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.home.ui.widget.UnReadMsgView;

public abstract class LayoutCommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivNavClose;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlTitleParent;

  @NonNull
  public final AppCompatTextView tvNavTitle;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  /**
   * Typed as the project's UnReadMsgView rather than a platform widget, so code reaching it
   * through this field gets that class's methods.
   */
  @NonNull
  public final UnReadMsgView unreadView;

  /**
   * Assigns each view to its field and passes _localFieldCount to ViewDataBinding unchanged. The
   * parameters are positional, so a reorder could swap ivRight1 with ivRight2, or tvRight1 with
   * tvRight2, with no compile error.
   */
  protected LayoutCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRight, ImageView ivNavBack, ImageView ivNavClose, ImageView ivRight1,
      ImageView ivRight2, ImageView ivSearch, RelativeLayout rlTitleParent,
      AppCompatTextView tvNavTitle, TextView tvRight1, TextView tvRight2, UnReadMsgView unreadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRight = flRight;
    this.ivNavBack = ivNavBack;
    this.ivNavClose = ivNavClose;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivSearch = ivSearch;
    this.rlTitleParent = rlTitleParent;
    this.tvNavTitle = tvNavTitle;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.unreadView = unreadView;
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root receives no parent layout params. If the title bar is later added
    // to a container, that container's defaults apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_title, null, false, component);
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component. Passing the container here lets its layout
    // params be resolved even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_title, root, attachToRoot, component);
  }

  /**
   * Wraps a title bar view already inflated from layout_common_title instead of inflating a new
   * one.
   */
  public static LayoutCommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns to this class.
    return (LayoutCommonTitleBinding)bind(component, view, R.layout.layout_common_title);
  }
}
