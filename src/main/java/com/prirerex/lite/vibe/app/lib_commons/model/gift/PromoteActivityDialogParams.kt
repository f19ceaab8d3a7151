package com.prirerex.lite.vibe.app.lib_commons.model.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** What a promotion dialog shows: title, text, the gifts on offer and the room type it was opened for. */
@Parcelize
data class PromoteActivityDialogParams(
    val popTitle: String? = null,
    val popContent: String? = null,
    val items: @RawValue List<PromoteActivityGiftItemData>? = null,
    val roomType: Int? = null,
    // Read by the promote click handlers; nothing in the tree builds these params, so nothing sets them yet.
    val taskId: String? = null,
    val giftBagType: Int? = null,
) : Parcelable
