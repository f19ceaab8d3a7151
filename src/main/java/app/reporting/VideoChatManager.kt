/*
 * Manages two flows that share state. openVideoChat registers an observer on an activity-scoped
 * VideoChatContentHolder, then launches a session fetch whose result comes back through that
 * observer. Each result forwards VideoChatContent to the caller and updates the random delay
 * bounds. sendInvites uses those bounds: it takes one queued content string at a time, waits, and
 * posts a CallInviteAttachment for the call's caller on the EventBus. It then schedules itself
 * again with the rest of the list.
 */
package app.reporting

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.call.state.CallState
import app.call2.VideoChatContentHolder
import app.dispatch2.ConfigHelpers
import app.event2.EventBus
import app.chat.model.CustomAttachmentHolder
import app.user3.UserRepository2
import app.core4.Logger
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.RoomInfo
import com.prirerex.lite.vibe.app.lib_commons.model.chat.VideoChatContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.chat.attachment.CallInviteAttachment
import java.net.URLEncoder
import kotlin.random.Random

class VideoChatManager {
    private var sessionCount = 0

    /** How many invites the chain has sent so far. */
    val sendCount: Int get() = sessionCount

    private var viewModel: VideoChatContentHolder? = null
    /**
     * These bounds default to 3..5 seconds until a response arrives; randMin=8 with randMax=2
     * still yields 2..8.
     */
    private var randomSessionMinSec = 3
    private var randomSessionMaxSec = 5

    fun openVideoChat(
        fragment: androidx.fragment.app.FragmentActivity,
        peerUid: String,
        onResponse: (VideoChatContent) -> Unit
    ) {
        // The observer is registered once per view model while it stays observed. Later calls from
        // the same activity reuse its view model and the first response callback.
        val current = ViewModelProvider(fragment).get(VideoChatContentHolder::class.java)
        // The observer is registered again when the activity returns a different view model or the
        // old one has lost its observers.
        if (viewModel !== current || current.liveData?.hasObservers() != true) {
            viewModel = current
            viewModel?.liveData?.observe(fragment, Observer {
                randomSessionMinSec = minOf(it.randMin, it.randMax)
                randomSessionMaxSec = maxOf(it.randMin, it.randMax)
                onResponse(it)
            })
        }
        // The fetch runs on every call, even when no new observer was registered.
        viewModel?.let { viewModel ->
            viewModel.viewModelScope.launch {
                (app.call2.FetchSessionCoroutine(peerUid, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
            }
        }
    }

    /**
     * Sends the first queued content after [num] seconds, then schedules the
     * remaining ones at a random interval within the configured bounds.
     */
    fun sendInvites(
        num: Int, contents: MutableList<String>?, lifecycleOwner: androidx.lifecycle.LifecycleOwner?, callState: CallState?
    ) {
        // A null owner or list stops the method before anything is logged.
        if (lifecycleOwner == null || contents == null) return
        Logger.log(
            StringDecoder2.decode("xhs-log"),
            StringDecoder2.decode("rnMo dgioomdrmean arSThA: mcdnnes") + num
        )
        if (contents.size <= 0) return
        // This mutates the caller's list, so each step consumes one entry; three entries give
        // three posts.
        val content: String = contents.removeAt(0)

        // The lifecycle scope cancels a pending delay when the owner is destroyed, which ends the
        // chain.
        lifecycleOwner.lifecycle.coroutineScope.launch {
            delay(num * 1000L)
            ConfigHelpers.putConcatenated("gMn s en:C ontergsetetamg", content, StringDecoder2.decode("xhs-log"))
            // If the user is not cached, CallUser gets null fields and age 0.
            val receiver = UserRepository2.getCachedUser(callState?.callerId ?: StringDecoder2.decode(""))
            val message = CallInviteAttachment()
            val callUser = CallUser(
                receiver?.uid,
                receiver?.nickName,
                URLEncoder.encode(receiver?.avatarUrl ?: StringDecoder2.decode(""), StringDecoder2.decode("U-F8T")),
                0,
                receiver?.gender,
                receiver?.age ?: 0,
                receiver?.addressNew
            )
            message.populate(
                10,
                content,
                callUser,
                RoomInfo(callState?.roomId),
                callState?.extraInfo
            )
            EventBus.post(CustomAttachmentHolder(message))
            // Each step draws a fresh inclusive value, so 3..5 gives 3, 4 or 5, and later
            // responses change the next intervals.
            sendInvites(
                (randomSessionMinSec..randomSessionMaxSec).random(Random.Default),
                contents, lifecycleOwner, callState
            )
            // The recursive call only launches a coroutine, so this increment runs right after
            // scheduling.
            sessionCount++
        }
    }
}
