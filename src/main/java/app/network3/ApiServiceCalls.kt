package app.network3

import app.model.AccountData
import app.model.ConfigData
import app.net2.ApiService
import app.response.ApiResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Suspend forms of the ApiService requests: each posts [params] as form fields to [url] and
 * returns the decoded response.
 */

suspend fun ApiService.fetchSession(url: String, params: HashMap<*, *>): ApiResponse<AccountData> =
    fetchSession(url, params.asStrings())

suspend fun ApiService.fetchConfig(url: String, params: HashMap<*, *>): ApiResponse<ConfigData> =
    fetchConfig(url, params.asStrings())

suspend fun ApiService.fetchAccount(url: String, params: HashMap<*, *>): ApiResponse<AccountData> =
    fetchAccount(url, params.asStrings())

@Suppress("UNCHECKED_CAST")
private fun HashMap<*, *>.asStrings(): HashMap<String, String> = this as HashMap<String, String>
