package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The request-state handler a room card installs on its request (RequestWrapper.callbackRef), bound
 * to the card's view model. The tree gives no state the view model keeps for a request, so it only
 * holds the view model.
 */
class RequestStateHandler(@JvmField val viewModel: ViewModel?)
