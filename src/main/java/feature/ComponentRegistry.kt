package feature

/**
 * The room screen's running components (the pushers: LiveRoomView, PartyRoomPresenter), so a
 * panel can reach the one of a class: a component registers when it starts and unregisters when it
 * is released; [find] returns the last registered one of the class, null when none runs.
 */
class ComponentRegistry {

    private val components = ArrayList<Any>()

    @Synchronized
    fun register(component: Any) {
        components.remove(component)
        components.add(component)
    }

    @Synchronized
    fun unregister(component: Any) {
        components.remove(component)
    }

    @Synchronized
    fun <T : Any> find(type: Class<out T>): T? = components.lastOrNull { type.isInstance(it) }?.let { type.cast(it) }

    companion object {
        @JvmField
        val instance = ComponentRegistry()
    }
}
