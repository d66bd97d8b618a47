/*
 * Holds final, non-null references to the 27 views of the fragment_me layout that carry ids. It
 * also offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * keyed by R.layout.fragment_me. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). FragmentMeBindingImpl fills the fields once, through the
 * protected constructor, taking each view from an array by its slot.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.R;
import com.cyvavan.home.ui.widget.ListItemWidget;
import com.cyvavan.home.ui.widget.NavigationWidget;
import com.youth.banner.Banner;

/**
 * Callers work with this abstract type, while FragmentMeBindingImpl supplies the constructor
 * arguments and the rebind methods.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Each field holds the same view object that sits in the inflated tree, so changes made through
   * a field show on screen directly.
   */
  @NonNull
  public final ListItemWidget antiFraud;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ListItemWidget chatBot;

  @NonNull
  public final CardView cvLogout;

  @NonNull
  public final ListItemWidget cyvavanPro;

  @NonNull
  public final ListItemWidget esopServer;

  @NonNull
  public final ListItemWidget helpCenter;

  @NonNull
  public final RelativeLayout hkCard;

  @NonNull
  public final ImageView imgHeadPortrait;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgNoLogin;

  @NonNull
  public final ImageView imgToDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContactService;

  @NonNull
  public final LinearLayout llRightTop;

  @NonNull
  public final LinearLayout llToDeal;

  @NonNull
  public final ListItemWidget marketServer;

  @NonNull
  public final ListItemWidget meCollect;

  @NonNull
  public final NavigationWidget navigation;

  @NonNull
  public final ListItemWidget rlActiveCenter;

  @NonNull
  public final LinearLayout rlHeadUser;

  @NonNull
  public final RecyclerView rvActiveEntry;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvModifyUser;

  @NonNull
  public final TextView tvMyNoConvertCard;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUserWelcome;

  /**
   * Parameters follow the field order, which is alphabetical by field name and not the order of
   * the views in the layout. The subclass must pass its array slots in exactly this order. Several
   * arguments share the ListItemWidget type, so a swapped pair would compile and run but wire the
   * wrong view.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemWidget antiFraud, Banner banner, ListItemWidget chatBot, CardView cvLogout,
      ListItemWidget cyvavanPro, ListItemWidget esopServer, ListItemWidget helpCenter,
      RelativeLayout hkCard, ImageView imgHeadPortrait, ImageView imgLeft, ImageView imgNoLogin,
      ImageView imgToDetail, ImageView ivBack, LinearLayout llContactService, LinearLayout llRightTop,
      LinearLayout llToDeal, ListItemWidget marketServer, ListItemWidget meCollect,
      NavigationWidget navigation, ListItemWidget rlActiveCenter, LinearLayout rlHeadUser,
      RecyclerView rvActiveEntry, ScrollView scrollView, TextView tvModifyUser,
      TextView tvMyNoConvertCard, TextView tvText, TextView tvUserWelcome) {
    // _localFieldCount is the number of observable objects the base class tracks;
    // FragmentMeBindingImpl passes 0 because no field of this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.antiFraud = antiFraud;
    this.banner = banner;
    this.chatBot = chatBot;
    this.cvLogout = cvLogout;
    this.cyvavanPro = cyvavanPro;
    this.esopServer = esopServer;
    this.helpCenter = helpCenter;
    this.hkCard = hkCard;
    this.imgHeadPortrait = imgHeadPortrait;
    this.imgLeft = imgLeft;
    this.imgNoLogin = imgNoLogin;
    this.imgToDetail = imgToDetail;
    this.ivBack = ivBack;
    this.llContactService = llContactService;
    this.llRightTop = llRightTop;
    this.llToDeal = llToDeal;
    this.marketServer = marketServer;
    this.meCollect = meCollect;
    this.navigation = navigation;
    this.rlActiveCenter = rlActiveCenter;
    this.rlHeadUser = rlHeadUser;
    this.rvActiveEntry = rvActiveEntry;
    this.scrollView = scrollView;
    this.tvModifyUser = tvModifyUser;
    this.tvMyNoConvertCard = tvMyNoConvertCard;
    this.tvText = tvText;
    this.tvUserWelcome = tvUserWelcome;
  }

  /**
   * Inflates fragment_me under root and attaches the result only when attachToRoot is true. When
   * root is null, the inflater applies no layout params from a parent.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the binding component; the explicit type argument
   * types the result of inflateInternal as FragmentMeBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent and the
   * caller must add it to a container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what leaves the root without a parent.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_me instead of inflating a new one.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view, and the result is cast
    // back to this type.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
