package app.util7

import android.app.Activity
import app.home.live.room.ui.LiveRoomActivity

object SdkActivityFilter: (Activity) -> Boolean {
  /**
   * True only for LiveRoomActivity and its subclasses, and false for every other activity.
   */
  override fun invoke(activity: Activity) = activity is LiveRoomActivity
}
