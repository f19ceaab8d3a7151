package app.banner

/** Hears a banner's lifecycle: paused, resumed and closed. */
interface BannerListener {
    fun onPause()

    fun onResume()

    fun onClose()
}
