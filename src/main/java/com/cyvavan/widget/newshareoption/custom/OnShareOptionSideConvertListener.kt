package com.cyvavan.widget.newshareoption.custom

/**
 * Fills the call (left) and put (right) cells of a share option T-table row.
 */
interface OnShareOptionSideConvertListener<T>
