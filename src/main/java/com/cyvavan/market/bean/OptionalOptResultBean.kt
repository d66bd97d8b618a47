package com.cyvavan.market.bean

import com.cyvavan.base.bean.BaseObjectBean

/**
 * Result of a watchlist add (optType 1) or delete request for the row at position; response is null
 * when no answer came.
 */
class OptionalOptResultBean(val optType: Int, val position: Int, val response: BaseObjectBean<OptionalResponse>?)
