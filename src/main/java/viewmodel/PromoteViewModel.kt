package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.GameListLiveData
import app.upload4.PlayerStateHolder
import com.prirerex.lite.vibe.app.lib_commons.model.gift.LuckyHistoryItem
import com.prirerex.lite.vibe.app.lib_commons.model.gift.LuckyRankItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view model of the gift panel's rank dialog pages (one instance per page): the lucky-gift
 * ranking (PromoteListFragment) and the user's lucky-gift draw history (PromoteHeaderListFragment),
 * and whether the page's list came back empty.
 */
class PromoteViewModel : ViewModel(), PlayerStateHolder {

    /** The lucky-gift ranking, as the rank request delivers it. */
    val successEvents = GameListLiveData<List<LuckyRankItem>>()

    /** The lucky-gift draw history, as the history request delivers it. */
    val resultEvents = GameListLiveData<List<LuckyHistoryItem>>()

    /** True while the page's list is empty (the page then shows its empty view instead). */
    val emptyState = MutableLiveData<Boolean>()

    /** Set by the pages' error handlers once the list's request has failed. */
    override val playerReady = AtomicBoolean(false)
}
