/*
 * Wraps a billing client that is reached only through reflection: a nested factory resolves
 * classes and methods by decoded name strings, builds the client, and passes everything to the
 * manager's constructor. Callers queue work as Runnables through runWhenConnected, which either
 * runs the work at once or registers a dynamic-proxy listener whose CallbackDispatcher later
 * routes callbacks, by method name, to the handle* methods. Those handlers parse JSON from the
 * returned objects into three companion maps keyed by product id. When some ids are not yet in
 * productCache, the handlers hand them to a ProductQueryTask before the caller's Runnable. The
 * singleton, the connected flag and the maps live in the companion, so every instance shares them;
 * most methods return early once ClassErrorRegistry marks the instance or class failed and report
 * throwables instead of rethrowing them.
 */
package app.billing5

import StringDecoder.StringDecoder as StringDecoder2
import android.content.Context
import android.util.Log
import collectionutils.ArgUtils
import collectionutils.ListUtils
import errorguard.ClassErrorRegistry
import org.json.JSONObject
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds only the reflected client, classes and methods, which are fixed at construction; all
 * mutable state lives in the companion object. The constructor is public, but the shown code
 * creates instances only in ClientFactory.createInstance, which first checks every class and
 * method it passes here for null.
 */
class PurchaseManager(
    private val client: Any,
    val clientClass: Class<*>,
    val entryClass: Class<*>,
    val textItemClass: Class<*>,
    val recordClass: Class<*>,
    val idParamsClass: Class<*>,
    val purchaseStateClass: Class<*>,
    val builderClass: Class<*>,
    val skuParamsClass: Class<*>,
    val listenerClass: Class<*>,
    val responseClass: Class<*>,
    val resultClass: Class<*>,
    val listenerInterface: Class<*>,
    val purchaseParamsClass: Class<*>,
    val acknowledgeClass: Class<*>,

    val entryJsonMethod: Method,
    val getDetailsMethod: Method,
    val getHistoryMethod: Method,
    val getPurchaseTokenMethod: Method,
    val getPurchasesMethod: Method,
    val recordJsonMethod: Method,
    val getStateMethod: Method,
    val newBuilderMethod: Method,
    val buildMethod: Method,
    val setItemListMethod: Method,
    val newParamsMethod: Method,
    val getResultMethod: Method,
    val setIdMethod: Method,
    val contextMethod: Method,
    val getSkuMethod: Method,
    val addListenerMethod: Method,
    val isOkMethod: Method
) : BillingCallbacks {

    /**
     * Wraps the type and runnable in a CallState bound to this manager and queues it through
     * runWhenConnected, so the connection check is the same for all entry points.
     */
    override fun connectAndRun(type: ReflectUtils.PurchaseType, runnable: Runnable) {
        if (ClassErrorRegistry.failed.contains(this)) return
        try {
            runWhenConnected(CallState(this, type, runnable))
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
        }
    }

    /**
     * When the shared flag is already set, the runnable runs at once on the caller's thread.
     * Otherwise it is handed to startConnection, and it runs only if the connection callback later
     * reports status 0. On any other status it is neither run nor queued again.
     */
    fun runWhenConnected(runnable: Runnable) {
        if (ClassErrorRegistry.failed.contains(this)) return
        try {
            if (connected.get()) runnable.run() else startConnection(runnable)
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
        }
    }

    /**
     * Returns null for an empty id list. It does not build an empty query.
     */
    fun buildIdQuery(type: ReflectUtils.PurchaseType, ids: List<String>): Any? {
        if (ClassErrorRegistry.failed.contains(this)) return null
        try {
            if (ids.isEmpty()) return null

            // Each id goes through its own chain: a static factory call, then the id, then the
            // type value, then a final build call. Null results are dropped by mapNotNull, so ids
            // ["a","b"] yield at most two built entries.
            val paramsList = ids.mapNotNull { id ->
                var builder = ReflectUtils.invokeMethod(idParamsClass, null, newParamsMethod)
                builder = ReflectUtils.invokeMethod(resultClass, builder, setIdMethod, id)
                builder = ReflectUtils.invokeMethod(resultClass, builder, contextMethod, type.getValue())
                ReflectUtils.invokeMethod(resultClass, builder, getResultMethod)
            }

            // The outer builder takes the whole list in one setter call and is then built into the
            // single query object that this method returns.
            var builder = ReflectUtils.invokeMethod(builderClass, null, newBuilderMethod)
            builder = ReflectUtils.invokeMethod(listenerClass, builder, setItemListMethod, paramsList)
            return ReflectUtils.invokeMethod(listenerClass, builder, buildMethod)
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
            return null
        }
    }

    /**
     * getHistoryMethod is looked up under the same name string as newBuilderMethod,
     * getPurchasesMethod under the same string as contextMethod, and getPurchaseTokenMethod under
     * the same string as buildMethod. Together they act as a create, set-type, build chain that
     * returns a query for one purchase type.
     */
    fun buildTypeQuery(type: ReflectUtils.PurchaseType): Any? {
        if (ClassErrorRegistry.failed.contains(this)) return null
        try {
            val params = ReflectUtils.invokeMethod(skuParamsClass, null, getHistoryMethod)
            val response = ReflectUtils.invokeMethod(responseClass, params, getPurchasesMethod, type.getValue())
            return ReflectUtils.invokeMethod(responseClass, response, getPurchaseTokenMethod)
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
            return null
        }
    }

    /**
     * Uses args as whatever context its creator supplied. startConnection passes just the
     * runnable. handleRecordList and handleEntryList read a type at index 0 and a runnable at
     * index 1, and handleTextItemList reads a runnable at index 0.
     */
    inner class CallbackDispatcher(private val args: Array<Any?>) : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method, invocationArgs: Array<Any?>?): Any? {
            // Reads the failed set once per callback. Each branch then checks the class, so one
            // class-level failure silences all routed callbacks.
            val failed = ClassErrorRegistry.failed
            val ownerClass = PurchaseManager::class.java
            // Callbacks are skipped once the class has been marked as failed
            when (method.name) {
                // Routes by method name alone and does not check the argument types. Any name that
                // matches no branch, including Object methods, falls through and returns null.
                StringDecoder2.decode("ogniudeetBinlhsniFpliS") -> if (!failed.contains(ownerClass)) {
                    try {
                        handleConnectionResult(args, invocationArgs)
                    } catch (e: Throwable) {
                        ClassErrorRegistry.report(ownerClass, e)
                    }
                }
                StringDecoder2.decode("osyeeeutsinsPRaropnhrocsH") -> if (!failed.contains(ownerClass)) {
                    try {
                        handleRecordList(args, invocationArgs)
                    } catch (e: Throwable) {
                        ClassErrorRegistry.report(ownerClass, e)
                    }
                }
                StringDecoder2.decode("ouRncprsueesreosaesPynhQ") -> if (!failed.contains(ownerClass)) {
                    try {
                        handleEntryList(args, invocationArgs)
                    } catch (e: Throwable) {
                        ClassErrorRegistry.report(ownerClass, e)
                    }
                }
                StringDecoder2.decode("otRnepdsrlosDeoiaescuntP") -> if (!failed.contains(ownerClass)) {
                    try {
                        handleTextItemList(args, invocationArgs)
                    } catch (e: Throwable) {
                        ClassErrorRegistry.report(ownerClass, e)
                    }
                }
                // This branch also checks that this instance has not failed. Clearing the shared
                // flag makes the next runWhenConnected call start a fresh connection instead of
                // running directly.
                StringDecoder2.decode("ogDclceiidrnSneeelnoctiivBsn") ->
                    if (!failed.contains(ownerClass) && !failed.contains(this@PurchaseManager)) {
                        try {
                            connected.set(false)
                        } catch (e: Throwable) {
                            ClassErrorRegistry.report(this@PurchaseManager, e)
                        }
                    }
            }
            return null
        }
    }

    /**
     * Compiles the pattern on each call, matches from index 0, and returns the element at index 1
     * of the match groups. It returns null when there is no match or an error is reported.
     */
    fun extractFirstGroup(input: String): String? {
        if (ClassErrorRegistry.failed.contains(this)) return null
        try {
            val pattern = StringUtils.PatternMatcher(StringDecoder2.decode("jn)i'=n*'rtg.os(S?"))
            return pattern.find(0, input)?.groups()?.let { ListUtils.getAt(1, it) as String? }
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
            return null
        }
    }

    /**
     * Reads the result object from the first callback argument. With no callback arguments, the
     * flag stays false and the runnable is not run.
     */
    fun handleConnectionResult(args: Array<Any?>?, invocationArgs: Array<Any?>?) {
        if (ClassErrorRegistry.failed.contains(this)) return
        try {
            if (invocationArgs.isNullOrEmpty()) return
            val billingResult = invocationArgs[0]
            // A status code of 0 means the connection is ready
            if (ReflectUtils.invokeMethod(purchaseStateClass, billingResult, isOkMethod) == 0) {
                // Sets the flag before running the runnable, so any runWhenConnected call made
                // inside the runnable runs directly instead of opening a second connection.
                connected.set(true)
                if (!args.isNullOrEmpty()) {
                    val runnable = args[0] as? Runnable
                    runnable?.run()
                }
            }
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
        }
    }

    /**
     * A missing type, a missing runnable or a missing list makes this return silently, and the
     * caller's runnable then never runs. The callback's argument at index 0 is not inspected; only
     * the list at index 1 is read.
     */
    fun handleRecordList(args: Array<Any?>?, invocationArgs: Array<Any?>?) {
        if (ClassErrorRegistry.failed.contains(this)) return
        try {
            if (args == null) return
            val type = ArgUtils.getArg(0, args) as? ReflectUtils.PurchaseType ?: return
            val runnable = ArgUtils.getArg(1, args) as? Runnable ?: return

            val purchases = invocationArgs?.let { ArgUtils.getArg(1, it) } as? List<*> ?: return

            val missingIds = mutableListOf<String>()
            // Each id that is not yet in productCache goes into missingIds once per occurrence, so
            // an id seen twice is queried twice. A later record with the same id replaces the
            // earlier JSON in the per-type map.
            purchases.forEach { p ->
                try {
                    val json = ReflectUtils.invokeMethod(recordClass, p, recordJsonMethod) as? String
                    json?.let {
                        val obj = JSONObject(it)
                        if (obj.has(StringDecoder2.decode("pdrdtcoIu"))) {
                            val id = obj.getString(StringDecoder2.decode("pdrdtcoIu"))
                            if (!productCache.containsKey(id)) {
                                missingIds.add(id)
                            }

                            // Every type other than INAPP is stored in subsProducts.
                            if (type == ReflectUtils.PurchaseType.INAPP) {
                                inAppProducts[id] = obj
                            } else {
                                subsProducts[id] = obj
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Entries that cannot be parsed are skipped
                }
            }

            // The runnable is passed to ProductQueryTask only when ids are missing; otherwise it
            // runs here at once. Queuing through runWhenConnected reuses the live connection or
            // starts one.
            if (missingIds.isNotEmpty()) {
                runWhenConnected(ProductQueryTask(this, runnable, type, missingIds))
            } else {
                runnable.run()
            }
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
        }
    }

    /**
     * Follows the same steps as handleRecordList, but each element is read through entryClass and
     * entryJsonMethod.
     */
    fun handleEntryList(args: Array<Any?>?, invocationArgs: Array<Any?>?) {
        if (ClassErrorRegistry.failed.contains(this)) return
        try {
            if (args == null) return
            val type = ArgUtils.getArg(0, args) as? ReflectUtils.PurchaseType ?: return
            val runnable = ArgUtils.getArg(1, args) as? Runnable ?: return

            val details = invocationArgs?.let { ArgUtils.getArg(1, it) } as? List<*> ?: return

            val missingIds = mutableListOf<String>()
            // This loop has no per-element catch. A JSON error on one element stops the loop and
            // goes to the outer catch, so later elements and the runnable are skipped.
            details.forEach { p ->
                val json = ReflectUtils.invokeMethod(entryClass, p, entryJsonMethod) as? String
                json?.let {
                    val obj = JSONObject(it)
                    if (obj.has(StringDecoder2.decode("pdrdtcoIu"))) {
                        val id = obj.getString(StringDecoder2.decode("pdrdtcoIu"))
                        if (!productCache.containsKey(id)) {
                            missingIds.add(id)
                        }

                        if (type == ReflectUtils.PurchaseType.INAPP) {
                            inAppProducts[id] = obj
                        } else {
                            subsProducts[id] = obj
                        }
                    }
                }
            }

            if (missingIds.isNotEmpty()) {
                runWhenConnected(ProductQueryTask(this, runnable, type, missingIds))
            } else {
                runnable.run()
            }
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
        }
    }

    /**
     * The runnable here is optional and sits at index 0. A missing list still returns before the
     * runnable runs.
     */
    fun handleTextItemList(args: Array<Any?>?, invocationArgs: Array<Any?>?) {
        if (ClassErrorRegistry.failed.contains(this)) return
        try {
            val runnable = args?.let { ArgUtils.getArg(0, it) } as? Runnable
            val products = invocationArgs?.let { ArgUtils.getArg(1, it) } as? List<*> ?: return

            // The string from getSkuMethod is cut down to the first capture group before parsing.
            // A string with no match is skipped without raising an error.
            products.forEach { p ->
                try {
                    val json = ReflectUtils.invokeMethod(textItemClass, p, getSkuMethod) as? String
                    json?.let { js ->
                        val cleanJson = extractFirstGroup(js)
                        if (cleanJson != null) {
                            val obj = JSONObject(cleanJson)
                            if (obj.has(StringDecoder2.decode("pdrdtcoIu"))) {
                                // Entries are cached by id, and a later entry replaces an earlier
                                // one. This is the map that the record and entry handlers check to
                                // decide which ids are missing.
                                productCache[obj.getString(StringDecoder2.decode("pdrdtcoIu"))] = obj
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Entries that cannot be parsed are skipped
                }
            }
            // Runs even when the list is empty or every element was skipped.
            runnable?.run()
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
        }
    }

    /**
     * Each call builds a new proxy and registers it on the client. Two calls made before the flag
     * is set therefore start two connection attempts, and each runnable runs from its own
     * callback.
     */
    fun startConnection(runnable: Runnable) {
        if (ClassErrorRegistry.failed.contains(this)) return
        try {
            val proxy = Proxy.newProxyInstance(
                listenerInterface.classLoader,
                arrayOf(listenerInterface),
                CallbackDispatcher(arrayOf<Any?>(runnable))
            )
            ReflectUtils.invokeMethod(clientClass, getClient(), addListenerMethod, proxy)
        } catch (e: Throwable) {
            ClassErrorRegistry.report(this, e)
        }
    }

    /**
     * Returns null once this instance is marked failed.
     */
    fun getClient(): Any? {
        if (ClassErrorRegistry.failed.contains(this)) return null
        return client
    }

    /**
     * Serves both as the source of the singleton and as the handler for the connection-listener
     * proxy built in createInstance.
     */
    class ClientFactory : InvocationHandler {
        /**
         * Synchronized on the factory, so concurrent first calls do not build two clients through
         * this path. Once the class is marked failed, the stored instance is never read, and each
         * call goes to createInstance again.
         */
        @Synchronized
        fun getInstance(context: Context): PurchaseManager? {
            var current: PurchaseManager? = null
            if (!ClassErrorRegistry.failed.contains(PurchaseManager::class.java)) {
                try {
                    current = instance
                } catch (e: Throwable) {
                    ClassErrorRegistry.report(PurchaseManager::class.java, e)
                }
            }
            return current ?: createInstance(context)
        }

        /**
         * Every class lookup must succeed, or the method logs a warning and returns null before
         * any method lookup. A missing class or method therefore yields null, not an exception.
         */
        fun createInstance(context: Context): PurchaseManager? {
            val clientClass = ReflectUtils.findClass(StringDecoder2.decode("coitledl.io.iitbngnclalCdi.ampinginirnB.lle"))
            val entryClass = ReflectUtils.findClass(StringDecoder2.decode("coitr.biPminhrcudla.pn.aadcgloein.ilse"))
            val textItemClass = ReflectUtils.findClass(StringDecoder2.decode("coitoanlndlic.trlroipibimgt.udcnsaidal.eDe.P"))
            val recordClass = ReflectUtils.findClass(StringDecoder2.decode("coitrsodl.hrmbecyaniiol.orie.lHipccRgeansPi.nadrudt"))
            val idParamsClass = ReflectUtils.findClass(StringDecoder2.decode("coitecsPm.l.dlral.Pa\$nnitaolQeoinusdpitiDcePryuudrdtcbmr.goriaa"))
            val purchaseStateClass = ReflectUtils.findClass(StringDecoder2.decode("coitludl.io.iitbngnclalRdi.ampingilsrnB.lee"))
            val builderClass = ReflectUtils.findClass(StringDecoder2.decode("coitecsm.l.dl.inytsb.rPdcrireumnPagtniraapaoliaeoluQdDi"))
            val skuParamsClass = ReflectUtils.findClass(StringDecoder2.decode("coitearodcirts.iuerrlrimlpsmlQod.Hnayiuay.PbsnnaaiehcgP."))
            val paramsBuilderClass = ReflectUtils.findClass(StringDecoder2.decode("coiteamrnaPPal.urilusdiysi.abQoch.rdcgaien.lpesnmr"))
            val listenerClass = ReflectUtils.findClass(StringDecoder2.decode("coitecsBm.l.dlual.Pa\$nnitaolQeiinusdpiriDeePrydulrdtcbmr.goriaa"))
            val responseClass = ReflectUtils.findClass(StringDecoder2.decode("coitear\$odcirtsmberHari.uylinca.nuoegPmr.PdQBlenhaslrpldi.asiiuy"))
            val queryParamsBuilderClass = ReflectUtils.findClass(StringDecoder2.decode("coiteamernaPPinlpraobnus.gQsrlurdesmiei.ul\$cBiahri..cdlyda"))
            val resultClass = ReflectUtils.findClass(StringDecoder2.decode("coitecsPBm.l.dlrinlariodiirt\$eb.uaudpDd.cosana\$nttgPouciuQreldmrliPyrae"))
            val connectionClass = ReflectUtils.findClass(StringDecoder2.decode("coitleddl.i\$mbelBaniiol.triC.lliplcugiangBi.nnreidn"))
            val connectionInterface = ReflectUtils.findClass(StringDecoder2.decode("coitrps.biPUtnlasLanide..srludipedcnltgace.roeaidnemhi"))
            val listenerInterface = ReflectUtils.findClass(StringDecoder2.decode("coitleLodciCtr.iiterlltmlpnelBed.Snaiigai.nbannntieilgs."))
            val purchaseParamsClass = ReflectUtils.findClass(StringDecoder2.decode("coitoaoenlndleo.irsianitLdcusrlPp.eengDe.edtrciRltn.pisibsam"))
            val listenerParamsClass = ReflectUtils.findClass(StringDecoder2.decode("coitreim.l.sL.inhnrb.ssdccereRenangsnieatpaelisooluPdpi"))
            val acknowledgeClass = ReflectUtils.findClass(StringDecoder2.decode("coitrsptaieutneic.isob.ssrlpoirnHs.PenaRdcLgylrnei.eeaomilnhd"))

            if (clientClass == null || entryClass == null || textItemClass == null || recordClass == null ||
                idParamsClass == null || purchaseStateClass == null || builderClass == null || skuParamsClass == null ||
                paramsBuilderClass == null || listenerClass == null || responseClass == null || queryParamsBuilderClass == null ||
                resultClass == null || connectionClass == null || connectionInterface == null || listenerInterface == null ||
                purchaseParamsClass == null || listenerParamsClass == null || acknowledgeClass == null) {

                Log.w(getTag(), StringDecoder2.decode("Fo Plrp p geaelae-h-ie n outatalppage rrairbwaotlypoGgfuc nnlrlg lico origai  yresbdi"))
                return null
            }

            // These lookups need exact parameter types, so a class whose signatures differ from
            // the ones given here resolves to null and fails the check below.
            val paramsQueryMethod = ReflectUtils.findMethod(clientClass, StringDecoder2.decode("qcyusrcsyuAsnraheeP"), paramsBuilderClass, listenerParamsClass)
            val paramsNewBuilderMethod = ReflectUtils.findMethod(paramsBuilderClass, StringDecoder2.decode("nedrwiuelB"))
            val queryParamsBuildMethod = ReflectUtils.findMethod(queryParamsBuilderClass, StringDecoder2.decode("blidu"))
            val queryParamsSetterMethod = ReflectUtils.findMethod(queryParamsBuilderClass, StringDecoder2.decode("scPptdouyteTre"), String::class.java)
            val entryJsonMethod = ReflectUtils.findMethod(entryClass, StringDecoder2.decode("gntJgOnoeilarsi"))
            val getDetailsMethod = ReflectUtils.findMethod(clientClass, StringDecoder2.decode("qctchrrHnsyeeorysAuusiPya"), skuParamsClass, acknowledgeClass)
            val getHistoryMethod = ReflectUtils.findMethod(skuParamsClass, StringDecoder2.decode("nedrwiuelB"))
            val getPurchaseTokenMethod = ReflectUtils.findMethod(responseClass, StringDecoder2.decode("blidu"))
            val getPurchasesMethod = ReflectUtils.findMethod(responseClass, StringDecoder2.decode("scPptdouyteTre"), String::class.java)
            val recordJsonMethod = ReflectUtils.findMethod(recordClass, StringDecoder2.decode("gntJgOnoeilarsi"))
            val getStateMethod = ReflectUtils.findMethod(clientClass, StringDecoder2.decode("qdiucAPartysucseDlnoryte"), builderClass, purchaseParamsClass)
            val newBuilderMethod = ReflectUtils.findMethod(builderClass, StringDecoder2.decode("nedrwiuelB"))
            val buildMethod = ReflectUtils.findMethod(listenerClass, StringDecoder2.decode("blidu"))
            val setItemListMethod = ReflectUtils.findMethod(listenerClass, StringDecoder2.decode("scPstdouiteLrt"), List::class.java)
            val newParamsMethod = ReflectUtils.findMethod(idParamsClass, StringDecoder2.decode("nedrwiuelB"))
            val getResultMethod = ReflectUtils.findMethod(resultClass, StringDecoder2.decode("blidu"))
            val setIdMethod = ReflectUtils.findMethod(resultClass, StringDecoder2.decode("scoPtrudIdet"), String::class.java)
            val contextMethod = ReflectUtils.findMethod(resultClass, StringDecoder2.decode("scPptdouyteTre"), String::class.java)
            val getSkuMethod = ReflectUtils.findMethod(textItemClass, StringDecoder2.decode("totniSgr"))
            val addListenerMethod = ReflectUtils.findMethod(clientClass, StringDecoder2.decode("snatornotCcetin"), listenerInterface)
            val isOkMethod = ReflectUtils.findMethod(purchaseStateClass, StringDecoder2.decode("gntCpRedeseseoo"))

            if (paramsQueryMethod == null || paramsNewBuilderMethod == null || queryParamsBuildMethod == null || queryParamsSetterMethod == null ||
                entryJsonMethod == null || getDetailsMethod == null || getHistoryMethod == null || getPurchaseTokenMethod == null ||
                getPurchasesMethod == null || recordJsonMethod == null || getStateMethod == null || newBuilderMethod == null ||
                buildMethod == null || setItemListMethod == null || newParamsMethod == null || getResultMethod == null ||
                setIdMethod == null || contextMethod == null || getSkuMethod == null || addListenerMethod == null || isOkMethod == null) {

                Log.w(getTag(), StringDecoder2.decode("Fo Plrp p geaelae-h-ie n outatalppage rrairbwaotlypoGgfuc nnlrlg lico origai  yresbdi"))
                return null
            }

            // These four lookups are checked separately. If any is null, no client is built and
            // the warning below is logged.
            val newClientMethod = ReflectUtils.findMethod(clientClass, StringDecoder2.decode("nedrwiuelB"), Context::class.java)
            val setConnectionListenerMethod = ReflectUtils.findMethod(connectionClass, StringDecoder2.decode("sntserLteie"), connectionInterface)
            val bindServiceMethod = ReflectUtils.findMethod(connectionClass, StringDecoder2.decode("encbgsienarelsanPuPehd"))
            val connectionBuildMethod = ReflectUtils.findMethod(connectionClass, StringDecoder2.decode("blidu"))

            var finalizedClient: Any? = null
            if (connectionBuildMethod != null && setConnectionListenerMethod != null && newClientMethod != null && bindServiceMethod != null) {
                // The client-side builder comes from a static call that takes the Context. The
                // listener proxy uses this factory as its handler, and that handler returns null
                // for every call.
                val builder = ReflectUtils.invokeMethod(clientClass, null, newClientMethod, context)
                val connectionProxy = Proxy.newProxyInstance(
                    connectionInterface.classLoader,
                    arrayOf(connectionInterface),
                    this
                )
                val connectionBuilder = ReflectUtils.invokeMethod(connectionClass, builder, setConnectionListenerMethod, connectionProxy)

                if (connectionBuilder != null) {
                    // If the listener setter returns null, these two calls are skipped and
                    // finalizedClient stays null.
                    val currentClient = ReflectUtils.invokeMethod(connectionClass, connectionBuilder, bindServiceMethod)
                    finalizedClient = ReflectUtils.invokeMethod(connectionClass, currentClient, connectionBuildMethod)
                }
            }

            if (finalizedClient == null) {
                Log.w(getTag(), StringDecoder2.decode("Foa lbar eoligbipirtgboiarp i li  hgtegppodo  cn leaiPragGyu  nay-uruaslaleow dnfl-rlp"))
                return null
            }

            val instance = PurchaseManager(
                finalizedClient,
                clientClass,
                entryClass,
                textItemClass,
                recordClass,
                idParamsClass,
                purchaseStateClass,
                builderClass,
                skuParamsClass,
                listenerClass,
                responseClass,
                resultClass,
                listenerInterface,
                purchaseParamsClass,
                acknowledgeClass,
                entryJsonMethod, getDetailsMethod, getHistoryMethod, getPurchaseTokenMethod,
                getPurchasesMethod, recordJsonMethod, getStateMethod, newBuilderMethod, buildMethod,
                setItemListMethod, newParamsMethod, getResultMethod, setIdMethod, contextMethod,
                getSkuMethod, addListenerMethod, isOkMethod
            )
            // The new instance is stored only while the class is not marked failed. The return
            // value is read back from the companion field, so a failed class yields null even
            // after a client was built.
            if (!ClassErrorRegistry.failed.contains(PurchaseManager::class.java)) {
                try {
                    PurchaseManager.instance = instance
                } catch (e: Throwable) {
                    ClassErrorRegistry.report(PurchaseManager::class.java, e)
                }
            }
            if (!ClassErrorRegistry.failed.contains(PurchaseManager::class.java)) {
                try {
                    return PurchaseManager.instance
                } catch (e: Throwable) {
                    ClassErrorRegistry.report(PurchaseManager::class.java, e)
                }
            }
            return null
        }

        // Calls on the client builder's listener are ignored
        override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
            return null
        }
    }

    companion object {
        /**
         * Set only in createInstance, and read by getInstance under the factory lock.
         */
        var instance: PurchaseManager? = null
        val factory = ClientFactory()

        /**
         * Shared by all instances. It is set on a status-0 connection result and cleared by the
         * disconnection callback branch.
         */
        val connected = AtomicBoolean(false)

        /**
         * inAppProducts and subsProducts hold purchase JSON split by type, while productCache
         * holds product JSON. All three are keyed by the id field and are safe to share across
         * callback threads.
         */
        val inAppProducts = ConcurrentHashMap<String, JSONObject>()
        val subsProducts = ConcurrentHashMap<String, JSONObject>()
        val productCache = ConcurrentHashMap<String, JSONObject>()

        /**
         * Returns null once the class is marked failed; otherwise it returns a fixed decoded tag.
         */
        fun getTag(): String? {
            val isClassFailed = ClassErrorRegistry.failed.contains(PurchaseManager::class.java)
            return if (isClassFailed) null else StringDecoder2.decode("DsQ.tg")
        }
    }
}
