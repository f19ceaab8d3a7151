/*
 * Routes a named command to one UserRepository call and hands back that call's CommandResponse
 * unchanged. invokeCommand first pulls an optional callback map out of params, then compares the
 * command against a series of decoded names. Branches that take arguments read them from params,
 * reject empty values with code 20001 and a ConfigStore message, and wrap the values with the
 * callback into a request object for the repository. An exception thrown inside a branch becomes a
 * 20001 response carrying its message, and an unmatched command yields code 20000.
 */
package app.bridge2

import config.ConfigStore
import StringDecoder.StringDecoder.decode
import observer.BackInvokerObserver
import app.session6.UserRepository
import app.slide.CallbackSession
import app.slide.CommandResponse
import app.slide.ImageConfigLoader
import app.slide.JsRequest
import app.slide.RequestResult2
import com.android.billingclient.api.an0
import com.prirerex.lib.js_bridge.biz.model.BaseCommandResponse
import app.cache.CacheIndex

/**
 * Holds no state besides the repository, so each call depends only on its command, its params and
 * what the repository returns.
 */
class BridgeCommandDispatcher(@JvmField val bridge: UserRepository) : JsCommandHandler {
    override suspend fun invokeCommand(
        command: String,
        params: Map<String, Any?>?
    ): CommandResponse<out BaseCommandResponse> {
        // A non-map value here is reported as a parse error
        val callback = try {
            // The callback map, or null when params or the key is absent, goes into the request
            // object of each branch that builds one, next to that branch's own values.
            params?.get(decode("etx")) as Map<String, Any?>?
        } catch (ex: Exception) {
            // This uses the same 20001 code as invalid or missing parameters, so callers can tell
            // the two apart only by the message.
            return CommandResponse(20001, ConfigStore.parseErrorMessage(decode("etx")), BaseCommandResponse())
        }

        // Candidates are decoded and compared from top to bottom, and the first equal name wins;
        // every branch returns from invokeCommand directly.
        return when (command) {
            decode("okhneCctuepo") -> {
                try {
                    // A missing value defaults to "1", and toString makes the number 1 and the
                    // string "1" compare equal.
                    val param = params?.get(decode("srecne"))?.toString() ?: "1"
                    val isBase = param == "1"
                    val data = bridge.getSettings()
                    return data
                } catch (ex: Exception) {
                    // The raw exception message, which may be null, is passed back to the caller
                    // under the shared error code 20001.
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("openUrl") -> {
                try {
                    // A value that is not a String throws ClassCastException, which the catch
                    // below turns into a 20001 response; a null value falls back to the decoded
                    // default.
                    val url = params?.get(decode("ulr")) as String? ?: decode("")
                    if (url.isEmpty()) return CommandResponse(20001, ConfigStore.invalidParamMessage(decode("ulr")), BaseCommandResponse())
                    val data = bridge.getBalance(CallbackSession(url, callback))
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("sreNBvtaa") -> {
                try {
                    // Only a boxed Long passes the safe cast: 1L gives 1, while an Int, a string
                    // or a missing key gives -1L, which is rejected below.
                    val state = params?.get(decode("visible")) as? Long ?: -1L
                    // toInt keeps only the low 32 bits, so 4294967295L also becomes -1 and is
                    // rejected.
                    val stateValue = state.toInt()
                    val url = params?.get(decode("bncookroarCdglu")) as String? ?: decode("")
                    val title = params?.get(decode("tltei")) as String? ?: decode("")
                    val cover = params?.get(decode("tolrtCeiol")) as String? ?: decode("")
                    // The state is checked only after all four fields are read, so a non-string
                    // url, title or cover fails with its cast exception before a bad state is
                    // reported.
                    if (stateValue == -1) return CommandResponse(20001, ConfigStore.invalidParamMessage(decode("visible")), BaseCommandResponse())
                    val data = bridge.getRecord(RequestResult2(url, callback, stateValue, title, cover))
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("uaIdmeolgap") -> {
                try {
                    val id = params?.get(decode("tyep")) as String? ?: decode("")
                    if (id.isEmpty()) return CommandResponse(20001, ConfigStore.invalidParamMessage(decode("tyep")), BaseCommandResponse())
                    // The request is built only for a non-empty id, paired with the callback.
                    val data = bridge.verifyPurchase(an0(id, callback))
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("udVdiooleap") -> {
                try {
                    val mode = params?.get(decode("tyep")) as String? ?: decode("")
                    if (mode.isEmpty()) return CommandResponse(20001, ConfigStore.invalidParamMessage(decode("tyep")), BaseCommandResponse())
                    val data = bridge.loadCacheIndex(CacheIndex(mode, callback))
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("sraeh") -> {
                try {
                    // The four fields are checked one after another, so only the first empty one
                    // is reported; for example, if the first three are filled and the fourth is
                    // missing, the message names the fourth key.
                    val shareContent = params?.get(decode("tltei")) as String? ?: decode("")
                    if (shareContent.isEmpty()) return CommandResponse(20001, ConfigStore.invalidParamMessage(decode("tltei")), BaseCommandResponse())
                    val shareTitle = params?.get(decode("content")) as String? ?: decode("")
                    if (shareTitle.isEmpty()) return CommandResponse(20001, ConfigStore.invalidParamMessage(decode("content")), BaseCommandResponse())
                    val shareCover = params?.get(decode("igrmlU")) as String? ?: decode("")
                    if (shareCover.isEmpty()) return CommandResponse(20001, ConfigStore.invalidParamMessage(decode("igrmlU")), BaseCommandResponse())
                    val shareUrl = params?.get(decode("likn")) as String? ?: decode("")
                    if (shareUrl.isEmpty()) return CommandResponse(20001, ConfigStore.invalidParamMessage(decode("likn")), BaseCommandResponse())
                    // Only the first and fourth values go into the request, along with the
                    // callback.
                    val data = bridge.getItemList(JsRequest(shareContent, shareUrl, callback))
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("oaeneRhegcpr") -> {
                try {
                    // A missing value defaults to "0" here, not "1" as in the earlier branch.
                    val param = params?.get(decode("srecne"))?.toString() ?: "0"
                    val isBase = param == "1"
                    val data = bridge.getConfig()
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("uFpoPdlDa") -> {
                try {
                    // No parameters are read; the request holds only the callback, which may be
                    // null.
                    val data = bridge.loadImageConfig(ImageConfigLoader(callback))
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            // This branch and the next three read no parameters and pass no callback.
            decode("dctenutecAloe") -> {
                try {
                    val data = bridge.getNotice()
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("clseWobe") -> {
                try {
                    val data = bridge.getStatus()
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("gnreIoUtfse") -> {
                try {
                    val data = bridge.getUserInfo()
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            decode("geTektno") -> {
                try {
                    val data = bridge.getToken()
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            // An empty or missing id stops the branch before the repository is called.
            decode("seubiIaeFdkmbctd") -> {
                try {
                    val pId = params?.get(decode("fIkdeabecd")) as String? ?: decode("")
                    if (pId.isEmpty()) return CommandResponse(20001, ConfigStore.invalidParamMessage(decode("fIkdeabecd")), BaseCommandResponse())
                    val data = bridge.getAccountDetail(BackInvokerObserver(pId, callback))
                    return data
                } catch (ex: Exception) {
                    return CommandResponse(20001, ex.message, BaseCommandResponse())
                }
            }
            else -> return CommandResponse(20000, decode("Tneom ci.edi rcyselifiiseeob efastets ttdtnihhn sa e ltmu onnupen"), BaseCommandResponse())
        }
    }
}
