package app.gift4

/**
 * Wraps a single BannerInfo as its content, with data-class equality and copy.
 */
data class ContentHolder(val content: BannerInfo)
