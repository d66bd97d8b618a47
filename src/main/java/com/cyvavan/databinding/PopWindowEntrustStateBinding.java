/*
 * Holds the four AppCompatTextView items of the pop_window_entrust_state layout as public final
 * fields and provides static factories to inflate that layout or bind to a view that already
 * exists. Overloads without a component use DataBindingUtil's default component. Inflation goes
 * through ViewDataBinding.inflateInternal and binding goes through ViewDataBinding.bind, both with
 * this layout's id, and the library returns the concrete binding for that id.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public abstract class PopWindowEntrustStateBinding extends ViewDataBinding {
  public final AppCompatTextView tvEntrustAllState;

  public final AppCompatTextView tvEntrustStateCancel;

  public final AppCompatTextView tvEntrustStateMatch;

  public final AppCompatTextView tvEntrustStateWaitMatch;

  /**
   * All four view parameters share the AppCompatTextView type, so only their position shows which
   * field each one fills. Swapping two of them compiles but makes the wrong text view act for that
   * state.
   */
  protected PopWindowEntrustStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvEntrustAllState, AppCompatTextView tvEntrustStateCancel,
      AppCompatTextView tvEntrustStateMatch, AppCompatTextView tvEntrustStateWaitMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEntrustAllState = tvEntrustAllState;
    this.tvEntrustStateCancel = tvEntrustStateCancel;
    this.tvEntrustStateMatch = tvEntrustStateMatch;
    this.tvEntrustStateWaitMatch = tvEntrustStateWaitMatch;
  }

  @NonNull
  public static PopWindowEntrustStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the view is added to root now
    // or later by the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopWindowEntrustStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopWindowEntrustStateBinding>inflateInternal(inflater, R.layout.pop_window_entrust_state, root, attachToRoot, component);
  }

  @NonNull
  public static PopWindowEntrustStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root is passed on, so the layout params of the layout's root element are dropped. The
    // returned view can then be used directly as popup content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopWindowEntrustStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopWindowEntrustStateBinding>inflateInternal(inflater, R.layout.pop_window_entrust_state, null, false, component);
  }

  public static PopWindowEntrustStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer using {@link  #bind(View)}.
   */
  @Deprecated
  public static PopWindowEntrustStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is looked up by this layout id, and the result is cast to this class.
    return (PopWindowEntrustStateBinding)bind(component, view, R.layout.pop_window_entrust_state);
  }
}
