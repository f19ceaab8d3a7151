package app.support

import app.engine.PendingTask
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holder its callers use two ways: a value (the compressor's trim bounds, one Timestamp each,
 * read back as `value`), and a render thread's event queue (GLTextureView2: tasks are offered
 * from any thread and drained on the GL thread; the queue is swapped when cancelled events are
 * dropped).
 */
class Bitmap2 @JvmOverloads constructor(@JvmField val value: Any? = null) {
    @JvmField
    var queue: ConcurrentLinkedQueue<PendingTask> = ConcurrentLinkedQueue()
}
