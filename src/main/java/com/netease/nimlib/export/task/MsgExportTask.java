/*
 * Exports every stored message to a file and delivers it. run counts the messages, and exportAll
 * reads the database in pages of 100. Each message that passes both filterMessages and the
 * processor's own filter is written as one JSON line to a temporary file. A header line holding
 * the written count is then put in front of those lines in outputFile, which the processor zips
 * and encrypts before upload. A successful upload submits an export request, and its HTTP status
 * ends the task through finish. The cancelled flag is checked between steps, and upload and cancel
 * share uploadTask under the instance lock.
 */
package com.netease.nimlib.export.task;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.invoke.Invocation;
import com.netease.nimlib.export.MessageJsonConverter;
import com.netease.nimlib.export.model.ClientInfo2;
import com.netease.nimlib.export.request.ExportRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.log.core.writer.NimLog;
import com.netease.nimlib.net.cache.NetConfig;
import com.netease.nimlib.net.transfer.upload.UploadCallback;
import com.netease.nimlib.util.CollectionUtil;
import com.netease.nimlib.sdk.migration.processor.IMsgExportProcessor;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 消息导出任务
 */
public class MsgExportTask extends MsgMigrationTask {

    /**
     * Log tag for every NimLog call in this class, built from the same encoded literal that the
     * constructor passes to the superclass.
     */
    private final String tag = StringDecoder.decode("MnaiTokpaitrsrxEgot");
    // 导出请求参数
    private HashMap<String, Object> params;
    // 迁移处理
    private IMsgExportProcessor processor;
    // 账号
    private String accountId;
    // 上传任务
    private NetConfig.UploadTask uploadTask;

    /**
     * The processor goes to the superclass and is also kept here for message filtering, zipping,
     * encryption and the secret key in the export request.
     */
    public MsgExportTask(IMsgExportProcessor processor, Invocation invocation, HashMap<String, Object> params, String accountId, boolean isCustomStorageStrategy) {
        super(invocation, processor, StringDecoder.decode("MnaiTokpaitrsrxEgot"), isCustomStorageStrategy);
        this.processor = processor;
        this.params = params;
        this.accountId = accountId;
    }

    private void exportAll(int total) throws Exception {
        // Messages are first written to a sibling of outputFile with an extra suffix, and
        // writeWithHeader later copies them into outputFile. Both this file and the zip and
        // encrypted results are added to tempFiles.
        File newFile = new File(outputFile.getParentFile(), outputFile.getName() + StringDecoder.decode("_mept"));
        tempFiles.add(newFile);
        try (FileOutputStream fos = new FileOutputStream(newFile);
             OutputStreamWriter osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
             BufferedWriter bw = new BufferedWriter(osw);) {
            startTime = System.currentTimeMillis();
            NimLog.d(tag,
                    StringDecoder.decode("sofht ar, reaitlptsc   sp e= ") +
                            newFile.getAbsolutePath() +
                            StringDecoder.decode("   c nat= ,tuootl") +
                            total +
                            StringDecoder.decode(" T ers =,amit t") +
                            startTime);

            // Paging state: with total = 250, the loop reads offsets 0, 100 and 200, and the third
            // page returns 50 rows, so end becomes true after that page is handled.
            int limit = 100;
            boolean end = false;
            int offset = 0;
            int done = 0;
            int lastPercent = 0;
            int targetMsgNum = 0;
            while (!end) {
                if (cancelled) {
                    return;
                }
                ArrayList<IMMessage> tMsgs = MsgDBHelper.queryMessageByPage(limit, offset, true);
                offset += limit;
                // A page shorter than limit is the last one. An empty page also has fewer rows
                // than limit, so the continue just below still leaves the loop.
                if (tMsgs.size() < limit) {
                    end = true;
                }
                if (CollectionUtil.isEmpty(tMsgs)) {
                    continue;
                }

                // done counts raw rows before filtering, so progress follows how far the database
                // has been read, not how many messages were written.
                done += tMsgs.size();
                tMsgs = filterMessages(tMsgs);
                if (CollectionUtil.isEmpty(tMsgs)) {
                    continue;
                }
                tMsgs = processor.filterMsg(tMsgs);
                if (CollectionUtil.isEmpty(tMsgs)) {
                    continue;
                }

                targetMsgNum += writeMessages(tMsgs, bw);
                // For example, done = 300 of total = 1000 gives 30. A report is sent only when the
                // value is more than 5 points above the last one reported, or reaches 100, and it
                // is capped at 100 in case done exceeds the earlier count.
                int percent = done * 100 / total;
                if (percent - lastPercent > 5 || percent >= 100) {
                    percent = percent >= 100 ? 100 : percent;
                    notifyProgress(percent, 1, false);
                    lastPercent = percent;
                }
            }
            NimLog.d(tag,
                    StringDecoder.decode("aimial=w ltita smrs,afl trooettt   eg e tcl f   oe ") + (System.currentTimeMillis() - startTime)
                            + StringDecoder.decode(" y C nlr= ,auoetl") + targetMsgNum);
            // Flushes the buffer so that every line is in the temporary file before
            // writeWithHeader reads it back.
            bw.flush();
            // When no message survived filtering, the task ends with -105 and no header, zip or
            // upload step runs.
            if (targetMsgNum == 0) {
                finish(-105);
                return;
            }

            writeWithHeader(targetMsgNum, newFile, outputFile);
            // zipFile and encryptFile return null only when the task was cancelled, and in that
            // case the method returns without uploading.
            File zipResult = zipFile(outputFile);
            if (zipResult != null) {
                File encryptedResult = encryptFile(zipResult);
                if (encryptedResult != null) {
                    upload(encryptedResult);
                    return;
                }
            }
        } catch (Throwable tr) {
            // Anything thrown while writing, adding the header, zipping or encrypting ends up here
            // and is reported with -101.
            reportError(tr, StringDecoder.decode("MnasrooipcaTexsE tgrsoirprrkte"), -101);
        }
    }

