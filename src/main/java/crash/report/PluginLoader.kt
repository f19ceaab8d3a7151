/*
 * load merges the default provider's plugins for a class with new instances from the registry's
 * factories for that exact class. loadEnabled filters load's result by each plugin's
 * enabled(config).
 */
package crash.report

import app.core4.Logger
import crashconfig.CoreConfig
import crashplugin.CrashPlugin
import crashplugin.DefaultPluginProvider
import crashplugin.PluginProvider
import java.util.ArrayList

/**
 * Plugin loader that adds the plugins created from [SenderFactoryRegistry] to those of the default loader,
 * skipping any plugin whose class is already loaded.
 */
class PluginLoader : PluginProvider {

    private val delegate: PluginProvider = DefaultPluginProvider()

    @Suppress("unchecked_cast")
    override fun <T : CrashPlugin> load(c: Class<T>): ArrayList<T> {
        // Copies the delegate's result into a new list, so the additions below do not touch the
        // list the delegate returned.
        val results = ArrayList(delegate.load(c))
        // Lookup uses the exact Class key. A class without an entry, including a subclass of a
        // registered one, gets an empty list, so the delegate's plugins are returned unchanged.
        val senderFactories: List<() -> CrashPlugin> = SenderFactoryRegistry.factories[c] ?: listOf<Function0<CrashPlugin>>()
        @Suppress("RemoveExplicitTypeArguments")
        senderFactories.forEach { factory: Function0<*> ->
            var sender: T? = null
            try {
                // If a factory fails with any of the caught errors, the failure is logged under
                // "c4fdc", sender stays null and nothing is added for that factory.
                sender = factory() as T
            } catch (castException: ClassCastException) {
                Logger.instance.w(
                    "c4fdc", "Ignoring plugin factory with incompatible type for " + c.name + ": " + castException.message
                )
            } catch (instantiationException: RuntimeException) {
                Logger.instance.w(
                    "c4fdc", "Unable to instantiate " + c.simpleName + " from generated plugin factory: " + instantiationException.message
                )
            } catch (linkException: LinkageError) {
                Logger.instance.w(
                    "c4fdc", "Unable to link " + c.simpleName + " from generated plugin factory: " + linkException.message
                )
            }
            // A duplicate means the same runtime class, so an instance of a subclass of an already
            // loaded plugin is still added.
            if (sender != null && (results.isEmpty() || !results.any { p -> p.javaClass == sender.javaClass })) {
                results.add(sender)
            }
        }
        return results
    }

    /**
     * Calls load each time, so the registry factories create fresh sender instances on every call.
     */
    override fun <T : CrashPlugin> loadEnabled(config: CoreConfig, c: Class<T>): ArrayList<T> {
        val result = ArrayList<T>()
        @Suppress("RemoveExplicitTypeArguments")
        load(c).forEach { plugin: T ->
            if (plugin.enabled(config)) {
                result.add(plugin)
            }
        }
        return result
    }

    companion object {
        private const val TAG = "BugCanaryPluginLoader"
    }
}
