/*
 * Turns a Kotlin call with any mix of named arguments into one positional Transport.createRequest
 * call. Each entry function has the same parameter list and body. It packs every non-callback
 * parameter into an array in declaration order and takes the first non-null callback in the order
 * callback, onComplete, onSuccess, onResult, onResponse, listener, resume. It then casts itself to
 * Transport, so an implementer that is not a Transport fails there with ClassCastException, and
 * hands both to sendUnion. sendUnion routes each value through place and fill into a fresh slot
 * array, then casts each slot and supplies defaults. The arrayOf order and SLOT_HINTS must stay
 * aligned.
 */
package transport.api

import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.Codec
import app.api2.RequestOptions
import com.squareup.wire.WireEnum
import kotlinx.coroutines.Deferred
import okio.ByteString

/**
 * The Kotlin side of [Transport]: the calls the generated request clients make with named
 * arguments (Java's [Transport.createRequest] takes none). Every client names the twelve arguments
 * of createRequest in its own words (serviceName/methodName, host/apiKey/route, baseUrl/region, ...),
 * so one function takes the union of those names, each defaulting to null, and [sendUnion] sorts
 * the given values into createRequest's slots:
 *
 * 1 url, 2 path (query), 3 request options, 4 request tag, 5 request name, 6 reason/retry count,
 * 7 body, 8 codec, 9 timeout, 10 call options, 11 control tag, 12 callback.
 *
 * A value whose type names its slot goes there whatever it is called (RequestOptions -> 3,
 * CallOptions -> 10, Codec -> 8, bytes -> 7); numbers go to 6 or 9 and text to 1, 2, 4, 5 or 11 as
 * the name says (the slot most callers mean by it), the next free text slot if that one is taken.
 * Left-out slots get the defaults of [Transport.Defaults]: PERSISTENT_PRECEDE options, PROTOBUF
 * codec, MIDDLE call options, an empty control tag.
 */
