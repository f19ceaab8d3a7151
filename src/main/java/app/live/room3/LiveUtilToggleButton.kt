package app.live.room3

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.live.base.RoomPresenter

/**
 * The interviewee's tool toggle on the private room's call screen (RoomCallFragment builds it, for the
 * interviewee only, beside LiveFeatureToggle and LiveUtilBar). The tree gives neither its views (the
 * screen's layout holds none for it) nor what it toggles, so it binds nothing and acts on nothing.
 */
class LiveUtilToggleButton(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner, false)
