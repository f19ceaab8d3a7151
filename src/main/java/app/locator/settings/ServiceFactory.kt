package app.locator.settings

/**
 * The entry point SettingsServiceHolder asks the application (or the ServiceLocator) for: it
 * hands out the settings service.
 */
interface ServiceFactory {
    fun getSettingsService(): SettingsService
}
