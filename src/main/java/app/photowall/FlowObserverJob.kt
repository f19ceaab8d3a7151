/*
 * Keeps a photo wall fragment in step with four app-wide event streams, each collected in its own
 * coroutine. Tab config events replace the fragment's sub tags when the list differs. Popup events
 * rewrite its paging and source fields, then send a new query to its view model. Removal events
 * drop matching users from the adapter and reload photos, and dialog events swap the info dialog.
 * All four collectors read and write the same fragment fields.
 */
package app.photowall

import com.prirerex.lite.vibe.app.R
import app.chat.message.ContextHolder
import app.dialogs.CoinInfoDialogs
import app.selnorel.SelnoRelStateCollector
import app.upload4.UserListViewModel2
import app.util.log.LogHelper
import model.pair.ChatEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class FlowObserverJob(private val fragment: PhotoWallFragment3) {

    /**
     * As an extension on CoroutineScope, the caller's scope owns the four launched jobs, and this
     * returns once they are launched. Calling it twice on one fragment starts a second set of
     * collectors.
     */
    suspend fun CoroutineScope.observe() {
        // Update the sub tags when the tab config brings a different list
        launch {
            ChatEvents.tabConfigFlow.collect {
                val tabConfig = it.data.tabConfig ?: return@collect
                val currentSubTags = tabConfig.hotSubTagList ?: return@collect
                // == uses equals, so a list equal to the current one is skipped and updateSubTags
                // is not called.
                if(currentSubTags == fragment.subTags) {
                    LogHelper.log(StringDecoder.StringDecoder.decode("IoehmotFemgangesarC"), StringDecoder.StringDecoder.decode("irut bsuLeamgt=srase sin T") + fragment.subTags)
                    return@collect
                }
                LogHelper.log(StringDecoder.StringDecoder.decode("IoehmotFemgangesarC"), StringDecoder.StringDecoder.decode("ssLgi:Tbtau") + fragment.subTags + StringDecoder.StringDecoder.decode(",aoibt:thuLgSsT") + currentSubTags)
                fragment.updateSubTags(currentSubTags)
            }
        }

        // Sync the paging state from popup events and restart the query
        launch {
            ChatEvents.popupFlow.filterNotNull()
                .collect {
                    val event = it
                    // Only these two resource ids are handled. Any other popup code leaves the
                    // paging state untouched.
                    if (event.code != R.string.jl1 && event.code != R.string.j9p) {
                        return@collect
                    }
                    // pageNo keeps the mode value only when tab is empty, because the tab branch
                    // resets it to 1.
                    fragment.pageNo = event.mode

                    // a non-empty tab wins over the mode
                    if(event.tab.isNotEmpty()){
                        fragment.pageSource=""
                        fragment.callSource = ""
                        fragment.tabSource = event.tab
                        fragment.pageNo=1
                    } else when (event.mode) {
                        1->{
                            fragment.pageSource=""
                            fragment.callSource = ""
                            fragment.tabSource = ""
                        }
                        2->{
                            fragment.pageSource=""
                            fragment.callSource = event.value
                            fragment.tabSource = ""
                        }
                        3->{
                            fragment.pageSource=event.value
                            fragment.callSource = ""
                            fragment.tabSource = ""
                        }
                    }
                    LogHelper.log(
                        StringDecoder.StringDecoder.decode("IoehmotFemgangesarC"),
                        StringDecoder.StringDecoder.decode("hionIoltCika telcm=nedp") + fragment.pageNo + StringDecoder.StringDecoder.decode(" =cudooeC") +
                                fragment.pageSource + StringDecoder.StringDecoder.decode(" =lndoaeC") + fragment.callSource + StringDecoder.StringDecoder.decode(" aroT=cngha") + fragment.tabSource
                    )
                    // Runs only when crushBonusHelper is set. The collector starts in the scope
                    // ContextHolder gives for the helper's activity, not in this receiver scope.
                    fragment.crushBonusHelper?.let{
                        ContextHolder.scopeFor(it.activity).launch {
                            (SelnoRelStateCollector(it, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                        }
                    }

                    // The query reads the fields set above, so it must come after them.
                    fragment.viewModel.onAction(UserListViewModel2.UserListAction.ApplyQuery(UserListViewModel2.QueryParams(fragment.tabName, fragment.pageNo, fragment.pageSource, fragment.callSource, fragment.tabSource), autoRefresh = true))
                }
        }
        // Drop removed users from the adapter and reload
        launch {
            ChatEvents.removalFlow.collect {
                val data = it
                when (data.code) {
                    // Both codes take the same path, and other codes do nothing.
                    12290, 12291 -> {
                        // remove entry
                        val users = fragment.adapter.users
                        // Every entry with the event's uid is gathered first, so duplicate rows
                        // for that user are removed together.
                        val subList = users.filter{user->user.uid==data.uid}
                        if(subList.isNotEmpty()) {
                            users.removeAll(subList.toSet())
                            fragment.adapter.notifyDataSetChanged()
                            LogHelper.d(StringDecoder.StringDecoder.decode("dqbco-kl"), StringDecoder.StringDecoder.decode("Igme atgea onererFvmm") + data.uid)
                        }
                        // Reloads for both codes even when no user matched.
                        fragment.loadPhotos(true)
                   }else -> {}
                }

            }
        }

        // Show the info dialog while the page is shown
        launch {
            ChatEvents.dialogFlow.collect {
                val rewardInfo = it
                // Events arriving while the fragment is not shown are dropped, not queued.
                if (!fragment.isShown) {
                    return@collect
                }
                // The previous dialog is dismissed before statsReporter is replaced, so this path
                // leaves at most one dialog open.
                fragment.statsReporter?.dismiss()
                fragment.statsReporter =
                    CoinInfoDialogs.createInfoDialog(fragment.requireActivity(), rewardInfo, ItemActionHandler(fragment))
                fragment.statsReporter?.show()
            }
        }
    }
}
