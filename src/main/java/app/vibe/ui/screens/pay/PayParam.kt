package app.vibe.ui.screens.pay

import android.os.Parcelable
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.parcelize.Parcelize

/**
 * What the short-video pay screen ([PayActivity]) is opened with: the order it polls, the kind of product (coin or
 * VIP, as the pay result screen's PayParam tells them apart) and the fields its pay events report.
 */
@Parcelize
data class PayParam(
    val orderId: String = StringDecoder.decode(""),
    val productType: String = StringDecoder.decode("tnyeocpi_"),
    val payScene: EventScene = EventScene.UNKNOWN,
    val shortVideoId: String? = null,
    val awardId: String? = null,
    val videoId: String? = null,
    val displayMode: String? = null,
    val price: String? = null,
    val payType: String? = null,
    val musicId: String? = null,
) : Parcelable
