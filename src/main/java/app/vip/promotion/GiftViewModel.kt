/*
 * Loads a promotional gift section and publishes it as a GiftListState.Loaded event. Callers
 * trigger worker, also reachable as tabEvent, with a (count, type) pair, and ArgModeHandler runs
 * the block in viewModelScope with ExecutionMode.IgnoreNew. A successful load whose section has a
 * count of 1 and a bundle produces decoration rows followed by gift rows. Failures other than
 * cancellation are only logged. Results go out through events, a SharedFlow without replay, so a
 * collector must already be subscribed when the load finishes.
 */
package app.vip.promotion

import StringDecoder.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core3.Failure
import app.core3.Success
import app.core4.Logger
import app.flow.ArgModeHandler
import app.flow.ExecutionMode
import app.flow.StateFactoryInitializer
import app.locator.settings.SettingsServiceHolder
import app.gift3.GiftSection
import com.prirerex.lite.vibe.app.lib_commons.model.gift.PromoteActivityGiftItemData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class GiftViewModel : ViewModel() {
    /**
     * A default MutableSharedFlow has no replay or buffer: a value emitted with no subscribers is
     * lost, and with subscribers emit suspends until each one has taken it.
     */
    private val eventFlow: MutableSharedFlow<GiftListState> = MutableSharedFlow()
    val events: SharedFlow<GiftListState> = eventFlow.asSharedFlow()
    /** The follow tab's name for [worker]: it asks with a (count, tab type) pair. */
    val tabEvent: ArgModeHandler
        get() = worker

    val worker: ArgModeHandler = ArgModeHandler(
        ExecutionMode.IgnoreNew,
        kotlin.jvm.internal.Ref.ObjectRef(),
        viewModelScope,
        { arg -> val (count, type) = arg as Pair<Int, Int>
            when (val result = SettingsServiceHolder.serviceLazy.value.loadGifts(count, type)) {
                is Success<GiftSection?> -> {
                    val section = result.value
                    Logger.d(
                        StringDecoder.decode("PciotyMeflvwteieGoriVdmtiotA"),
                        StringDecoder.decode("rrtfstct mtcPieoiuveiqGoc Aeyusests") + section
                    )
                    // Only a non-null section whose count is exactly 1 gets published. Any other
                    // count, or a null bundle, ends the load without an event.
                    if (section != null && section.count == 1) {
                        val giftBundle = section.bundle
                        if (giftBundle != null) {
                            val gifts = giftBundle.gifts.map {
                                PromoteActivityGiftItemData(it.giftIcon, it.giftName, it.amount.toInt())
                            }
                            val decorations = giftBundle.decorationList.map {
                                // Decoration rows always get 0 in the amount slot, while gift
                                // amounts are narrowed to Int.
                                PromoteActivityGiftItemData(it.getItemDisplayUrl(), it.getItemName(), 0)
                            }
                            // Decorations come first: for example, 2 decorations and 3 gifts give
                            // 5 rows, with the decorations at positions 0 and 1.
                            val data = decorations + gifts
                            // The fields are passed by position: sortOrder fills index,
                            // description fills url, and subtitle fills link.
                            eventFlow.emit(
                                GiftListState.Loaded(
                                    data,
                                    section.title,
                                    section.sortOrder,
                                    section.description,
                                    section.subtitle,
                                    section.version
                                )
                            )
                        }
                    }
                }
                is Failure<GiftSection?> -> {
                    val err = result.error
                    // Cancellation from a stopped scope is not logged as an error.
                    if (err !is CancellationException) {
                        val tag = StringDecoder.decode("PciotyMeflvwteieGoriVdmtiotA")
                        Logger.e(tag, StringDecoder.decode("rrtftctoiuAeeqvPittoiGseym ") + err)
                    }
                }
            }
        },
        lazy(StateFactoryInitializer)
    )
}
