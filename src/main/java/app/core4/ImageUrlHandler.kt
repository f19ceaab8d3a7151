package app.core4

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a picture's URL to whatever on the device views images (the media preview's reviewer
 * button calls this for a picture item). The tree doesn't say more, so it is the platform's plain
 * view request.
 */
fun handleImageUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*"))
}
