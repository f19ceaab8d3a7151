package app.banner3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The party room screen's shared view model (fetched from the room activity): the scope the room
 * header's and anchor card's uploads run in, the mode the room's profile was loaded for
 * ([modeType]) and how many entries the profile editor has selected ([selectedCount]).
 */
class PartyRoomViewModel : ViewModel() {

    /** The room mode of the loaded profile. */
    val modeType: MutableLiveData<Int> = MutableLiveData()

    /** The number of entries selected in the profile editor. */
    val selectedCount: MutableLiveData<Int> = MutableLiveData(0)
}
