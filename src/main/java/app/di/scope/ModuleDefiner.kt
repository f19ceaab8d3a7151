/*
 * Registers one CacheManager singleton fed by nameProvider, a ScopeHolder factory resolved through
 * CacheHolderResolver, and a ScopeHolder scope set up by configure.
 */
package app.di.scope

import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL

class ModuleDefiner(
    private val nameProvider: () -> String,
    private val configure: (ScopeDSL) -> Unit
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val managerFactory = LookupFactory(nameProvider)
        module.single<CacheManager>(definition = managerFactory)

        module.factory<ScopeHolder>(definition = CacheHolderResolver)

        module.scope<ScopeHolder>(configure)
    }
}
