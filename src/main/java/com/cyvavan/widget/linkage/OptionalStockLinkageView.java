/*
 * Runs a two-pane stock list of OptionalBean rows that can show either plain rows or rows with a
 * small trend chart. bindTitle builds the right-hand titles from the "optional_titles_chart" set
 * and rewrites the latest-price and change columns from OptionalSortUtil's current sort state. It
 * also makes the left icon toggle the mode stored under "optional_list_mode" in SharedPreferences,
 * which defaults to chart. switchTitle sends a mode to the fragment, the title adapter and the
 * content Adapter, and then to the OnChangeModeListener. The nested Adapter owns an
 * OptionalLinkageContentAdapter and updates rows in place, using each view holder's tag as the
 * code of the stock it last confirmed. injectFragment must come before bindTitle and switchTitle.
 */
package com.cyvavan.widget.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvavan.R;
import com.cyvavan.base.listener.OnCustomTitleSortListener;
import com.cyvavan.base.listener.OnTitleSortListener;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.dao.bean.OptionalBean;
import com.cyvavan.market.quotation.chart.view.widget.OptionalChartView;
import com.cyvavan.market.ui.fragment.optional.OptionalFragment;
import com.cyvavan.market.ui.fragment.optional.OptionalFundFragment;
import com.cyvavan.market.utils.OptionalSortUtil;
import com.cyvavan.market.utils.OptionalTransUtils;
import com.cyvavan.widget.linkage.adapter.LinkageViewHolder;
import com.cyvavan.widget.linkage.adapter.OptionalLinkageContentAdapter;
import com.cyvavan.widget.linkage.adapter.OptionalLinkageTitleRightAdapter;
import com.cyvavan.widget.linkage.bean.LinkageTitleBean;
import com.cyvavan.widget.linkage.bean.OptionalChartBean;
import com.cyvavan.widget.linkage.convert.OnLeftConvertListener;
import com.cyvavan.widget.linkage.convert.OnOptionalChartModeListener;
import com.cyvavan.widget.linkage.sort.LinkageTitleHelper;
import com.cyvavan.widget.linkage.sort.SortField;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class OptionalStockLinkageView extends StockLinkageView<OptionalBean> {

    /**
     * 列表模式
     */
    public static final int MODE_LIST = 0;

    /**
     * 走势模式
     */
    public static final int MODE_CHART = 1;

    /**
     * Set only by injectFragment; switchTitle calls it without a null check, and bindTitle uses it
     * to detect the fund tab.
     */
    private OptionalFragment mFragment;

    /**
     * Assigned only by the overriding getTitleAdapter factory and null until that has run, so
     * bindTitle and switchTitle need it created first.
     */
    private OptionalLinkageTitleRightAdapter mTitleAdapter;

    public OptionalStockLinkageView(Context context) {
        super(context);
    }

    public OptionalStockLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionalStockLinkageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected OptionalLinkageTitleRightAdapter getTitleAdapter(OnTitleSortListener listener, OnCustomTitleSortListener customListener) {
        // mRightTitleList and mBinding are inherited from StockLinkageView.
        mTitleAdapter = new OptionalLinkageTitleRightAdapter(mRightTitleList, listener, customListener, mBinding.nsvTitleRight);
        return mTitleAdapter;
    }

    public OptionalLinkageTitleRightAdapter getTitleAdapter() {
        return mTitleAdapter;
    }

    public void injectFragment(OptionalFragment fragment) {
        this.mFragment = fragment;
    }

    public void bindTitle(int mode, OnTitleSortListener listener, final OnChangeModeListener modeListener,
                          OnCustomTitleSortListener customListener) {
        // init left view
        int titleRes = mode == MODE_LIST ? R.drawable.ico_optional_mode_chart : R.drawable.ico_optional_mode_list;
        // The icon shows the mode a tap will switch to: list mode shows the chart icon, and chart
        // mode shows the list icon.
        SkinManager.get().setImageDrawable(mBinding.ivTitleLeftFunc, titleRes);
        // init title
        List<LinkageTitleBean> titles = LinkageTitleHelper.getTitles(getContext(), "optional_titles_chart");
        // The titles from LinkageTitleHelper are changed in place before they are bound.
        for (LinkageTitleBean title : titles) {
            // 最新价动态value
            if (title.getNo() == SortField.ST_ZXJ.getNo()) {
                // The latest-price column gets a fixed name, and its sort arrow comes from the
                // stored latest-price sort type.
                title.setName(StringUtils.getString(R.string.latest_price));

                title.setSortNo(OptionalSortUtil.get().getZxjType().getSortNo());
            }
            // 涨跌幅/涨跌动态标题value
            if (title.getNo() == SortField.ST_ZDF.getNo()) {
                // The column's field number is replaced by the active switch field. Its name is
                // change_pct only when that field equals ST_ZDF, and otherwise it is change.
                title.setNo(OptionalSortUtil.get().getSwitchField().getNo());
                title.setName(StringUtils.getString(SortField.ST_ZDF.equals(OptionalSortUtil.get().getSwitchField()) ? R.string.change_pct : R.string.change));

                title.setSortNo(OptionalSortUtil.get().getZdfType().getSortNo());
            }

        }
        bindTitleData(titles, listener, customListener);
        // 适配基金Tab排序
        if (mFragment instanceof OptionalFundFragment) {
            // This runs after bindTitleData, so the fund tab overrides the defaults: two
            // right-hand items and widths computed again by initWidth.
            mTitleAdapter.setIsFundTab(true);
            mRightItemCount = 2;
            initWidth();
        }
        // listener
        mBinding.ivTitleLeftFunc.setOnClickListener((v) -> {
            // The tap reads the stored mode, defaulting to chart, writes the opposite, then
            // switches; a stored 0 (list) becomes 1 (chart). The preference is saved before
            // switchTitle runs.
            if (SPStaticUtils.getInt("optional_list_mode", OptionalStockLinkageView.MODE_CHART) == OptionalStockLinkageView.MODE_LIST) {
                SPStaticUtils.put("optional_list_mode", OptionalStockLinkageView.MODE_CHART);
                switchTitle(MODE_CHART, modeListener);
            } else {
                SPStaticUtils.put("optional_list_mode", OptionalStockLinkageView.MODE_LIST);
                switchTitle(MODE_LIST, modeListener);
            }
        });
    }

    public void switchTitle(int mode, OnChangeModeListener listener) {
        // The fragment is told first, so it has the new mode before the views and the listener
        // react.
        mFragment.setOptionalMode(mode);
        // title
        if (mode == MODE_LIST) {
            // This icon update uses the same icon rule as bindTitle.
            SkinManager.get().setImageDrawable(mBinding.ivTitleLeftFunc, R.drawable.ico_optional_mode_chart);
            mTitleAdapter.setListMode(true);
        } else {
            SkinManager.get().setImageDrawable(mBinding.ivTitleLeftFunc, R.drawable.ico_optional_mode_list);
            mTitleAdapter.setListMode(false);
        }
        //content
        if (mAdapter != null) {
            ((Adapter) mAdapter).setMode(mode);
        }
        // The listener is called even when no content adapter is attached yet, so modeListener
        // must not be null.
        listener.onChangeMode(mode);
    }

    /**
     * Only Adapter's constructor calls this; it passes the Adapter itself as both the left-column
     * converter and the chart listener.
     */
    private OptionalLinkageContentAdapter createContentChartAdapter(List<OptionalBean> data, int leftLayoutId,
                                                                    OnLeftConvertListener<OptionalBean> convertListener, OnOptionalChartModeListener chartListener) {
        OptionalLinkageContentAdapter adapter = new OptionalLinkageContentAdapter(leftLayoutId, convertListener, data);
        adapter.setOptionalChartListener(chartListener);
        return adapter;
    }

    /* 适配器
     **********************************************************************************************/

    public static abstract class Adapter extends StockLinkageView.Adapter<OptionalBean> implements OnOptionalChartModeListener {

        /**
         * Seeded from the stored preference, so a new adapter starts in the last saved mode
         * without a call to switchTitle.
         */
        private int mMode;

        private OptionalLinkageContentAdapter mContentChartAdapter;

        public Adapter(OptionalStockLinkageView linkageView, List<OptionalBean> data) {
            super(linkageView, data);

            // getLeftLayoutId is called from this constructor, before any subclass fields are
            // initialised, so an override must not depend on them.
            mContentChartAdapter = linkageView.createContentChartAdapter(data, getLeftLayoutId(), this, this);
            mMode = SPStaticUtils.getInt("optional_list_mode", OptionalStockLinkageView.MODE_CHART);
        }

        public void setMode(int mode) {
            this.mMode = mode;
            // Keeps the content adapter's mode in step with the value getMode returns.
            mContentChartAdapter.setMode(mode);
        }

        public int getMode() {
            return mMode;
        }

        @Override
        public BaseQuickAdapter<OptionalBean, LinkageViewHolder> getContentAdapter() {
            return mContentChartAdapter;
        }

        @Override
        public void remove(int position) {
            // notifyItemRemoved animates only this row; every later row moves up one position.
            getData().remove(position);
            mContentChartAdapter.notifyItemRemoved(position);
        }

        @Override
        public void notifyItemChanged(int position, OptionalBean entity) {
            // Returns null when the row at this position is not laid out, for example when it is
            // scrolled off screen.
            LinkageViewHolder holder = (LinkageViewHolder) mContentRecyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                String tag = (String) holder.getTag();
                // A matching tag means the holder still shows this stock, so the data is replaced
                // and a partial refresh with the entity as payload is sent. On a mismatch the
                // holder is only re-tagged, and the next update for that code refreshes it.
                if (tag != null && tag.equals(entity.getCode())) {
                    mContentChartAdapter.getData().set(position, entity);
                    mContentChartAdapter.notifyItemChanged(position, entity);
                } else {
                    holder.setTag(entity.getCode());
                }
            } else {
                // Off screen, only the data is replaced, so the row shows it when it is next
                // bound; -1 is skipped and contains relies on OptionalBean equality.
                if (position != -1 && mContentChartAdapter.getData().contains(entity)) {
                    mContentChartAdapter.getData().set(position, entity);
                }
            }
        }

        /**
         * 美股snapshot
         */
        public void notifyUsItemChanged(int position, OptionalBean entity) {
            // Uses the same tag check as notifyItemChanged, but instead of notifying the adapter
            // it asks the chart listener to repaint the visible holder from the US snapshot.
            LinkageViewHolder holder = (LinkageViewHolder) mContentRecyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                String tag = (String) holder.getTag();
                if (tag != null && tag.equals(entity.getCode())) {
                    mContentChartAdapter.getData().set(position, entity);
                    OnOptionalChartModeListener optionalListener = mContentChartAdapter.getOptionalListener();
                    if (optionalListener != null) {
                        optionalListener.onUsSnapshotConvert(holder, entity);
                    }
                } else {
                    holder.setTag(entity.getCode());
                }
            } else {
                if (position != -1 && mContentChartAdapter.getData().contains(entity)) {
                    mContentChartAdapter.getData().set(position, entity);
                }
            }
        }

        /**
         * This overload takes a chart payload and redraws only the row's chart view, not the whole
         * row.
         */
        public void notifyItemChanged(int position, OptionalChartBean chartEntity) {
            LinkageViewHolder holder = (LinkageViewHolder) mContentRecyclerView.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                String tag = (String) holder.getTag();
                if (tag != null && tag.equals(chartEntity.optionalBean.getCode())) {
                    LogUtils.iTag("xhd_optional_chart", "holder tag equals code -> " + tag);
                    // 更新图表
                    OptionalChartView chartView = (OptionalChartView) mContentChartAdapter.getViewByPosition(position, R.id.view_chart);
                    if (chartView != null) {
                        // Only chart mode stores the new data and draws; list mode hides the chart
                        // with GONE and leaves the data unchanged.
                        if (mMode == OptionalStockLinkageView.MODE_CHART) {
                            chartView.setVisibility(View.VISIBLE);
                            mContentChartAdapter.getData().set(position, chartEntity.optionalBean);
                            if (chartView != null) {
                                OptionalBean entity = chartEntity.optionalBean;
                                ContractBean contract = OptionalTransUtils.get().transContract(entity);
                                // The chart is drawn only when a contract can be resolved and the
                                // close list has entries; an empty close list gives INVISIBLE,
                                // which keeps the row's space.
                                boolean isListNotEmpty = CollectionUtils.isNotEmpty(entity.getKCloseList());
                                if (contract != null && isListNotEmpty) {
                                    chartView.setVisibility(View.VISIBLE);
                                    chartView.setData(contract, entity.getKCloseList(), entity.getPreClose(), entity.getRiseFall());
                                } else {
                                    chartView.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            chartView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    LogUtils.iTag("xhd_optional_chart", "holder tag not equals code -> " + chartEntity.optionalBean.getCode());
                    holder.setTag(chartEntity.optionalBean.getCode());
                }
            } else {
                LogUtils.iTag("xhd_optional_chart", "holder null ");
                // As in the other update methods, an off-screen row only has its data replaced,
                // provided the position is valid and the bean is present.
                if (position != -1 && mContentChartAdapter.getData().contains(chartEntity.optionalBean)) {
                    mContentChartAdapter.getData().set(position, chartEntity.optionalBean);
                }
            }
        }

        /**
         * Child clicks are attached to the content adapter, so the reported positions are
         * content-row positions.
         */
        public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
            getContentAdapter().setOnItemChildClickListener(listener);
        }

        public void setOnItemChildLongClickListener(BaseQuickAdapter.OnItemChildLongClickListener listener) {
            getContentAdapter().setOnItemChildLongClickListener(listener);
        }

    }


    /**
     * switchTitle calls this last, after the fragment, title and content have been updated.
     */
    public interface OnChangeModeListener {
        void onChangeMode(int mode);
    }
}
