package appcomponents

import inject.ComponentContainer
import inject.Components

/** The component of the app's start: its parts (such as the config prefetcher) come from the app's container. */
open class StartupComponent {
    fun container(): ComponentContainer = Components.container
}