interface TransportCalls {
    /** One unary call; every argument may be named by any of the callers' names or left to its default. */
    fun createRequestWithDefaults(
        url: Any? = null, query: Any? = null, options: Any? = null,
        requestTag: Any? = null, requestName: Any? = null, retryCount: Any? = null,
        body: Any? = null, codec: Any? = null, timeout: Any? = null,
        callOptions: Any? = null, tag: Any? = null, account: Any? = null,
        accountId: Any? = null, apiKey: Any? = null, apiVersion: Any? = null,
        appId: Any? = null, appKey: Any? = null, appPackage: Any? = null,
        appVersion: Any? = null, attachContext: Any? = null, authProviderKey: Any? = null,
        authToken: Any? = null, baseUrl: Any? = null, bodyBytes: Any? = null,
        bytes: Any? = null, cacheKey: Any? = null, callScopeId: Any? = null,
        callTimeoutMs: Any? = null, channel: Any? = null, channelName: Any? = null,
        clientId: Any? = null, cmd: Any? = null, connectTimeout: Any? = null,
        context: Any? = null, currentRequestId: Any? = null, data: Any? = null,
        deadline: Any? = null, deadlineAt: Any? = null, debugTag: Any? = null,
        defaultOptions: Any? = null, delayTime: Any? = null, deviceId: Any? = null,
        endTime: Any? = null, endpoint: Any? = null, eventListener: Any? = null,
        fallbackNodeMask: Any? = null, host: Any? = null, hostInfo: Any? = null,
        httpClient: Any? = null, httpMethod: Any? = null, id: Any? = null,
        idxCnt: Any? = null, locale: Any? = null, logTag: Any? = null,
        messageKey: Any? = null, method: Any? = null, methodName: Any? = null,
        methodPath: Any? = null, name: Any? = null, onError: Any? = null,
        operation: Any? = null, operationType: Any? = null, overrideTimeoutMillis: Any? = null,
        page: Any? = null, path: Any? = null, pathName: Any? = null,
        payload: Any? = null, priority: Any? = null, protoEncodedBytes: Any? = null,
        region: Any? = null, remark: Any? = null, reqName: Any? = null,
        reqType: Any? = null, requestBody: Any? = null, requestBytes: Any? = null,
        requestData: Any? = null, requestId: Any? = null, requestOptions: Any? = null,
        requestPoolSize: Any? = null, requestType: Any? = null, responseTimeoutMillis: Any? = null,
        responseTypeName: Any? = null, retries: Any? = null, retry: Any? = null,
        retryConfig: Any? = null, route: Any? = null, routeInfo: Any? = null,
        routeOptions: Any? = null, routingPolicies: Any? = null, rpcName: Any? = null,
        rpcTag: Any? = null, rspName: Any? = null, segmentId: Any? = null,
        service: Any? = null, serviceId: Any? = null, serviceKey: Any? = null,
        serviceMethod: Any? = null, serviceName: Any? = null, sessionId: Any? = null,
        sourceTag: Any? = null, staleness: Any? = null, startTime: Any? = null,
        subType: Any? = null, target: Any? = null, targetService: Any? = null,
        timeSlot: Any? = null, timeoutMillis: Any? = null, timeoutMs: Any? = null,
        timeoutOverride: Any? = null, token: Any? = null, traceId: Any? = null,
        ttl: Any? = null, type: Any? = null, userToken: Any? = null,
        wireAppId: Any? = null, onComplete: ((ApiResponse) -> Unit)? = null, onSuccess: ((ApiResponse) -> Unit)? = null,
        onResult: ((ApiResponse) -> Unit)? = null, onResponse: ((ApiResponse) -> Unit)? = null, listener: ((ApiResponse) -> Unit)? = null,
        resume: ((ApiResponse) -> Unit)? = null, callback: ((ApiResponse) -> Unit)? = null
    ): Deferred<Unit> = sendUnion(this as Transport, arrayOf(url, query, options, requestTag, requestName, retryCount, body, codec, timeout, callOptions, tag, account, accountId, apiKey, apiVersion, appId, appKey, appPackage, appVersion, attachContext, authProviderKey, authToken, baseUrl, bodyBytes, bytes, cacheKey, callScopeId, callTimeoutMs, channel, channelName, clientId, cmd, connectTimeout, context, currentRequestId, data, deadline, deadlineAt, debugTag, defaultOptions, delayTime, deviceId, endTime, endpoint, eventListener, fallbackNodeMask, host, hostInfo, httpClient, httpMethod, id, idxCnt, locale, logTag, messageKey, method, methodName, methodPath, name, onError, operation, operationType, overrideTimeoutMillis, page, path, pathName, payload, priority, protoEncodedBytes, region, remark, reqName, reqType, requestBody, requestBytes, requestData, requestId, requestOptions, requestPoolSize, requestType, responseTimeoutMillis, responseTypeName, retries, retry, retryConfig, route, routeInfo, routeOptions, routingPolicies, rpcName, rpcTag, rspName, segmentId, service, serviceId, serviceKey, serviceMethod, serviceName, sessionId, sourceTag, staleness, startTime, subType, target, targetService, timeSlot, timeoutMillis, timeoutMs, timeoutOverride, token, traceId, ttl, type, userToken, wireAppId), callback ?: onComplete ?: onSuccess ?: onResult ?: onResponse ?: listener ?: resume)

