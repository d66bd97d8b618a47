/*
 * A full-width bottom sheet that filters the fund flow list by four criteria: a business type from
 * a four-column grid, a currency and an in/out direction from radio groups, and a typed code. Each
 * choice is kept in a field as it changes and is handed out only on confirm, through
 * OnConfirmClickListener. Reset brings back the first business type, the "all" radio buttons and
 * an empty code. initView creates the adapter and its list, so setPopWindowData must come after
 * it.
 */
package com.cyvavan.widget.popupwindow;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvavan.R;
import com.cyvavan.databinding.DialogFundsFlowFilterBinding;
import com.cyvavan.home.bean.FundBusinessTypeBean;
import com.cyvavan.trade.ui.adapter.stock.FundsFlowFilterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类/文件名: FundsFlowFilterPopWindow
 * 详细描述: 资金流水筛选弹窗
 */
public class FundsFlowFilterPopWindow extends BasePopWindow<DialogFundsFlowFilterBinding> implements View.OnClickListener {

    //适配器
    private FundsFlowFilterAdapter mAdapter;

    //数据类型
    private List<FundBusinessTypeBean> mFundBusinessTypeBeanList;
    //币种类型
    private String mCurrencyType;
    //业务类型
    private String mBusinessType;
    //出入账类型
    private String mFlowDirection;
    //Listener
    private OnConfirmClickListener mOnConfirmClickListener;

    /**
     * 构造函数
     *
     * @param context context
     */
    public FundsFlowFilterPopWindow(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        //宽度铺满
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //实例化适配器
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //对数据处理
        mFundBusinessTypeBeanList = new ArrayList<>();
        // The adapter shares this list object, so it is only changed in place, never replaced, and
        // notifyDataSetChanged is enough to refresh it.
        mAdapter = new FundsFlowFilterAdapter(mFundBusinessTypeBeanList);
        getBinding().rvFlowFilter.setHasFixedSize(true);
        // Four business types per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        getBinding().rvFlowFilter.setLayoutManager(layoutManager);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the item's radio button counts. Unchecking everything and then checking
                // this position keeps exactly one item checked, and mBusinessType follows its
                // code.
                if (view.getId() == R.id.rb_funds_flow_filter) {
                    for (int i = 0; i < mFundBusinessTypeBeanList.size(); i++) {
                        mFundBusinessTypeBeanList.get(i).setChecked(false);
                    }
                    mFundBusinessTypeBeanList.get(position).setChecked(true);
                    mBusinessType = mFundBusinessTypeBeanList.get(position).getCode();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        getBinding().rvFlowFilter.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        getBinding().etFlowFilterCode.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // Whitelist of characters; any other character typed is rejected.
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`".toCharArray();
            }

            @Override
            public int getInputType() {
                // The input type this key listener reports.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });

        //设置关闭事件
        getBinding().ivFlowFilterClose.setOnClickListener(this);
        //设置重置事件
        getBinding().btFlowFilterReset.setOnClickListener(this);
        //设置确定事件
        getBinding().btFlowFilterConfirm.setOnClickListener(this);
        //设置币种类型选择事件
        getBinding().rgCurrencyType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dollar:
                        // Stored as written and passed unchanged to the confirm callback.
                        mCurrencyType = "USD";
                        break;
                    case R.id.rb_hk_dollar:
                        mCurrencyType = "HKD";
                        break;
                    case R.id.rb_all_currency_type:
                        // null means no currency filter, which is also the value before any radio
                        // change.
                        mCurrencyType = null;
                        break;
                }
            }
        });
        //设置出入账类型选择事件
        getBinding().rgFlowDirection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_into_account:
                        mFlowDirection = "IN";
                        break;
                    case R.id.rb_out_account:
                        mFlowDirection = "OUT";
                        break;
                    case R.id.rb_all_flow:
                        // null means both directions, which is also the starting value.
                        mFlowDirection = null;
                        break;
                }
            }
        });
    }

    /**
     * 设置popWindow展现数据
     */
    public void setPopWindowData(List<FundBusinessTypeBean> fundBusinessTypeBeans) {
        //先清空之前的数据
        mFundBusinessTypeBeanList.clear();
        // Only index 0 is changed below: it is checked and its code becomes mBusinessType. An
        // empty list leaves mBusinessType at its previous value.
        mFundBusinessTypeBeanList.addAll(fundBusinessTypeBeans);
        //处理默认选中情况
        for (int i = 0; i < mFundBusinessTypeBeanList.size(); i++) {
            if (i == 0) {
                mFundBusinessTypeBeanList.get(i).setChecked(true);
                mBusinessType = mFundBusinessTypeBeanList.get(i).getCode();
            }
        }
        //更新适配器
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置确定按钮点击事件
     *
     * @param onConfirmClickListener 点击事件Listener接口
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关闭弹窗
            case R.id.iv_flow_filter_close:
                // Closes without reporting; the chosen values stay in the fields for the next
                // open.
                dismissBg();
                break;
            //重置选择
            case R.id.bt_flow_filter_reset:
                clearButton();
                break;
            //确定按钮
            case R.id.bt_flow_filter_confirm:
                if (mOnConfirmClickListener != null) {
                    String code = getBinding().etFlowFilterCode.getText().toString();
                    // currencyType and flowDirection can be null for "all"; the code can be an
                    // empty string.
                    mOnConfirmClickListener.onClick(mBusinessType, mCurrencyType, mFlowDirection, code);
                }
                // The sheet closes whether or not a listener is set.
                dismissBg();
                break;
            default:
                break;
        }
    }

    /**
     * 设置弹窗显示的位置
     *
     * @param anchor anchor
     */
    public void show(View anchor) {
        // Pinned to the bottom of the anchor's window, with no offset.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        showBg();
    }

    /**
     * 清除所有选中选项
     */
    private void clearButton() {
        // Same reset as the initial default: first item checked and its code stored. An empty list
        // leaves mBusinessType unchanged.
        for (int i = 0; i < mFundBusinessTypeBeanList.size(); i++) {
            mFundBusinessTypeBeanList.get(i).setChecked(false);
            if (i == 0) {
                mFundBusinessTypeBeanList.get(i).setChecked(true);
                mBusinessType = mFundBusinessTypeBeanList.get(i).getCode();
            }
        }
        mAdapter.notifyDataSetChanged();
        // When these buttons become checked, the group listeners fire and set mCurrencyType and
        // mFlowDirection back to null.
        getBinding().rbAllCurrencyType.setChecked(true);
        getBinding().rbAllFlow.setChecked(true);
        getBinding().etFlowFilterCode.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_funds_flow_filter;
    }

    /**
     * 确定按钮点击事件回调接口OnConfirmClickListener
     */
    public interface OnConfirmClickListener {
        /**
         * 点击事件
         */
        void onClick(String businessTypeBean, String currencyType, String flowDirection, String inputCode);
    }
}
