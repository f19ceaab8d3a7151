package app.live.room4

import androidx.lifecycle.MutableLiveData

/** Sets [value] as the live data's current value (the setup screen hands its room info over this way). */
internal fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}