    /** [createRequestWithDefaults] under the name some callers use. */
    fun send(
        url: Any? = null, query: Any? = null, options: Any? = null,
        requestTag: Any? = null, requestName: Any? = null, retryCount: Any? = null,
        body: Any? = null, codec: Any? = null, timeout: Any? = null,
        callOptions: Any? = null, tag: Any? = null, account: Any? = null,
        accountId: Any? = null, apiKey: Any? = null, apiVersion: Any? = null,
        appId: Any? = null, appKey: Any? = null, appPackage: Any? = null,
        appVersion: Any? = null, attachContext: Any? = null, authProviderKey: Any? = null,
        authToken: Any? = null, baseUrl: Any? = null, bodyBytes: Any? = null,
        bytes: Any? = null, cacheKey: Any? = null, callScopeId: Any? = null,
        callTimeoutMs: Any? = null, channel: Any? = null, channelName: Any? = null,
        clientId: Any? = null, cmd: Any? = null, connectTimeout: Any? = null,
        context: Any? = null, currentRequestId: Any? = null, data: Any? = null,
        deadline: Any? = null, deadlineAt: Any? = null, debugTag: Any? = null,
        defaultOptions: Any? = null, delayTime: Any? = null, deviceId: Any? = null,
        endTime: Any? = null, endpoint: Any? = null, eventListener: Any? = null,
        fallbackNodeMask: Any? = null, host: Any? = null, hostInfo: Any? = null,
        httpClient: Any? = null, httpMethod: Any? = null, id: Any? = null,
        idxCnt: Any? = null, locale: Any? = null, logTag: Any? = null,
        messageKey: Any? = null, method: Any? = null, methodName: Any? = null,
        methodPath: Any? = null, name: Any? = null, onError: Any? = null,
        operation: Any? = null, operationType: Any? = null, overrideTimeoutMillis: Any? = null,
        page: Any? = null, path: Any? = null, pathName: Any? = null,
        payload: Any? = null, priority: Any? = null, protoEncodedBytes: Any? = null,
        region: Any? = null, remark: Any? = null, reqName: Any? = null,
        reqType: Any? = null, requestBody: Any? = null, requestBytes: Any? = null,
        requestData: Any? = null, requestId: Any? = null, requestOptions: Any? = null,
        requestPoolSize: Any? = null, requestType: Any? = null, responseTimeoutMillis: Any? = null,
        responseTypeName: Any? = null, retries: Any? = null, retry: Any? = null,
        retryConfig: Any? = null, route: Any? = null, routeInfo: Any? = null,
        routeOptions: Any? = null, routingPolicies: Any? = null, rpcName: Any? = null,
        rpcTag: Any? = null, rspName: Any? = null, segmentId: Any? = null,
        service: Any? = null, serviceId: Any? = null, serviceKey: Any? = null,
        serviceMethod: Any? = null, serviceName: Any? = null, sessionId: Any? = null,
        sourceTag: Any? = null, staleness: Any? = null, startTime: Any? = null,
        subType: Any? = null, target: Any? = null, targetService: Any? = null,
        timeSlot: Any? = null, timeoutMillis: Any? = null, timeoutMs: Any? = null,
        timeoutOverride: Any? = null, token: Any? = null, traceId: Any? = null,
        ttl: Any? = null, type: Any? = null, userToken: Any? = null,
        wireAppId: Any? = null, onComplete: ((ApiResponse) -> Unit)? = null, onSuccess: ((ApiResponse) -> Unit)? = null,
        onResult: ((ApiResponse) -> Unit)? = null, onResponse: ((ApiResponse) -> Unit)? = null, listener: ((ApiResponse) -> Unit)? = null,
        resume: ((ApiResponse) -> Unit)? = null, callback: ((ApiResponse) -> Unit)? = null
    ): Deferred<Unit> = sendUnion(this as Transport, arrayOf(url, query, options, requestTag, requestName, retryCount, body, codec, timeout, callOptions, tag, account, accountId, apiKey, apiVersion, appId, appKey, appPackage, appVersion, attachContext, authProviderKey, authToken, baseUrl, bodyBytes, bytes, cacheKey, callScopeId, callTimeoutMs, channel, channelName, clientId, cmd, connectTimeout, context, currentRequestId, data, deadline, deadlineAt, debugTag, defaultOptions, delayTime, deviceId, endTime, endpoint, eventListener, fallbackNodeMask, host, hostInfo, httpClient, httpMethod, id, idxCnt, locale, logTag, messageKey, method, methodName, methodPath, name, onError, operation, operationType, overrideTimeoutMillis, page, path, pathName, payload, priority, protoEncodedBytes, region, remark, reqName, reqType, requestBody, requestBytes, requestData, requestId, requestOptions, requestPoolSize, requestType, responseTimeoutMillis, responseTypeName, retries, retry, retryConfig, route, routeInfo, routeOptions, routingPolicies, rpcName, rpcTag, rspName, segmentId, service, serviceId, serviceKey, serviceMethod, serviceName, sessionId, sourceTag, staleness, startTime, subType, target, targetService, timeSlot, timeoutMillis, timeoutMs, timeoutOverride, token, traceId, ttl, type, userToken, wireAppId), callback ?: onComplete ?: onSuccess ?: onResult ?: onResponse ?: listener ?: resume)

