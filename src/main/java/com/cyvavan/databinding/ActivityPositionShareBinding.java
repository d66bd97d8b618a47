/*
 * Holds the views of the activity_position_share layout and the screen's click proxy. The
 * protected constructor receives each view once and stores it in a final field. Every static
 * factory ends in ViewDataBinding with this layout's id: inflate builds the view tree, bind
 * attaches to an existing one, and the overloads without a component use DataBindingUtil's
 * default. setClick is abstract, so the subclass decides how a proxy reaches mClick.
 */
package com.cyvavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;

public abstract class ActivityPositionShareBinding extends ViewDataBinding {
  /** The screen's click proxy; the share button calls its share(). */
  protected com.cyvavan.trade.ui.activity.TradePositionShareActivity.ClickProxy mClick;

  /**
   * getClick returns mClick as it stands, so it is null until a setClick implementation stores a
   * proxy there.
   */
  public abstract void setClick(@Nullable com.cyvavan.trade.ui.activity.TradePositionShareActivity.ClickProxy click);

  @Nullable
  public com.cyvavan.trade.ui.activity.TradePositionShareActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Every view field is final and assigned once in the constructor, so a binding keeps the same
   * view objects for its whole life.
   */
  @NonNull
  public final android.widget.Button btPositionShareShare;

  @NonNull
  public final android.widget.LinearLayout cvPositionShare;

  @NonNull
  public final android.widget.LinearLayout cvPositionShareBottomView;

  @NonNull
  public final android.widget.FrameLayout flPositionShareFuturesBottom;

  @NonNull
  public final android.widget.FrameLayout flPositionShareParent;

  @NonNull
  public final android.widget.ImageView ivNavBack;

  @NonNull
  public final com.cyvavan.widget.RoundRectImageView ivPositionShare;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  @NonNull
  public final android.widget.LinearLayout llPositionShareStockBottom;

  @NonNull
  public final android.widget.RadioButton rbPositionShareProfitRadio;

  @NonNull
  public final android.widget.RadioButton rbPositionShareProfitValue;

  @NonNull
  public final android.widget.RadioButton rbPositionShareTodayProfit;

  @NonNull
  public final android.widget.TextView tvPositionShareCode;

  @NonNull
  public final android.widget.TextView tvPositionShareCostPrice;

  @NonNull
  public final android.widget.TextView tvPositionShareCurrentPrice;

  @NonNull
  public final android.widget.TextView tvPositionSharePositionCurrency;

  @NonNull
  public final android.widget.TextView tvPositionShareValue;

  @NonNull
  public final android.widget.TextView tvTradeShareDes;

  /**
   * Several parameters share a type (six TextViews, three LinearLayouts, three RadioButtons).
   * Swapping two arguments still compiles but would bind the wrong views, so the argument order
   * must match the field list.
   */
  protected ActivityPositionShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btPositionShareShare,
      android.widget.LinearLayout cvPositionShare,
      android.widget.LinearLayout cvPositionShareBottomView,
      android.widget.FrameLayout flPositionShareFuturesBottom,
      android.widget.FrameLayout flPositionShareParent,
      android.widget.ImageView ivNavBack,
      com.cyvavan.widget.RoundRectImageView ivPositionShare,
      android.widget.ImageView ivQrCode,
      android.widget.LinearLayout llPositionShareStockBottom,
      android.widget.RadioButton rbPositionShareProfitRadio,
      android.widget.RadioButton rbPositionShareProfitValue,
      android.widget.RadioButton rbPositionShareTodayProfit,
      android.widget.TextView tvPositionShareCode,
      android.widget.TextView tvPositionShareCostPrice,
      android.widget.TextView tvPositionShareCurrentPrice,
      android.widget.TextView tvPositionSharePositionCurrency,
      android.widget.TextView tvPositionShareValue,
      android.widget.TextView tvTradeShareDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPositionShareShare = btPositionShareShare;
    this.cvPositionShare = cvPositionShare;
    this.cvPositionShareBottomView = cvPositionShareBottomView;
    this.flPositionShareFuturesBottom = flPositionShareFuturesBottom;
    this.flPositionShareParent = flPositionShareParent;
    this.ivNavBack = ivNavBack;
    this.ivPositionShare = ivPositionShare;
    this.ivQrCode = ivQrCode;
    this.llPositionShareStockBottom = llPositionShareStockBottom;
    this.rbPositionShareProfitRadio = rbPositionShareProfitRadio;
    this.rbPositionShareProfitValue = rbPositionShareProfitValue;
    this.rbPositionShareTodayProfit = rbPositionShareTodayProfit;
    this.tvPositionShareCode = tvPositionShareCode;
    this.tvPositionShareCostPrice = tvPositionShareCostPrice;
    this.tvPositionShareCurrentPrice = tvPositionShareCurrentPrice;
    this.tvPositionSharePositionCurrency = tvPositionSharePositionCurrency;
    this.tvPositionShareValue = tvPositionShareValue;
    this.tvTradeShareDes = tvTradeShareDes;
  }

  /**
   * Uses DataBindingUtil's default component, and with attachToRoot true the inflated view is
   * added to root.
   */
  @NonNull
  public static ActivityPositionShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here, passing the fixed layout activity_position_share and the given
   * component to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityPositionShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPositionShareBinding>inflateInternal(inflater, R.layout.activity_position_share, root, attachToRoot, component);
  }

  /**
   * With no parent (null root and false), the root's layout_ attributes are not resolved against a
   * container until the caller adds the view.
   */
  @NonNull
  public static ActivityPositionShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityPositionShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPositionShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the call passes this class's layout id.
    return (ActivityPositionShareBinding)bind(component, view, R.layout.activity_position_share);
  }
}
