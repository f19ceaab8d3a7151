/*
 * Groups static helpers with one listener that reports sampled frame data. The event helpers look
 * up a CacheIndex from Registry2 by event name, put every value in as a string and then flush it.
 * Other helpers decode big-endian numbers from byte arrays, convert dp to pixels, read screen and
 * status bar sizes, and copy a resource list into a LabelSnapshot. On the instance side, onSample
 * builds a string map from its arrays and from device info, then posts it through ModuleHub once a
 * TraceService plugin and its application are found.
 */
package app.serialize

import kotlin.jvm.functions.Function1
import kotlin.Pair
import Collections2.CollectionUtils
import Collections2.MapUtils
import StringDecoder.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import StringDecoder.StringDecoder
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.banner.BannerListener
import app.bootstrap.ModuleHub
import app.bootstrap.ModuleHub.ModuleHubHolder
import app.gaze.GazeComponent
import app.gaze.ReportSender
import app.gift.ResourceInfo2
import app.gift.ResourceItemList
import app.joint.ServiceLocator
import app.labels.LabelPair
import app.labels.LabelSnapshot
import app.marker2.Marker
import app.net.mime.LogFacade
import app.net.mime.ParamMap
import app.perf.PerfCounter
import app.perf.PerfMetric
import app.platform.Registry2
import app.report3.Issue
import app.analytics.ConfigBuilder as CacheIndex
import app.trace.TraceConfig
import app.trace.TraceService
import app.upload2.DeviceInfo2
import app.core4.Logger
import app.calltask.ListType
import app.calltask.ProfileSection as ProfileFragment
import app.calltask.UserSegmentChecker
import metrics.MetricsListener
import org.json.JSONException

/**
 * Of the listener callbacks, only onSample and onFailure do any work; onPause, onResume, onClose
 * and onSuccess are empty.
 */
class AppHelper : BannerListener, Marker<Void?>, MetricsListener {