    /** [createRequestWithDefaults] under the name some callers use. */
    fun request(
        url: Any? = null, query: Any? = null, options: Any? = null,
        requestTag: Any? = null, requestName: Any? = null, retryCount: Any? = null,
        body: Any? = null, codec: Any? = null, timeout: Any? = null,
        callOptions: Any? = null, tag: Any? = null, account: Any? = null,
        accountId: Any? = null, apiKey: Any? = null, apiVersion: Any? = null,
        appId: Any? = null, appKey: Any? = null, appPackage: Any? = null,
        appVersion: Any? = null, attachContext: Any? = null, authProviderKey: Any? = null,
        authToken: Any? = null, baseUrl: Any? = null, bodyBytes: Any? = null,
        bytes: Any? = null, cacheKey: Any? = null, callScopeId: Any? = null,
        callTimeoutMs: Any? = null, channel: Any? = null, channelName: Any? = null,
        clientId: Any? = null, cmd: Any? = null, connectTimeout: Any? = null,
        context: Any? = null, currentRequestId: Any? = null, data: Any? = null,
        deadline: Any? = null, deadlineAt: Any? = null, debugTag: Any? = null,
        defaultOptions: Any? = null, delayTime: Any? = null, deviceId: Any? = null,
        endTime: Any? = null, endpoint: Any? = null, eventListener: Any? = null,
        fallbackNodeMask: Any? = null, host: Any? = null, hostInfo: Any? = null,
        httpClient: Any? = null, httpMethod: Any? = null, id: Any? = null,
        idxCnt: Any? = null, locale: Any? = null, logTag: Any? = null,
        messageKey: Any? = null, method: Any? = null, methodName: Any? = null,
        methodPath: Any? = null, name: Any? = null, onError: Any? = null,
        operation: Any? = null, operationType: Any? = null, overrideTimeoutMillis: Any? = null,
        page: Any? = null, path: Any? = null, pathName: Any? = null,
        payload: Any? = null, priority: Any? = null, protoEncodedBytes: Any? = null,
        region: Any? = null, remark: Any? = null, reqName: Any? = null,
        reqType: Any? = null, requestBody: Any? = null, requestBytes: Any? = null,
        requestData: Any? = null, requestId: Any? = null, requestOptions: Any? = null,
        requestPoolSize: Any? = null, requestType: Any? = null, responseTimeoutMillis: Any? = null,
        responseTypeName: Any? = null, retries: Any? = null, retry: Any? = null,
        retryConfig: Any? = null, route: Any? = null, routeInfo: Any? = null,
        routeOptions: Any? = null, routingPolicies: Any? = null, rpcName: Any? = null,
        rpcTag: Any? = null, rspName: Any? = null, segmentId: Any? = null,
        service: Any? = null, serviceId: Any? = null, serviceKey: Any? = null,
        serviceMethod: Any? = null, serviceName: Any? = null, sessionId: Any? = null,
        sourceTag: Any? = null, staleness: Any? = null, startTime: Any? = null,
        subType: Any? = null, target: Any? = null, targetService: Any? = null,
        timeSlot: Any? = null, timeoutMillis: Any? = null, timeoutMs: Any? = null,
        timeoutOverride: Any? = null, token: Any? = null, traceId: Any? = null,
        ttl: Any? = null, type: Any? = null, userToken: Any? = null,
        wireAppId: Any? = null, onComplete: ((ApiResponse) -> Unit)? = null, onSuccess: ((ApiResponse) -> Unit)? = null,
        onResult: ((ApiResponse) -> Unit)? = null, onResponse: ((ApiResponse) -> Unit)? = null, listener: ((ApiResponse) -> Unit)? = null,
        resume: ((ApiResponse) -> Unit)? = null, callback: ((ApiResponse) -> Unit)? = null
    ): Deferred<Unit> = sendUnion(this as Transport, arrayOf(url, query, options, requestTag, requestName, retryCount, body, codec, timeout, callOptions, tag, account, accountId, apiKey, apiVersion, appId, appKey, appPackage, appVersion, attachContext, authProviderKey, authToken, baseUrl, bodyBytes, bytes, cacheKey, callScopeId, callTimeoutMs, channel, channelName, clientId, cmd, connectTimeout, context, currentRequestId, data, deadline, deadlineAt, debugTag, defaultOptions, delayTime, deviceId, endTime, endpoint, eventListener, fallbackNodeMask, host, hostInfo, httpClient, httpMethod, id, idxCnt, locale, logTag, messageKey, method, methodName, methodPath, name, onError, operation, operationType, overrideTimeoutMillis, page, path, pathName, payload, priority, protoEncodedBytes, region, remark, reqName, reqType, requestBody, requestBytes, requestData, requestId, requestOptions, requestPoolSize, requestType, responseTimeoutMillis, responseTypeName, retries, retry, retryConfig, route, routeInfo, routeOptions, routingPolicies, rpcName, rpcTag, rspName, segmentId, service, serviceId, serviceKey, serviceMethod, serviceName, sessionId, sourceTag, staleness, startTime, subType, target, targetService, timeSlot, timeoutMillis, timeoutMs, timeoutOverride, token, traceId, ttl, type, userToken, wireAppId), callback ?: onComplete ?: onSuccess ?: onResult ?: onResponse ?: listener ?: resume)

