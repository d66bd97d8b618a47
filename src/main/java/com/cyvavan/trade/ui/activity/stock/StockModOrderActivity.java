/*
 * Edits an existing stock order. A caller opens the screen with start, which packs the order's
 * fields into Intent extras. getLastPageData unpacks them into fields, many of them inherited from
 * BaseStockOrderActivity, and keeps the original price and quantity. The init methods wire the
 * trigger-price row, the order book, the price and quantity steppers and the quick-position
 * buttons. resetViewHasCode fills the form from the order and asks for the original order's fee;
 * the reply is stored in mModOrderFee and redraws the financing tips. Taps that would switch the
 * stock only show a toast, and pull-to-refresh resubscribes quotes and requeries the portfolio.
 */
package com.cyvavan.trade.ui.activity.stock;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.R;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.ui.CommonWebViewActivity;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.utils.sensors.SensorsBrowseEvent;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.ActivityStockModBinding;
import com.cyvavan.market.quotation.appoint.view.widget.AppointWidgetView;
import com.cyvavan.market.quotation.appoint.view.widget.VerticalAppointWidget;
import com.cyvavan.market.utils.MarketUtil;
import com.cyvavan.market.utils.QuoteNameManager;
import com.cyvavan.trade.bean.StockOrderEntity;
import com.cyvavan.trade.bean.TradeChannelEntity;
import com.cyvavan.trade.common.MarketType;
import com.cyvavan.trade.common.TradeType;
import com.cyvavan.trade.model.TradeSocketManager;
import com.cyvavan.trade.ui.widget.StockDateView;
import com.cyvavan.trade.ui.widget.TradeExceptionHintView;
import com.cyvavan.trade.utils.NumberUtils;
import com.cyvavan.trade.utils.StockRequestBodyFactory;
import com.cyvavan.trade.utils.TradeUtil;
import com.cyvavan.widget.AvailEntryView;
import com.cyvavan.widget.StockOrderSnapshotView;
import com.selnerex.common.utils.MToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wind.me.xskinloader.SkinManager;

import cyvavan.ayers_gateway.BSFlag;
import cyvavan.ayers_gateway.ConditionCode;
import cyvavan.ayers_gateway.ExtendedTradingFlag;
import cyvavan.ayers_gateway.OrderStatus;
import cyvavan.ayers_gateway.OrderType;
import cyvavan.ayers_gateway.OrderValidity;

public class StockModOrderActivity extends BaseStockOrderActivity<ActivityStockModBinding> implements View.OnClickListener {

    /**
     * Extra key for the extended trading flag. start and getLastPageData both use it, so the two
     * must stay in step.
     */
    public static String EXTEND_TRADE_KEY = "EXTEND_TRADE_KEY";
    /**
     * Extra key for the fee of the order being edited. It is read back into mModOrderFee, which
     * the old-fee reply later overwrites.
     */
    public static String MOD_ORDER_FEE = "MOD_ORDER_FEE";

    /**
     * Each argument goes into an extra under a string key, and the trade type is always set to
     * MOD. getLastPageData reads the values back under the same literal keys. If a key is renamed
     * on one side only, the value silently falls back to its default: 0 for numbers, null for
     * objects.
     */
    public static void start(Activity activity, double price, double modOrderFee, int quantity, BSFlag bsFlag, OrderValidity stockOrderValidity, String orderSpecificDate, OrderType orderType, String orderNo, ExtendedTradingFlag extendedTradingFlag, ContractBean contractEntity, ConditionCode conditionCode, double triggerPrice, String holdReleaseCondition, OrderStatus orderStatus) {
        Intent intent = new Intent(activity, StockModOrderActivity.class);
        intent.putExtra("TRADE_TYPE_KEY", TradeType.MOD);
        intent.putExtra("PRICE_KEY", price);
        intent.putExtra(MOD_ORDER_FEE, modOrderFee);
        intent.putExtra("QUANTITY_KEY", quantity);
        intent.putExtra("DIRECT_KEY", bsFlag);
        intent.putExtra("ORDER_VALIDITY_KEY", stockOrderValidity);
        intent.putExtra("ORDER_SPECIFIC_DATE", orderSpecificDate);
        intent.putExtra("ORDER_TYPE_KEY", orderType);
        intent.putExtra("ORDER_NO_KEY", orderNo);
        intent.putExtra("CONTRACT_KEY", contractEntity);
        // The market type is taken from the contract rather than passed in. Later it picks the
        // ".HK" or ".US" code suffix and whether the order book can expand.
        intent.putExtra("MARKET_TYPE_KEY", MarketUtil.getStockMarketType(contractEntity));
        intent.putExtra(EXTEND_TRADE_KEY, extendedTradingFlag);
        intent.putExtra("CONDITION_CODE_KEY", conditionCode);
        intent.putExtra("TRIGGER_PRICE_KEY", triggerPrice);
        intent.putExtra("HOLD_RELEASE_CONDITION_KEY", holdReleaseCondition);
        intent.putExtra("ORDER_STATUS_KEY", orderStatus);
        activity.startActivity(intent);
    }

