/*
 * Caches app resource data that is stored as JSON in KvStore. getCachedConfig,
 * getPrivateRoomThemes, getUserConfig and findAppResourceById each return their static field when
 * it is set; otherwise they read a KvStore key, parse it with Gson into that field, and log
 * failures instead of throwing. A separate label map lives in resourceMapFlow. refreshResourceMap
 * is a suspend function written as an explicit continuation state machine: it subscribes through
 * the account's StreamService with the stored version, then either rebuilds the map from the
 * response and persists it, or loads the persisted copy when the versions match. awaitResource
 * suspends until that map is non-null, using MapPresenceCheck as the predicate.
 */
package com.prirerex.lite.vibe.app.lib_commons.helper;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Lazy;

import kotlin.collections.MapsKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.accounts.AccountHolder;
import app.accounts.StreamService;

import app.dispatch3.CameraErrorLogger;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.dispatch3.ErrorLog;

import app.gift3.DecorationSet;
import app.gift3.GiftProfile;
import app.gift3.GiftSpecie;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.json2.JsonHelper;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.labels.LabelSnapshot;
import app.labels.LabelPair;

import app.core4.Logger;

import app.util5.StringPair;

import app.core3.Result2;
import app.core3.Success;

import app.ui12.KvStore;

import StringDecoder.StringDecoder;

public final class AppResourceUtils {

    /**
     * Filled by findAppResourceById, which reloads it from KvStore only while it is null.
     */
    public static List<GiftSpecie> appResourceList;
    /**
     * Cached result of getUserConfig; it is reloaded only while null.
     */
    public static GiftProfile userConfig;
    /**
     * Cached result of getCachedConfig; it stays null while the stored JSON is missing, so each
     * call retries the read.
     */
    public static StringPair cachedConfig;

    public static List<DecorationSet> slResourceList;
    /**
     * Cached themes; getPrivateRoomThemes treats an empty list the same as null and rereads
     * storage.
     */
    public static List<PrivateRoomThemeInfo> privateRoomThemes;

    public static final AppResourceUtils INSTANCE = new AppResourceUtils();

    /**
     * Label map keyed by LabelPair.name. Null means not loaded yet: awaitResource waits on that,
     * getResource returns null, and refreshResourceMap's same-version branch fills it from
     * storage.
     */
    public static final MutableStateFlow<Map<String, LabelPair>> resourceMapFlow = StateFlowKt.MutableStateFlow(null);

    public static StringPair getCachedConfig() {
        StringPair decorationSet = cachedConfig;
        if (decorationSet != null) {
            return decorationSet;
        }

        try {
            KvStore kvStore = KvStore.instance;
            String key = StringDecoder.decode("ggrmuaer_aosce_emei");
            // getClass() only forces a NullPointerException if KvStore.instance is null; the read
            // itself goes through the static method.
            kvStore.getClass();

            String json = KvStore.getString(key);
            // A missing key returns null at once and leaves cachedConfig unset, so the next call
            // tries again.
            if (json == null) {
                return null;
            }

            Lazy lazyValue = JsonHelper.gsonLazy;

            // Parsed through JsonHelper; the anonymous TypeToken keeps the StringPair type for
            // Gson.
            cachedConfig = (StringPair) JsonHelper.fromJson(json, new TypeToken<StringPair>() {});

            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("ArpeelUuociRptss");
            String message = StringDecoder.decode("gestueRcecoe rmasedecGu");
            logger.d(tag, message);
        } catch (Exception e) {
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("ArpeelUuociRptss");

            CameraErrorLogger.logException("gefeolm Geais ucraeRerut", new StringBuilder(), e, logger, tag);
        }
        return cachedConfig;
    }

