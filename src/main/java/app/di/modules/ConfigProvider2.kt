package app.di.modules

import app.user3.UserManager

/**
 * Purpose: Provide the current uid from the user manager.
 */
object ConfigProvider2 : () -> String {

/**
     * Return the current uid from the user manager.
     */
    override fun invoke(): String = UserManager.uid
}
