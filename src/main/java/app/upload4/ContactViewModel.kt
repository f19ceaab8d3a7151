/*
 * Backs the contact selection screen. It owns the set of selected ids and a SessionSyncImpl that
 * syncs sessions on viewModelScope, filtered by AdminCheckPredicate.
 */
package app.upload4

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.session7.SessionSyncImpl
import app.recent.RecentUnreadManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ContactViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val selectedIds = mutableSetOf<Any>()
    private val repository = RecentUnreadManager

    private val contactsState = lazy {
        SessionSyncImpl(
            getApplication<Application>(), viewModelScope,
            AdminCheckPredicate
        )
    }

    /**
     * Reading value here creates the SessionSyncImpl as soon as the view model is built.
     */
    val contacts = contactsState.value.items

    /** [contactsState] under the name the selection page hands its adapter (the rows' data source). */
    val adapterState: Lazy<SessionSyncImpl> get() = contactsState

    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped. refreshEvents
     * is the read-only view for collectors.
     */
    @JvmField val refreshTrigger = MutableSharedFlow<Long>()
    val refreshEvents = refreshTrigger.asSharedFlow()
}