    public static List getPrivateRoomThemes() {
        Type type;
        List<PrivateRoomThemeInfo> list = privateRoomThemes;
        // An empty cached list counts as not loaded, so an empty stored array is read and parsed
        // again on every call.
        if (list != null && !list.isEmpty()) {
            return privateRoomThemes;
        }

        try {
            KvStore kvStore = KvStore.instance;
            String key = StringDecoder.decode("prmreecorvhrti__ue_meotasoe");
            kvStore.getClass();

            String json = KvStore.getString(key);
            // A missing key is replaced by a decoded default string before parsing, instead of
            // returning early.
            if (json == null) {
                json = StringDecoder.decode("");
            }

            // The anonymous TypeToken keeps the element type, so Gson builds PrivateRoomThemeInfo
            // objects rather than generic maps.
            type = new TypeToken<List<? extends PrivateRoomThemeInfo>>() {}.getType();
            Gson gson = new Gson();

            privateRoomThemes = (List) gson.fromJson(json, type);

            return privateRoomThemes;
        } catch (Exception e) {
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("ArpeelUuociRptss");

            ErrorLog.logException("gteetoi:eL o iePmrtRrrhTsoavrme", new StringBuilder(), e, logger, tag);
            return null;
        }
    }

    public static GiftSpecie findAppResourceById(int i) {
        // Non-positive ids fall back to 1. For example, findAppResourceById(0) and
        // findAppResourceById(-5) both search for type 1, while 7 searches for 7.
        int id = 1;
        if (i > 0) {
            id = i;
        }
        // Only a null list triggers a load; after a parse failure the list stays null and the next
        // call retries.
        if (appResourceList == null) {
            try {
                KvStore kvStore = KvStore.instance;
                String key = StringDecoder.decode("aue_proecspr");
                kvStore.getClass();

                String json = KvStore.getString(key);
                if (json == null) {
                    json = StringDecoder.decode("");
                }

                Type type = new AppResourceUtils$getAppResourceList$1().getType();
                Gson gson = new Gson();

                appResourceList = (List) gson.fromJson(json, type);
            } catch (Exception e) {
                Logger logger = Logger.ErrorLogger;
                String tag = StringDecoder.decode("ArpeelUuociRptss");

                ErrorLog.logException("gss:eterrRepru icpAoLroet ", new StringBuilder(), e, logger, tag);
            }
        }
        List<GiftSpecie> list = appResourceList;
        // A list that is still null after a failed or null parse leaves nothing to search, so null
        // is returned.
        if (list == null) {
            return null;
        }

        Object obj = null;
        // Linear scan that returns the first element whose getType().getValue() equals id; with no
        // match, obj stays null.
        for (Object next : list) {
            if (((GiftSpecie) next).getType().getValue() == id) {
                obj = next;
                return (GiftSpecie) obj;
            }
        }
        return (GiftSpecie) obj;
    }

    /**
     * The join icon a game room's new player gets in the marquee (VerticalMarqueeView). Nothing in
     * the tree names that resource or fills it, so there is none and the marquee draws no icon.
     */
    public static resource.IconResource getGameRoomJoinIcon() {
        return null;
    }

    /**
     * Does not suspend: it returns null both before the map is loaded and when the key is absent.
     * awaitResource waits for the load instead.
     */
    public static LabelPair getResource(String key) {
        Map<String, LabelPair> value = resourceMapFlow.getValue();
        return value != null ? value.get(key) : null;
    }

    /** getUserConfig under the name the super-lucky effects read it by. */
    public static GiftProfile loadUserConfig() {
        return getUserConfig();
    }

    public static GiftProfile getUserConfig() {
        GiftProfile profile = userConfig;
        if (profile != null) {
            return profile;
        }

        try {
            KvStore kvStore = KvStore.instance;
            String key = StringDecoder.decode("s_er_onscrluseoud");
            kvStore.getClass();

            String json = KvStore.getString(key);
            // A missing key is replaced by a decoded default string, so parsing still runs.
            if (json == null) {
                json = StringDecoder.decode("");
            }

            // Parsed with a new Gson and an anonymous TypeToken; the loaded profile is then
            // appended to a debug log line.
            userConfig = (GiftProfile) new Gson().fromJson(json, new TypeToken<GiftProfile>() {}.getType());

            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("ArpeelUuociRptss");
            logger.d(tag, StringDecoder.decode("gncncord=RluusreuS eetodoRuoSsSlese") + userConfig);
        } catch (Exception e) {
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("ArpeelUuociRptss");

            ErrorLog.logException("gnc:ueeeroeSrR rslSduroot ", new StringBuilder(), e, logger, tag);
        }
        return userConfig;
    }

