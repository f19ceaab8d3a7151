package base

/**
 * A page of app.chat.filter.BaseFragment's set-up order with two more hooks, for screens that put
 * an edit page into their own layout: [showEditFragment] runs once the views are bound (after
 * bindViews), [observeProfile] where the base observes its view models.
 */
abstract class BaseFragment : app.chat.filter.BaseFragment() {

    /** Shows the screen's edit page; its views are bound by now. */
    open fun showEditFragment() {}

    /** Starts observing the screen's profile data. */
    open fun observeProfile() {}

    override fun bindListeners() {
        showEditFragment()
    }

    override fun observeViewModels() {
        observeProfile()
    }
}
