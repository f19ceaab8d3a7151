package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The live room info page's view model, shared through the host activity: the member ranking the
 * page shows is loaded in its viewModelScope, so the load lives as long as the room screen, not
 * the page.
 */
class InfoViewModel : ViewModel()