    /**
     * Continuation-passing form of a suspend call. It returns COROUTINE_SUSPENDED while subscribe
     * is pending, and is entered again with the result through the frame's invokeSuspend.
     */
    public final Object refreshResourceMap(Continuation<? super Unit> continuation) {
        // Continuation state for the suspending refresh
        final class ResourceRefreshContinuation extends ContinuationImpl implements app.accounts.SubscribeContinuation {
            public int label;
            public long savedVersion;
            public Object result;

            public ResourceRefreshContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks the frame as resuming; the entry code clears the bit
                // and reuses this frame rather than wrapping it again.
                label |= 0x80000000;
                return AppResourceUtils.this.refreshResourceMap(this);
            }
        }

        ResourceRefreshContinuation maxWidthRatioContinuation;
        // The caller's continuation is reused only when it is this frame type and carries the
        // resume bit; otherwise a fresh frame wraps it. Example: label 0x80000001 becomes 1, and
        // the method goes straight to the post-subscribe step.
        if ((Object) continuation instanceof ResourceRefreshContinuation) {
            maxWidthRatioContinuation = (ResourceRefreshContinuation) (Object) continuation;
            int i = maxWidthRatioContinuation.label;
            if ((i & Integer.MIN_VALUE) != 0) {
                maxWidthRatioContinuation.label = i - Integer.MIN_VALUE;
            } else {
                maxWidthRatioContinuation = new ResourceRefreshContinuation(continuation);
            }
        } else {
            maxWidthRatioContinuation = new ResourceRefreshContinuation(continuation);
        }

        Object isLandscapePlaceholder = maxWidthRatioContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        int state = maxWidthRatioContinuation.label;
        long secretVersion;

