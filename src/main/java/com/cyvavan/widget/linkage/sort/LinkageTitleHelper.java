package com.cyvavan.widget.linkage.sort;

import android.content.Context;

import com.cyvavan.R;
import com.cyvavan.widget.linkage.bean.LinkageTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Column titles of the watchlist and forex history tables by key; the first is the fixed left
 * column. Each call returns new beans.
 */
public class LinkageTitleHelper {

    private static int[][] columns(String key) {
        // {name res, SortField no, SortType no, width ratio in percent}
        switch (key) {
            case "optional_titles_chart":
                return new int[][]{
                        {R.string.linkage_name_code, SortField.ST_NONE.getNo(), SortType.SORT_NONE.getSortNo(), 100},
                        {R.string.latest_price, SortField.ST_ZXJ.getNo(), SortType.SORT_NORMAL.getSortNo(), 100},
                        {R.string.change_pct, SortField.ST_ZDF.getNo(), SortType.SORT_NORMAL.getSortNo(), 100}};
            case "forex_history_deal_titles":
                return new int[][]{
                        {R.string.linkage_contract, SortField.ST_NONE.getNo(), SortType.SORT_NONE.getSortNo(), 100},
                        {R.string.linkage_deal_number_time, SortField.ST_DEAL_NUMBER_TIME.getNo(), SortType.SORT_DESC.getSortNo(), 100},
                        {R.string.linkage_direction_volume, SortField.ST_DIRECTION_TRADE_VOLUME.getNo(), SortType.SORT_NONE.getSortNo(), 100},
                        {R.string.linkage_trend, SortField.ST_TREND.getNo(), SortType.SORT_NONE.getSortNo(), 100}};
            default:
                return new int[0][];
        }
    }

    public static List<LinkageTitleBean> getTitles(Context context, String key) {
        List<LinkageTitleBean> titles = new ArrayList<>();
        for (int[] column : columns(key)) {
            LinkageTitleBean bean = new LinkageTitleBean();
            bean.setName(context.getString(column[0]));
            bean.setNo(column[1]);
            bean.setSortNo(column[2]);
            titles.add(bean);
        }
        return titles;
    }

    /** Width ratios of the scrolling columns (the left column excluded), 1 being the standard width. */
    public static float[] getWidthRatioArray(String key) {
        int[][] columns = columns(key);
        float[] ratios = new float[Math.max(0, columns.length - 1)];
        for (int i = 1; i < columns.length; i++) {
            ratios[i - 1] = columns[i][3] / 100f;
        }
        return ratios;
    }
}