    /** [createRequestWithDefaults] under the name some callers use. */
    fun call(
        url: Any? = null, query: Any? = null, options: Any? = null,
        requestTag: Any? = null, requestName: Any? = null, retryCount: Any? = null,
        body: Any? = null, codec: Any? = null, timeout: Any? = null,
        callOptions: Any? = null, tag: Any? = null, account: Any? = null,
        accountId: Any? = null, apiKey: Any? = null, apiVersion: Any? = null,
        appId: Any? = null, appKey: Any? = null, appPackage: Any? = null,
        appVersion: Any? = null, attachContext: Any? = null, authProviderKey: Any? = null,
        authToken: Any? = null, baseUrl: Any? = null, bodyBytes: Any? = null,
        bytes: Any? = null, cacheKey: Any? = null, callScopeId: Any? = null,
        callTimeoutMs: Any? = null, channel: Any? = null, channelName: Any? = null,
        clientId: Any? = null, cmd: Any? = null, connectTimeout: Any? = null,
        context: Any? = null, currentRequestId: Any? = null, data: Any? = null,
        deadline: Any? = null, deadlineAt: Any? = null, debugTag: Any? = null,
        defaultOptions: Any? = null, delayTime: Any? = null, deviceId: Any? = null,
        endTime: Any? = null, endpoint: Any? = null, eventListener: Any? = null,
        fallbackNodeMask: Any? = null, host: Any? = null, hostInfo: Any? = null,
        httpClient: Any? = null, httpMethod: Any? = null, id: Any? = null,
        idxCnt: Any? = null, locale: Any? = null, logTag: Any? = null,
        messageKey: Any? = null, method: Any? = null, methodName: Any? = null,
        methodPath: Any? = null, name: Any? = null, onError: Any? = null,
        operation: Any? = null, operationType: Any? = null, overrideTimeoutMillis: Any? = null,
        page: Any? = null, path: Any? = null, pathName: Any? = null,
        payload: Any? = null, priority: Any? = null, protoEncodedBytes: Any? = null,
        region: Any? = null, remark: Any? = null, reqName: Any? = null,
        reqType: Any? = null, requestBody: Any? = null, requestBytes: Any? = null,
        requestData: Any? = null, requestId: Any? = null, requestOptions: Any? = null,
        requestPoolSize: Any? = null, requestType: Any? = null, responseTimeoutMillis: Any? = null,
        responseTypeName: Any? = null, retries: Any? = null, retry: Any? = null,
        retryConfig: Any? = null, route: Any? = null, routeInfo: Any? = null,
        routeOptions: Any? = null, routingPolicies: Any? = null, rpcName: Any? = null,
        rpcTag: Any? = null, rspName: Any? = null, segmentId: Any? = null,
        service: Any? = null, serviceId: Any? = null, serviceKey: Any? = null,
        serviceMethod: Any? = null, serviceName: Any? = null, sessionId: Any? = null,
        sourceTag: Any? = null, staleness: Any? = null, startTime: Any? = null,
        subType: Any? = null, target: Any? = null, targetService: Any? = null,
        timeSlot: Any? = null, timeoutMillis: Any? = null, timeoutMs: Any? = null,
        timeoutOverride: Any? = null, token: Any? = null, traceId: Any? = null,
        ttl: Any? = null, type: Any? = null, userToken: Any? = null,
        wireAppId: Any? = null, onComplete: ((ApiResponse) -> Unit)? = null, onSuccess: ((ApiResponse) -> Unit)? = null,
        onResult: ((ApiResponse) -> Unit)? = null, onResponse: ((ApiResponse) -> Unit)? = null, listener: ((ApiResponse) -> Unit)? = null,
        resume: ((ApiResponse) -> Unit)? = null, callback: ((ApiResponse) -> Unit)? = null
    ): Deferred<Unit> = sendUnion(this as Transport, arrayOf(url, query, options, requestTag, requestName, retryCount, body, codec, timeout, callOptions, tag, account, accountId, apiKey, apiVersion, appId, appKey, appPackage, appVersion, attachContext, authProviderKey, authToken, baseUrl, bodyBytes, bytes, cacheKey, callScopeId, callTimeoutMs, channel, channelName, clientId, cmd, connectTimeout, context, currentRequestId, data, deadline, deadlineAt, debugTag, defaultOptions, delayTime, deviceId, endTime, endpoint, eventListener, fallbackNodeMask, host, hostInfo, httpClient, httpMethod, id, idxCnt, locale, logTag, messageKey, method, methodName, methodPath, name, onError, operation, operationType, overrideTimeoutMillis, page, path, pathName, payload, priority, protoEncodedBytes, region, remark, reqName, reqType, requestBody, requestBytes, requestData, requestId, requestOptions, requestPoolSize, requestType, responseTimeoutMillis, responseTypeName, retries, retry, retryConfig, route, routeInfo, routeOptions, routingPolicies, rpcName, rpcTag, rspName, segmentId, service, serviceId, serviceKey, serviceMethod, serviceName, sessionId, sourceTag, staleness, startTime, subType, target, targetService, timeSlot, timeoutMillis, timeoutMs, timeoutOverride, token, traceId, ttl, type, userToken, wireAppId), callback ?: onComplete ?: onSuccess ?: onResult ?: onResponse ?: listener ?: resume)

