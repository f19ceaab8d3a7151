package app.ui3

import android.app.Activity
import com.luck.picture.lib.PictureSelector

/**
 * The picture selector of an activity (PictureSelector library); each call creates a new one, so
 * callers that keep it hold it lazily.
 */
object CallStateTransferChain {

    @JvmStatic
    fun forActivity(activity: Activity): PictureSelector = PictureSelector.create(activity)

    @JvmStatic
    fun of(activity: Activity): PictureSelector = forActivity(activity)

    /** The same, under the name the web bridge's navigator opens the gallery by. */
    @JvmStatic
    fun create(activity: Activity): PictureSelector = forActivity(activity)
}
