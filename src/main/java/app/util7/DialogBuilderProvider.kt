package app.util7

import com.prirerex.lite.vibe.app.internal.widget.customlayout.FloatVideoView
import floatconfig.FloatOptions
import floatview.FloatView
import floatwindow.FloatWindowManager

/**
 * Makes FloatVideoController's floating window on first use: a window under the controller's tag
 * whose content is a FloatVideoView over the owner's screen. It is only made here; StateCollector
 * shows and hides it.
 */
class DialogBuilderProvider(val controller: FloatVideoController) : () -> FloatView {
    override fun invoke(): FloatView {
        val builder = FloatOptions.Builder()
        builder.tag = controller.tag
        builder.context = controller.owner.application
        builder.layoutView = FloatVideoView(controller.owner, null)
        return FloatWindowManager.create(builder.build()) as FloatView
    }
}
