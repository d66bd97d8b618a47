package com.cyvavan.widget.newlinkage

/**
 * Marks the row beans a linked table can show.
 */
interface UniqueKey