    /** [createRequestWithDefaults] for the callers that name the arguments of createRequest (Java's createRequest takes no names). */
    fun createRequest(
        url: Any? = null, query: Any? = null, options: Any? = null,
        requestTag: Any? = null, requestName: Any? = null, retryCount: Any? = null,
        body: Any? = null, codec: Any? = null, timeout: Any? = null,
        callOptions: Any? = null, tag: Any? = null, account: Any? = null,
        accountId: Any? = null, apiKey: Any? = null, apiVersion: Any? = null,
        appId: Any? = null, appKey: Any? = null, appPackage: Any? = null,
        appVersion: Any? = null, attachContext: Any? = null, authProviderKey: Any? = null,
        authToken: Any? = null, baseUrl: Any? = null, bodyBytes: Any? = null,
        bytes: Any? = null, cacheKey: Any? = null, callScopeId: Any? = null,
        callTimeoutMs: Any? = null, channel: Any? = null, channelName: Any? = null,
        clientId: Any? = null, cmd: Any? = null, connectTimeout: Any? = null,
        context: Any? = null, currentRequestId: Any? = null, data: Any? = null,
        deadline: Any? = null, deadlineAt: Any? = null, debugTag: Any? = null,
        defaultOptions: Any? = null, delayTime: Any? = null, deviceId: Any? = null,
        endTime: Any? = null, endpoint: Any? = null, eventListener: Any? = null,
        fallbackNodeMask: Any? = null, host: Any? = null, hostInfo: Any? = null,
        httpClient: Any? = null, httpMethod: Any? = null, id: Any? = null,
        idxCnt: Any? = null, locale: Any? = null, logTag: Any? = null,
        messageKey: Any? = null, method: Any? = null, methodName: Any? = null,
        methodPath: Any? = null, name: Any? = null, onError: Any? = null,
        operation: Any? = null, operationType: Any? = null, overrideTimeoutMillis: Any? = null,
        page: Any? = null, path: Any? = null, pathName: Any? = null,
        payload: Any? = null, priority: Any? = null, protoEncodedBytes: Any? = null,
        region: Any? = null, remark: Any? = null, reqName: Any? = null,
        reqType: Any? = null, requestBody: Any? = null, requestBytes: Any? = null,
        requestData: Any? = null, requestId: Any? = null, requestOptions: Any? = null,
        requestPoolSize: Any? = null, requestType: Any? = null, responseTimeoutMillis: Any? = null,
        responseTypeName: Any? = null, retries: Any? = null, retry: Any? = null,
        retryConfig: Any? = null, route: Any? = null, routeInfo: Any? = null,
        routeOptions: Any? = null, routingPolicies: Any? = null, rpcName: Any? = null,
        rpcTag: Any? = null, rspName: Any? = null, segmentId: Any? = null,
        service: Any? = null, serviceId: Any? = null, serviceKey: Any? = null,
        serviceMethod: Any? = null, serviceName: Any? = null, sessionId: Any? = null,
        sourceTag: Any? = null, staleness: Any? = null, startTime: Any? = null,
        subType: Any? = null, target: Any? = null, targetService: Any? = null,
        timeSlot: Any? = null, timeoutMillis: Any? = null, timeoutMs: Any? = null,
        timeoutOverride: Any? = null, token: Any? = null, traceId: Any? = null,
        ttl: Any? = null, type: Any? = null, userToken: Any? = null,
        wireAppId: Any? = null, onComplete: ((ApiResponse) -> Unit)? = null, onSuccess: ((ApiResponse) -> Unit)? = null,
        onResult: ((ApiResponse) -> Unit)? = null, onResponse: ((ApiResponse) -> Unit)? = null, listener: ((ApiResponse) -> Unit)? = null,
        resume: ((ApiResponse) -> Unit)? = null, callback: ((ApiResponse) -> Unit)? = null
    ): Deferred<Unit> = sendUnion(this as Transport, arrayOf(url, query, options, requestTag, requestName, retryCount, body, codec, timeout, callOptions, tag, account, accountId, apiKey, apiVersion, appId, appKey, appPackage, appVersion, attachContext, authProviderKey, authToken, baseUrl, bodyBytes, bytes, cacheKey, callScopeId, callTimeoutMs, channel, channelName, clientId, cmd, connectTimeout, context, currentRequestId, data, deadline, deadlineAt, debugTag, defaultOptions, delayTime, deviceId, endTime, endpoint, eventListener, fallbackNodeMask, host, hostInfo, httpClient, httpMethod, id, idxCnt, locale, logTag, messageKey, method, methodName, methodPath, name, onError, operation, operationType, overrideTimeoutMillis, page, path, pathName, payload, priority, protoEncodedBytes, region, remark, reqName, reqType, requestBody, requestBytes, requestData, requestId, requestOptions, requestPoolSize, requestType, responseTimeoutMillis, responseTypeName, retries, retry, retryConfig, route, routeInfo, routeOptions, routingPolicies, rpcName, rpcTag, rspName, segmentId, service, serviceId, serviceKey, serviceMethod, serviceName, sessionId, sourceTag, staleness, startTime, subType, target, targetService, timeSlot, timeoutMillis, timeoutMs, timeoutOverride, token, traceId, ttl, type, userToken, wireAppId), callback ?: onComplete ?: onSuccess ?: onResult ?: onResponse ?: listener ?: resume)
}

