/*
 * The three states a list of app entries can be in: loaded content with an optional selected
 * entry, loading, or failed.
 */
package app.appinput

import StringDecoder.StringDecoder

sealed interface ItemState {
    data class ContentState(
        val selected: AppEntry?,
        val items   : List<AppEntry>,
    ) : ItemState {
        /**
         * Items weigh first: the hash is the items hash times 31 plus the selected entry's hash,
         * or plus 0 when nothing is selected.
         */
        override fun hashCode(): Int = items.hashCode() * 31 + (selected?.hashCode() ?: 0)
    }

    object LoadingState : ItemState {
        override fun equals(other: Any?): Boolean = this === other || other is LoadingState
        override fun hashCode(): Int = -427640577
        override fun toString(): String = StringDecoder.decode("Loading")
    }

    object FailedState : ItemState {
        override fun equals(other: Any?): Boolean = this === other || other is FailedState
        override fun hashCode(): Int = 456379963
        override fun toString(): String = StringDecoder.decode("Fali")
    }
}
