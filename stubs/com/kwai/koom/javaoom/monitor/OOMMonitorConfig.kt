/*
 * Stand-in for KOOM's com.kwai.koom.javaoom.monitor.OOMMonitorConfig (not served by the registry):
 * the thresholds and uploaders the OOM monitor would run with. Only the builder members this tree
 * calls are here.
 */
package com.kwai.koom.javaoom.monitor

class OOMMonitorConfig private constructor(b: Builder) {
    val fdThreshold = b.fdThreshold
    val vssSizeThreshold = b.vssSizeThreshold
    val maxOverThresholdCount = b.maxOverThresholdCount
    val analysisMaxTimesPerVersion = b.analysisMaxTimesPerVersion
    val analysisPeriodPerVersion = b.analysisPeriodPerVersion
    val deviceMemoryThreshold = b.deviceMemoryThreshold
    val forceDumpJavaHeapDeltaThreshold = b.forceDumpJavaHeapDeltaThreshold
    val forceDumpJavaHeapMaxThreshold = b.forceDumpJavaHeapMaxThreshold
    val loopInterval = b.loopInterval
    val enableHprofDumpAnalysis = b.enableHprofDumpAnalysis
    val hprofUploader = b.hprofUploader
    val reportUploader = b.reportUploader

    class Builder {
        internal var fdThreshold = 1000
        internal var vssSizeThreshold = 0
        internal var maxOverThresholdCount = 3
        internal var analysisMaxTimesPerVersion = 5
        internal var analysisPeriodPerVersion = 0
        internal var deviceMemoryThreshold = 0f
        internal var forceDumpJavaHeapDeltaThreshold = 0
        internal var forceDumpJavaHeapMaxThreshold = 0f
        internal var loopInterval = 15000L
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
        fun setHprofUploader(value: OOMHprofUploader) = apply { hprofUploader = value }
        fun setReportUploader(value: OOMReportUploader) = apply { reportUploader = value }

        fun build() = OOMMonitorConfig(this)
    }
}
