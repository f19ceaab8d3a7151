package live

import androidx.lifecycle.ViewModel

/**
 * The live/party home's view model, shared through the host activity: the party wall runs its
 * banner loads in its viewModelScope, so a load outlives the wall page that started it.
 */
class LiveViewModel : ViewModel()
