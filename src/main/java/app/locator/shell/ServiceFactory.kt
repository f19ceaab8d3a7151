package app.locator.shell

import shell.ShellService

/**
 * The entry point ShellServiceHolder asks the application (or the ServiceLocator) for: it hands
 * out the shell (game page) service.
 */
interface ServiceFactory {
    fun getShellService(): ShellService
}
