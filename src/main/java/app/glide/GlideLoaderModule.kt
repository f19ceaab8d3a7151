/*
 * Passes registry.tc two source-to-Drawable pairs, one for InputStream and one for ByteBuffer,
 * each with a ChatViewModel built from the context and the matching converter object.
 */
package app.glide

import android.content.Context
import android.graphics.drawable.Drawable
import app.glidemodule.ComponentModule
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.InputStream
import java.nio.ByteBuffer

class GlideLoaderModule : ComponentModule() {
    override fun registerComponents(context: Context, builder: Glide, registry: Registry) {
        registry.tc(InputStream::class.java, Drawable::class.java, ChatViewModel(context, InputStreamCaster))
        registry.tc(ByteBuffer::class.java, Drawable::class.java, ChatViewModel(context, ByteBufferWrapper))
    }
}
