package com.cyvavan.widget.newlinkage.model

/**
 * Sort state of a column. The sortable states are numbered consecutively (normal, descending,
 * ascending) so a click steps to sortNo + 1 and ascending wraps to normal; SORT_NONE marks a column
 * that does not sort.
 */
enum class SortType(val sortNo: Int) {
    SORT_NONE(-1),
    SORT_NORMAL(0),
    SORT_DESC(1),
    SORT_ASC(2);

    companion object {
        /** The state numbered sortNo, or SORT_NONE for an unknown number. */
        @JvmStatic
        fun getSortType(sortNo: Int): SortType = values().firstOrNull { it.sortNo == sortNo } ?: SORT_NONE
    }
}
