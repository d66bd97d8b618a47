/*
 * A sortable column header for a linked quote table: each instance shows one LinkageTitleBean's
 * name, an optional extra text or icon, and an arrow for the sort state. All headers of a table
 * share one bean list and one view list, both passed in through bindTitleBean. A click on one
 * header therefore resets every other sortable bean to SORT_NORMAL and repaints their arrows
 * before this header changes its own state. A click goes to the custom listener when one is set.
 * Otherwise it runs the built-in cycle NORMAL → DESC → ASC → NORMAL and reports the new type and
 * field to the default listener.
 */
package com.cyvavan.widget.linkage.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.listener.OnCustomTitleSortListener;
import com.cyvavan.base.listener.OnTitleSortListener;
import com.cyvavan.databinding.ViewStockQuotationTitleBinding;
import com.cyvavan.widget.linkage.bean.LinkageTitleBean;
import com.cyvavan.widget.linkage.sort.SortField;
import com.cyvavan.widget.linkage.sort.SortType;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

/**
 * <p>
 * -“title ........↑”
 * <p>
 * - 使用前先调用bindTitleBean(...)方法；
 * -点击事件后会将数据源中的其他都设置为{@link SortType#SORT_NORMAL}；
 * -也可选择调用setOnTitleSortListener(...)方法；
 * -或者调用doOnClick(...)方法
 */
public class LinkageTitleSortView extends RelativeLayout {

    /**
     * The bean this header shows. Its sortNo and no fields hold the current sort type and field,
     * so the getters read them and the setters write back into them. Nearly every method uses it,
     * so bindTitleBean must run first.
     */
    private LinkageTitleBean mTitleBean;
    //是否左对齐
    private boolean mIsLeftAlign;
    //数据源
    private List<LinkageTitleBean> mDatas;
    /**
     * Views of every header in the same row, this one included; setOtherNormal walks it to repaint
     * the other arrows.
     */
    private List<LinkageTitleSortView> mViews;
    private ViewStockQuotationTitleBinding mBind;
    //默认设置
    private OnTitleSortListener mDefaultListener;
    //自定义设置
    private OnCustomTitleSortListener mCustomListener;

    public LinkageTitleSortView(Context context) {
        this(context, null);
    }

