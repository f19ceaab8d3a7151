package app.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.upload4.ContentViewModel

/**
 * A page listing the signed-in user's content. Its load-more (app.banner.ActionRouter) asks
 * [getViewModel] for the page numbered [page] at the moment it fires.
 */
open class ContentListFragment : Fragment() {

    private val viewModelLazy: ContentViewModel by lazy { ViewModelProvider(this).get(ContentViewModel::class.java) }

    /** The page the next load-more requests. */
    @JvmField
    var page: Int = 0

    fun getViewModel(): ContentViewModel = viewModelLazy
}