        // Label 0 is the first pass and 1 is the resumption after subscribe; any other value is an
        // illegal state.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            secretVersion = maxWidthRatioContinuation.savedVersion;
            // On resumption, throwOnFailure rethrows a failed subscribe result before it is cast.
            ResultKt.throwOnFailure(isLandscapePlaceholder);
        } else {
            ResultKt.throwOnFailure(isLandscapePlaceholder);
            KvStore kvStore = KvStore.instance;
            String versionKey = StringDecoder.decode("auspcner_erorl_v_ilosaep");
            kvStore.getClass();
            // With no stored version, KvStore returns -1 and that value is sent to subscribe as
            // is.
            secretVersion = KvStore.getLong(versionKey, -1L);

            StreamService streamService = (StreamService) AccountHolder.INSTANCE.getAccount();

            // The version and label are saved before the call, because a suspended subscribe
            // resumes by entering this method again with only the frame.
            maxWidthRatioContinuation.savedVersion = secretVersion;
            maxWidthRatioContinuation.label = 1;

            // subscribe either returns its Result2 directly or returns COROUTINE_SUSPENDED; in the
            // second case this call returns, and the result arrives on resume.
            isLandscapePlaceholder = streamService.subscribe(secretVersion, maxWidthRatioContinuation);
            if (isLandscapePlaceholder == coroutineSingletons) {
                return coroutineSingletons;
            }
        }

        Result2 result2 = (Result2) isLandscapePlaceholder;
        boolean isSuccess = result2 instanceof Success;
        Unit unit = Unit.INSTANCE;
        // A result that is not a Success leaves both the map and storage unchanged and just
        // returns Unit.
        if (isSuccess) {
            LabelSnapshot labelList = (LabelSnapshot) ((Success) result2).value;
            long version = labelList.version;
            MutableStateFlow mutableStateFlow = resourceMapFlow;

            // Same version as stored: the response's labels are not used. The map is filled from
            // the persisted JSON only if nothing is loaded yet, so an already loaded map is kept.
            if (version == secretVersion) {
                if (mutableStateFlow.getValue() == null) {
                    AppResourceUtils appResourceUtils = INSTANCE;
                    appResourceUtils.getClass();

                    KvStore kvStore2 = KvStore.instance;
                    String labelsKey = StringDecoder.decode("aupcrleosra_p_el");
                    String defaultValue = StringDecoder.decode("{}");

                    kvStore2.getClass();
                    String json = KvStore.getString(labelsKey, defaultValue);

                    Iterable<LabelPair> list = (Iterable) new Gson().fromJson(json, LabelSnapshot.class).labels;
                    // Capacity follows the list size through mapCapacity, using 10 when the size
                    // is unknown, with a floor of 16. For example, 30 labels give 40, while 10
                    // labels give 13, which is raised to 16.
                    int capacity = MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    // Keys are LabelPair.name; a duplicate name keeps the later value at the
                    // earlier insertion position.
                    for (Object next : list) {
                        linkedHashMap.put(((LabelPair) next).name, next);
                    }
                    mutableStateFlow.setValue(linkedHashMap);
                }
                return unit;
            }

            // New version: the response's labels replace the map. The version and the whole
            // snapshot are then persisted, so a later same-version refresh can rebuild the map
            // from storage.
            Iterable<LabelPair> labels = (Iterable) labelList.labels;
            int capacity2 = MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(labels, 10));
            if (capacity2 < 16) {
                capacity2 = 16;
            }
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2);
            for (Object next2 : labels) {
                linkedHashMap2.put(((LabelPair) next2).name, next2);
            }
            mutableStateFlow.setValue(linkedHashMap2);

            KvStore kvStore3 = KvStore.instance;
            String versionKey = StringDecoder.decode("auspcner_erorl_v_ilosaep");
            Long versionValue = Long.valueOf(labelList.version);

            kvStore3.getClass();
            // KvStore.putValue takes the value first and the key second.
            KvStore.putValue(versionValue, versionKey);
            KvStore.putValue(JsonHelper.toJson(labelList), StringDecoder.decode("aupcrleosra_p_el"));
        }
        return unit;
    }

    /**
     * Suspends until resourceMapFlow holds a map, then returns the LabelPair stored under str, or
     * null when that key is absent.
     */
    public final Object awaitResource(String str, Continuation<? super LabelPair> continuation) {
        // Continuation state for the suspending lookup
        final class ResourceLookupContinuation extends ContinuationImpl {
            public int label;
            public String resourceKey;
            public Object result;

            public ResourceLookupContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return AppResourceUtils.this.awaitResource(null, this);
            }
        }

        ResourceLookupContinuation resourceLookupContinuation;
        if ((Object) continuation instanceof ResourceLookupContinuation) {
            resourceLookupContinuation = (ResourceLookupContinuation) (Object) continuation;
            int i = resourceLookupContinuation.label;
            if ((i & Integer.MIN_VALUE) != 0) {
                resourceLookupContinuation.label = i - Integer.MIN_VALUE;
            } else {
                resourceLookupContinuation = new ResourceLookupContinuation(continuation);
            }
        } else {
            resourceLookupContinuation = new ResourceLookupContinuation(continuation);
        }

        Object obj = resourceLookupContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        Map map;
        int state = resourceLookupContinuation.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume the key is restored from the frame, because the call that re-entered
            // passed null.
            str = resourceLookupContinuation.resourceKey;
            ResultKt.throwOnFailure(obj);
            map = (Map) obj;
        } else {
            ResultKt.throwOnFailure(obj);
            MutableStateFlow mutableStateFlow = resourceMapFlow;
            map = (Map) mutableStateFlow.getValue();
            // Only a null map suspends; a map that is already loaded is looked up without waiting.
            if (map == null) {
                MapPresenceCheck predicateSuspendLambda = new MapPresenceCheck(2, null);

                resourceLookupContinuation.resourceKey = str;
                resourceLookupContinuation.label = 1;

                // FlowKt.first suspends until MapPresenceCheck accepts a non-null emission, then
                // yields that map.
                obj = FlowKt.first(mutableStateFlow, predicateSuspendLambda, resourceLookupContinuation);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                map = (Map) obj;
            }
        }
        return map != null ? (LabelPair) map.get(str) : null;
    }
}
