package com.prirerex.lite.vibe.app.internal.dialog

import com.prirerex.lite.vibe.app.internal.dialog.freecard.GuideFreeCardInfo

// The call forms GameGuideController reads a GuideFreeCardInfo (the free card the home screen was opened with) by.

/** Whether the free card guide may show: the info asks for the user's free cards to be checked. */
fun GuideFreeCardInfo.isShowable(): Boolean = checkFreeCardInfo

/** The custom title and text of the free card dialog, null for the defaults. */
fun GuideFreeCardInfo.customDisplayInfo(): GuideFreeCardInfo.CustomDisplayInfo? = customDisplayInfo

/** The custom dialog title. */
fun GuideFreeCardInfo.CustomDisplayInfo.title(): String? = title

/** The custom dialog text. */
fun GuideFreeCardInfo.CustomDisplayInfo.body(): String? = content
