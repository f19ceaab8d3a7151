package ParcelLists

import android.os.Parcel
import android.os.Parcelable

/** Reading parcelled lists one element at a time, as the models' createFromParcel loops do. */
object ParcelReaders {

    /**
     * Reads one element with [creator] from [parcel] into [list] and returns the loop's next
     * index ([index] + [step]).
     */
    @JvmStatic
    fun <T> addFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
