package app.service.lazy

/**
 * The entry point AppServiceHolder asks the application (or the ServiceLocator) for, under the name
 * its caller gives it: it hands out the [AppService].
 */
interface ChatViewModel {
    fun getChatState(): AppService
}
