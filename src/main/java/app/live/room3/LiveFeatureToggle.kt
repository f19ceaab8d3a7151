package app.live.room3

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.live.base.RoomPresenter

/**
 * The interviewee's feature toggle on the private room's call screen (RoomCallFragment builds it, for the
 * interviewee only, beside LiveUtilToggleButton and LiveUtilBar). The tree gives neither its views (the
 * screen's layout holds none for it) nor which feature it switches, so it binds nothing and acts on nothing.
 */
class LiveFeatureToggle(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner, false)
