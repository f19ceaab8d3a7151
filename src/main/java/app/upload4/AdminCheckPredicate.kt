/*
 * Keeps only undeleted messages from normal, non-robot users. A sender that is a UserSender is
 * also dropped when its namedStatus is 2 or its utype is "admin".
 */
package app.upload4

import im.message.ChatMessage
import im.message.MessageSender

object AdminCheckPredicate : (ChatMessage) -> Boolean {
    override fun invoke(message: ChatMessage): Boolean {
        if (!message.isNormalUser) {
            return false
        }
        val userSender = message.sender as? MessageSender.UserSender
        if (userSender?.namedStatus == 2) {
            return false
        }
        if (message.isRobot) {
            return false
        }
        if (userSender?.utype == "admin") {
            return false
        }
        return !message.isDeleted
    }

}
