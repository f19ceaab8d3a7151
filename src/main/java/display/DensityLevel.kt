package display

import android.util.DisplayMetrics

/** The screen density buckets, each with the highest dpi it covers (Android's density constants). */
enum class DensityLevel(val densityDpi: Int) {
    L(DisplayMetrics.DENSITY_LOW),
    M(DisplayMetrics.DENSITY_MEDIUM),
    H(DisplayMetrics.DENSITY_HIGH),
    XH(DisplayMetrics.DENSITY_XHIGH),
    XXH(DisplayMetrics.DENSITY_XXHIGH),
    XXXH(DisplayMetrics.DENSITY_XXXHIGH),
}
