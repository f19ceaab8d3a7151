package com.prirerex.lite.vibe.app.internal.dialog

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

/** The image at [url], loaded with Glide into a view sized by [modifier]; an empty url loads nothing. */
@Composable
fun UrlImage(url: String, contentDescription: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> ImageView(context) },
        modifier = modifier,
        update = { view ->
            view.contentDescription = contentDescription
            Glide.with(view).load(url).into(view)
        }
    )
}
