/*
 * Binds the layout activity_verify_phone: the masked phone, the code field with its clear icon, the
 * send-code text and the next button, plus the click variable whose proxy receives the taps.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.home.me.activity.ModEmailVerifyPhoneActivity;

/**
 * Abstract so that ActivityVerifyPhoneBindingImpl supplies the rebinding. Callers get instances
 * only from the static inflate and bind methods, which resolve the concrete binding from
 * R.layout.activity_verify_phone.
 */
public abstract class ActivityVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStepVerifyPhone;

  @NonNull
  public final EditText etVerifyPhone;

  @NonNull
  public final ImageView ivClearVerifyPhone;

  @NonNull
  public final TextView tvSendCodeVerifyPhone;

  @NonNull
  public final TextView tvVerifyPhone;

  /**
   * Holds the proxy last passed to setClick. When it is null, the send-code text and the next
   * button get no click listener at the next rebind.
   */
  @Nullable
  protected ModEmailVerifyPhoneActivity.ClickProxy mClick;

  /**
   * The view arguments arrive already cast from the slot array that mapBindings fills.
   * _localFieldCount is the number of observable fields being tracked; the Impl passes 0.
   */
  protected ActivityVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextStepVerifyPhone, EditText etVerifyPhone, ImageView ivClearVerifyPhone,
      TextView tvSendCodeVerifyPhone, TextView tvVerifyPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStepVerifyPhone = btnNextStepVerifyPhone;
    this.etVerifyPhone = etVerifyPhone;
    this.ivClearVerifyPhone = ivClearVerifyPhone;
    this.tvSendCodeVerifyPhone = tvSendCodeVerifyPhone;
    this.tvVerifyPhone = tvVerifyPhone;
  }

  public abstract void setClick(@Nullable ModEmailVerifyPhoneActivity.ClickProxy click);

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_verify_phone under root. With attachToRoot false, root only supplies
    // layout params and the inflated view is not added to it.
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not applied and the returned root is
    // detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated activity_verify_phone, because the cast
    // relies on the binding resolved for that layout id.
    return (ActivityVerifyPhoneBinding)bind(component, view, R.layout.activity_verify_phone);
  }
}
