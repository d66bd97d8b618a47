package com.cyvavan.widget.newshareoption.custom

/**
 * Fills the middle (exercise price) cell of a share option T-table row.
 */
interface OnShareOptionMiddleConvertListener<T>
