package badge

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The badge count the home tabs show on their second tab ([countFlow], starting at 0). Nothing in
 * the tree posts a count yet; [update] is where one goes.
 */
object BadgeCenter {
    private val count = MutableStateFlow(0)

    val countFlow: StateFlow<Int> = count.asStateFlow()

    fun update(value: Int) {
        count.value = value
    }
}
