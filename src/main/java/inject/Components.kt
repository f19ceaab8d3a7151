package inject

/** Hands out the app's shared components to the screens. */
object Components {
    @JvmField
    val container = ComponentContainer()

    /** The scope [owner] gets its components from (all screens share the root scope). */
    @JvmStatic
    fun of(owner: Any): ComponentScope = container.registry.rootScope
}
