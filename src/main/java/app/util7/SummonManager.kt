/*
 * Keeps one Session per account in a map that loadRecords fills from an RPC snapshot, and updates
 * that map from incoming tip IM messages in handleMessage. isSummoning reads the same map and
 * checks a record's expiresAt against the clock. A message counts as matching only when the stored
 * record's payload equals the detail parsed from the message. Matching messages can then clear or
 * extend the record. The UUIDs of one kind of message are remembered so that copies replayed after
 * a re-login are skipped. The init block runs on first access to the object and wires the dialog
 * and report observers.
 */
package app.util7

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.anchor.rpc.AnchorRpcFactory
import StringDecoder.AppEnv
import StringDecoder.StringDecoder
import app.config.PromptConfig
import app.config.PushMessage
import app.core4.Logger as ErrorLogger
import app.dispatch2.ConfigHelpers
import app.dispatch4.ActionTask
import app.events7.EventDispatcher
import app.event2.EventBus
import app.quota.Session
import app.util.log.LogHelper
import com.prirerex.lite.vibe.app.internal.dialog.SummonDialog
import com.prirerex.lite.vibe.app.internal.dialog.TextHolder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 召唤状态管理器：处理 summon_bell tip 消息并维护召唤记录。
 */
object SummonManager {

    /**
     * 保存 loadRecords() 加载的召唤记录。
     */
    val summonRecords = hashMapOf<String?, Session?>()

    /**
     * 已处理的 summon_bell tip 消息，用于在重复登录时跳过。
     * key = 消息 UUID, value = 消息中的 detail。
     */
    val pendingSummonBellUuids = hashMapOf<String, String?>()

    var summonTag: String? = StringDecoder.decode("")
        set

    /** Where the summon call stands; Idle until a summon call changes it (nothing in the tree does yet). */
    var state: SummonCallState = SummonCallState.Idle

    /**
     * On API levels above 23 both observers are bound to AppEnv.get() as owner; otherwise an
     * ActionTask for this object is posted to the main looper instead.
     */
    init {
        if (Build.VERSION.SDK_INT > 23) {
            EventDispatcher.dialogEvents.observe(AppEnv.get(), ShowDialogAction)
            EventDispatcher.reportEvents.observe(AppEnv.get(), AnalyticsInitAction)
        } else {
            Handler(Looper.getMainLooper()).post(ActionTask(this, 5))
        }
    }

