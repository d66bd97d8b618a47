package com.cyvavan.trade.bean

/**
 * Content of the open-account page: banners per position and the "open now" button's target.
 */
class TradeOpenAccountEntity(
    val banner: List<Banner> = emptyList(),
    val button: Button? = null
) {
    /** The banners of one position of the page. */
    class Banner(val positionType: String? = null, val activitys: List<Activity> = emptyList())

    /** Where the button goes, in the navigation fields of the app's catalogue items. */
    class Button(
        val judgmentAccount: String?,
        val judgmentSign: String?,
        val jumpType: String?,
        val navigationContentCode: String?,
        val navigationContentName: String?,
        val navigationUri: String?,
        val pictureUri: String?,
        val titleDispaly: String?
    )
}
