package com.cyvavan.trade.bean

/**
 * A banner item of the open-account page. Server items carry a picture and where a tap goes; a local
 * placeholder has redId != 0 and is drawn from positionType ("OPEN_ACC_UP", "OPEN_ACC_MIDDLE", "OPEN_ACC_DOWN").
 */
data class Activity(
    val activityName: String?,
    val picturesUri: String?,
    val jumpType: String?,
    val navigationUri: String?,
    val navigationContentCode: String?,
    val navigationContentName: String?,
    val titleDispaly: String?,
    val redId: Int,
    val positionType: String?
)
