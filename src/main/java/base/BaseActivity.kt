package base

import android.os.Bundle
import android.view.View
import app.dispatch2.ActivityHost

/**
 * Base of the login screens. onCreate builds the screen in a fixed order: initComponents, the
 * layout of [layoutId] as content with [backgroundDrawable] behind it, onAfterContent (binds the
 * views), onBeforeContent (attaches listeners to them), then onViewReady.
 */
abstract class BaseActivity : ActivityHost() {

    /** The inflated layout, set before onAfterContent runs. */
    var contentRoot: View? = null

    /** The layout resource of the screen; 0 means the screen sets its own content. */
    open val layoutId: Int
        get() = 0

    /** The drawable resource of the window background; 0 keeps the theme's background. */
    open val backgroundDrawable: Int
        get() = 0

    open val isOffline: Boolean
        get() = false

    open val isConnected: Boolean
        get() = true

    open fun initComponents() {}

    open fun onAfterContent() {}

    open fun onBeforeContent() {}

    open fun onViewReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initComponents()
        val layout = layoutId
        if (layout != 0) {
            val root = layoutInflater.inflate(layout, null)
            contentRoot = root
            setContentView(root)
        }
        val background = backgroundDrawable
        if (background != 0) {
            window.setBackgroundDrawableResource(background)
        }
        onAfterContent()
        onBeforeContent()
        onViewReady()
    }
}
