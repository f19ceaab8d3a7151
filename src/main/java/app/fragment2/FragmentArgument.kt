/*
 * A property delegate that keeps a fragment's typed value in its arguments Bundle rather than in a
 * field. Reads look up a key built from the fragment's runtime class and the property name, and
 * fall back to defaultProvider. Writes create the Bundle on first use.
 */
package app.fragment2

import kotlin.reflect.KProperty

import StringDecoder.StringDecoder

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import java.io.Serializable

/**
 * type chooses the Bundle getter on read. defaultProvider is called again on every read that finds
 * nothing; its result is not stored.
 */
class FragmentArgument<T : Any>(val type: Class<T>, val defaultProvider: () -> T) {

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return thisRef.arguments?.let { bundle ->
            val key = argumentKey(thisRef, property)
            // A missing Bundle, a missing key, or a null String, Parcelable or Serializable lookup
            // all end in defaultProvider().
            if (bundle.containsKey(key)) {
                when (type) {
                    String::class.java -> bundle.getString(key) as? T
                    Int::class.java -> bundle.getInt(key, 0) as T
                    Boolean::class.java -> bundle.getBoolean(key, false) as T
                    Long::class.java -> bundle.getLong(key, 0L) as T
                    Float::class.java -> bundle.getFloat(key, 0.0f) as T
                    Double::class.java -> bundle.getDouble(key, 0.0) as T
                    else -> {
                        // Parcelable is tested before Serializable, the same order as in setValue,
                        // so a class that implements both always goes through the Parcelable path.
                        if (Parcelable::class.java.isAssignableFrom(type)) {
                            bundle.getParcelable<Parcelable>(key) as? T
                        } else {
                            bundle.getSerializable(key) as? T
                        }
                    }
                }
            } else null
        } ?: defaultProvider()
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val key = argumentKey(thisRef, property)
        // Dispatch is on the runtime class of value, not on type. Any other class throws
        // IllegalArgumentException.
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException(StringDecoder.decode("Utndpp roeyustpe"))
        }
    }

    companion object {
        fun argumentKey(thisRef: Fragment, property: KProperty<*>): String {
            // Example: property userId in com.example.ProfileFragment gives
            // "com.example.ProfileFragment_userId". A subclass instance uses its own name, and an
            // anonymous class gives a null qualified name.
            return "${thisRef::class.qualifiedName}_${property.name}"
        }
    }
}
