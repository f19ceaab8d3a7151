/*
 * Uploads a local file in chunks over HTTP to a list of server addresses, can resume from a
 * server-side context, and reports the outcome to an UploadListener. execute computes the file MD5
 * if it is missing. When a context is held, it asks the servers through uploadToHosts where to
 * resume, then passes the rest of the work to uploadFile. uploadFile walks the primary and then
 * the backup addresses from NosLbsManager, sending each chunk through postWithRetries and
 * postRequest, and grows or shrinks the chunk size as requests succeed or fail. Every result goes
 * through handleResult, which picks onSuccess, onFailure or onCancel. cancel may run on another
 * thread: it sets the shared cancelled flag and disconnects any open connection, and the finished
 * flag, changed under this object's lock, keeps execute and cancel from both sending the cancel
 * callback.
 */
package com.netease.nimlib.net.cache.lbs;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.cache.NetConfig;
import com.netease.nimlib.net.file.FileChunkReader;
import com.netease.nimlib.net.upload.core.model.UploadListener;
import com.netease.nimlib.net.upload.core.model.UploadParams;
import com.netease.nimlib.net.url.UrlBuilder;
import com.netease.nimlib.report.EventReporter;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.RequestEventTracker;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.constant.ReportStatus;
import com.netease.nimlib.report.model.UploadPhase;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.HashUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One instance drives one upload. The offset, uploadContext and connection fields are rewritten
 * while it runs, so an instance holds per-upload state and is not shared between files.
 */
public class UploadTask {
    private static final String LOG_TAG = com.netease.nimlib.net.file.FileUtil.buildTag(UploadTask.class);
    protected Context context;
    protected String host;
    protected String appKey;
    protected String uploadUrl;
    protected File file;
    /**
     * Position the first chunk starts from. It stays 0 unless a resume query returns a server
     * offset. uploadFile receives it as a parameter and advances only its own copy, so this field
     * is not updated per chunk.
     */
    protected long offset;
    protected Object tag;
    protected UploadParams requestInfo;
    /**
     * Server-issued resume context. It is set to null when the resume query answers 404 or 400,
     * and replaced by the value returned with each successful chunk.
     */
    protected String uploadContext;
    /**
     * These are volatile so that cancel, running on another thread, sees the request currently in
     * flight and can disconnect it. Each request method clears its field in finally.
     */
    protected volatile HttpURLConnection postConnection;
    protected volatile HttpURLConnection getConnection;
    /**
     * cancelled is checked between requests and retries. finished records that execute has started
     * or cancel has run, and both flags are changed together under the instance lock.
     */
    protected volatile boolean cancelled = false;
    protected volatile boolean finished = false;
    /**
     * Must be set before execute or cancel, because handleResult and uploadFile call it without a
     * null check.
     */
    private UploadListener listener;
    /**
     * Key for the RequestEventTracker and EventReporter calls. It is built once from the MD5 known
     * at construction, so an MD5 that execute computes later does not change it.
     */
    private final String reportId;

    /**
     * 构造函数
     *
     * @param file 上传的文件
     */
    public UploadTask(Context context, String appKey, String host, String uploadUrl, File file, Object tag, String uploadContext, com.netease.nimlib.net.upload.core.model.UploadParams requestInfo, String emptyString) {
        this.context = context;
        this.appKey = appKey;
        this.host = host;
        this.uploadUrl = uploadUrl;
        this.file = file;
        this.tag = tag;
        this.uploadContext = uploadContext;
        this.requestInfo = requestInfo;
        // requestInfo must be non-null here, since its MD5 is read immediately.
        this.reportId = NetConfig.buildReportId(requestInfo.getMd5(), emptyString);
    }

    /**
     * 中断当前的连接
     */
    private void disconnectAll() {
        // Each volatile field is read once into a local, so a request method clearing it
        // concurrently cannot turn the checked value into null before disconnect is called.
        HttpURLConnection connection = getConnection;
        if (connection != null) {
            connection.disconnect();
        }

        HttpURLConnection postConn = postConnection;
        if (postConn != null) {
            postConn.disconnect();
        }
    }

