package app.sampling

/**
 * The download-exception sampling rate (percent of events kept) once read from preferences;
 * -1 until the first read.
 */
object SamplingState {
    @JvmField
    var sampleRate: Int = -1
}