    /**
     * 加密文件
     *
     * @param file 待加密文件
     * @return 加密后文件
     * @throws Exception 异常
     */
    private File encryptFile(File file) throws Exception {
        try {
            // If the task was cancelled, this returns null so that exportAll skips the upload. An
            // invalid processor result is reported with -103 and rethrown to exportAll's handler.
            if (cancelled) {
                return null;
            }
            File encryptedZipFile = processor.encrypt(file);
            if (isInvalidFile(encryptedZipFile)) {
                throw new IllegalStateException(StringDecoder.decode("ef nt r linyror e  c,x ee0 o  ptt rsleisiliefn"));
            }

            NimLog.d(tag,
                    StringDecoder.decode("acct r te  l po t es=o atayemifr tnt,") +
                            (System.currentTimeMillis() - startTime) +
                            StringDecoder.decode(",t lc=epy  nenr ") +
                            encryptedZipFile.length());
            tempFiles.add(encryptedZipFile);
            return encryptedZipFile;
        } catch (Exception e) {
            reportError(e, StringDecoder.decode("cie  zrfouelrt psim"), -103);
            throw e;
        }
    }

    private void upload(File file) {
        if (cancelled) {
            return;
        }
        // The upload uses the inherited client. Its callbacks report phase-2 progress, hand the
        // resulting URL to sendExportRequest, or end the task.
        NetConfig.UploadTask task = NetConfig.getInstance().upload(file.getAbsolutePath(), null, client, StringDecoder.decode("necy_ssteom_msnne_is"), true, new UploadCallback() {
            @Override
            public void onStart(Object tag) {
                // do nothing
            }

            @Override
            public void onProgress(Object tag, long done, long total) {
                // For example, 512 of 1024 bytes gives 50. The value is capped at 95, so upload
                // progress alone never reports completion.
                int percent = (int) (done * 100 / total);
                percent = percent >= 95 ? 95 : percent;
                notifyProgress(percent, 2, false);
            }

            @Override
            public void onSuccess(Object tag, String url) {
                NimLog.d(MsgExportTask.this.tag,
                        StringDecoder.decode("ales  p  mefairlo=dt  tt   e,fta tl oocuai") + (System.currentTimeMillis() - startTime));
                sendExportRequest(url);
            }

            @Override
            public void onFailure(Object tag, int code, String message) {
                // Every upload failure ends the task with -104, whatever code and message the
                // callback received.
                finish(-104);
            }
        });
        // This uses the same lock as cancel. If cancel ran while the upload was being started, the
        // new task is stopped here. Otherwise it is stored so that a later cancel can stop it.
        synchronized (this) {
            if (cancelled) {
                if (task != null) {
                    NetConfig.getInstance().cancel(task);
                }
            } else {
                uploadTask = task;
            }
        }
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        // An empty message store ends the task with -100 before any file is created.
        int totalCount = MsgDBHelper.countAllMessage();
        if (totalCount <= 0) {
            finish(-100);
            return;
        }

        try {
            exportAll(totalCount);
        } catch (Exception e) {
            // Exceptions that escape exportAll are reported with -1.
            reportError(e, StringDecoder.decode("pu swe  rnncoskre ro"), -1);
        }
    }

    @Override
    public void cancel() {
        // After the base cancellation, this stops an upload that is already stored. It holds the
        // lock that upload uses to store its task, so the two cannot race.
        super.cancel();

        synchronized (this) {
            if (uploadTask != null) {
                NetConfig.getInstance().cancel(uploadTask);
                uploadTask = null;
            }
        }
    }

