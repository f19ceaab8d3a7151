package app.me

import androidx.lifecycle.Observer
import app.event2.EventBus
import app.model.data.PictureChangedEvent

/**
 * The ids the server removed (JoinedTagsSaver, started by the delete confirmation): they leave the
 * grid as in delUpdate, and listeners hear of it afterwards.
 */
class ContentRefreshObserver(val owner: ProfileFragment) : Observer<List<String>?> {
    override fun onChanged(value: List<String>?) {
        if (value == null) return
        owner.removeContentItems(value)
        EventBus.post(PictureChangedEvent())
    }
}
