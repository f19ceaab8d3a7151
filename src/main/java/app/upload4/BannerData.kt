package app.upload4

import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo

/**
 * A data model for holding banner information.
 *
 * @property banners A list of banner information.
 */
data class BannerData(val banners: List<CmsBannerInfo>? = null, val title: String? = null)
