/*
 * The nullable counterpart of FragmentArgument: a delegate that stores a value in the fragment's
 * arguments Bundle and returns null, not a default, when nothing is stored. Assigning null removes
 * the entry. An optional fixed key replaces the class-and-property key, so several fragment
 * classes can read the same argument.
 */
package app.fragment2

import kotlin.reflect.KProperty

import StringDecoder.StringDecoder

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import java.io.Serializable

/**
 * When key is non-null, it is used as-is for every fragment and property this delegate serves.
 */
class FragmentArgumentNullable<T : Any?>(val type: Class<T>, val key: String? = null) {

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        @Suppress("UNCHECKED_CAST")
        return thisRef.arguments?.let { bundle ->
            val argKey = argumentKey(thisRef, property)
            if (bundle.containsKey(argKey)) {
                @Suppress("UNCHECKED_CAST")
                when (type) {
                    String::class.java -> bundle.getString(argKey) as? T
                    Int::class.java -> bundle.getInt(argKey, 0) as? T
                    Boolean::class.java -> bundle.getBoolean(argKey, false) as? T
                    Long::class.java -> bundle.getLong(argKey, 0L) as? T
                    Float::class.java -> bundle.getFloat(argKey, 0.0f) as? T
                    Double::class.java -> bundle.getDouble(argKey, 0.0) as? T
                    else -> {
                        if (Parcelable::class.java.isAssignableFrom(type)) {
                            bundle.getParcelable<Parcelable>(argKey) as? T
                        } else {
                            bundle.getSerializable(argKey) as? T
                        }
                    }
                }
            } else null
        }
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        // Even a null assignment creates an empty Bundle when the fragment has none.
        val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val argKey = argumentKey(thisRef, property)
        if (value == null) {
            bundle.remove(argKey)
        } else {
            // Uses the same order as FragmentArgument.setValue: the runtime class decides,
            // Parcelable wins over Serializable, and anything else throws.
            when (value) {
                is String -> bundle.putString(argKey, value)
                is Int -> bundle.putInt(argKey, value)
                is Boolean -> bundle.putBoolean(argKey, value)
                is Long -> bundle.putLong(argKey, value)
                is Float -> bundle.putFloat(argKey, value)
                is Double -> bundle.putDouble(argKey, value)
                is Parcelable -> bundle.putParcelable(argKey, value)
                is Serializable -> bundle.putSerializable(argKey, value)
                else -> throw IllegalArgumentException(StringDecoder.decode("Utndpp roeyustpe"))
            }
        }
    }

    fun argumentKey(thisRef: Fragment, property: KProperty<*>): String {
        // Example: with key = "id", every property maps to "id". With no key, property name in
        // MyFragment gives "<qualified name>_name".
        return key ?: "${thisRef::class.qualifiedName}_${property.name}"
    }
}
