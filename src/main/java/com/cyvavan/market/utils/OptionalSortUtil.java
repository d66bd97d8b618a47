package com.cyvavan.market.utils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.widget.linkage.sort.SortField;
import com.cyvavan.widget.linkage.sort.SortType;

/**
 * The watchlist's sort, kept across launches: the sorted column ("optional_sort_field") and its
 * direction ("optional_sort_type"). The change column sorts and shows the change amount when that
 * is the sorted field, else the change ratio.
 */
public class OptionalSortUtil {

    private static final OptionalSortUtil INSTANCE = new OptionalSortUtil();

    public static OptionalSortUtil get() {
        return INSTANCE;
    }

    public void save(SortType sortType, SortField sortField) {
        SPStaticUtils.put("optional_sort_field", sortField.getNo());
        SPStaticUtils.put("optional_sort_type", sortType.getSortNo());
    }

    public SortField getSortField() {
        return SortField.getSortField(SPStaticUtils.getInt("optional_sort_field", SortField.ST_NONE.getNo()));
    }

    public SortType getSortType() {
        return SortType.getSortType(SPStaticUtils.getInt("optional_sort_type", SortType.SORT_NORMAL.getSortNo()));
    }

    /** The latest price column's type: the stored one when it is sorted, else normal. */
    public SortType getZxjType() {
        return getSortField() == SortField.ST_ZXJ ? getSortType() : SortType.SORT_NORMAL;
    }

    /** The change column's type: the stored one when it is sorted, else normal. */
    public SortType getZdfType() {
        return getSortField() == getSwitchField() ? getSortType() : SortType.SORT_NORMAL;
    }

    /** The field of the change column. */
    public SortField getSwitchField() {
        return getSortField() == SortField.ST_ZDE ? SortField.ST_ZDE : SortField.ST_ZDF;
    }
}
