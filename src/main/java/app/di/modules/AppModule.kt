/*
 * Builds the application's Koin module. It registers an analytics factory, which needs a String
 * parameter, plus matcher and log sink singletons. Two host-bound factories are added only when
 * the flag is set. It also includes a chat module built from the current uid provider and the chat
 * scope definition.
 */
package app.di.modules

import log.api.Analytics
import app.core4.LogSink
import app.di.scope.ModuleDefiner
import app.matching.Matcher
import app.dialog.api.DialogEventSource
import app.flow2.FlowSource
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Purpose: Register core application dependencies and multi-platform module definitions.
 */
class AppModule(
    val enableMultiPlatformModules: Boolean
) : (Module) -> Unit {

/**
     * Register core singletons and include the chat module.
     */
    override fun invoke(dsl: Module) {
        with(dsl) {
            // A factory creates a new EventBuilder on every resolve, so each caller gets its own
            // instance.
            factory<Analytics>(definition = NamedStringFactory)
            single<Matcher>(definition = EmptyProvider)
            single<LogSink>(definition = SharedProvider)

            // When this is false, FlowSource and DialogEventSource have no definition, and
            // resolving either one fails.
            if (enableMultiPlatformModules) {
                factory<FlowSource>(definition = DialogManagerFactory)
                factory<DialogEventSource>(definition = FragmentContextFactory)
            }

            includes(module(moduleDeclaration = ModuleDefiner(ConfigProvider2, ChatModuleDefinition)))
        }
    }
}
