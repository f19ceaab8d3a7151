package app.photowall

/** The photo wall's "new" tab observer: kind 0 of the tree's shared ResultObserver. */
typealias NewListObserver = ResultObserver
