package app.common

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view of a fragment's layout, looked up by [id] each time it is read: null before the fragment
 * has its view (or when the layout holds no such view).
 */
class BindView<T : View>(@IdRes private val id: Int) : ReadOnlyProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = thisRef.view?.findViewById(id)
}