/** Slot each parameter of the [TransportCalls] functions means, in parameter order. */
internal val SLOT_HINTS = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 1, 1, 2, 11, 1, 1, 11, 1, 10, 11, 2, 1, 7, 7, 9, 11, 9, 2, 4, 4, 5, 9, 10, 10, 7, 9, 9, 11, 3, 9, 2, 10, 4, 10, 11, 1, 3, 3, 6, 11, 6, 11, 11, 5, 5, 5, 5, 2, 10, 5, 6, 9, 6, 5, 2, 7, 10, 7, 2, 11, 4, 6, 7, 7, 7, 11, 10, 9, 5, 9, 5, 6, 6, 10, 3, 3, 10, 11, 5, 4, 5, 11, 1, 6, 4, 5, 4, 4, 11, 10, 9, 5, 3, 4, 6, 9, 9, 9, 2, 11, 9, 6, 2, 4)

/**
 * The text slots, lowest first: url, query, request tag, request name, control tag. Their order is
 * place's fallback order. A string lands in the first of these that is still empty when its own
 * slot is taken or its hint is not a text slot, for example a string passed as timeout, hint 9. So
 * with url = "a" and query unset, baseUrl = "b" (hint 1) goes to slot 2, the query, not to slot 4.
 * Reordering this array changes where such overflow strings land.
 */
private val TEXT_SLOTS = intArrayOf(1, 2, 4, 5, 11)

/** Sorts [values] (in parameter order) into createRequest's slots and sends the request. */
internal fun sendUnion(transport: Transport, values: Array<Any?>, callback: ((ApiResponse) -> Unit)?): Deferred<Unit> {
    // Indexed by slot number, so index 0 is never written and 1 to 11 hold createRequest's first
    // eleven arguments; the twelfth, the callback, travels separately. Each call gets a new array,
    // so concurrent requests share only the read-only hint tables. Every entry starts null, and
    // both fill and the text rule treat null as free. A slot therefore belongs to the first value
    // routed into it.
    val slots = arrayOfNulls<Any>(12)
    // Values are placed in parameter order, and SLOT_HINTS[index] gives the hint for the parameter
    // at that index. SLOT_HINTS therefore needs an entry for every position of values, and a
    // shorter table throws ArrayIndexOutOfBoundsException here. A new parameter needs its hint
    // inserted at the same position it takes in arrayOf. Because fill and the text rule keep the
    // first value in a slot, an earlier parameter claims a slot before any later synonym.
    values.forEachIndexed { index, value -> place(slots, SLOT_HINTS[index], value) }
    // Every cast matches what place writes: text slots hold String, slot 6 an Int, slot 9 a Long,
    // slot 7 a ByteArray. Text slots 1, 2, 4 and 5, the body and the timeout pass null when
    // nothing landed in them; the other slots get defaults, with 0 for the count. For example,
    // createRequest(url = "u", timeout = 3000L) becomes createRequest("u", null,
    // PERSISTENT_PRECEDE, null, null, 0, null, PROTOBUF, 3000L, MIDDLE, "", {}). When no callback
    // was given, the no-op lambda is passed in its place.
    return transport.createRequest(
        slots[1] as String?,
        slots[2] as String?,
        slots[3] as RequestOptions? ?: RequestOptions.PERSISTENT_PRECEDE,
        slots[4] as String?,
        slots[5] as String?,
        slots[6] as Int? ?: 0,
        slots[7] as ByteArray?,
        slots[8] as Codec? ?: Codec.PROTOBUF,
        slots[9] as Long?,
        slots[10] as CallOptions? ?: CallOptions.MIDDLE,
        slots[11] as String? ?: "",
        callback ?: {}
    )
}