    /**
     * 设置上传端监听器
     *
     * @param listener 上传端监听器
     */
    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * 执行上传
     *
     * @return 上传的结果
     */
    public com.netease.nimlib.net.upload.core.model.UploadResult execute() {
        // This lock pairs with the one in cancel. Whichever of the two sets finished first decides
        // which of them sends the cancel callback.
        synchronized (this) {
            finished = true;
            // If cancel ran before execute, it sends onCancel itself, so this returns without
            // another callback.
            if (cancelled) {
                return null;
            }
        }

        try {
            // postRequest adds the MD5 as a request header only when it is non-empty. When the MD5
            // is absent, it is computed from the whole file here, before any network call.
            if (TextUtils.isEmpty(requestInfo.getMd5())) {
                String fileMd5 = HashUtils.md5OfFile(file.getPath());
                // 更新md5
                requestInfo.setMd5(fileMd5);
            }
            com.netease.nimlib.net.upload.core.model.HttpResponse resp;
            // A resume is tried only when a context is held. uploadToHosts then asks the servers,
            // using GET requests, where the stored upload stands.
            if (uploadContext != null && !uploadContext.equals(StringDecoder.decode(""))) {
                resp = uploadToHosts(context, host, uploadUrl, uploadContext, appKey);
                // On 404 or 400 the context is dropped and offset stays 0, so uploadFile starts
                // from the beginning without a context and takes a new one from the first
                // successful chunk response.
                if (resp.getCode() == 404 || (resp.getCode() == 400)) { // 断点续传过期
                    uploadContext = null;
                } else if (resp.getCode() != 200) { // 断点续传失败
                    // Any other non-200 answer ends the upload with a failure result built from
                    // the response JSON. This includes 10000 for a missing server list and 500
                    // from an exception inside uploadToHosts.
                    com.netease.nimlib.net.upload.core.model.UploadResult uploadResult = new com.netease.nimlib.net.upload.core.model.UploadResult(tag, uploadContext, resp.getCode(),
                        com.netease.nimlib.net.file.FileUtil.getJsonString(resp, StringDecoder.decode("rDeutsqIe")), com.netease.nimlib.net.file.FileUtil.getJsonString(resp, StringDecoder.decode("cRlsecakMlatbg")), resp.getJson() == null ? StringDecoder.decode("") : resp.getJson().toString(), null);
                    return handleResult(uploadResult);
                } else {
                    // A 200 answer carries the resume position as an int in the JSON body. A
                    // missing field throws JSONException, which the outer catch turns into code
                    // 799.
                    offset = resp.getJson().getInt(StringDecoder.decode("ofefts")); // 断点继传成功
                    TaggedLogger.logInfo(StringDecoder.decode("Ndyou ebsslrfsaesU  paeqtre crs f coeu=ko") + offset);
                }
            }

            int remoteCode;
            // && binds tighter than ||. For a 1000-byte file, offset 1000 or -1 is rejected with
            // code 699. Offset 0 on an empty file passes, because the first test needs a non-zero
            // length.
            if (offset >= file.length() && file.length() != 0 || offset < 0) { // 校验offset合法性
                // offset不合法
                remoteCode = 699;
                com.netease.nimlib.net.upload.core.model.UploadResult uploadResult = new com.netease.nimlib.net.upload.core.model.UploadResult(tag, uploadContext, remoteCode, StringDecoder.decode(""), StringDecoder.decode(""), null, new com.netease.nimlib.net.http.cache.error.UploadError(StringDecoder.decode("osdv,ffn i fve einetiehtst rsiiawlfre:dsosi    ") + offset + StringDecoder.decode(",eft i : egnlhl") + file.length()));
                // The 699 result goes through handleResult to fire the callback, but the method
                // returns the result it built, not the one handleResult returns.
                handleResult(uploadResult);
                return uploadResult;
            } else { // 上传文件
                // The configured chunk size is the first chunk length and the floor when
                // uploadFile shrinks the chunk after a failure.
                resp = uploadFile(context, file, offset, NetConfig.getConfig().getChunkSize(), host, uploadUrl, appKey, uploadContext);
                if (resp == null) {
                    // uploadFile returns null when no request produced a response. Mapping that to
                    // 500 also makes handleResult reset the NosLbsManager policy.
                    resp = new com.netease.nimlib.net.upload.core.model.HttpResponse(500, new JSONObject(), null);
                }
                remoteCode = resp.getCode();
            }

            // 处理上传结果
            String respText = resp.getJson() == null ? StringDecoder.decode("") : resp.getJson().toString();
            // uploadFile writes this.uploadContext on every successful chunk, so the final result
            // carries the latest server context.
            com.netease.nimlib.net.upload.core.model.UploadResult uploadResult = new com.netease.nimlib.net.upload.core.model.UploadResult(tag, uploadContext, remoteCode, com.netease.nimlib.net.file.FileUtil.getJsonString(resp, StringDecoder.decode("rDeutsqIe")), com.netease.nimlib.net.file.FileUtil.getJsonString(resp, StringDecoder.decode("cRlsecakMlatbg")), respText, null);
            return handleResult(uploadResult);
        } catch (Exception e) {
            TaggedLogger.logError(LOG_TAG, StringDecoder.decode("oecflirp tufxtteseno se"), e);
            // Any exception becomes code 799, which handleResult counts among the codes that reset
            // the server policy.
            com.netease.nimlib.net.upload.core.model.UploadResult uploadResult = new com.netease.nimlib.net.upload.core.model.UploadResult(tag, uploadContext, 799, StringDecoder.decode(""), StringDecoder.decode(""), null, e);
            handleResult(uploadResult);
            return uploadResult;
        }
    }


