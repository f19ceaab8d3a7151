package app.call.message

import app.config16.ConfigHolder
import app.proto.AbTestGroup
import StringDecoder.StringDecoder
import java.util.concurrent.ConcurrentHashMap

object LazyStore {
    /**
     * Config is read once, on the first resolver that is built.
     */
    val serviceLazy = lazy { ConfigHolder.config }
    val instanceMap: ConcurrentHashMap<String?, AbTestGroup?> =
        ConcurrentHashMap<String?, AbTestGroup?>()
    /**
     * Every call returns a new Lazy. Each lazyKey field keeps its own, so each resolver is built
     * at most once, and all of them share instanceMap.
     */
    fun keyLazy(key: String?): Lazy<AbTestGroupResolver> {
        return lazy { AbTestGroupResolver(serviceLazy.value, instanceMap, key, false) }
    }

    /**
     * The resolver of the call screen's test group (lazyKey06's key, the one the call screen
     * also reads from instanceMap).
     */
    val groupResolver: AbTestGroupResolver get() = lazyKey06.value

    /**
     * The first call builds lazyKey01's resolver.
     */
    suspend fun fetchFromStore() = lazyKey01.value.isTestGroup()

    val lazyKey01: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("aasmiasrnr_c_eeoipbm"))
    val lazyKey02: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("alkoc_teubiteavi__t"))
    val lazyKey03: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("arnetnolcci_nnltcrasbg___rihejb_amoem"))
    val lazyKey04: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("afolsigunl_n_mbira_ayree_gkec"))
    val lazyKey05: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("anng_miromya_eoucsgreai_nl_rllb"))
    val lazyKey06: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("ao_btlegunsauyliogr_reg_"))
    val lazyKey07: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("aen_cngrnaibeoah__ecnct"))
    val lazyKey08: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("aie_rvmodbtsaaed__d"))
    val lazyKey09: Lazy<AbTestGroupResolver> =
        keyLazy(StringDecoder.decode("a_cdt_rerntnni_fbmedttaieanvftsooioi_ee"))
    @JvmField
    val lazyKey10: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("aciao__ft_emllpzekiab"))
    val lazyKey11: Lazy<AbTestGroupResolver> = keyLazy(StringDecoder.decode("arabeocrrtepgppxe_uah___"))

    /**
     * The two test switches RecoVideoAdapter's show report checks. Which test keys they stand for is
     * not given by the tree, so both answer "not in the test group" and the report is skipped;
     * nothing in the tree turns them on.
     */
    val primaryConfig: Lazy<TestSwitch> = lazyOf(TestSwitch())
    val secondaryConfig: Lazy<TestSwitch> = lazyOf(TestSwitch())

    /**
     * CallInfoFragment's two layout tests (video preview, valid rate). Which of the hidden test keys
     * they are is set only by hidden strings, and nothing in the tree puts the user in them: both
     * answer "not in the test group", so the answer screen takes its base layout.
     */
    val videoTestResolver: Lazy<TestGroupCheck> = lazyOf(TestGroupCheck())
    val validRateTestResolver: Lazy<TestGroupCheck> = lazyOf(TestGroupCheck())

    /** A test group check that answers "not in the test group". */
    class TestGroupCheck {
        suspend fun isInTestGroup(): Boolean = false
    }

    /** A test switch that stays off. */
    class TestSwitch {
        fun isEnabled(): Boolean = false
    }
}
