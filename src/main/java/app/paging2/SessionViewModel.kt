/*
 * Exposes a paged message list and an unread count for one session. A string read from the saved
 * state selects what the paging sources load. Each paging source gets a callback that writes into
 * a private state flow, which is republished read-only as unreadCount. The pager's flow is cached
 * in the view model's scope, so later collectors share pages that are already loaded.
 */
package app.paging2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.fragment2.SavedStateRequiredDelegate
import app.locator.store.StoreServiceHolder
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import StringDecoder.StringDecoder
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class SessionViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    /**
     * Reads a required String from the SavedStateHandle under the decoded key; the getValue call
     * below supplies the property metadata kept in the companion.
     */
    private val prefs = SavedStateRequiredDelegate<String>(savedStateHandle, StringDecoder.decode("tga"))
    /**
     * Collectors see -1 until a paging source reports a count through the setter.
     */
    private val unreadCountState = MutableStateFlow(-1)
    val unreadCount = unreadCountState.asStateFlow()

    val sessionFlow = run {
        val store = StoreServiceHolder.service
        // A null stored value falls back to the decoded default, so StateFactory always receives a
        // non-null key.
        val userId = prefs.getValue(this, delegatedProperties[0]) ?: StringDecoder.decode("")
        // Wraps the state flow so that paging sources can update it through a plain (Int) -> Unit.
        val setter = CountSetter(CountProperty(unreadCountState))
        // The first and later loads both use PAGE_SIZE (20). The pager calls the factory whenever
        // it needs a new source, for example after invalidation.
        val pager = Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE), pagingSourceFactory = StateFactory(store, userId, setter))
        val scope = viewModelScope
        // cachedIn replays loaded pages to new collectors and stops when viewModelScope is
        // cancelled as the view model is cleared.
        pager.flow.cachedIn(scope)
    }
    val countFlow = sessionFlow

    private class CountProperty(private val valueField: MutableStateFlow<Int>) {
        fun get(): Int = valueField.value
        fun set(value: Int) { valueField.value = value }
    }

    private class CountSetter(private val owner: CountProperty) : (Int) -> Unit {
        override fun invoke(value: Int) {
            owner.set(value)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20

        // Property metadata handed to the saved-state delegate when reading the key.
        private val delegatedProperties: Array<KProperty<*>> = arrayOf(MutablePropertyReference1Impl(SessionViewModel::class.java, StringDecoder.decode("tga"), StringDecoder.decode("gLng)gevr(Sgta;aaaTjlni/t/"), 0))
    }
}
