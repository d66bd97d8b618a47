/*
 * Exposes the six id'd views of the item_user_change layout as final fields: two ImageViews, a
 * LinearLayout held in llDel, and three TextViews. Static factories inflate that layout or bind an
 * existing view of it. Every factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_user_change. The library builds the concrete subclass,
 * which fills the fields through the protected constructor. No binding variables exist, so callers
 * set content and click handling on the views directly.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public abstract class ItemUserChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeadPortrait;

  @NonNull
  public final ImageView imgNow;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView tvCompanyLogo;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments arrive positionally from the subclass; for example, imgNow comes from slot 6 and
   * tvUserName from slot 3. Reordering the three TextView or two ImageView parameters would swap
   * views without a compile error.
   */
  protected ItemUserChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHeadPortrait, ImageView imgNow, LinearLayout llDel, TextView tvCompanyLogo,
      TextView tvUserId, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeadPortrait = imgHeadPortrait;
    this.imgNow = imgNow;
    this.llDel = llDel;
    this.tvCompanyLogo = tvCompanyLogo;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemUserChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached, without parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_user_change, null, false, component);
  }

  @NonNull
  public static ItemUserChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false so layout params come from the parent
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_user_change, root, attachToRoot, component);
  }

  public static ItemUserChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding returned for this view and the item_user_change layout id.
    return (ItemUserChangeBinding)bind(component, view, R.layout.item_user_change);
  }
}
