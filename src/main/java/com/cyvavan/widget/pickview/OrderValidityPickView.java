/*
 * Builds and shows a date picker for an order's validity date. The selectable range depends on the
 * market type and an optional expiry date, and the chosen date goes out as a string through
 * OnClickListener.onSure. build must run before show, and setListener must run before the user
 * confirms, because the select callback calls mListener directly. The custom layout's confirm and
 * cancel buttons go through onClick, where confirm calls returnData to fire that callback and then
 * dismisses.
 */
package com.cyvavan.widget.pickview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.base.utils.DateUitls;
import com.cyvavan.trade.common.MarketType;

import java.util.Calendar;
import java.util.Date;

/**
 * 类/文件名: OrderValidityPickView
 * 详细描述: 有效日期选择
 */
public class OrderValidityPickView implements View.OnClickListener {

    //标题view
    private LinearLayout mTitleBackground;

    //选择pickerView
    private TimePickerView mPickerView;

    //监听事件
    public OnClickListener mListener;

    //确定button
    private TextView mSure;
    //取消button
    private TextView mCancel;

    /**
     * 构建数据
     *
     * @param context    context
     * @param marketType 市场类型
     * @param expireDate 到期日(过期日小于最小可选时间)
     */
    public void build(Context context, MarketType marketType, String expireDate) {
        // skinType 0 gives the dark wheel (nav background, light text); any other value gives the
        // light one. beforeSkinType is the opposite value, used for the title bar below.
        int skinType = SPStaticUtils.getInt("SKIN_MODE", 0);
        int beforeSkinType = (skinType == 0 ? 1 : 0);
        //最小日期（当前日期）   最大日期
        Calendar minCalendar = Calendar.getInstance();
        Calendar maxCalendar;
        if (TextUtils.isEmpty(expireDate)) {
            maxCalendar = Calendar.getInstance();
            if (marketType == MarketType.HK_FUTURES) {
                // HK futures with no expiry: from today through the same day seven years later.
                maxCalendar.set(minCalendar.get(Calendar.YEAR) + 7, minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                //非港期，最小日期往后一天
                minCalendar.set(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                // Other markets: minCalendar has already moved to tomorrow and the end is six days
                // after that. Today the 10th, for example, gives the 11th through the 17th.
                // Calendar.set rolls day overflow into the next month.
                maxCalendar.set(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH) + 6);
            }
        } else {
            //到期日不为空，maxCalendar根据到期日设置
            maxCalendar = Calendar.getInstance();
            LogUtils.iTag("expireDateDate", "contractExpireDateDate = " + expireDate);
            if (marketType != MarketType.HK_FUTURES) {
                //非港期，最小日期往后一天
                minCalendar.set(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }

            //	到期日小于最小开始日期(过期日小于最小可选时间)
            long stratDateTime = minCalendar.getTimeInMillis();
            // expireDate is read as yyyyMMdd through DateUitls.getTime and compared in
            // milliseconds.
            long endDateTime = new Date(DateUitls.getTime(expireDate, "yyyyMMdd")).getTime();
            // An expiry earlier than the first selectable day shrinks the range to that single
            // day, so the range is never inverted.
            if (stratDateTime > endDateTime) {
                endDateTime = stratDateTime;
            }
            maxCalendar.setTimeInMillis(endDateTime);
        }

        // The picked date is formatted by DateUitls.getYmd before it reaches onSure.
        mPickerView = new TimePickerBuilder(context, (date, v) -> {
            String selectDataSting = DateUitls.getYmd(date.getTime());
            mListener.onSure(selectDataSting);
        })
                .setDate(minCalendar)//默认选中时间
                .setRangDate(minCalendar, maxCalendar)
                .setLayoutRes(R.layout.pickview_select_effective_date, v -> {
                    // This layout callback runs inside build(), so these fields are set before the
                    // colour lines after build() use them.
                    mTitleBackground = v.findViewById(R.id.ll_select_effective_date_root);
                    //按钮事件
                    mSure = v.findViewById(R.id.tv_select_effective_date_sure);
                    mCancel = v.findViewById(R.id.tv_select_effective_date_cancel);
                    //设置事件
                    mSure.setOnClickListener(this);
                    mCancel.setOnClickListener(this);
                })
                .setBgColor(ColorUtils.getColor(skinType == 0 ? R.color.color_common_nav_bg : R.color.color_FFFFFF))
                .setTextColorCenter(ColorUtils.getColor(skinType == 0 ? R.color.color_DDDDDD : R.color.color_333333))
                .setDividerColor(ColorUtils.getColor(skinType == 0 ? R.color.color_000000 : R.color.color_F6F6F6))
                .build();

        //设置一下Title背景色，需要反着来
        mTitleBackground.setBackgroundColor(ColorUtils.getColor(beforeSkinType == 0 ? R.color.color_FFFFFF : R.color.color_common_nav_bg));
        // beforeSkinType and the conditions are both flipped, so the net result is: skinType 0
        // gives a nav-background title with DDDDDD buttons, and any other value gives a white
        // title with 333333 buttons.
        mSure.setTextColor(ColorUtils.getColor(beforeSkinType != 0 ? R.color.color_DDDDDD : R.color.color_333333));
        mCancel.setTextColor(ColorUtils.getColor(beforeSkinType == 0 ? R.color.color_333333 : R.color.color_DDDDDD));
    }

    /**
     * 设置监听事件出发回调
     *
     * @param listener
     */
    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 显示
     */
    public void show() {
        // Needs build to have run first, or mPickerView is still null.
        mPickerView.show();
    }

    /**
     * 按钮事件
     *
     * @param v v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_effective_date_cancel:
                mPickerView.dismiss();
                break;
            case R.id.tv_select_effective_date_sure:
                // returnData fires the builder's select callback with the wheel's current date, so
                // onSure runs before the dismiss.
                mPickerView.returnData();
                mPickerView.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 监听事件回调
     */
    public interface OnClickListener {
        /**
         * 回调  select 选择日期
         *
         * @param date
         */
        void onSure(String date);
    }
}
