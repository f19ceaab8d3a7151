/*
 * Coroutine body that adds one to a persisted count for each given tag; RebateSceneCollector later
 * compares these counts with the configured threshold. It does nothing once the stored boolean
 * flag is set or a stored timestamp exists, using the same keys the collector checks. Counts are
 * read through RebateRepository.loadTagMap and written back as JSON to the entry that method
 * reads.
 */
package app.selnorel;

import app.core4.LogModule;
import app.device2.MmkvStore;
import app.json2.JsonHelper;
import app.settings5.NoOpSetting;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import java.util.List;
import java.util.Map;

public final class TagCountSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> tags;

    public TagCountSaver(List<String> list, Continuation<? super TagCountSaver> continuation) {
        super(2, (Continuation) continuation);
        this.tags = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TagCountSaver(this.tags, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TagCountSaver) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MmkvStore mmkvStore = NoOpSetting.store;
        boolean flag = mmkvStore.getBoolean(StringDecoder.decode("ksb_ywtoh_g_eoe_lnmolduoia_tide"), false);
        long storedTime = mmkvStore.getLong(StringDecoder.decode("k_ue_wteoiloih_stdy_bts_eemlam"), 0L);
        // Once the flag is set or a timestamp is stored, the counts stop changing.
        if (flag || storedTime > 0) {
            return Unit.INSTANCE;
        }
        Map tagCounts = RebateRepository.loadTagMap(RebateRepository.INSTANCE);
        // A tag that appears twice is counted twice; for example, [a, a] over {a=1} gives {a=3}.
        for (String str : this.tags) {
            Integer num = (Integer) tagCounts.get(str);
            // A tag not yet in the map starts from 0, so its first sighting stores 1.
            tagCounts.put(str, new Integer((num != null ? num.intValue() : 0) + 1));
            RebateRepository.INSTANCE.getClass();
            // The whole map is serialized and written after each tag, so the stored value is
            // updated tag by tag. An empty list writes nothing.
            String json = JsonHelper.toJson(tagCounts);
            MmkvStore mmkvStore2 = NoOpSetting.store;
            mmkvStore2.getClass();
            mmkvStore2.putValue(json, StringDecoder.decode("krn_ta_odgaecye_tu"));
        }
        LogModule.INSTANCE.d(StringDecoder.decode("DmtbceLgouSilaroTlaeoe"), StringDecoder.decode("catnM rrpeu") + tagCounts);
        return Unit.INSTANCE;
    }
}
