package app.text

import java.util.concurrent.CopyOnWriteArrayList

/** String resource ids the screens show in turn (the home screen fills them from the anchor settings). */
object TextResources {
    @JvmField
    val resIds: MutableList<Int> = CopyOnWriteArrayList()
}
