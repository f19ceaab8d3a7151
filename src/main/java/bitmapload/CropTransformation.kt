package bitmapload

import com.bumptech.glide.load.resource.bitmap.CenterCrop

/** Scales the image to fill the target and crops the overflow: Glide's [CenterCrop]. */
typealias CropTransformation = CenterCrop