    /**
     * 取消当前已启动的上传
     */
    public void cancel() {
        TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("ugco ginslnnailpiacde "));
        boolean notifyCancel;
        synchronized (this) {
            // cancelled is set before the connections are dropped, so a request loop that ends
            // because of the disconnect sees the flag and stops instead of retrying.
            cancelled = true;
            notifyCancel = !finished;
            finished = true;
        }
        disconnectAll();
        // Only when execute had not yet started does cancel report the cancellation itself.
        // Otherwise execute's own handleResult call reports it, because cancelled is now true.
        if (notifyCancel) {
            handleResult(null);
        }
    }


    /**
     * 处理上传结果，执行回调
     *
     * @param res 上传的结果
     */
    private com.netease.nimlib.net.upload.core.model.UploadResult handleResult(com.netease.nimlib.net.upload.core.model.UploadResult res) {
        // A cancelled task or a null result always ends in onCancel with code 600, even when the
        // server reported success.
        if (!cancelled && res != null) {
            int code = res.getCode();

            // Success needs both code 200 and no attached exception. The 699 and 799 results from
            // execute carry an exception.
            if (code == 200 && res.getException() == null) {
                listener.onSuccess(res);
            } else {
                listener.onFailure(res);
                // Codes 799, 899 and 500 (whether sent by the server or set by this class) also
                // call NosLbsManager.resetPolicy. Other failures, such as 403, 699 or 10000, only
                // reach onFailure.
                switch (code) {   // 刷新LBSManger
                    case 799:
                    case 899:
                    case 500:
                        // 清空lbsmanager
                        NosLbsManager.getInstance().resetPolicy();
                        break;
                }
                TaggedLogger.logError(LOG_TAG, StringDecoder.decode("urhpoodtoiacr dw  :e erl") + res.getCode());
            }
        } else {
            // The cancel result carries the current uploadContext, so the listener receives the
            // last context known when the task stopped.
            res = new com.netease.nimlib.net.upload.core.model.UploadResult(tag, uploadContext, 600, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("ugco dieslnnallpiacde "), null);
            listener.onCancel(res);
        }
        return res;
    }

    /**
     * 按分片上传文件内容
     *
     * @return 上传结果
     */
    private com.netease.nimlib.net.upload.core.model.HttpResponse uploadFile(Context context, File file, long offset, int size, String host, String uploadUrl, String appKey, String uploadContext) {
        // File.length returns 0 for a missing file, so a missing file takes the same path as an
        // empty one below.
        long fileLength = file.length();
        TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("fgih : netselil ") + fileLength);
        // 开始上传 需要traceId来监测上传阶段、文件大小、上传Range
        RequestEventTracker.getInstance().completeEvent(reportId, UploadPhase.TRANSFER.getValue(), fileLength, offset);
        // The parameter is written back to the field so that chunk responses below update the
        // context execute later puts into its result.
        this.uploadContext = uploadContext;
        FileChunkReader inputStream = null;
        com.netease.nimlib.net.upload.core.model.HttpResponse resp = null;
        boolean shouldCheckSestTractor = false;
        try {
            inputStream = com.netease.nimlib.net.file.FileUtil.createReader(context, file, uploadUrl);

            boolean runLoop = true;
            int successCount = 0; // 成功上传的块数

            // TCP拥塞窗口
            int tcpFrameSize = size;
            // Set at the first failure whose code is not 1099 and never cleared, so after one
            // shrink the chunk size no longer grows for the rest of this upload.
            boolean shouldDecreaseCwnd = false;

            // The second condition lets an empty file make one pass, so the server still gets a
            // request built with the final flag. runLoop stops the loop after that request returns
            // 200.
            while (offset < fileLength || (offset == 0 && fileLength == 0)) {
                if (!runLoop || cancelled) {
                    break;
                }

                // 分段读入文件内容
                long restBytes = fileLength - offset;
                // The minimum never exceeds tcpFrameSize, so it fits an int. On the last chunk it
                // is the remainder: 2500 bytes left with a 1048576 frame gives 2500.
                int currentSize = (int) Math.min(tcpFrameSize, restBytes);

                byte[] bytes = inputStream.readBytes(offset, currentSize);
                TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("uleo  c:klzbasip isd o") + currentSize);

                // The server pair is fetched again for each chunk rather than once per upload.
                // first holds primary addresses and second holds backups, and each pair's second
                // is the host name used with its addresses.
                Pair<Pair<List<String>, String>, Pair<List<String>, String>> hostsPair = NosLbsManager.getInstance().getServerPair();
                if (hostsPair == null || hostsPair.first == null || hostsPair.second == null) {
                    TaggedLogger.logError(LOG_TAG, StringDecoder.decode("glroUerodNMePtepr Idgrsoea:") + hostsPair);
                    // Code 10000 marks a missing server pair or an empty address list. It is not
                    // one of the codes handleResult resets the policy for.
                    return new com.netease.nimlib.net.upload.core.model.HttpResponse(10000, null, null);
                }

                Pair<List<String>, String> ipPair = hostsPair.first;
                Pair<List<String>, String> backUpipPair = hostsPair.second;

                // Primary addresses come first and backups after them, so index < mIpCount decides
                // which host name and which failure bookkeeping apply.
                List<String> ipList = new ArrayList<>();
                ipList.addAll(ipPair.first);
                ipList.addAll(backUpipPair.first);

                int mIpCount = ipPair.first.size(); // 主IP总数
                if (CollectionUtils.isEmpty(ipList)) {
                    TaggedLogger.logError(LOG_TAG, StringDecoder.decode("naF ouputaldeuno lopsl  slirde i!oglutn pe p"));
                    return new com.netease.nimlib.net.upload.core.model.HttpResponse(10000, null, null);
                }

                TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("uieswdp v edrh:gmaotrreelS") + CollectionUtils.join(ipList));

                // 本轮失败次数
                int runTimes = 0;
                boolean isFinish = false;
                int index = 0;
                while (index < ipList.size()) {
                    String ip = ipList.get(index);
                    // isFinish marks the chunk that reaches the end of the file. For a 10-byte
                    // file at offset 6 with a 4-byte chunk, tempOffset is 10, so the URL is built
                    // with the final flag.
                    long tempOffset = offset + currentSize;
                    isFinish = false;
                    if (tempOffset >= fileLength) {
                        TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("ult o apksa ocbolsllhb i kcedt"));
                        // 分段上传完成
                        isFinish = true;
                    }
                    // The field is used rather than the parameter, so each chunk carries the
                    // context returned by the previous successful chunk.
                    String uploadURL = UrlBuilder.buildUrlWithTime(ip, host, uploadUrl, this.uploadContext, offset, isFinish);
                    TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("uipea: f looltd ") + ip + StringDecoder.decode("/") + host);

                    // 依次提交数据
                    String hostname = index < mIpCount ? ipPair.second : backUpipPair.second;
                    // postWithRetries gives each address up to the configured upload retry count
                    // before this loop moves on, and the same bytes go to every address unless the
                    // chunk was shrunk.
                    resp = postWithRetries(uploadURL, hostname, bytes);

                    // Checked before resp is used, because once cancelled postWithRetries returns
                    // early, possibly with a null response.
                    if (cancelled) {
                        break;
                    }

                    int respCode = resp.getCode();

                    if (respCode == 200) { // 上传成功
                        // The next position comes from the server's JSON, not from offset +
                        // currentSize, so the next chunk starts wherever the server says its data
                        // ends.
                        offset = resp.getJson().getInt(StringDecoder.decode("ofefts")); // 移动offset
                        RequestEventTracker.getInstance().setDelay(reportId, offset);
                        String newContext = resp.getJson().getString(StringDecoder.decode("context")); // 更新断点续传上下文
                        // onContextChanged fires only when the returned context differs from the
                        // one held, and it receives both the old and the new value.
                        if (!newContext.equals(this.uploadContext)) {
                            listener.onContextChanged(tag, this.uploadContext, newContext);
                        }
                        this.uploadContext = newContext;
                        listener.onProgress(tag, offset, fileLength);
                        successCount++; // 计数
                        TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("htstos: opetct sefcu,sp fs ") + offset + StringDecoder.decode(", len: ") + fileLength + StringDecoder.decode(",si tsi  h") + successCount + StringDecoder.decode(" pla odebkolcdu"));
                        // 空文件上传完成，退出循环
                        if (offset == 0 && fileLength == 0) {
                            runLoop = false;
                        }

                        // TCP拥塞/继传准则 指数增大
                        if (!shouldDecreaseCwnd) {
                            tcpFrameSize = Math.min(tcpFrameSize * 2, 1048576);
                        }

                        // 备用IP上传成功
                        if (index >= mIpCount) {
                            TaggedLogger.logDebug(LOG_TAG, String.format(StringDecoder.decode("rvPirU%trFeC rla_sec SeotSeaPeiTslEFTrHsCys:f S%mo sS"), index, mIpCount));
                            NosLbsManager.getInstance().resetFailCount();
                            shouldCheckSestTractor = false;
                        }

                        // Leaves the address loop with the new offset. The next chunk starts again
                        // from the first primary address, because index is reset each pass.
                        break;
                    } else if (respCode == 403) {    // 上传失败
                        TaggedLogger.logError(LOG_TAG, StringDecoder.decode("t , eter:pnik snekoide ox") + appKey + StringDecoder.decode(",:t osf ef") + offset);
                        return resp;
                    } else if (respCode == 520) {
                        TaggedLogger.logError(LOG_TAG, StringDecoder.decode("c lrcl.raarebok"));
                        return resp;
                    } else {    // 其他失败情况
                        // 失败轮询次数自增
                        runTimes++;

                        // 重试次数太多，中断循环
                        if (runTimes >= ipList.size()) {
                            runLoop = false;
                            TaggedLogger.logError(LOG_TAG, StringDecoder.decode("ull eedahs:o tsbwipflt  ldok,c e li aiafftor") + offset);
                        }

                        TaggedLogger.logError(LOG_TAG, StringDecoder.decode("ht:s fpeaop ltti d") + runTimes);

                        // A failure on a backup address marks that onPolicyFailed must run when
                        // this method exits.
                        if (index >= mIpCount) {
                            shouldCheckSestTractor = true;
                        }

                        // TCP减小块大小，offset不变，重新提交该数据片段
                        if (respCode != 1099 && !shouldDecreaseCwnd) {
                            shouldDecreaseCwnd = true;

                            // 重试拥塞窗口内的数据块
                            int newSize = Math.max(tcpFrameSize / 2, size);
                            currentSize = (int) Math.min(newSize, restBytes);
                            bytes = inputStream.readBytes(offset, currentSize);
                            tcpFrameSize = newSize;
                        }
                    }
                    index++;
                }
            }

            // Returns the last response seen. That is the 200 for the final chunk, or the last
            // failure when every address failed for one chunk. It may be null if no request
            // produced a response.
            return resp;
        } catch (Throwable e) {
            TaggedLogger.logError(LOG_TAG, StringDecoder.decode("uleo ncoklcbaitp xedpo"), e);
            // An exception after a successful chunk, for example a missing JSON field, would
            // otherwise leave a 200 in resp. It is turned into 799 so execute does not report
            // success.
            if (resp != null && resp.getCode() == 200) {
                resp.setCode(799);
            }
            return resp;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            // Runs on every exit, including the early returns for 403, 520 and a missing server
            // list, so a marked backup failure is always passed to onPolicyFailed.
            if (shouldCheckSestTractor) {
                //全部上传错误，清空
                NosLbsManager.getInstance().onPolicyFailed(StringDecoder.decode("putFile"));
            }
        }
    }

    private com.netease.nimlib.net.upload.core.model.HttpResponse postRequest(String api, String host, byte[] data) {
        TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("htsioin xp tktestesa up ctg"));
        // traceId links the address report made here with the success report or detail report sent
        // when the request ends.
        String traceId = CommonUtils.randomCompactUuid();
        ReportSender.reportServerAddress(traceId, ReportEvent2.NETWORK);
        String responseText = null;
        String headers = null;
        InputStream ins = null;
        com.netease.nimlib.net.upload.core.model.HttpResponse httpResponse = null;
        int code = 799;
        try {
            // Stored in the field before any I/O, so cancel can disconnect it while it is
            // connecting, writing or reading.
            postConnection = com.netease.nimlib.net.util.HttpUtils.openConnection(api, StringDecoder.decode("POTS"));

            // When the URL uses an IP address over HTTPS, the host name is handed to
            // HttpUtils.setAllowedHost and, further down, sent as the Host header.
            if (com.netease.nimlib.net.util.HttpUtils.isIpAddressUrl(api)) {
                if (com.netease.nimlib.net.util.HttpUtils.isHttpsConnection(postConnection)) {
                    com.netease.nimlib.net.util.HttpUtils.setAllowedHost(postConnection, host);
                }
            }

            com.netease.nimlib.net.util.HttpUtils.configureConnection(postConnection, NetConfig.getConfig().getConnectTimeout(), NetConfig.getConfig().getReadTimeout(), host);
            com.netease.nimlib.net.util.HttpUtils.setStreamingLength(postConnection, data.length);

            if (com.netease.nimlib.net.util.HttpUtils.isIpAddressUrl(api) && com.netease.nimlib.net.util.HttpUtils.isHttpsConnection(postConnection) && !TextUtils.isEmpty(host)) {
                com.netease.nimlib.net.util.HttpUtils.addHeader(postConnection, StringDecoder.decode("Hots"), host);
            }


            // 请求header
            com.netease.nimlib.net.util.HttpUtils.addHeader(postConnection, StringDecoder.decode("xkt-onones-"), appKey);
            // The content type falls back to a fixed StringDecoder value when requestInfo has no
            // file type. The MD5 header is sent only when an MD5 is known.
            if (requestInfo != null) {
                if (!TextUtils.isEmpty(requestInfo.getFileType())) {
                    com.netease.nimlib.net.util.HttpUtils.addHeader(postConnection, StringDecoder.decode("CTntne-eptoy"), requestInfo.getFileType());
                } else {
                    com.netease.nimlib.net.util.HttpUtils.addHeader(postConnection, StringDecoder.decode("CTntne-eptoy"), StringDecoder.decode("aitpntceltisomrco-atae/p"));
                }

                if (!TextUtils.isEmpty(requestInfo.getMd5())) {
                    com.netease.nimlib.net.util.HttpUtils.addHeader(postConnection, StringDecoder.decode("CMtn-5tnDeo"), requestInfo.getMd5());
                }

                // 用户自定义扩展字段
                if (requestInfo.getExtensions() != null && requestInfo.getExtensions().size() > 0) {
                    Map<String, String> hs = requestInfo.getExtensions();
                    for (String key : hs.keySet()) {
                        com.netease.nimlib.net.util.HttpUtils.addHeader(postConnection, StringDecoder.decode("xtm-e-onas-") + key, hs.get(key));
                    }
                }
            }
            // Headers are copied into a JSON string only for the failure reports below. Any error
            // here is printed and ignored, so the request still goes out.
            try {
                // header
                Map<String, List<String>> headerMap = postConnection.getRequestProperties();
                if (headerMap != null) {
                    Set<String> keySet = headerMap.keySet();
                    JSONObject jsonObject = new JSONObject();
                    for (String key : keySet) {
                        String value = postConnection.getRequestProperty(key);
                        jsonObject.put(key == null ? StringDecoder.decode("") : key, value);
                    }
                    headers = jsonObject.toString();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // 写入
            com.netease.nimlib.net.util.HttpUtils.writeRequestBody(postConnection, data);

            // 获取返回码
            code = postConnection.getResponseCode();

            // 获取返回内容
            ins = postConnection.getInputStream();
            if (ins != null) {
                responseText = com.netease.nimlib.net.util.HttpUtils.readStreamAsString(ins);
                if (code == 200) {
                    TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("htsre   cnpnesssrpe   os,rtepiterostop:co") + responseText);
                } else {
                    TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("htsiaeonlute t sa pit scr,petd s p:dses oof") + code);
                }
                JSONTokener tokener = new JSONTokener(responseText);
                Object jo = tokener.nextValue();

                // A body that is not a JSON object is only logged here. The JSONObject constructor
                // below then throws, and the catch keeps the status code but turns 200 into 999.
                if (!(jo instanceof JSONObject)) {
                    TaggedLogger.logError(LOG_TAG, StringDecoder.decode("puonStencNo sJ iabriO njtotes lO s:cst f et") + responseText);
                }

                // 生成返回对象
                JSONObject jsonResult = new JSONObject(responseText);
                httpResponse = new com.netease.nimlib.net.upload.core.model.HttpResponse(code, jsonResult, null);
                if (code == 200) {
                    ReportSender.reportWithTag(traceId);
                } else {
                    ReportSender.reportPacketDetails(traceId, ReportStatus.POST, api, code, headers, null, StringDecoder.decode("Nd s#laaoirotplpesdeoUf"));
                }
            } else {
                // A null stream gives code 899 whatever the HTTP status was, and no JSON body.
                httpResponse = new com.netease.nimlib.net.upload.core.model.HttpResponse(899, null, null);
                ReportSender.reportPacketDetails(traceId, ReportStatus.POST, api, code, headers, null, StringDecoder.decode("Nd  eetspsrUtpa stopoeorsnlpon#oh"));
            }
        } catch (SSLPeerUnverifiedException e) {
            ReportSender.reportPacketDetails(traceId, ReportStatus.POST, api, code, headers, null, StringDecoder.decode("Nd opotUsnacseoxoipe =l#per t") + e);
            httpResponse = new com.netease.nimlib.net.upload.core.model.HttpResponse(1099, new JSONObject(), e);
            TaggedLogger.logWarn(LOG_TAG, StringDecoder.decode("htiSUET e=_DOsnEFI  NXpoRCoSIt,RtLEcEeVx_e,EEPINtpP_p") + e.getMessage());
        } catch (Exception e) {
            ReportSender.reportPacketDetails(traceId, ReportStatus.POST, api, code, headers, null, StringDecoder.decode("Nd opotUsnacseoxoipe =l#per t") + e);
            TaggedLogger.logError(LOG_TAG, StringDecoder.decode("htit= n  puptcsst,t oseeedpcatxoo") + code, e);
            // A 200 whose body failed to parse becomes 999 so it is not treated as success. Other
            // codes pass through unchanged, including the initial 799 when no status was read.
            code = code == 200 ? 999 : code;
            httpResponse = new com.netease.nimlib.net.upload.core.model.HttpResponse(code, new JSONObject(), e);
        } finally {
            // 关闭连接，释放资源
            com.netease.nimlib.net.util.HttpUtils.closeStream(ins);
            // The connection is closed and the field cleared on every path, so a later cancel does
            // not act on a finished request.
            if (postConnection != null) {
                postConnection.disconnect();
            }
            postConnection = null;
        }
        return httpResponse;
    }

    /**
     * Sends a GET with the given headers and returns the status with the JSON body. It follows the
     * same steps as postRequest but uses getConnection and sends no body.
     */
    private com.netease.nimlib.net.upload.core.model.HttpResponse getRequest(String api, String host, Map<String, String> params) {
        String traceId = CommonUtils.randomCompactUuid();
        ReportSender.reportServerAddress(traceId, ReportEvent2.NETWORK);
        com.netease.nimlib.net.upload.core.model.HttpResponse httpResponse = null;
        InputStream ins = null;
        int responseCode = 799;
        String headers = null;
        try {
            getConnection = com.netease.nimlib.net.util.HttpUtils.openConnection(api, StringDecoder.decode("GTE"));

            if (com.netease.nimlib.net.util.HttpUtils.isIpAddressUrl(api)) {
                if (com.netease.nimlib.net.util.HttpUtils.isHttpsConnection(getConnection)) {
                    com.netease.nimlib.net.util.HttpUtils.setAllowedHost(getConnection, host);
                }
            }

            // Unlike postRequest, no host is passed to configureConnection. The Host header is
            // added below only for HTTPS URLs that use an IP address.
            com.netease.nimlib.net.util.HttpUtils.configureConnection(getConnection, NetConfig.getConfig().getConnectTimeout(), NetConfig.getConfig().getReadTimeout(), null);
            com.netease.nimlib.net.util.HttpUtils.addHeaders(getConnection, params);
            if (com.netease.nimlib.net.util.HttpUtils.isIpAddressUrl(api) && com.netease.nimlib.net.util.HttpUtils.isHttpsConnection(getConnection) && !TextUtils.isEmpty(host)) {
                com.netease.nimlib.net.util.HttpUtils.addHeader(getConnection, StringDecoder.decode("Hots"), host);
            }
            try {
                // header
                Map<String, List<String>> headerMap = getConnection.getRequestProperties();
                if (headerMap != null) {
                    Set<String> keySet = headerMap.keySet();
                    JSONObject jsonObject = new JSONObject();
                    for (String key : keySet) {
                        String value = getConnection.getRequestProperty(key);
                        jsonObject.put(key == null ? StringDecoder.decode("") : key, value);
                    }
                    headers = jsonObject.toString();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // 获取返回码
            responseCode = getConnection.getResponseCode();

            // 获取返回内容
            ins = getConnection.getInputStream();
            if (ins != null) {
                String responseText = com.netease.nimlib.net.util.HttpUtils.readStreamAsString(ins);
                TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("cd:o e") + responseCode + StringDecoder.decode(",:t rus le") + responseText);

                // 生成返回对象
                JSONObject jsonResult = new JSONObject(responseText);
                if (responseCode == 200) {
                    ReportSender.reportWithTag(traceId);
                } else {
                    ReportSender.reportPacketDetails(traceId, ReportStatus.GET, api, responseCode, headers, null, StringDecoder.decode("NduTlocadruaaQi#yUeotsrefsexe lpkee"));
                }
                httpResponse = new com.netease.nimlib.net.upload.core.model.HttpResponse(responseCode, jsonResult, null);
            } else {
                ReportSender.reportPacketDetails(traceId, ReportStatus.GET, api, responseCode, headers, null, StringDecoder.decode("NduTpppxrtootkrUc seeolu rseQnesaanheey sot#e"));
                // A missing stream gives 899 with an empty JSON object, whereas postRequest uses
                // null JSON in that case.
                httpResponse = new com.netease.nimlib.net.upload.core.model.HttpResponse(899, new JSONObject(), null);
            }
        } catch (Exception e) {
            TaggedLogger.logError(LOG_TAG, StringDecoder.decode("h c oge,dtpopxr tcsrtea etenort k=ie") + responseCode, e);
            ReportSender.reportPacketDetails(traceId, ReportStatus.GET, api, responseCode, headers, null, StringDecoder.decode("NduTe eekolcsnaucUtxpeieer #tQs aypoex=ro") + e);
            // The status read before the failure is kept, so a server 404, which makes
            // getInputStream throw, reaches uploadToHosts as 404. The code stays 799 if no status
            // was read.
            httpResponse = new com.netease.nimlib.net.upload.core.model.HttpResponse(responseCode, new JSONObject(), e);
        } finally {
            // 关闭连接，释放资源
            com.netease.nimlib.net.util.HttpUtils.closeStream(ins);
            if (getConnection != null) {
                getConnection.disconnect();
            }
            getConnection = null;
        }
        return httpResponse;
    }


    /**
     * Queries each address in turn, primaries before backups, about the stored upload, and stops
     * at the first 200 or 404. execute passes its host, uploadUrl and uploadContext as uploadPath,
     * filePath and uploadUrl, which UrlBuilder.buildUrl combines with each address.
     */
    private com.netease.nimlib.net.upload.core.model.HttpResponse uploadToHosts(Context context, String uploadPath, String filePath, String uploadUrl, String appKey) {
        Pair<Pair<List<String>, String>, Pair<List<String>, String>> hostsPair = NosLbsManager.getInstance().getServerPair();
        if (hostsPair == null || hostsPair.first == null || hostsPair.second == null) {
            TaggedLogger.logError(LOG_TAG, StringDecoder.decode("glroUerodNMePtepr Idgrsoea:") + hostsPair);
            return new com.netease.nimlib.net.upload.core.model.HttpResponse(10000, null, null);
        }

        Pair<List<String>, String> ipPair = hostsPair.first;
        Pair<List<String>, String> backUpipPair = hostsPair.second;

        List<String> ipList = new ArrayList<>();
        ipList.addAll(ipPair.first);
        ipList.addAll(backUpipPair.first);
        int mIpCount = ipPair.first.size(); // 主IP总数
        if (CollectionUtils.isEmpty(ipList)) {
            TaggedLogger.logWarn(LOG_TAG, StringDecoder.decode("naBsnalltesis fopurgooee oOp kld ua entputgrf !l ed"));
            return new com.netease.nimlib.net.upload.core.model.HttpResponse(10000, null, null);
        }
        TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("uepva:es rsolrd ") + CollectionUtils.join(ipList));

        com.netease.nimlib.net.upload.core.model.HttpResponse response = null;
        boolean shouldCheckSestTractor = false;
        // Only the app key header is sent, and the same map is reused for every address.
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("xkt-onones-"), appKey);
        try {
            // 轮询各地址
            int rang = 0;
            // Each address gets postWithRetries' GET attempts. When no answer is 200 or 404, the
            // whole list is walked and the last response is returned.
            while (rang < ipList.size()) {
                String ip = ipList.get(rang);
                String hostname = rang < mIpCount ? ipPair.second : backUpipPair.second;
                String uploadURL = UrlBuilder.buildUrl(ip, uploadPath, filePath, uploadUrl);
                TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("beare e:rs ue  adkvyl olrruqupr") + uploadURL);
                response = postWithRetries(uploadURL, hostname, context, headers);
                if (cancelled) {
                    break;
                }
                // 404 counts as an answer, not a failure: execute reads it as an expired context
                // and restarts the upload from zero.
                if (response.getCode() == 200 || response.getCode() == 404) { // 200 | 404
                    // 备用IP请求成功
                    if (rang >= mIpCount) {
                        shouldCheckSestTractor = false;
                        NosLbsManager.getInstance().resetFailCount();
                    }
                    break;
                }
                // 备用IP请求失败
                if (rang >= mIpCount) {
                    shouldCheckSestTractor = true;
                }
                rang++;
            }
        } catch (Exception e) {
            TaggedLogger.logError(LOG_TAG, StringDecoder.decode("gk oaeefpecreontfb  eitstx"), e);
            // An exception keeps any earlier response. Only when none exists is 500 returned,
            // which execute reports as a failure.
            if (response == null) {
                response = new com.netease.nimlib.net.upload.core.model.HttpResponse(500, new JSONObject(), null);
            }
        } finally {
            if (shouldCheckSestTractor) {
                //全部上传错误，清空
                NosLbsManager.getInstance().onPolicyFailed(StringDecoder.decode("gOBefaekstefrt"));
            }
        }
        return response;
    }


    /**
     * Repeats the GET on one address up to the configured query retry count, stopping on 200, 404
     * or cancellation. It returns the last response, or null when no attempt ran because the count
     * is zero or the task was already cancelled.
     */
    private com.netease.nimlib.net.upload.core.model.HttpResponse postWithRetries(String uploadURL, String ip, Context context, Map<String, String> headers) throws JSONException {
        int maxCounts = NetConfig.getConfig().getQueryRetryCount();
        int retryCount = 0;
        com.netease.nimlib.net.upload.core.model.HttpResponse response = null;
        // Post-increment means that with maxCounts 3 the body runs three times, logging retryCount
        // 1, 2 and 3.
        while (retryCount++ < maxCounts && !cancelled) {
            TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("qfhetlfuoreut  ysi :wr ") + uploadURL + StringDecoder.decode(",treye : rmits ") + retryCount);
            response = getRequest(uploadURL, ip, headers);
            if (response.getCode() == 200) {
                JSONObject respJson = response.getJson();
                TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("gk eosrt ebe :usfrtaelft") + respJson.toString());
                break;
            } else if (response.getCode() == 404) {
                TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("uixn oidelsiifrr ed ed asesi p.lpvree "));
                break;
            }
        }
        return response;
    }

    /**
     * Posts one chunk to one address up to the configured upload retry count. Some codes return at
     * once and other failures retry. A 200 ends the loop only when its JSON holds both fields
     * checked below and the offset value is positive.
     */
    private com.netease.nimlib.net.upload.core.model.HttpResponse postWithRetries(String uploadURL, String ip, byte[] bytes) {
        // 重试次数
        com.netease.nimlib.net.upload.core.model.HttpResponse response = null;
        int maxCounts = NetConfig.getConfig().getUploadRetryCount(); // 最多重试次数
        int retryCount = 0;
        TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("u r r msee t hitseeiytert : ss") + maxCounts);
        int retCode = -1;
        while (retryCount++ < maxCounts) {
            try {
                if (!cancelled) {
                    TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("pkv lorw tsuc roe ruetd  iesihlbt :") + uploadURL + StringDecoder.decode(",:h lgn te") + bytes.length + StringDecoder.decode(",it :e eTyrmr") + retryCount);
                    // The start mark is set before each attempt, and each non-200 code is then
                    // recorded with the URL under the same reportId.
                    EventReporter.getInstance().markEventStart(reportId);
                    response = postRequest(uploadURL, ip, bytes);
                    if (cancelled) {
                        break;
                    }
                    int respCode = response.getCode();
                    if (respCode != 200) {
                        EventReporter.getInstance().addCustomExtension(reportId, uploadURL, respCode);
                    }
                    // These codes are returned without retry because uploadFile decides what to do
                    // with them: it stops the upload on 403 and 520 and moves to the next address
                    // on 500 and 1099.
                    switch (respCode) {
                        case 403:
                        case 500:
                        case 520:
                        case 1099:
                            // 不需要重试，直接返回
                            return response;
                        // 799 and 899 set retCode negative, which never passes the retCode > 0
                        // test below, so the loop posts again.
                        case 799:
                            retCode = -4;
                            break;
                        case 899:
                            retCode = -5;
                            break;
                        case 200: { // 正常返回
                            TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("ht ,: se l ptssat tborurtlpskceui") + response.toString() + StringDecoder.decode(",it :e eTyrmr") + retryCount);
                            JSONObject jObject = response.getJson();
                            if (jObject != null) {
                                if (jObject.has(StringDecoder.decode("context")) && jObject.has(StringDecoder.decode("ofefts"))) {
                                    retCode = response.getJson().getInt(StringDecoder.decode("ofefts"));
                                    TaggedLogger.logVerbose(LOG_TAG, StringDecoder.decode("ht  ntec  reo tttlhpcxutseupis ssw:tsoc") + context + StringDecoder.decode(",:t osf ef") + retCode);
                                }
                            }
                            break;
                        }
                        default: // 其他错误，需要重试
                            break;
                    }

                    // retCode is not reset between attempts, but only the 200 branch can make it
                    // positive, so this exit always follows a 200 carrying both fields and a
                    // positive offset.
                    if (retCode > 0) {
                        TaggedLogger.logDebug(LOG_TAG, StringDecoder.decode("rFhs:t rt e esrtuleisiecsuPwctluy ") + retCode);
                        break;
                    }
                } else {
                    break;
                }
            } catch (Exception e) {
                TaggedLogger.logError(LOG_TAG, StringDecoder.decode("p oenx tclieptuefi"), e);
                break;
            }
        }
        return response;
    }
}