    /**
     * Read from the intent and shown through displayExtendTrade in initView.
     */
    private ExtendedTradingFlag mExtendedTradingFlag;
    /**
     * Order status from the intent. initView uses it only to decide whether the trigger price may
     * be edited.
     */
    private OrderStatus mOrderStatus;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_mod;
    }

    @Override
    protected boolean getLastPageData() {
        Intent intent = getIntent();
        if (ObjectUtils.isNotEmpty(intent)) {
            mTradeType = (TradeType) intent.getSerializableExtra("TRADE_TYPE_KEY");
            mPrice = intent.getDoubleExtra("PRICE_KEY", 0);
            mModOrderFee = intent.getDoubleExtra(MOD_ORDER_FEE, 0D);
            mQuantity = intent.getIntExtra("QUANTITY_KEY", 0);
            // Snapshot of the order as placed, taken before any editing. resetViewHasCode builds
            // the old-fee query from these, so later edits to mPrice and mQuantity do not change
            // that query.
            mOldPrice = mPrice;
            mOldQuantity = mQuantity;
            mOrderType = (OrderType) intent.getSerializableExtra("ORDER_TYPE_KEY");
            mOrderValidity = (OrderValidity) intent.getSerializableExtra("ORDER_VALIDITY_KEY");
            mOrderSpecificDate = intent.getStringExtra("ORDER_SPECIFIC_DATE");
            mOrderNo = intent.getStringExtra("ORDER_NO_KEY");
            mExtendedTradingFlag = (ExtendedTradingFlag) intent.getSerializableExtra(EXTEND_TRADE_KEY);
            mConditionCode = (ConditionCode) intent.getSerializableExtra("CONDITION_CODE_KEY");
            mTriggerPrice = intent.getDoubleExtra("TRIGGER_PRICE_KEY", 0D);
            mHoldReleaseCondition = intent.getStringExtra("HOLD_RELEASE_CONDITION_KEY");
            mOrderStatus = (OrderStatus) intent.getSerializableExtra("ORDER_STATUS_KEY");
        }
        return super.getLastPageData();
    }

    @Override
    protected void initView() {
        // The trigger row is shown only when the order carries a condition code. The trigger text
        // is filled in either way.
        super.initView();
        displayExtendTrade(mExtendedTradingFlag);
        getBinding().llTriggerPrice.setVisibility(mConditionCode != null ? View.VISIBLE : View.GONE);
        String price = NumberUtils.format(mTriggerPrice, 3, true);
        getTriggerEditText().setText(price);
        setTriggerTips(mConditionCode);
        //触发价是否可修改取决于订单状态
        isCanModTriggerPrice = TradeUtil.isCanModTriggerPriceOrder(mOrderStatus);
        // This branch only enables the trigger field and its two stepper buttons. When the status
        // does not allow edits, they keep whatever state they already had.
        if (isCanModTriggerPrice) {
            getTriggerEditText().setEnabled(true);
            getBinding().btnStockTriggerMinusPrice.setEnabled(true);
            getBinding().btnStockTriggerPlusPrice.setEnabled(true);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Layout bindings call the ClickProxy methods below, so renaming one of them breaks the
        // matching binding.
        getBinding().setClick(new ClickProxy());
        //展开图表
        getBinding().seStockEntrustSnapshot.setChartExpandListener(view -> displayChartFragment());
        getBinding().seStockEntrustSnapshot2.setChartExpandListener(view -> displayChartFragment2());
        //展开收起盘口
        getBinding().ivStockEntrustAppointWidgetExpand.setOnClickListener(view -> {
            mIsOrderBookExpand = !mIsOrderBookExpand;
            // The order book shows 10 rows when expanded and 1 when collapsed. Only the expand
            // action is tracked.
            getVerticalOrderBookView().setCount(mIsOrderBookExpand ? 10 : 1);
            getBinding().ivStockEntrustAppointWidgetExpand.setImageResource(mIsOrderBookExpand ? R.drawable.trade_order_per_close : R.drawable.trade_order_per_open);
            if (mIsOrderBookExpand) {
                trackClick("点击展开盘口");
            }
        });
        //点击盘口档位设置价格
        getBinding().awvStockEntrust.setOnItemClickListener((quotationType, price, position, demandVolume) -> {
            // Empty text and the placeholder text are skipped before parsing. Without this check,
            // Double.parseDouble would throw NumberFormatException on the placeholder.
            if (!TextUtils.isEmpty(price) && !StringUtils.equals(CyvavanApplication.getContext().getString(R.string.number_default_value), price)) {
                setPrice(Double.parseDouble(price));
            }
        });
        //长按切换按档位加减
        getBinding().btnStockEntrustMinusPrice.setOnLongClickListener(view -> {
            // Both long-press handlers flip the same flag, so a long press on minus and then one
            // on plus returns to the first mode. Returning true consumes the event, so plusPrice
            // or minusPrice does not also fire.
            mIsShowBeyondPrice = !mIsShowBeyondPrice;
            displayBeyondPrice();
            trackClick("长按价格加减");
            return true;
        });
        getBinding().btnStockEntrustPlusPrice.setOnLongClickListener(view -> {
            mIsShowBeyondPrice = !mIsShowBeyondPrice;
            displayBeyondPrice();
            trackClick("长按价格加减");
            return true;
        });
        //快捷仓位
        getBinding().tvStockEntrustAllPosition.setOnClickListener(this);
        getBinding().tvStockEntrustHalfPosition.setOnClickListener(this);
        getBinding().tvStockEntrustOneThirdPosition.setOnClickListener(this);
        getBinding().tvStockEntrustQuarterPosition.setOnClickListener(this);
        getBinding().tvStockOrderSellAllPosition.setOnClickListener(this);
        getBinding().tvStockOrderSellHalfPosition.setOnClickListener(this);
        getBinding().tvStockOrderSellOneThirdPosition.setOnClickListener(this);
        getBinding().tvStockOrderSellQuarterPosition.setOnClickListener(this);
        //改单时不能切换股票。
        getBinding().llStockEntrustSearchParent.setOnClickListener(v -> {
            MToast.makeShort(R.string.mod_condition);
        });
        getBinding().tvStockEntrustCode.setOnClickListener(v -> {
            MToast.makeShort(R.string.mod_condition);
        });
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        // 监听tick变化
        mShareViewModel.mBeyondPriceMulLiveData.observe(this, beyondPricesMul -> {
            // Ticks are only recomputed while beyond-price mode is on. Otherwise the update is
            // ignored.
            if (mIsShowBeyondPrice) setDoubleBoundsTick();
        });
        TradeSocketManager.getInstance().mChannelConnectLiveData.observe(this, new Observer<TradeChannelEntity>() {
            @Override
            public void onChanged(TradeChannelEntity tradeChannelEntity) {
                // Only a connected stock channel reacts here; other channels and disconnects are
                // ignored. On reconnect the portfolio is queried again and, if the emitter exists,
                // true is pushed through it.
                if(tradeChannelEntity.getChannel()== TradeChannelEntity.Channel.STOCK&&tradeChannelEntity.isConnected()){
                    //此时请求买入力
                    mStockAccountViewModel.queryPortfolio();
                    if(mPushEmitter!=null){
                        mPushEmitter.onNext(true);
                    }
                }
            }
        });

        SensorsBrowseEvent.trackBrowseEvent("交易改单",isHk()?"港股":"美股");
        //原费用
        mEntrustViewModel.mQueryOldFeeLiveData.observe(this, orderChargeRsp -> {
            if (orderChargeRsp != null) {
                mModOrderFee = orderChargeRsp.getCharge();
                // The cast truncates any fractional quantity, e.g. 100.0 becomes 100.
                displayFinancingTips(mPrice, (int) mQuantity);
            }
        });
    }


    @Override
    protected void resetViewHasCode(boolean isHasCode) {
        super.resetViewHasCode(isHasCode);
        // The steps run in order. The refresh flag is cleared, the controls are enabled, and the
        // order type, fee, validity date, price, quantity and tick bounds are filled from the
        // order.
        mIsWillRefreshPrice = false;
        setButtonEnableByCode();
        //交易类型
        setOrderType(mOrderType, mConditionCode);
        //费用
        displayOrderFee();

        getBinding().dateViewStockOrder.setOrderTime(mOrderValidity, mOrderSpecificDate);
        //价格
        setPrice(mPrice);
        //数量
        setQuantity(mQuantity);
        setDoubleBoundsTick();

        getBinding().seStockEntrustSnapshot.setContractName(QuoteNameManager.getQuoteName(mContractEntity));
        // For example, code "00700" in the HK stock market shows as "00700.HK". Any market other
        // than HK_STOCK gets ".US".
        String code = mContractEntity.getInstrCode() + (mMarketType == MarketType.HK_STOCK ? ".HK" : ".US");
        getBinding().tvStockEntrustCode.setText(code);
        // The single submit button is relabelled and reskinned by side. BUY gets the buy text and
        // style; every other flag gets the sell ones.
        if (mBSFlag == BSFlag.BUY) {
            getBinding().btnStockOrderBuy.setText(R.string.mod_buy);
            SkinManager.get().setViewBackground(getBinding().btnStockOrderBuy, R.drawable.btn_selector_order_buy);
        } else {
            getBinding().btnStockOrderBuy.setText(R.string.mod_sell);
            SkinManager.get().setViewBackground(getBinding().btnStockOrderBuy, R.drawable.btn_selector_order_sell);
        }
        //快捷选仓 显示逻辑处理，根据持仓的有无修改显示view
        displayQuickPosition();
        // The trading-session row is shown only for US stocks.
        getBinding().llTradingSession.setVisibility(isUs() ? View.VISIBLE : View.GONE);

        displayBeyondPrice();
        // The entity is built from mOldPrice and the old quantity truncated to int, not from the
        // edited values. The old price and quantity are also passed again as the last two
        // arguments.
        StockOrderEntity entity = StockRequestBodyFactory.buildOrderEntity(mTradeType, mContractEntity, mBSFlag, ExtendedTradingFlag.EXTENDED_TRADING_Y, mOrderType, mOrderValidity,
                mOrderSpecificDate, mOldPrice, (int) mOldQuantity, mLastPrice, mModOrderFee, mOldPrice, mOldQuantity);
        // setOldFee(true) routes this to the original-fee query. Its reply comes back through
        // mQueryOldFeeLiveData, which initObserver observes.
        entity.setOldFee(true); //调用原始的费用接口
        mEntrustViewModel.queryFee(entity); //查询原有费用

    }

    /**
     * 控制窗口（前）关闭，图表取消订阅
     */
    @Override
    protected void onDestroy() {
        // The chart subscription is dropped after the base class has finished tearing down.
        super.onDestroy();
        unSubscribeChartDataVisible();

    }

    /* 下拉刷新后续业务逻辑 */
    @Override
    protected void refreshData(boolean isShowAnimation) {
        // The refresh icon turns one full circle in 1000 ms, only when isShowAnimation is true.
        ObjectAnimator objectAnimator = null;
        if (isShowAnimation) {
            objectAnimator = ObjectAnimator.ofFloat(getRefreshImageView(), "rotation", 0.0F, 360.0F);
            // The pivot is half the width and height, e.g. a 48-pixel icon rotates around pixel
            // 24.
            getRefreshImageView().setPivotX(getRefreshImageView().getWidth() >> 1);
            getRefreshImageView().setPivotY(getRefreshImageView().getHeight() >> 1);
            objectAnimator.setDuration(1000);
            objectAnimator.start();
        }
        // 订阅报价
        unSubscribeQuote();
        subscribeQuo(true);
        // Both charts are refilled only when isBmp is true.
        if (isBmp()) {
            setChartFragmentData();
            setChartFragmentData2();
        }

        //持仓
        mStockAccountViewModel.queryPortfolio();

        updateHoldings();


        // A copy the lambda can capture, since objectAnimator is reassigned. When there is no
        // animation it is null, and refreshEnd receives null.
        ObjectAnimator finalObjectAnimator = objectAnimator;
        // refreshEnd runs 1000 ms later, the same length as the rotation, whether or not the
        // animation ran.
        ThreadUtils.getMainHandler().postDelayed(() -> refreshEnd(finalObjectAnimator), 1000);
    }


    public class ClickProxy {

        // 条件单说明
        public void termsExplanation(int type) {
            // Type 0 explains the order type; any other value explains the extended-hours option.
            // For HK, a condition code decides the category first, and the order type is used only
            // when there is none.
            if (type == 0) {
                if (mMarketType == MarketType.HK_STOCK) {
                    String orderType;
                    if (mConditionCode == null){
                        switch (mOrderType){
                            case PRICE_LIMIT_ORDER:
                                orderType = "limitOrder";
                                break;
                            case ENHANCED_PRICE_LMT_ODR:
                                orderType = "enhanced";
                                break;
                            case SPECIAL_LIMIT_ORDER:
                                orderType = "special";
                                break;
                            case AT_AUCTION:
                                orderType = "bidding";
                                break;
                            // Any HK order type other than the four listed maps to
                            // biddingMarketPrice.
                            default:
                                orderType = "biddingMarketPrice";
                        }
                    }else {
                        switch (mConditionCode){
                            case SL:
                                orderType = "stopLoss";
                                break;
                            case UT:
                                orderType = "bullMarketTrigger";
                                break;
                            // Any condition code other than SL and UT maps to bearMarketTrigger.
                            default:
                                orderType = "bearMarketTrigger";
                        }
                    }
                    // For example, an HK limit order with no condition code opens the order-type
                    // page with ?category=limitOrder.
                    String url = EnvUrl.getStockOrderTypeUrl() + "?category=" + orderType;
                    CommonWebViewActivity.start(StockModOrderActivity.this,url,true,false);
                } else {
                    mStockAccountViewModel.querOperationNoun("orderType_US", "H5");
                }
            } else {
                mStockAccountViewModel.querOperationNoun("fillOutsideRTH_US", "H5");
            }

        }

        //改单时不能选择订单类型
        public void chooseOrderType() {
        }
        /**
         * The trigger steppers are enabled in initView only when the order status allows trigger
         * edits.
         */
        public void plusTriggerPrice() {
            triggerPlusMinusPrice(true);
            trackClick("点击触发价价格加减");
        }

        public void minusTriggerPrice() {
            triggerPlusMinusPrice(false);
            trackClick("点击触发价价格加减");
        }

        //限价加
        public void plusPrice() {
            // The beyond-price direction is set before the step, so the step uses the direction
            // just pressed.
            setBeyondPrice(true);
            realPlusMinusPrice(true);
            trackClick("点击价格加减");
        }

        //限价减
        public void minusPrice() {
            setBeyondPrice(false);
            realPlusMinusPrice(false);
            trackClick("点击价格加减");
        }

        //数量加
        public void plusQuantity() {
            realPlusQuantity();
            trackClick("点击数量加减");
        }

        //数量减
        public void minusQuantity() {
            realMinusQuantity();
            trackClick("点击数量加减");
        }

        //确认改单
        public void buy() {
            prepareBuy();
        }

        public void goBack() {
            finish();
        }
    }

    private void setButtonEnableByCode() {
        // The snapshot is reset to default values and the price and quantity steppers are enabled
        // without condition. The order-book expand button is off for US stocks only.
        ActivityStockModBinding binding = getBinding();
        binding.seStockEntrustSnapshot.setToDefaultValue();
        binding.seStockEntrustSnapshot.setEnabled(true);
        binding.ivStockEntrustAppointWidgetExpand.setEnabled(mMarketType != MarketType.US_STOCK); //只有美股不支持展开盘口
        binding.btnStockEntrustMinusPrice.setEnabled(true);
        binding.btnStockEntrustPlusPrice.setEnabled(true);
        binding.btnStockEntrustMinusQuantity.setEnabled(true);
        binding.btnStockEntrustPlusQuantity.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        BSFlag bsFlag;
        int positionGear;
        String position = "";
        switch (view.getId()) {
            case R.id.tv_stock_order_sell_all_position:
                bsFlag = BSFlag.SELL;
                positionGear = 1;
                position = "全仓";
                break;
            case R.id.tv_stock_order_sell_half_position:
                bsFlag = BSFlag.SELL;
                positionGear = 2;
                position = "1/2仓";
                break;
            case R.id.tv_stock_order_sell_one_third_position:
                bsFlag = BSFlag.SELL;
                positionGear = 3;
                position = "1/3仓";
                break;
            case R.id.tv_stock_order_sell_quarter_position:
                bsFlag = BSFlag.SELL;
                positionGear = 4;
                position = "1/4仓";
                break;
            case R.id.tv_stock_entrust_all_position:
                bsFlag = BSFlag.BUY;
                positionGear = 1;
                position = "全仓";
                break;
            case R.id.tv_stock_entrust_half_position:
                bsFlag = BSFlag.BUY;
                positionGear = 2;
                position = "1/2仓";
                break;
            case R.id.tv_stock_entrust_one_third_position:
                bsFlag = BSFlag.BUY;
                positionGear = 3;
                position = "1/3仓";
                break;
            case R.id.tv_stock_entrust_quarter_position:
                bsFlag = BSFlag.BUY;
                positionGear = 4;
                position = "1/4仓";
                break;
            default:
                positionGear = 4;
                position = "1/4仓";
                bsFlag = BSFlag.SELL;
                break;
        }
        calculateQuickPosition(bsFlag, positionGear, true);
        trackClick("点击仓位按钮", position);

    }

    /**
     * Calls changeQuotationPermission, displayBmpHint and changeMode, in that order.
     */
    public void receiveMarketUrlChange() {
        changeQuotationPermission();
        displayBmpHint();
        changeMode();
    }
    /**
     * The overrides from here to the end hand this layout's views to the hooks that
     * BaseStockOrderActivity declares.
     */
    @Override
    protected AvailEntryView getAvailEntryView() {
        return getBinding().availEntryViewStockEntrust;
    }

    @Override
    protected EditText getTriggerEditText() {return getBinding().etStockTriggerPrice;}

    @Override
    protected TextView getTriggerTips() {
        return getBinding().tvTriggerTips;
    }

    @Override
    protected EditText getPriceEditText() {
        return getBinding().etStockEntrustPrice;
    }
    @Override
    protected TextView getMinusTickTextView() {
        return getBinding().tvStockEntrustTickMinus;
    }
    @Override
    protected TextView getPlusTickTextView() {
        return getBinding().tvStockEntrustTickPlus;
    }
    @Override
    protected EditText getQuantityEditText() {
        return getBinding().etStockEntrustQuantity;
    }
    @Override
    protected ImageView getRefreshImageView() {
        return getBinding().ivStockEntrustRefresh;
    }
    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return getBinding().smartRefreshStockEntrust;
    }
    @Override
    protected StockOrderSnapshotView getSnapshotView() {
        return getBinding().seStockEntrustSnapshot;
    }
    @Override
    protected StockOrderSnapshotView getSnapshotView2() {
        return getBinding().seStockEntrustSnapshot2;
    }
    @Override
    protected TradeExceptionHintView getTopHintView() {
        return getBinding().tehStockEntrust;
    }
    @Override
    protected ImageView getOrderCashImageView() {
        return getBinding().ivStockOrderFee;
    }
    @Override
    protected AppointWidgetView getVerticalOrderBookView() {
        return getBinding().awvStockEntrust;
    }
    @Override
    protected VerticalAppointWidget getHorizontalOrderBookView() {
        return getBinding().awvStockEntrustHorizontalOrderBookParent;
    }
    @Override
    protected StockDateView getDateView() {
        return getBinding().dateViewStockOrder;
    }
}