    companion object {

        var sessionStart:Long = 0

        /**
         * Joins the four bytes from i to i+3, first byte highest, and masks each with 255 so a
         * negative byte adds no sign bits; for example [0,0,1,2] at i=0 gives 1 shl 8 or 2 = 258,
         * and i+3 past the end throws ArrayIndexOutOfBoundsException.
         */
        fun readIntBigEndian(i:Int,bs:ByteArray):Int{
            return (((bs[i].toInt() and 255).shl(24) or (
                            (bs[i+1].toInt() and 255)
                            ).shl(16)) or ((bs[i +2].toInt() and 255).shl(8))) or (bs[i+3].toInt() and 255)

        }
        /**
         * An empty name drops the event; otherwise the pairs become a map that sendEventMap
         * handles.
         */
        fun sendEvent(s:String,vararg rs:Pair<String,Any>){
            if(s.length==0){return}
            sendEventMap(s,MapUtils.toMap(rs))

        }
        @JvmStatic
        fun sendEventWithParams(s:String,map: Map<String,Any?>){
            ServiceLocator.getService().d(StringDecoder.decode("RltoprereHep"),StringDecoder.decode("aci:nt o")+s+StringDecoder.decode(",:s par ma")+map)
            // A null or non-CacheIndex result from Registry2 makes this cast throw.
            val mu:CacheIndex=Registry2.getService(s) as CacheIndex
            mu.putAll(map.mapValues { it.value.toString() })
            mu.flush()

        }
        /**
         * The caller fills a fresh ParamMap through n, and its values then go through
         * sendEventMap, so the empty-name check applies here too.
         */
        fun sendEventBuilt(s: String, n: (ParamMap) -> Unit){
            val e= app.net.mime.ParamMap()
            n.invoke(e)
            sendEventMap(s,e.values as Map<String, Any>)

        }

        /**
         * Values are turned into strings and put into the CacheIndex, the call is logged, and the
         * index is flushed last.
         */
        fun sendEventMap(s: String,map: Map<String, Any>){
            if(s.length==0){return}
            val mu:CacheIndex=Registry2.getService(s) as CacheIndex
            mu.putAll(map.mapValues { it.value.toString() })
            LogFacade.d("665c0a631","45203d1de"+s+"784a404a0"+map)
            mu.flush()
        }

        /**
         * Wraps all arguments in a UserSegmentChecker and launches it on GlobalScope, so the call
         * returns at once and the work is not tied to the context's lifecycle.
         */
        fun launchTask(
            context: Context,
            userId:String,
            listType:ListType,
            campaignId:String?=null,
            eventSource:String?=null,
            fragment:ProfileFragment?=null
        ){
            // 3 is the default-argument mask of the launcher
            CoroutineLauncher.launch(GlobalScope, null, null,
                UserSegmentChecker(context,listType,fragment,userId,campaignId,eventSource,null) as suspend CoroutineScope.() -> Unit, 3)
        }

        /** [launchTask] as Java calls it: a left-out argument is passed as null and marked in [mask]. */
        @JvmStatic
        fun launchTask(context: Context, userId: String, listType: ListType, campaignId: String?, eventSource: String?, fragment: ProfileFragment?, mask: Int) =
            launchTask(context, userId, listType, campaignId, eventSource, fragment)

        /** The same as the Java form of [launchTask]: opens the user [userId] picked from the list [listType]. */
        @JvmStatic
        fun openUserPage(context: Context, userId: String, listType: ListType, campaignId: String?, eventSource: String?, fragment: ProfileFragment?, mask: Int) =
            launchTask(context, userId, listType, campaignId, eventSource, fragment)

        /**
         * Copies each resource's key and URL into a LabelPair in list order and keeps the list's
         * version; an empty list gives a snapshot with no pairs.
         */
        @JvmStatic
        fun toSnapshot(eu1:ResourceItemList):LabelSnapshot{
            val iterable:Iterable<ResourceInfo2> = eu1.list
            val list=ArrayList<LabelPair>(CollectionUtils.collectionSizeOrDefault(iterable))
            for (r in iterable) {
                list.add(LabelPair(r.resKey, r.resUrl))
            }
            val version=eu1.version
            return LabelSnapshot(version, list)
        }

        /**
         * A given formatter n wins over everything else; otherwise null and CharSequence are
         * appended as is (null appends "null"), a Char as one character, and anything else through
         * toString, so 5 appends "5".
         */
        fun appendValue(builder: StringBuilder, o: Any?, n: kotlin.jvm.functions.Function1<Any?, CharSequence?>?) {
            if (n != null) {
                builder.append(n.invoke(o))
            } else if (o == null || o is CharSequence) {
                builder.append(o as CharSequence?)
            } else if (o is Char) {
                builder.append(o)
            } else {
                builder.append(o.toString())
            }
        }



        /**
         * Adding 0.5 before truncating rounds positive values to the nearest pixel: 25 dp at
         * density 2.75 gives 68.75 + 0.5 = 69.25, so 69.
         */
        fun dpToPx(context: Context, f:Float):Int{
            val metrics= context.applicationContext.resources.displayMetrics
            return (0.5f+f * metrics.density).toInt()

        }

        /**
         * Truncates without rounding, so 25 at density 2.75 gives 68, which can be one less than
         * dpToPx returns.
         */
        fun viewPixels(i:Int,view: View):Int{
            return (i*view.context.resources.displayMetrics.density).toInt()
        }

        @JvmStatic
        fun getScreenHeight(context: Context):Int{
            val s=
                context.getSystemService(StringDecoder.decode("wnoiwd")) ?: throw NullPointerException(StringDecoder.decode("nnaotrwMl tlnea  nevwcsuonucldnondotniroie .npg aya. bdilta eW-"))
            val windowManager = s  as WindowManager
            val displayMetrics = DisplayMetrics()
            val height =
                if (Build.VERSION.SDK_INT >= 30) {
                    windowManager.getCurrentWindowMetrics().getBounds().height()
                } else {
            // getMetrics fills displayMetrics, which is read only on this branch.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics.heightPixels
                }
            return height
        }

        @JvmStatic
        fun getScreenWidth(context: Context):Int{
            val s=
            context.getSystemService(StringDecoder.decode("wnoiwd")) ?: throw NullPointerException(StringDecoder.decode("nnaotrwMl tlnea  nevwcsuonucldnondotniroie .npg aya. bdilta eW-"))
            val windowManager = s  as WindowManager
            val displayMetrics = DisplayMetrics()
            val width =if(Build.VERSION.SDK_INT >=30)
            {
                windowManager.getCurrentWindowMetrics().getBounds().width()
            }else {
            windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
            return width
        }


        @JvmStatic
        fun getStatusBarHeight(context: Context):Int{
            val r=context.resources
            var height=0
            val identifier=r.getIdentifier(StringDecoder.decode("satrae_thgtsh_uib"), StringDecoder.decode("demni"),
                StringDecoder.decode("android"))
            if(identifier > 0){
                height=r.getDimensionPixelSize(identifier).toInt()
            }
            if(height==0){height = dpToPx(context,25.0f)}
            return height
        }


        /**
         * Each byte is masked and widened to Long before shifting, because an Int shift of 32 or
         * more would wrap; a first byte of -128 sets bit 63, so the result is negative.
         */
        fun readLongBigEndian(i:Int,bs:ByteArray):Long{
            return  (((((((((bs[i].toInt() and 255).toLong() shl 56) or (
                                    (bs[i+1].toInt() and 255).toLong() shl 48)
                                    ) or (
                                    (bs[i+2].toInt() and 255).toLong() shl 40)
                                    ) or (
                                    (bs[i+3].toInt() and 255).toLong() shl 32)
                                    ) or (
                                    (bs[i+4].toInt() and 255).toLong() shl 24)
                                    ) or (
                                    (bs[i+5].toInt() and 255).toLong() shl 16)
                                    ) or (
                                    (bs[i+6].toInt() and 255).toLong() shl 8)
                                    ) or (
                                    (bs[i+7].toInt() and 255).toLong()
                                    ))
        }

        /**
         * Sends one key-value pair that is already a string, so no conversion is done; unlike
         * sendEvent, an empty name is not rejected.
         */
        fun sendEventPair(s: String,s1:String,s2:String){
            val map=MapUtils.hashMapOf(Pair(s1,s2))
            ServiceLocator.getService().d(StringDecoder.decode("RltoprereHep"),StringDecoder.decode("aci:nt o")+s+StringDecoder.decode(",:s par ma")+map)

            val mu:CacheIndex=Registry2.getService(s) as CacheIndex
            mu.putAll(map)
            mu.flush()
        }

    }

    /**
     * Logs f2, then builds the report only when the hub, the TraceService plugin and its
     * application are all present. iss must cover every PerfMetric ordinal, and ls must cover
     * TOTAL and, on API 31+, GPU. Only JSONException is caught; other exceptions propagate.
     */
    override fun onSample(
        s: String?,
        ls: LongArray,
        iss: IntArray,
        f: Float,
        f1: Float,
        f2: Float
    ) {
        Logger.instance.i("90585259140","1de0cef"+f2)
        try {

            val obServicePlugin= ModuleHubHolder.getInstance()
            if (obServicePlugin != null) {
                val tServicePlugin: GazeComponent? = obServicePlugin.getPlugin(TraceService::class.java) as TraceService?
                if (tServicePlugin != null) {
                    // A missing application ends the call silently, and nothing is posted.
                    val app2: Application = tServicePlugin.application ?: return
                    val map = mutableMapOf<String,String>()
                    // A null s is replaced with a fixed decoded default, so the map never holds
                    // null.
                    map.put(StringDecoder.decode("sneec"), s ?: StringDecoder.decode(""))
                    map.put(StringDecoder.decode("fsp"), "$f2")
                    val values= PerfMetric.values()
                    for (metric in values) {
                        // Keys come from PerfMetric.keyOf, and each value is read from iss at that
                        // metric's ordinal.
                        val name=PerfMetric.keyOf(metric.name)
                        map.put(name, iss[metric.ordinal].toString())
                    }
                    map.put(StringDecoder.decode("machine"), DeviceInfo2.getDeviceScore(app2).toString())
                    map.put(StringDecoder.decode("mme"), DeviceInfo2.getDeviceCapacity(app2).toString())
                    map.put(StringDecoder.decode("me_ermef"), DeviceInfo2.getDeviceLevel(app2).toString())
                    val perfs= PerfCounter.values()
                    for (perf in perfs) {
                        map.put(perf.name, ls[perf.ordinal].toString())
                        // The loop stops after TOTAL, so counters declared after it are skipped
                        // here; GPU is written by its own step on API 31+.
                        if (perf === PerfCounter.TOTAL) {
                            break
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 31) {
                        map.put(StringDecoder.decode("gtu_udanorpi"), ls[PerfCounter.GPU.ordinal].toString())
                    }
                    map.put(StringDecoder.decode("dnutoc_rop"), "$f")
                    map.put(StringDecoder.decode("rrsrfe_ethea"), "${StringDecoder.fromFloat(f1)}")
                    if (ModuleHubHolder.getInstance() != null) {
                       val s1=StringDecoder.decode("tn_caeayrcra")
                       // Uses the plugin found by tag, or a new TraceService when none is found; a
                       // plugin of another type makes the cast throw.
                       val v: ReportSender = ModuleHubHolder.getInstance()?.findPluginByTag(

                            StringDecoder.decode("tn_caeayrcra")) as ReportSender? ?: TraceService(
                            TraceConfig(),true
                        )

                        ModuleHub.postReport(Issue(1537, s1, map, v), null)

                    }


                }
            }
        } catch (e:JSONException ) {
            Logger.instance.e("90585259140","b1b2377", e)
        }

    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onClose() {}

    /**
     * Wraps the failure and throws it again, so it reaches whoever delivered the callback instead
     * of being swallowed.
     */
    override fun onFailure(e: Throwable) {
        throw RuntimeException(e)
    }

    override fun onSuccess(t: Void?) {}
}
