package match

import app.service.ServiceLocator

/** The match reporter MatchReportSender reports through, as the application registers it in ServiceLocator. */
object MatchReporterHolder {
    val value: MatchReporter
        get() = ServiceLocator.get(MatchReporter::class.java)
}
