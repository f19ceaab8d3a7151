package metrics

/**
 * Receives one frame-metrics sample for a scene: [ls] holds one duration per `app.perf.PerfCounter` (by ordinal),
 * [iss] one count per `app.perf.PerfMetric` (by ordinal), followed by three rate values.
 */
interface MetricsListener {
    fun onSample(s: String?, ls: LongArray, iss: IntArray, f: Float, f1: Float, f2: Float)
}
