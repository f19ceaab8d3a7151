package args

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in its arguments under the property's name: reading returns the stored
 * [Parcelable] of [type] (or [default] when none is stored), assigning stores it there, creating
 * the arguments bundle when the fragment has none yet.
 */
class ArgumentDelegate<T : Parcelable>(
    private val type: Class<T>,
    private val default: T?,
) : ReadWriteProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val stored = thisRef.arguments?.getParcelable<Parcelable>(property.name)
        return if (type.isInstance(stored)) type.cast(stored) else default
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        args.putParcelable(property.name, value)
    }
}