    /**
     * 逐条写入消息
     */
    private int writeMessages(ArrayList<IMMessage> msgs, BufferedWriter bw) throws IOException {
        try {
            int msgNum = 0;
            // Messages whose JSON is empty are skipped and not counted. The returned count becomes
            // the header's message number.
            for (IMMessage msg : msgs) {
                String msgStr = MessageJsonConverter.toJson(msg);
                if (TextUtils.isEmpty(msgStr)) {
                    continue;
                }
                bw.write(msgStr);
                bw.newLine();
                msgNum++;
            }
            return msgNum;
        } catch (IOException e) {
            reportError(e, StringDecoder.decode("ws rsit rgeeifee ermot la"), -101);
            throw e;
        }
    }

    /**
     * The output starts with the ClientInfo2 JSON built from num, followed by each line of
     * inputFile. readLine drops the line ends, and newLine writes the platform separator after
     * every line.
     */
    private void writeWithHeader(int num, File inputFile, File outputFile) throws Exception {
        ClientInfo2 client = new ClientInfo2(num);
        String clientStr = client.toJson();
        try (FileInputStream fis = new FileInputStream(inputFile);
             InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
             BufferedReader reader = new BufferedReader(isr);
             FileOutputStream fos = new FileOutputStream(outputFile);
             OutputStreamWriter osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
             BufferedWriter bw = new BufferedWriter(osw)) {
            bw.write(clientStr);
            bw.newLine();
            String line = "";
            while ((line = reader.readLine()) != null) {
                bw.write(line);
                bw.newLine();
            }
            bw.flush();
            NimLog.d(tag,
                    StringDecoder.decode("ape,tmtdnstf oo pi =n   flac daitne r taie x oe") +
                            (System.currentTimeMillis() - startTime) +
                            StringDecoder.decode("  ,nn=fxei i od ") +
                            clientStr);
        } catch (Exception e) {
            reportError(e, StringDecoder.decode("anoe  erxpfinrep nid d"), -101);
            throw e;
        }
    }

    private File zipFile(File inputFile) throws Exception {
        try {
            // Works the same way as encryptFile: it returns null when cancelled, and an invalid
            // zip result is reported with -102 and rethrown.
            if (cancelled) {
                return null;
            }
            File zipResult = processor.zip(inputFile);
            if (isInvalidFile(zipResult)) {
                throw new IllegalStateException(StringDecoder.decode("z f r l elirno  tnie f  rs xpieel,0sei t io"));
            }

            NimLog.d(tag,
                    StringDecoder.decode("aptt  teraies iatoftzmo, = c l   ") +
                            (System.currentTimeMillis() - startTime) +
                            StringDecoder.decode(" n,lr=eig  o ni ") + inputFile.length() +
                            StringDecoder.decode(" ei,=  zl  np") + zipResult.length());
            tempFiles.add(zipResult);
            return zipResult;
        } catch (Exception e) {
            reportError(e, StringDecoder.decode("cie  zrfouelrt psim"), -102);
            throw e;
        }
    }

    private void sendExportRequest(String url) {
        if (cancelled) {
            return;
        }
        // The request carries the processor's secret key, the uploaded file's URL, the caller's
        // params and the account.
        ExportRequest request = new ExportRequest(processor.secretKey(), url, params, accountId);
        ResponseCallback callback = new ResponseCallback(request) {
            @Override
            public void onResponse(BaseResponse response) {
                NimLog.d(tag,
                        StringDecoder.decode("[ansal=]ettiirusmad,afs t qonetf  re   ltc ee   ot ") +
                                (System.currentTimeMillis() - startTime) +
                                StringDecoder.decode(" tsr el =u, ") +
                                (int) response.getHttpStatus());
                // The HTTP status of the response, whatever its value, is the code the task
                // finishes with.
                finish(response.getHttpStatus());
            }
        };
        SessionManager.getInstance().submit(callback);
    }

    /**
     * 仅保留发送成功且类型受支持的消息
     */
    private ArrayList<IMMessage> filterMessages(ArrayList<IMMessage> msgs) {
        // The list is edited in place through its iterator, and the same list is returned. Every
        // element is cast to IMMessageImpl, so the list must hold only that type. A message is
        // kept only when its status is success and its type value is one of the six listed.
        Iterator<IMMessage> it = msgs.iterator();
        while (it.hasNext()) {
            IMMessageImpl msg = (IMMessageImpl) it.next();
            int type = msg.getMsgType().getValue();
            MsgStatusEnum status = msg.getStatus();
            if (status == MsgStatusEnum.success &&
                    (type == 0 ||
                            type == 1 ||
                            type == 2 ||
                            type == 3 ||
                            type == 6 ||
                            type == 100
                    )) {
                continue;
            }
            it.remove();
        }
        return msgs;
    }
}
