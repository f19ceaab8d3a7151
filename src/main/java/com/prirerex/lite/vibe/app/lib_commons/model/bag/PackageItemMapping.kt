package com.prirerex.lite.vibe.app.lib_commons.model.bag

import com.prirerex.lite.vibe.app.data.model.user.ChatFrameItem
import com.prirerex.lite.vibe.app.data.model.user.DressUpData
import com.prirerex.lite.vibe.app.data.model.user.PackageItem

/**
 * The decorations a message-service user wears (avatar and chat frame) in the form the chat code
 * reads: the same fields, one to one. There is no profile frame on this side.
 */
fun PackageItem.toPersonalDecorationsData(): PersonalDecorationsData =
    PersonalDecorationsData(avatarFrame = avatarFrame?.toBagResItem(), chatFrame = chatFrame?.toBagResItem())

private fun DressUpData.toBagResItem(): BagResItem =
    BagResItem(
        name = name,
        rscType = rscType,
        icon = icon,
        animUrl = animUrl,
        rscUrl = rscUrl,
        expireAt = expireAt,
        chatFrameRsc = chatFrameRsc?.toChatFrameRsc(),
    )

private fun ChatFrameItem.toChatFrameRsc(): ChatFrameRsc =
    ChatFrameRsc(
        bgUrl = backgroundUrl,
        upperLeftUrl = upperLeftUrl,
        upperRightUrl = upperRightUrl,
        lowerLeftUrl = lowerLeftUrl,
        lowerRightUrl = lowerRightUrl,
    )
