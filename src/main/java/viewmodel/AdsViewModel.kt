package viewmodel

import androidx.lifecycle.ViewModel

/** The ads state of the coin pay screen. The screen only creates it; it holds nothing yet. */
class AdsViewModel : ViewModel()
