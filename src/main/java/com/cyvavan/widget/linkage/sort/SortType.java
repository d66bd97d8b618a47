package com.cyvavan.widget.linkage.sort;

/**
 * Sort state of a column; SORT_NONE marks a column that does not sort.
 */
public enum SortType {
    SORT_NONE(-1),
    SORT_NORMAL(0),
    SORT_DESC(1),
    SORT_ASC(2);

    private final int sortNo;

    SortType(int sortNo) {
        this.sortNo = sortNo;
    }

    public int getSortNo() {
        return sortNo;
    }

    /** The state numbered sortNo, or SORT_NONE for an unknown number. */
    public static SortType getSortType(int sortNo) {
        for (SortType type : values()) {
            if (type.sortNo == sortNo) {
                return type;
            }
        }
        return SORT_NONE;
    }
}
