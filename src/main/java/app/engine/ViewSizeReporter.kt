package app.engine

import StringDecoder.StringDecoder as StringDecoder2
import app.session5.ResultCallback
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Reports an error with the view size to the listener when the engine
 * has not reported its status yet.
 */
class ViewSizeReporter(
    private val cancelled: Ref.BooleanRef,
    private val listener: ResultCallback?,
    private val view: Cocos2dxGLSurfaceView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Ref.BooleanRef lets another holder set this flag after construction; once it is true, no
        // error is sent.
        if (!cancelled.element) {
            // Error code -13; the message carries the view's width and height at the time this
            // runs.
            listener?.onError(
                -13,
                StringDecoder2.decode("Mmyigb(wa Veeea") +
                        view.width + StringDecoder2.decode(", ") + view.height +
                        StringDecoder2.decode(")n cror rtauu. m  ni eecegnsseiahrt eolnsoodqtnteeaitomm")
            )
        }
    }
}
