package config

/** The settings the crash file sender (app.crash.sender.CrashSender) reads: debug builds, and its retry policy. */
interface ReportPolicy {
    /** Whether crash files are sent from a debuggable build too. */
    fun sendInDebugBuilds(): Boolean

    /** The retry policy to build (no-argument constructor); the sender falls back to [ReportResult.Default]. */
    fun retryPolicyClass(): Class<out ReportResult>
}
