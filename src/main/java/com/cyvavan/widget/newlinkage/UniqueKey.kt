package com.cyvavan.widget.newlinkage

/** Marks a row type that the linkage views can list (each row stands for one distinct item). */
interface UniqueKey
