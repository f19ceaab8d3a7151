@file:JvmName("LazyHolders")

package app.panel

import android.view.View

/**
 * A view holder built on first use: [view] gives the root and the holder is T's (View)
 * constructor over it, so the views are looked up only when the screen first reads the holder.
 */
@JvmName("createLazyHolderOf")
inline fun <reified T : Any> createLazyHolder(noinline view: () -> View): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { T::class.java.getConstructor(View::class.java).newInstance(view()) }

/** The toolbar/header holder of the screens (avatar, name and status views): a CallViewHolder. */
fun createLazyHolder(view: () -> View): Lazy<CallViewHolder> =
    lazy(LazyThreadSafetyMode.NONE) { CallViewHolder(view()) }
