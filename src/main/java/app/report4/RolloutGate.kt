/*
 * Decides whether a feature is on by placing the app in a bucket from 0 to 99 and comparing that
 * bucket with a threshold. isEnabled first calls the isReady hook, then checks the bucket against
 * getThreshold minus one; subclasses may override both hooks. The bucket comes from the debug
 * value when it is not -1, otherwise from the hash of the build type. It is cached in a static
 * field shared by every subclass.
 */
package app.report4

import app.analytics.AppInfo
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import StringDecoder.StringDecoder
import app.report4.ReportEvent as FeatureSwitch
import com.prirerex.lib.appjoint.AppJoint
import kotlin.math.abs

/**
 * AB 实验分组抽象基类。
 *
 * 根据 DebugFlags 中的调试值（优先）或 AppInfo 的 buildType 哈希值进行 AB 分组，
 * 子类可覆写 [getThreshold] 和 [isReady] 来定义自己的实验规则。
 */
abstract class RolloutGate : FeatureSwitch() {

    companion object {
        // 缓存 AB 分组结果；为 -1 时下次重新计算
        @Volatile private var cachedBucketIndex: Int = -1
    }

    private val appInfo: AppInfo? by lazy { AppJoint.get(AppInfo::class.java) }
    /**
     * The runtime subclass name is included so that each gate's logs can be told apart.
     */
    private val tag = StringDecoder.decode("Bpeutr[keRcot") + javaClass.simpleName + "]"

    /**
     * 判断是否在实验组：
     * 1. 先调用 isReady()，不满足准入条件时直接返回 false
     * 2. 根据 bucketIndex 和阈值判断
     */
    override fun isEnabled(): Boolean {
        if (!isReady()) return false
        // A threshold of 30 gives index bound 29, so buckets 0 to 29 are enabled, 30 of 100. A
        // threshold of 0 gives the empty range 0..-1, so the gate is off.
        val threshold = getThreshold() - 1 // 阈值转换为索引上限
        val bucket = getBucketIndex()
        RpcLog.logDebug(tag, StringDecoder.decode("rerpekoecechr=ar ectp a :ny ndtc") + threshold +
            StringDecoder.decode(" dI=uekbtc") + bucket)
        return bucket != -1 && bucket in 0..threshold
    }

    /**
     * 用于子类决定 buildType 等准入条件
     */
    protected open fun isReady(): Boolean {
        return true
    }

    private fun getBucketIndex(): Int {
        // The volatile field is read once into a local so the check and the return use the same
        // value.
        val cached = cachedBucketIndex
        if (cached != -1) {
            return cached
        }

        // 1. 优先尝试使用 DebugValue
        val debugValue = DebugFlags.INVALID_VALUE
        if (debugValue != -1) {
            RpcLog.logDebug(tag, StringDecoder.decode("ugdu(u tcbeBeeskdI") + debugValue + ")")
            // The remainder keeps the sign of the dividend, so abs maps -1234 % 100 = -34 to
            // bucket 34.
            val result = abs(debugValue % 100)
            cachedBucketIndex = result
            return result
        }

        // 2. 回退到 buildType
        val info = appInfo
        // The build type's hash spreads builds across buckets, and every instance with the same
        // build type lands in the same bucket.
        if (info != null) {
            val buildType = info.buildType
            val hashCode = buildType.hashCode()
            val result = abs(hashCode % 100)
            cachedBucketIndex = result
            return result
        }

        // Kept at -1 so that a later call tries again once the app info is available.
        cachedBucketIndex = -1
        return -1
    }

    /**
     * 实验上限，默认取采样配置中的阈值
     */
    protected open fun getThreshold(): Int {
        // The default threshold is taken from the Reporter scope's sampling configuration.
        return Reporter.scope.threshold
    }
}