    public LinkageTitleSortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageTitleSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates and attaches the layout in the constructor, so mBind is set before any other
        // method runs; every child view is reached through it.
        mBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_stock_quotation_title, this, true);
    }

    /**
     * 绑定要显示的数据
     */
    public void bindTitleBean(LinkageTitleBean titleBean, List<LinkageTitleBean> titleBeanDatas, List<LinkageTitleSortView> titleSortViews) {
        this.mTitleBean = titleBean;
        setText(mTitleBean.getName());
        if (!TextUtils.isEmpty(mTitleBean.getExtendContent())) {
            setExtendText(mTitleBean.getExtendContent());
        }
        if (mTitleBean.getExtendDrawableId() != 0) {
            setExtendDrawable(mTitleBean.getExtendDrawableId());
        }
        //设置显示界面
        if (SortType.getSortType(titleBean.getSortNo()) == SortType.SORT_NONE) {
            // A SORT_NONE column gets no arrow and only forwards clicks to the custom listener;
            // any other type shows the arrow and wires up the sort cycle.
            hiddenSortUI();
        } else {
            showSortUI();
        }
        //绑定数据源
        if (mDatas == null) {
            // Only the first non-null lists are kept, so binding again with different lists leaves
            // the original group in place.
            mDatas = titleBeanDatas;
        }
        if (mViews == null) {
            mViews = titleSortViews;
        }
    }

    /**
     * 设置左对齐方式，默认是右对齐
     *
     * @param isLeftAlign 是否左对齐
     */
    public void setLeftAlign(boolean isLeftAlign) {
        // Read only by hiddenSortUI, so it has an effect only if set before bindTitleBean.
        mIsLeftAlign = isLeftAlign;
    }


    public void hiddenSortUI() {
        mBind.ivSort.setVisibility(View.GONE);
        if (!mIsLeftAlign) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBind.tvTitle.getLayoutParams();
            // Without left alignment, the title is pinned to the parent's end edge, where the
            // hidden arrow would otherwise sit.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            mBind.tvTitle.setLayoutParams(layoutParams);
        }
        // No debouncing here. With no custom listener, clicks on a header that can't sort do
        // nothing.
        OnClickListener clickListener = view -> {
            if (null != mCustomListener) {
                mCustomListener.onCustomTitleSortChanged(this, getSortType(), getSortField());
            }
        };
        mBind.rlTitle.setOnClickListener(clickListener);
    }

    public void showSortUI() {
        //显示UI
        mBind.ivSort.setVisibility(View.VISIBLE);
        //改变UI
        doUIChanged(SortType.getSortType(mTitleBean.getSortNo()));
        // 设置点击事件
        View.OnClickListener clickListener = view -> {
            // mCustomListener is read at click time. When set, it gets the current state, not the
            // next one, and the built-in cycle and the default listener are skipped.
            if (null != mCustomListener) {
                mCustomListener.onCustomTitleSortChanged(this, getSortType(), getSortField());
            } else {
                doOnClick();
            }
        };
        //防双击
        ClickUtils.applySingleDebouncing(new View[]{mBind.rlTitle, mBind.tvExtend}, 500, clickListener);
        //默认情况下进行一次排序
        if (mTitleBean.getSortNo() != SortType.SORT_NORMAL.getSortNo() && null != mDefaultListener) {
            // Runs only when the bean starts as DESC or ASC and a default listener was already
            // registered, which applies the initial sort at bind time. setOnTitleSortListener must
            // therefore come before bindTitleBean for this to fire.
            mDefaultListener.onTitleSortChanged(SortType.getSortType(mTitleBean.getSortNo()), SortField.getSortField(mTitleBean.getNo()));
        }
    }

    /**
     * 设置排序类型对应的字段
     *
     * @param sortField 排序字段
     */
    public void setSortField(SortField sortField) {
        // The bean's name becomes the enum constant name, while the shown text is picked
        // separately: ST_ZDF shows the change_pct string and any other field shows the change
        // string.
        mTitleBean.setNo(sortField.getNo());
        mTitleBean.setName(sortField.name());
        setText(StringUtils.getString((SortField.ST_ZDF == sortField) ? R.string.change_pct : R.string.change));
    }

    public SortField getSortField() {
        return SortField.getSortField(mTitleBean.getNo());
    }

    /**
     * 设置当前排序类型
     *
     * @param sortType 排序类型
     */
    public void setSortType(SortType sortType) {
        mTitleBean.setSortNo(sortType.getSortNo());
    }

    /**
     * 获取当前排序类型
     */
    public SortType getSortType() {
        return SortType.getSortType(mTitleBean.getSortNo());
    }

    /**
     * 标题被点击
     */
    public SortType doOnClick() {
        //此处为默认情况下-->获取的为当前状态，所以当前的点击的为下一状态
        setOtherNormal();
        // setOtherNormal never touches this header's own bean, so the switch reads the state from
        // before the click; a header at SORT_DESC, for example, moves to SORT_ASC.
        switch (getSortType()) {
            case SORT_NORMAL://正常状态：排序 默认降序
                setSortType(SortType.SORT_DESC);//降序
                break;
            case SORT_DESC://降序->升序
                setSortType(SortType.SORT_ASC);//升序
                break;
            case SORT_ASC://升序->正常状态
                setSortType(SortType.SORT_NORMAL);
                break;
        }
        // doInnerOnClick stores the same type again, updates the arrow and tells the default
        // listener.
        return doInnerOnClick(getSortType());
    }

    /**
     * 标题被点击
     */
    public SortType doOnClick(SortType sortType) {
        // Jumps straight to the given type instead of cycling, but still resets the other headers
        // first.
        setOtherNormal();
        return doInnerOnClick(sortType);
    }

    private SortType doInnerOnClick(SortType sortType) {
        setSortType(sortType);
        doUIChanged(sortType);
        if (null != mDefaultListener) {
            mDefaultListener.onTitleSortChanged(getSortType(), getSortField());
        }
        return getSortType();
    }

    /**
     * 由排序触发自定义事件
     *
     * @param sortType
     * @param sortField
     */
    public void doCustomEvent(SortType sortType, SortField sortField) {
        // Shows a sort chosen elsewhere: updates the bean, the title text and the arrow without
        // calling either listener.
        setOtherNormal();
        setSortType(sortType);
        setSortField(sortField);
        doUIChanged(sortType);
    }

    /**
     * 设置其他排序类型置为正常，默认一起排序，如果"SortType=SORT_NONE"类型除外
     */
    private void setOtherNormal() {
        // Needs mDatas and mViews from bindTitleBean. Beans marked SORT_NONE keep their type.
        for (LinkageTitleBean bean : mDatas) {
            if (bean != mTitleBean && bean.getSortNo() != SortType.SORT_NONE.getSortNo()) {
                bean.setSortNo(SortType.SORT_NORMAL.getSortNo());
            }
        }
        for (LinkageTitleSortView view : mViews) {
            // Arrows are chosen by visibility, not bean type; a header whose arrow is hidden is
            // skipped.
            if (view != this && view.mBind.ivSort.getVisibility() == View.VISIBLE) {
                view.setDrawable(R.drawable.ic_title_no_sort_new);
            }
        }
    }

    /**
     * 点击事件后，UI的改变
     *
     * @param sortType 排序类型
     */
    public void doUIChanged(SortType sortType) {
        // A hidden arrow is never changed, and SORT_NONE matches no case, so it leaves the
        // drawable as it is.
        if (mBind.ivSort.getVisibility() == View.VISIBLE) {
            switch (sortType) {
                case SORT_DESC:
                    setDrawable(R.drawable.ic_title_down_sort_new);
                    break;

                case SORT_ASC:
                    setDrawable(R.drawable.ic_title_up_sort_new);
                    break;

                case SORT_NORMAL:
                    setDrawable(R.drawable.ic_title_no_sort_new);
                    break;

            }
        }
    }

    /**
     * 设置标题名
     */
    public void setText(String text) {
        mBind.tvTitle.setText(text);
    }

    /**
     * 设置排序右侧的附加文本
     */
    private void setExtendText(String text) {
        mBind.tvExtend.setVisibility(View.VISIBLE);
        mBind.tvExtend.setText(text);
    }

    /**
     * 设置排序右侧的附加图片
     */
    private void setExtendDrawable(int drawableId) {
        mBind.ivExtend.setVisibility(View.VISIBLE);
        SkinManager.get().setImageDrawable(mBind.ivExtend, drawableId);
    }

    /**
     * 设置排序样式
     *
     * @param drawableId 排序的资源id
     */
    private void setDrawable(int drawableId) {
        // Goes through SkinManager so the icon follows the active skin.
        SkinManager.get().setImageDrawable(mBind.ivSort, drawableId);
    }

    public void setOnTitleSortListener(OnTitleSortListener defaultListener) {
        // Only the first default listener is kept; later calls are ignored.
        if (mDefaultListener == null) {
            this.mDefaultListener = defaultListener;
        }
    }

    public void setOnCustomTitleSortListener(OnCustomTitleSortListener customListener) {
        // Replaced on every call, and setting null brings back the built-in cycle, since the click
        // handler checks it on each click.
        this.mCustomListener = customListener;
    }

    public LinkageTitleBean getTitleBean() {
        return mTitleBean;
    }
}
