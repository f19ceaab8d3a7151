/*
 * Logs failed loads of a gift message's icon image, as the listener attached to the image request
 * that GiftMessageViewHolder builds. The success callback does nothing and returns false, and the
 * failure callback writes one log line that includes the attachment's iconUrl and the error
 * message.
 */
package app.chat.message

import android.graphics.drawable.Drawable

import app.call.ui.CallMediaHelper
import app.chat.attachment.GiftMsgAttachment
import request.LoadListener as RequestCallback
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import StringDecoder.StringDecoder

import com.bumptech.glide.load.engine.GlideException

class GiftImageListener constructor(val attachment: GiftMsgAttachment) : RequestCallback<Drawable>{
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            source: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ) {
            // The log message wraps attachment.iconUrl between two decoded fragments, and the
            // exception message is passed separately; a null exception gives a null message.
            val tag = StringDecoder.decode("MotlgrwVfiseediGH")
            CallMediaHelper.appendAndLog(StringBuilder().append(StringDecoder.decode("u:l r")).append(attachment.iconUrl).append(StringDecoder.decode(" :r  rr,oe")),
                e?.message,
                tag)
        }

    }
