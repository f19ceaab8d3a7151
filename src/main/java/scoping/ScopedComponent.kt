package scoping

import inject.ComponentScope

/** A component with a scope of its own for the components it hands out. */
interface ScopedComponent {
    fun scope(): ComponentScope
}
