/*
 * A text prompt dialog whose look is set by chained setters and applied in initView. The setters
 * only store values. initView sizes and centres the window, shows or hides the title and fills the
 * content text. It then lets showType choose a single-button or two-button footer, optionally
 * replacing the text content with a caller's view. Every button reports to the one listener with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE; whether the dialog then closes depends on the type and on
 * clickAgreeDismiss. The setTypeData and setViewTypeData overloads fill different button fields,
 * so the overload must match the chosen showType.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.DialogBasicTipBinding;

/**
 * 文字内容提示对话框
 */
public class BasicTipDialog extends BaseAlertDialog<DialogBasicTipBinding> {
    /**
     * One listener serves every button. The which argument, BUTTON_POSITIVE or BUTTON_NEGATIVE,
     * tells confirm from cancel.
     */
    private DialogInterface.OnClickListener mAgree1Listener;

    private String title1; //第一个提示标题
    private String content1; //第一个提示内容
    /**
     * agree1 labels the single button of types 0 and 3. agree2 and disagree2 label the two buttons
     * of types 1 and 2.
     */
    private String agree1; //确认
    private String agree2; //同意
    private String disagree2; //不同意

    private int showType = 0; //弹窗样式;0代表单个确定按钮,1代表左右两个按钮,2代表左右两个按钮+自定义Layout,3代表单个确定按钮+自定义Layout
    private int popWidthDp = 250; //弹窗宽度
    private int contentGravity = Gravity.START; //内容文字方向
    private float agreeTextSize = 14f; //按钮文字size
    private int titlePaddingTop = 0; //标题上边距
    private Typeface titleTypeface = Typeface.DEFAULT;//标题粗体
    private Typeface contentTypeface = Typeface.DEFAULT;//内容文字
    private View contentView;
    /**
     * Only type 0 applies isCancel, through setCanceledOnTouchOutside.
     */
    private Boolean isCancel = true;
    private Boolean clickAgreeDismiss = true;

    public BasicTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_basic_tip;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置弹窗宽度
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width in dp is converted for density, e.g. the default 250dp is 750px at density 3.
        params.width = ConvertUtils.dp2px(popWidthDp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        //初始化view布局样式
        if (!TextUtils.isEmpty(title1)) {
            getBinding().tvTitle1.setText(title1);
            getBinding().tvTitle1.setVisibility(View.VISIBLE);
            getBinding().tvTitle1.setPadding(0, titlePaddingTop, 0, 0);
            getBinding().tvTitle1.setTypeface(titleTypeface);

        } else
            getBinding().tvTitle1.setVisibility(View.GONE);


        getBinding().tvContent1.setText(content1);
        getBinding().tvContent1.setGravity(contentGravity);
        getBinding().tvContent1.setTypeface(contentTypeface);


        getBinding().tvAgree1.setTextSize(agreeTextSize);
        getBinding().tvAgree2.setTextSize(agreeTextSize);
        getBinding().tvDisagree2.setTextSize(agreeTextSize);

        // Any showType outside 0 to 3 matches no case, so no button text or click listener is set.
        switch (showType) {
            case 0:
                setCanceledOnTouchOutside(isCancel);
                getBinding().llAgree1.setVisibility(View.VISIBLE);
                getBinding().tvAgree1.setText(agree1);
                getBinding().tvAgree1.setOnClickListener(view -> {
                    if (mAgree1Listener != null)
                        mAgree1Listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                    // The listener runs first, so it can still use the dialog. isShowing avoids
                    // dismissing a dialog the listener already closed, and
                    // clickAgreeDismiss(false) keeps it open.
                    if (isShowing() && clickAgreeDismiss) dismiss();
                });
                break;
            case 1:
                getBinding().llAgree2.setVisibility(View.VISIBLE);
                getBinding().tvAgree2.setText(agree2);
                getBinding().tvDisagree2.setText(disagree2);
                getBinding().tvAgree2.setOnClickListener(view -> {
                    if (mAgree1Listener != null)
                        mAgree1Listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                    if (isShowing() && clickAgreeDismiss) dismiss();
                });
                getBinding().tvDisagree2.setOnClickListener(view -> {
                    if (mAgree1Listener != null)
                        mAgree1Listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                    // Cancel always closes the dialog, whatever clickAgreeDismiss says.
                    if (isShowing()) dismiss();
                });
                break;
            case 2:
                getBinding().llAgree2.setVisibility(View.VISIBLE);
                getBinding().tvAgree2.setText(agree2);
                getBinding().tvDisagree2.setText(disagree2);

                // The custom view replaces the text block. removeAllViews clears any view added by
                // an earlier initView run before the new one is added.
                getBinding().llContent1.setVisibility(View.GONE);
                getBinding().llContentView.removeAllViews();
                getBinding().llContentView.setVisibility(View.VISIBLE);
                getBinding().llContentView.addView(contentView);

                // In type 2 the confirm button never dismisses, so the listener must close the
                // dialog itself.
                getBinding().tvAgree2.setOnClickListener(view -> {
                    if (mAgree1Listener != null)
                        mAgree1Listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                });
                getBinding().tvDisagree2.setOnClickListener(view -> {
                    if (mAgree1Listener != null)
                        mAgree1Listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                    if (isShowing()) dismiss();
                });
                break;
            case 3:
                getBinding().llAgree1.setVisibility(View.VISIBLE);
                getBinding().tvAgree1.setText(agree1);

                getBinding().llContent1.setVisibility(View.GONE);
                getBinding().llContentView.removeAllViews();
                getBinding().llContentView.setVisibility(View.VISIBLE);
                getBinding().llContentView.addView(contentView);

                // Type 3's confirm button behaves like type 0's, but the outside-touch cancel
                // setting is not applied here.
                getBinding().tvAgree1.setOnClickListener(view -> {
                    if (mAgree1Listener != null)
                        mAgree1Listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                    if (isShowing() && clickAgreeDismiss) dismiss();
                });
                break;
        }
    }


