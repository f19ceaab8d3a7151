/*
 * Reports metrics for each request, taken from response headers, and strips those headers before
 * the caller sees them. After the request proceeds, a report is made only when isEnabled() allows
 * it and one of four marker headers holds a value other than "0". The report collects URL parts,
 * the method and eight header values into a StatsParams service taken from Registry2, then flushes
 * it. Other interceptors here, such as FormBodyTagInterceptor and LoggingInterceptor, set the
 * length headers that this one reads. Any failure reaches the caller as an IOException.
 */
package app.interceptor

import app.dns.Enablement
import app.platform.Registry2
import app.stats4.StatsParams
import StringDecoder.StringDecoder
import com.prirerex.lib.appjoint.AppJoint
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class MetricsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            // The request is sent first; everything below works only on the response.
            val response = chain.proceed(chain.request())
            var needReport = isEnabled()
            // Each marker header defaults to "0" when it is missing. So a response whose flag
            // header is "1" and whose other three are absent is enough to trigger a report.
            needReport = needReport &&
                    ("0" != response.header(
                        StringDecoder.decode("rereeqluc_oyba_ttspne"), StringDecoder.decode("0"))
                            || "0" != (response.header(
                        StringDecoder.decode("r_cpbontas_eopyeselnre"), StringDecoder.decode("0")))
                            || "0" != response.header(
                        StringDecoder.decode("rc_eeqrus_etpmsptsyoe"), StringDecoder.decode("0"))

                            || "0" != response.header(
                        StringDecoder.decode("r_sppeopmsseoytesern_c"), StringDecoder.decode("0"))
                    )

            if (needReport) {
                // If the registry returns null or some other type, this cast throws. That
                // exception is then rethrown as an IOException by the catch below, and the call
                // fails.
                val statsParam = Registry2.getService(StringDecoder.decode("fataez_d_tin_ste")) as StatsParams
                statsParam.addParam(
                    StringDecoder.decode("shmcee"), response.request.url.scheme)
                statsParam.addParam(
                    StringDecoder.decode("hots"), response.request.url.host)
                statsParam.addParam(
                    StringDecoder.decode("potr"), response.request.url.port.toString())
                statsParam.addParam(
                    StringDecoder.decode("paht"), response.request.url.encodedPath)
                statsParam.addParam(
                    StringDecoder.decode("mtoedh"), response.request.method)
                // Header values fall back to "0" or to an empty string when missing, so every one
                // of the thirteen parameters always gets a non-null value.
                statsParam.addParam(
                    StringDecoder.decode("rereeqluc_oyba_ttspne"),
                    response.header(StringDecoder.decode("rereeqluc_oyba_ttspne"), StringDecoder.decode("0"))
                        .toString())
                statsParam.addParam(
                    StringDecoder.decode("rc_eeqrus_etpmsptsyoe"),
                    (response.header(StringDecoder.decode("rc_eeqrus_etpmsptsyoe"), StringDecoder.decode(""))
                        ).toString())
                statsParam.addParam(
                    StringDecoder.decode("rsotf_eeeeebruziq_s"),
                    response.header(StringDecoder.decode("rsotf_eeeeebruziq_s"), StringDecoder.decode(""))
                        .toString())
                statsParam.addParam(
                    StringDecoder.decode("rse_rzufetsiaqe_et"),
                    response.header(StringDecoder.decode("rse_rzufetsiaqe_et"), StringDecoder.decode(""))
                        .toString())
                statsParam.addParam(
                    StringDecoder.decode("r_cpbontas_eopyeselnre"),
                    (response.header(StringDecoder.decode("r_cpbontas_eopyeselnre"), StringDecoder.decode("0"))
                            ).toString())
                statsParam.addParam(
                    StringDecoder.decode("r_sppeopmsseoytesern_c"),
                    (response.header(StringDecoder.decode("r_sppeopmsseoytesern_c"), StringDecoder.decode("")
                        )).toString())
                statsParam.addParam(
                    StringDecoder.decode("r_fnboeeeespsszroie_"),
                    response.header(StringDecoder.decode("r_fnboeeeespsszroie_"), StringDecoder.decode("")
                    ).toString())
                statsParam.addParam(
                    StringDecoder.decode("r_tsferzoea_epissen"),
                    response.header(StringDecoder.decode("r_tsferzoea_epissen"), StringDecoder.decode(""))
                        .toString()
                )
                // flush is called once, after all parameters have been added.
                statsParam.flush()

                // The internal headers are stripped only on this reporting path. A response that
                // is not reported keeps them.
                return response.newBuilder()
                    .removeHeader(StringDecoder.decode("rereeqluc_oyba_ttspne"))
                    .removeHeader(StringDecoder.decode("rc_eeqrus_etpmsptsyoe"))
                    .removeHeader(StringDecoder.decode("rsotf_eeeeebruziq_s"))
                    .removeHeader(StringDecoder.decode("rsotf_eeeeebruziq_s"))
                    .removeHeader(StringDecoder.decode("r_cpbontas_eopyeselnre"))
                    .removeHeader(StringDecoder.decode("r_sppeopmsseoytesern_c"))
                    .removeHeader(StringDecoder.decode("r_fnboeeeespsszroie_"))
                    .removeHeader(StringDecoder.decode("r_tsferzoea_epissen"))
                    .build()


            }

            // When there is no report, the response is returned exactly as the chain produced it.
            return response
        } catch (e: Throwable) {
            // IOExceptions pass through unchanged; any other Throwable is wrapped, so callers only
            // need to handle IOException.
            when (e) {
                is IOException -> throw e
                else -> throw IOException(e)
            }
        }
    }

    companion object {
        // Takes the service from the cache, or creates it from its registered class and caches it
        @JvmStatic
        fun isEnabled(): Boolean {
            // The service is looked up by interface type and this name.
            val name = StringDecoder.decode("_iujaot_p_felptnad_")
            var enablement: Enablement? = null
            try {
                val appJoint = AppJoint.Holder.instance
                // The safe cast turns a cached object of the wrong type into null, so the code
                // falls through to creating a new instance.
                var service = appJoint.serviceCache()?.get(Enablement::class.java, name) as? Enablement
                if (service == null) {
                    val serviceClass = appJoint.serviceClasses().get(Enablement::class.java, name) as Class<*>?
                    service = serviceClass?.newInstance() as? Enablement
                    // Only an instance that was created successfully is cached. A failed attempt
                    // leaves the cache empty, so the next call tries again.
                    if (service != null) {
                        appJoint.serviceCache()?.put(Enablement::class.java, name, service)
                    }
                }
                enablement = service
            } catch (e: Throwable) {
                // Any failure in the lookup is printed and treated as no service being found.
                e.printStackTrace()
            }
            // With no service, reporting defaults to enabled.
            return enablement?.isEnabled2() ?: true
        }
    }

}
