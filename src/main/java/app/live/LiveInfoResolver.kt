package app.live

/** A live-info value that `app.util.AppUtils.valueOrZero` reads (0 when there is none). */
interface LiveInfoResolver {
    val value: Float
}
