package app.ext

import androidx.fragment.app.FragmentActivity

/**
 * The in-app review flow needs a live activity to show over; one that is finishing or already
 * destroyed skips it (the caller then opens the store page instead).
 */
fun shouldSkipReview(activity: FragmentActivity): Boolean =
    activity.isFinishing || activity.isDestroyed
