package app.live.switcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.live.ctrl.LiveStrategy
import app.live.ctrl.LiveStrategy.StrategyFactory
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The live room's part-open switch: whether the room runs in the switched (part-open) mode, the room
 * info it was read from, and whether the real live is shown in that mode. Outside the switched mode
 * the live is always shown.
 */
class RoomSwitch(scope: CoroutineScope, roomInfo: LiveData<LiveRoomInfo>) {

    private val roomInfoData: LiveData<LiveRoomInfo> = roomInfo

    /** True while the room's switch config has the part open (LiveRoomInfo.switchConfigEnabled). */
    val isSwitching: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The room info the switch state was last read from. */
    val liveRoom: MutableStateFlow<LiveRoomInfo?> = MutableStateFlow(null)

    /** True when the live itself is shown: always outside the switched mode, else as the room's strategy says. */
    val isLoaded: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /** [isLoaded] under the names the room panels read it by. */
    val stateFlow: StateFlow<Boolean> get() = isLoaded
    val switching: StateFlow<Boolean> get() = isLoaded
    val switchOn: StateFlow<Boolean> get() = isLoaded
    val flow: StateFlow<Boolean> get() = isLoaded
    val isStarted: StateFlow<Boolean> get() = isLoaded
    val isReady: StateFlow<Boolean> get() = isLoaded

    /**
     * The room info with the strategy its switch state gives (as [update] builds it), as the
     * super-win panel reads which features are open.
     */
    val roomInfoPairs: Flow<Pair<LiveRoomInfo?, LiveStrategy>>
        get() = liveRoom.map { info ->
            info to StrategyFactory.create(
                info?.switchConfigEnabled == true, info?.switchConfig?.partOpenInfo, info?.roomType ?: -1,
            )
        }

    init {
        scope.launch {
            roomInfo.asFlow().collect { update(it) }
        }
    }

    private fun update(info: LiveRoomInfo?) {
        liveRoom.value = info
        val switched = info?.switchConfigEnabled == true
        isSwitching.value = switched
        isLoaded.value = StrategyFactory.create(switched, info?.switchConfig?.partOpenInfo, info?.roomType ?: -1).isLiveVisible()
    }

    /** Observes the room info the switch follows. */
    fun observe(owner: LifecycleOwner, observer: (LiveRoomInfo?) -> Unit) {
        roomInfoData.observe(owner) { observer(it) }
    }
}
