/*
 * A no-argument factory that builds a new LevelUpdateCoordinator on every call.
 */
package app.call

import app.chat.session.LevelUpdateCoordinator

object NewViewModelFactory : () -> LevelUpdateCoordinator {

    override fun invoke(): LevelUpdateCoordinator = LevelUpdateCoordinator()

}
