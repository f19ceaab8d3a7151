package app.bridge

import android.content.Context

/**
 * Saves files of the web pages into the phone's gallery; the save job (SaveFileToGalleryJob) reads
 * its [context] to have the media scanner (and, before Android 10, a broadcast) pick the file up.
 */
class GallerySaver(@JvmField val context: Context)