    fun handleMessage(message: IMMessage?, isReLogin: Boolean) {
        // Non-tip messages and null messages are ignored.
        if (message == null || message.msgType != MsgTypeEnum.tip) return
        // The remote extension value must be a String; a missing or non-String value ends
        // handling.
        val msgOrgmf = message.remoteExtension?.get(StringDecoder.decode("ms_orgmf")) as? String ?: return
        if (msgOrgmf != "summon_bell") return
        val pendingSummonBellUuids = pendingSummonBellUuids
        // Only re-login deliveries are filtered, and only UUIDs stored by the third title branch
        // below are found here.
        if (isReLogin && pendingSummonBellUuids.containsKey(message.uuid)) {
            ErrorLogger.d(
                StringDecoder.decode("xomnsushm-"),
                StringDecoder.decode("h sne elaeahbdn")
            )
            return
        }
        // 只处理能解析成 PromptConfig 的推送
        val parsed =
            PushMessage.PushMessageFactory.parse(message.pushPayload ?: emptyMap(), message)
        if (parsed is PromptConfig) {
            val fromAccount = message.fromAccount
            val summonRecord = summonRecords[fromAccount]
            // matches depends on the stored record for the sender, so messages that arrive before
            // loadRecords has filled the map do not match.
            var matches = summonRecord?.payload == parsed.detail
            if (matches) {
                LogHelper.appendAndSend(
                    StringBuilder().append(StringDecoder.decode("uB:eH laccndllnae"))
                        .append(message.fromAccount).append(StringDecoder.decode(" msgId:")),
                    summonRecord!!.payload,
                    ErrorLogger,
                    StringDecoder.decode("xomnsushm-")
                )
            } else {
                matches = false
            }
            when (parsed.title) {
                StringDecoder.decode("simum_ntomueot") -> {
                    // The first title clears the sender's record, but only for a live delivery
                    // that matches.
                    if (!isReLogin && matches) {
                        clearAccount(message.fromAccount)
                    }
                }
                StringDecoder.decode("seoel_mnn_iamrbolnu_hcnol") -> {
                    if (!isReLogin && matches) {
                        val record = summonRecords[message.fromAccount]
                        if (record != null) {
                            // Pushes expiry to 24 × 60 × 60 × 1000 = 86,400,000 ms (one day) from
                            // now; the L suffix makes the product a Long.
                            record.expiresAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000L
                            ErrorLogger.d(
                                StringDecoder.decode("xomnsushm-"),
                                StringDecoder.decode("ustpt sam dge")
                            )
                        } else {
                            ErrorLogger.e(
                                StringDecoder.decode("xomnsushm-"),
                                StringDecoder.decode("ni gu:m dso") + message.fromAccount
                            )
                        }
                    }
                }
                StringDecoder.decode("seylmr_mlpun_loeb") -> {
                    // The UUID is stored whether or not this is a re-login or a match, so later
                    // replays of it stop at the earlier check.
                    pendingSummonBellUuids[message.uuid] = parsed.detail
                    LogHelper.appendAndSend(
                        StringBuilder().append(StringDecoder.decode("rgpaml:ke m yrs")),
                        parsed.detail,
                        ErrorLogger,
                        StringDecoder.decode("xomnsushm-")
                    )
                    if (matches) clearAccount(message.fromAccount)
                }
            }
        }
    }

    /**
     * The key is kept with a null value rather than removed; isSummoning treats null as not
     * summoning.
     */
    fun clearAccount(account: String?) {
        summonRecords[account] = null
        ConfigHelpers.putConcatenated(
            "cleuba:dl  lrie",
            account,
            StringDecoder.decode("xomnsushm-")
        )
    }

    fun isSummoning(account: String?): Boolean {
        // A null or empty account always returns false without reading the map.
        if (account == null || account.isEmpty()) return false
        val record = summonRecords[account]
        // Example: a record with expiresAt of now + 86,400,000 returns true until that day has
        // passed.
        return record != null && record.expiresAt > System.currentTimeMillis()
    }

    fun showSummonDialog(activity: FragmentActivity, summon: Boolean, account: String, tag: String) {
        val fm = activity.supportFragmentManager
        val params = SummonDialog.Params(account, summon, tag)
        val s = StringDecoder.decode("SanmmoigoDul")
        // Returns early when the fragment state is already saved, where showing would throw
        // IllegalStateException, and when a dialog with this tag is already shown, which prevents
        // duplicates.
        if (fm.isStateSaved || fm.findFragmentByTag(s) != null) return
        SummonDialog().apply { this.params = params }
            .show(fm, s)
    }

    suspend fun loadRecords() {
        // The map is emptied before the fetch, so isSummoning returns false for every account
        // while the suspended call is in flight.
        summonRecords.clear()
        val rpc = AnchorRpcFactory.create()
        val result = rpc.fetchSnapshot()
        // The snapshot data is cast without a check; a null list leaves the map empty.
        val records = result.data as List<Session>?
        if (records != null) {
            for (record in records) {
                // Records sharing a name overwrite earlier ones, so the last one wins.
                summonRecords[record.name] = record
                LogHelper.appendAndSend(
                    StringBuilder().append(StringDecoder.decode("p:ulitld "))
                        .append(record.name).append(",msgId:"),
                    record.payload,
                    ErrorLogger,
                    StringDecoder.decode("xomnsushm-")
                )
            }
        }
        // The event is posted even when the snapshot returned no records.
        EventBus.post(TextHolder(StringDecoder.decode("tlpreehsybf__el")))
    }
}
