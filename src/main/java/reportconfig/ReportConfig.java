/*
 * Mutable settings holder for report sending: target URL, subject, title, body, format, an ANR
 * tracer listener, a supplier of pending reports and two boolean switches. INSTANCE is a static
 * slot that this class never assigns, while each Holder builds its own separate ReportConfig.
 */
package reportconfig;

import kotlin.jvm.functions.Function0;

import StringDecoder.StringDecoder;

import org.acra.reporter.SignalAnrTracer;

public final class ReportConfig {
    public static ReportConfig INSTANCE;

    public String reportUrl = StringDecoder.decode("");
    public SignalAnrTracer.Listener listener;
    public String reportSubject = StringDecoder.decode("");
    public final String reportTitle = StringDecoder.decode("");
    public String reportBody = StringDecoder.decode("");
    public String reportFormat;
    public Function0<String> pendingReports;
    public boolean sendSilently;
    public boolean sendOnCrash;

    public ReportConfig() {
        StringDecoder.decode("");
        // The title is final and cannot change after construction; reportFormat is assigned only
        // here.
        this.reportFormat = StringDecoder.decode("");
    }

    public static final class Holder {
        public final ReportConfig config = new ReportConfig();
    }
}
