/*
 * Each invoke builds a new RemotePageSource over the same RelationApi, serving as a no-argument
 * factory.
 */
package app.paging

import app.locator.store.RelationApi
import kotlin.jvm.functions.Function0

internal class InstanceSupplier(private val source: RelationApi) : Function0<RemotePageSource> {
    override fun invoke(): RemotePageSource {
        return RemotePageSource(source)
    }
}
