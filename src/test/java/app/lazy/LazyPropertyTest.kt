/*
 * Reads LazyProperty through a Kotlin by-delegate, so each access to Holder.value calls the
 * delegate's getValue. The property looks up its key in a JsonObject by the given Class and caches
 * the first non-null result. When the key is missing, the provider is null or the lookup throws,
 * it returns the value of the default lambda instead.
 */
package app.lazy

import json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class LazyPropertyTest {
    /**
     * Gives each delegate a real property, so that it is read the way production code reads it.
     */
    private class Holder<T>(p: LazyProperty<T>) {
        val value: T by p
    }

    @Test
    fun readsByTypeThenKeepsTheFirstNonNullValue() {
        val provider = JsonObject().apply { put("name", "first") }
        val holder = Holder(LazyProperty(provider, "name", String::class.java) { "fallback" })
        assertEquals("first", holder.value)
        // The changed entry is not seen, because the first non-null value was cached.
        provider["name"] = "second"
        assertEquals("first", holder.value)
    }

    @Test
    fun missingKeyOrNoProviderGivesTheDefault() {
        assertEquals("fallback", Holder(LazyProperty(JsonObject(), "name", String::class.java) { "fallback" }).value)
        assertEquals("fallback", Holder(LazyProperty<String>(null, "name", String::class.java) { "fallback" }).value)
    }

    @Test
    fun jsonObjectTypeIsLookedUpByKey() {
        val nested = JsonObject().apply { put("a", 1) }
        val provider = JsonObject().apply { put("child", nested) }
        val holder = Holder(LazyProperty<Any?>(provider, "child", JsonObject::class.java) { null })
        assertEquals(1, (holder.value as JsonObject)["a"])
    }

    @Test
    fun providerFailureFallsBackToTheDefault() {
        val provider = object : JsonObject() {
            // getByType is the lookup the property calls, and throwing here shows that its failure
            // is caught.
            override fun <T> getByType(type: Class<T>, key: String): T = throw IllegalStateException("boom")
        }
        // javaObjectType gives java.lang.Long, which matches the boxed default 7L.
        assertEquals(7L, Holder(LazyProperty(provider, "n", Long::class.javaObjectType) { 7L }).value)
    }

    @Test
    fun nullDefaultIsNotCachedSoTheProviderIsAskedAgain() {
        val provider = JsonObject()
        val holder = Holder(LazyProperty<String?>(provider, "name", String::class.java) { null })
        assertEquals(null, holder.value)
        // The null from the default was not cached, so the next read asks the provider again and
        // sees this value.
        provider["name"] = "late"
        assertSame("late", holder.value)
    }
}
