package app.di.modules

import com.prirerex.lite.vibe.app.DatingApplication
import java.util.Collections
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * Purpose: Declare the Android context and load the application module.
 */
class ModuleLoader(
    val application: DatingApplication,
    val enableDebugLogging: Boolean
) : (KoinApplication) -> Unit {

/**
     * Register the application context, then load the application module.
     */
    override fun invoke(kapp: KoinApplication) {
        kapp.androidContext(application)
        // enableDebugLogging becomes AppModule's enableMultiPlatformModules, so it decides whether
        // FlowSource and DialogEventSource are registered.
        val modules = Collections.singletonList(module(moduleDeclaration = AppModule(enableDebugLogging)))
        kapp.modules(modules)
    }
}
