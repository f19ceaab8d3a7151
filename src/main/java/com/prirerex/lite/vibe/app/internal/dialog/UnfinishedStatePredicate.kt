/*
 * Keeps only messages whose sender is a normal user and not a robot.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import im.message.ChatMessage

object UnfinishedStatePredicate : (ChatMessage) -> Boolean {
    override fun invoke(item: ChatMessage): Boolean {
        return item.isNormalUser && !item.isRobot
    }
}
