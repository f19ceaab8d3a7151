// Stand-in for KOOM's OOM monitor config (com.kwai.koom, not served by any registry): the members the app calls.
package com.kwai.koom.javaoom.monitor

/** Thresholds of the OOM monitor's checks, its analysis limits and its upload hooks. */
class OOMMonitorConfig private constructor(builder: Builder) {
    val fdThreshold = builder.fdThreshold
    val vssSizeThreshold = builder.vssSizeThreshold
    val maxOverThresholdCount = builder.maxOverThresholdCount
    val analysisMaxTimesPerVersion = builder.analysisMaxTimesPerVersion
    val analysisPeriodPerVersion = builder.analysisPeriodPerVersion
    val deviceMemoryThreshold = builder.deviceMemoryThreshold
    val forceDumpJavaHeapDeltaThreshold = builder.forceDumpJavaHeapDeltaThreshold
    val forceDumpJavaHeapMaxThreshold = builder.forceDumpJavaHeapMaxThreshold
    val loopInterval = builder.loopInterval
    val enableHprofDumpAnalysis = builder.enableHprofDumpAnalysis
    val hprofUploader = builder.hprofUploader
    val reportUploader = builder.reportUploader

    class Builder {
        internal var fdThreshold = 0
        internal var vssSizeThreshold = 0
        internal var maxOverThresholdCount = 0
        internal var analysisMaxTimesPerVersion = 0
        internal var analysisPeriodPerVersion = 0
        internal var deviceMemoryThreshold = 0f
        internal var forceDumpJavaHeapDeltaThreshold = 0
        internal var forceDumpJavaHeapMaxThreshold = 0f
        internal var loopInterval = 0L
        internal var enableHprofDumpAnalysis = false
        internal var hprofUploader: OOMHprofUploader? = null
        internal var reportUploader: OOMReportUploader? = null

        fun setFdThreshold(value: Int) = apply { fdThreshold = value }
        fun setVssSizeThreshold(value: Int) = apply { vssSizeThreshold = value }
        fun setMaxOverThresholdCount(value: Int) = apply { maxOverThresholdCount = value }
        fun setAnalysisMaxTimesPerVersion(value: Int) = apply { analysisMaxTimesPerVersion = value }
        fun setAnalysisPeriodPerVersion(value: Int) = apply { analysisPeriodPerVersion = value }
        fun setDeviceMemoryThreshold(value: Float) = apply { deviceMemoryThreshold = value }
        fun setForceDumpJavaHeapDeltaThreshold(value: Int) = apply { forceDumpJavaHeapDeltaThreshold = value }
        fun setForceDumpJavaHeapMaxThreshold(value: Float) = apply { forceDumpJavaHeapMaxThreshold = value }
        fun setLoopInterval(value: Long) = apply { loopInterval = value }
        fun setEnableHprofDumpAnalysis(value: Boolean) = apply { enableHprofDumpAnalysis = value }
        fun setHprofUploader(uploader: OOMHprofUploader) = apply { hprofUploader = uploader }
        fun setReportUploader(uploader: OOMReportUploader) = apply { reportUploader = uploader }

        fun build() = OOMMonitorConfig(this)
    }
}
