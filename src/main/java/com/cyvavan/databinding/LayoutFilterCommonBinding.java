/*
 * Exposes the title TextView and the ConstraintLayout Flow helper of layout_filter_common, through
 * static factories that inflate the layout or bind existing views by way of ViewDataBinding. Calls
 * that take no component use DataBindingUtil's default one. No variables are declared, so callers
 * only read the two view fields.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public abstract class LayoutFilterCommonBinding extends ViewDataBinding {
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views come cast from the Impl's slot array, and the Impl passes 0 for _localFieldCount.
   */
  protected LayoutFilterCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutFilterCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The Impl binds from a View[] of added roots, so root must be the parent that receives them.
    // LayoutInflater refuses a merge root unless root is non-null and attachToRoot is true.
    return ViewDataBinding.<LayoutFilterCommonBinding>inflateInternal(inflater, R.layout.layout_filter_common, root, attachToRoot, component);
  }

  public static LayoutFilterCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for view belongs to layout_filter_common.
    return (LayoutFilterCommonBinding)bind(component, view, R.layout.layout_filter_common);
  }
}
