// Stand-in for the modified ACRA's collector base class, whose API differs from acra-core 5.11.4's
// org.acra.collector.BaseReportFieldCollector: a collector gets the modified configuration
// (configuration.AfterCallActionData), the run's CollectorContext and the report being filled (CollectorCallback).
// It holds only the members the tree's collectors override or call, and stands outside org.acra.collector so that
// acra-core's own collectors keep their base class.
package collector

import android.content.Context
import app.lifecycle4.CollectorContext
import configuration.AfterCallActionData
import org.acra.ReportField
import org.acra.collector.Collector

abstract class BaseReportFieldCollector(val reportField: ReportField) {

    @Throws(Exception::class)
    abstract fun collect(
        reportField: ReportField,
        context: Context,
        config: AfterCallActionData,
        collectContext: CollectorContext,
        callback: CollectorCallback
    )

    /** A field is collected when the configuration's report content lists it. */
    open fun shouldCollect(
        context: Context,
        config: AfterCallActionData,
        collect: ReportField,
        collectContext: CollectorContext
    ): Boolean = config.reportContent.contains(collect)

    open fun enabled(config: AfterCallActionData): Boolean = true

    open fun getOrder(): Collector.Order = Collector.Order.NORMAL

    /** Whether the collector must run on the main thread (it draws views). */
    open val runInMainThread: Boolean
        get() = false
}
