/*
 * A dropdown that filters orders by entrust state. Four text rows map to the TAB_* indices. The
 * chosen row is coloured and kept in mSelectedPos, then the popup closes and reports the index
 * through the inherited mIOnSelectItem. initView wires the clicks and paints the first selection,
 * and show places the popup below or above the anchor depending on the space left.
 */
package com.cyvavan.widget.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.PopWindowEntrustStateBinding;
import com.wind.me.xskinloader.SkinManager;

/**
 * 类/文件名: EntrustStatePopWindow
 * 详细描述: 委托状态筛选弹窗
 */
public class EntrustStatePopWindow extends BasePopWindow<PopWindowEntrustStateBinding> implements View.OnClickListener {

    //全部
    public static final int TAB_ALL_STATE = 0;
    //等候撮合
    public static final int TAB_WAITING = 1;
    //撮合中
    public static final int TAB_MATCH = 2;
    //已撤销
    public static final int TAB_CANCEL = 3;
    /**
     * Kept across dismissals of the same instance; starts at TAB_ALL_STATE.
     */
    private  int mSelectedPos = 0;

    public EntrustStatePopWindow(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_window_entrust_state;
    }

    @Override
    public void initView() {
        getBinding().tvEntrustAllState.setOnClickListener(this);
        getBinding().tvEntrustStateWaitMatch.setOnClickListener(this);
        getBinding().tvEntrustStateMatch.setOnClickListener(this);
        getBinding().tvEntrustStateCancel.setOnClickListener(this);
        // Reset first, then highlight, so only one row ever carries the selected colour.
        cancelAllTextColor();
        setSelectedTextColor();
    }

    /**
     * 在控件正下方展示，类似下拉框；下方空间不足时显示在控件上方
     * @param anchor 锚点控件
     */
    public void show(View anchor){
        int[] positions = new int[2];
        anchor.getLocationInWindow(positions);
        // Example on a 2000px-tall screen at density 3: 40dp is 120px and 190dp is 570px. An
        // anchor at y=1300 leaves 580px, so the popup drops down. At y=1350 only 530px is left, so
        // it is drawn 495px (165dp) above the anchor.
        if (ScreenUtils.getScreenHeight() - (positions[1] + SizeUtils.dp2px(40f)) > SizeUtils.dp2px(190f)) {
            // The x offset is half the anchor width minus 50dp; the popup sits 10dp below the
            // anchor.
            showAsDropDown(anchor, ConvertUtils.dp2px(-50f) + (anchor.getWidth() / 2), ConvertUtils.dp2px(10f));
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, positions[0], positions[1] - ConvertUtils.dp2px(165f));
        }

        // showBg comes from BasePopWindow and is called on both placement paths.
        showBg();
    }

    /**
     * 重置所有text颜色 再 设置选中
     */
    private void cancelAllTextColor() {
        SkinManager.get().setTextViewColor(getBinding().tvEntrustAllState, R.color.color_main_tv);
        SkinManager.get().setTextViewColor(getBinding().tvEntrustStateWaitMatch, R.color.color_main_tv);
        SkinManager.get().setTextViewColor(getBinding().tvEntrustStateMatch, R.color.color_main_tv);
        SkinManager.get().setTextViewColor(getBinding().tvEntrustStateCancel, R.color.color_main_tv);
    }

    /**
     * 设置选中
     */
    private void setSelectedTextColor() {
        // Positions outside 0 to 3 leave every row in the default colour.
        switch (mSelectedPos) {
            case TAB_ALL_STATE:
                getBinding().tvEntrustAllState.setTextColor(ColorUtils.getColor(R.color.color_3773E1));
                break;
            case TAB_WAITING:
                getBinding().tvEntrustStateWaitMatch.setTextColor(ColorUtils.getColor(R.color.color_3773E1));
                break;
            case TAB_MATCH:
                getBinding().tvEntrustStateMatch.setTextColor(ColorUtils.getColor(R.color.color_3773E1));
                break;
            case TAB_CANCEL:
                getBinding().tvEntrustStateCancel.setTextColor(ColorUtils.getColor(R.color.color_3773E1));
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_entrust_all_state:
                selectEntrustState(TAB_ALL_STATE);
                break;
            case R.id.tv_entrust_state_wait_match:
                selectEntrustState(TAB_WAITING);
                break;

            case R.id.tv_entrust_state_match:
                selectEntrustState(TAB_MATCH);
                break;

            case R.id.tv_entrust_state_cancel:
                selectEntrustState(TAB_CANCEL);
                break;

            default:
                break;
        }
    }

    /**
     * 处理选中委托状态的方法
     * @param position
     */
    public void selectEntrustState( int position){
        // Colours are updated before the dismiss, so the next show highlights this choice. The
        // callback runs last and only if a listener exists.
        mSelectedPos = position;
        cancelAllTextColor();//重置所有文字颜色
        setSelectedTextColor();//再根据 position设置选中字体颜色
        dismiss();
        if (ObjectUtils.isNotEmpty(mIOnSelectItem)) {
            mIOnSelectItem.onItemSelected(position);//popWindow itemClick接口回调给外界
        }
    }
}
