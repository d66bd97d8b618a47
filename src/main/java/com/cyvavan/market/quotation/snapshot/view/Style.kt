package com.cyvavan.market.quotation.snapshot.view

/** How the snapshot grid lays out a cell: label beside value, or label above value. */
enum class Style {
    HORIZONTAL, VERTICAL
}