/**
 * Routes one value by its runtime type first and its hint second. The type branches are tested in
 * order, so a value's class wins over its name: a RequestOptions passed as url still lands in slot
 * 3, and a ByteString is converted to a ByteArray for slot 7. A WireEnum contributes its integer
 * value to slot 6, like a count. Values of any unlisted type, such as a Boolean, a list or a
 * lambda passed as onError, match no branch and are dropped, since the when has no else.
 */
private fun place(slots: Array<Any?>, hint: Int, value: Any?) {
    // A number goes to slot 9 when its hint is 9, when it is a Long under any hint but 6, or when
    // slot 6 already holds something; otherwise it goes to slot 6. With slot 6 empty, retryCount =
    // 3 gives slot 6 = 3. timeout = 3000 as an Int gives slot 9 = 3000L. Under a name hinted 2, a
    // Long goes to 9 and an Int goes to 6. A second count finds slot 6 taken and falls to 9, where
    // fill keeps the first value to arrive. toInt and toLong drop any fraction, and toInt keeps
    // only the low 32 bits of a large Long under hint 6.
    when (value) {
        // A null takes no slot and cannot clear one already filled, whether it was passed or left
        // to its default. Passing null is therefore the same as leaving the argument out, and
        // sendUnion's default applies if no other value fills that slot. Text of length zero is
        // not null and still claims a text slot.
        null -> return
        is RequestOptions -> fill(slots, 3, value)
        is CallOptions -> fill(slots, 10, value)
        is Codec -> fill(slots, 8, value)
        is ByteArray -> fill(slots, 7, value)
        is ByteString -> fill(slots, 7, value.toByteArray())
        is WireEnum -> fill(slots, 6, value.value)
        is Number ->
            if (hint == 9 || (hint != 6 && value is Long) || slots[6] != null) fill(slots, 9, value.toLong())
            else fill(slots, 6, value.toInt())
        is CharSequence -> {
            // Text keeps its hinted slot when the hint is a text slot and that slot is still
            // empty; otherwise it takes the lowest empty text slot. With url = "a" and baseUrl =
            // "b", "a" fills slot 1, and "b", hinted 1, finds it taken and moves to slot 2 unless
            // query was given. A string under a non-text hint such as timeout (9) goes straight to
            // the lowest free text slot, url first. Any CharSequence is stored through toString,
            // so a StringBuilder arrives as a plain String.
            val slot = if (hint in TEXT_SLOTS && slots[hint] == null) hint else TEXT_SLOTS.firstOrNull { slots[it] == null }
            // firstOrNull returns null once all five text slots are full, and the extra string is
            // then dropped without error. Only this branch writes text slots, so with six strings
            // given, the sixth in parameter order is the one lost. The write skips fill because
            // the chosen slot was just checked to be empty.
            if (slot != null) slots[slot] = value.toString()
        }
    }
}

/**
 * Writes only into an empty slot, so the first value routed to a slot wins and every later one is
 * dropped silently. Values arrive in parameter order, so that order sets the priority among
 * synonyms and among values that share a type.
 */
private fun fill(slots: Array<Any?>, slot: Int, value: Any) {
    // For example, options = A and requestOptions = B, both RequestOptions, leave slot 3 as A
    // because options comes first. With only requestOptions = B given, slot 3 is B and the
    // PERSISTENT_PRECEDE default is not used.
    if (slots[slot] == null) slots[slot] = value
}