    /**
     * 监听按钮事件
     */
    public BasicTipDialog setAgree1Listener(DialogInterface.OnClickListener agree1Listener) {
        mAgree1Listener = agree1Listener;
        return this;
    }

    /**
     * 设置弹窗样式
     */
    public BasicTipDialog setShowType(int showType) {
        // Only the layout choice changes; text fields keep whatever earlier calls set.
        this.showType = showType;
        return this;
    }

    /**
     * 设置弹窗宽度
     */
    public BasicTipDialog setWindowWidth(int widthDp) {
        this.popWidthDp = widthDp;
        return this;
    }

    /**
     * 设置内容文字方向
     */
    public BasicTipDialog setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    /**
     * 设置按钮文字大小
     */
    public BasicTipDialog setAgreeTextSize(float agreeTextSize) {
        this.agreeTextSize = agreeTextSize;
        return this;
    }

    /**
     * 设置标题边距
     */
    public BasicTipDialog setTitleTop(int sp) {
        // The value goes to setPadding unconverted, so it is in pixels despite the parameter name.
        this.titlePaddingTop = sp;
        return this;
    }

    /**
     * 设置标题粗体
     */
    public BasicTipDialog setTitleBold(Typeface typeface) {
        this.titleTypeface = typeface;
        return this;
    }

    /**
     * 是否关闭Dialog
     */
    public BasicTipDialog isCancelDialog(Boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

    /**
     * 设置内容文字粗体
     */
    public BasicTipDialog setContentTypeface(Typeface typeface) {
        this.contentTypeface = typeface;
        return this;
    }

    /**
     * 点击同意按钮是否关闭Dialog
     */
    public BasicTipDialog clickAgreeDismiss(Boolean clickAgreeDismiss) {
        // Read by the confirm buttons of types 0, 1 and 3 only.
        this.clickAgreeDismiss = clickAgreeDismiss;
        return this;
    }

    /**
     * @param showType 弹框类型
     * @param title    标题
     * @param content  内容
     * @param agree    按钮
     * @return
     */
    public BasicTipDialog setTypeData(int showType, String title, String content, String agree) {
        // Fills agree1, so it suits types 0 and 3. With type 1 or 2, the two buttons get no text
        // from this call.
        this.showType = showType;
        this.title1 = title;
        this.content1 = content;
        this.agree1 = agree;
        return this;
    }

    /**
     * @param showType   弹框类型
     * @param title      标题
     * @param content    内容
     * @param agree      确定
     * @param disagree   取消
     * @return
     */
    public BasicTipDialog setTypeData(int showType, String title, String content, String agree, String disagree) {
        // Fills agree2 and disagree2 for types 1 and 2; agree1 is left untouched.
        this.showType = showType;
        this.title1 = title;
        this.content1 = content;
        this.agree2 = agree;
        this.disagree2 = disagree;
        return this;
    }

    /**
     * @param showType 弹框类型
     * @param title    标题
     * @param view     自定义content
     * @param agree    确定
     * @param disagree 取消
     * @return
     */
    public BasicTipDialog setViewTypeData(int showType, String title, View view, String agree, String disagree) {
        // For type 2, the view replaces the text content. content1 keeps any earlier value but is
        // hidden.
        this.showType = showType;
        this.title1 = title;
        this.contentView = view;
        this.agree2 = agree;
        this.disagree2 = disagree;
        return this;
    }

    /**
     * @param showType 弹框类型
     * @param title    标题
     * @param view     自定义content
     * @param agree1   确定
     * @return
     */
    public BasicTipDialog setViewTypeData(int showType, String title, View view, String agree1) {
        // For type 3, this pairs the custom view with the single agree1 button.
        this.showType = showType;
        this.title1 = title;
        this.contentView = view;
        this.agree1 = agree1;
        return this;
    }

}
