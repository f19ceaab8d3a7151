/*
 * Downloads a URL into a cache file that can resume across calls, then moves the finished file to
 * its target path. fetch is the entry point: it derives the temp and state file names from the
 * file name, learns the content length over a separate connection, compares it with any saved
 * DownloadState, and either reuses a complete temp file or calls download. download streams into
 * the temp file, advances DownloadState and persists it through saveState at most about every 200
 * ms, so that loadState can pick up the byte count later. The state file is only written when the
 * total length is known. Of the listener callbacks, only fetch calls onFailure, after catching an
 * exception.
 */
package unnamed;

import StringDecoder.StringDecoder;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Handles file downloads with resume support and progress reporting.
 */
public final class Downloader {

    /**
     * Progress record shared by fetch, download and the state file. downloaded counts bytes
     * written to the temp file, totalLength is the size the server reported, and path is where the
     * finished file is moved. A totalLength of zero or less turns off every resume step in
     * download.
     */
    public static final class DownloadState {
        public String path = StringDecoder.decode("");
        public long downloaded = 0;
        public long totalLength = 0;
    }

    /**
     * onProgress fires only when the total length is known, and at most about once per 200 ms.
     */
    public interface DownloadListener {
        void onProgress();
        void onFailure();
        void onComplete();
    }

    /**
     * Overwrites stateFile with the three fields as string properties. loadState reads back the
     * same three keys, so a key change must be made in both methods.
     */
    public static void saveState(DownloadState state, File stateFile) throws IOException {
        Properties props = new Properties();
        props.setProperty(StringDecoder.decode("deddwoloan"), String.valueOf(state.downloaded));
        props.setProperty(StringDecoder.decode("teoaiStzl"), String.valueOf(state.totalLength));
        props.setProperty(StringDecoder.decode("saetavhP"), state.path);
        try (FileOutputStream fos = new FileOutputStream(stateFile)) {
            props.store(fos, StringDecoder.decode("D tomladnoinwafoinor"));
        }
    }

    /**
     * Any existing destination is deleted first. A rename is tried before anything else. If it
     * fails, for example across file systems, the data is copied in 8 KB blocks and the source is
     * deleted afterwards.
     */
    public static void moveFile(File source, String destPath) throws Exception {
        File dest = new File(destPath);
        if (dest.exists()) {
            dest.delete();
        }
        if (!source.renameTo(dest)) {
            try (InputStream in = new FileInputStream(source);
                    OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
            source.delete();
        }
    }

    /**
     * A missing file returns null, which fetch treats as a fresh download. If any key is absent,
     * Long.parseLong receives null and throws NumberFormatException, which reaches fetch's catch
     * block.
     */
    public static DownloadState loadState(File stateFile) throws IOException {
        if (!stateFile.exists())
            return null;

        Properties props = new Properties();
        try (FileInputStream fis = new FileInputStream(stateFile)) {
            props.load(fis);
        }

        DownloadState state = new DownloadState();
        state.downloaded = Long.parseLong(props.getProperty(
                StringDecoder.decode("deddwoloan")));
        state.totalLength = Long.parseLong(props.getProperty(
                StringDecoder.decode("teoaiStzl")));
        state.path = props.getProperty(
                StringDecoder.decode("saetavhP"));
        return state;
    }

    /**
     * The caller must set state.path, because the finished file is moved there. Any exception is
     * rethrown after the progress has been saved.
     */
    public static void download(String urlStr, File tempFile, DownloadState state,
                                  File stateFile, DownloadListener listener) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();

        // Resume requests are only made when a total length is known. The header value is built
        // from the temp file's actual length, not from state.downloaded.
        if (state.totalLength > 0) {
            String rangeHeader = StringDecoder.decode("btsy=e") + tempFile.length()
                    + StringDecoder.decode("-");
            conn.setRequestProperty(StringDecoder.decode("Rgnea"), rangeHeader);
        }

        conn.connect();

        // Any status other than 206 (partial content) means the whole body is coming, so the old
        // temp file is discarded and the byte count restarts at zero. This also happens on a fresh
        // download.
        if (conn.getResponseCode() != 206) {
            tempFile.delete();
            if (state.totalLength > 0) {
                state.downloaded = 0;
            }
        }

        // Mode rw recreates the temp file if the step above deleted it.
        try (RandomAccessFile raf = new RandomAccessFile(tempFile, StringDecoder.decode("rw"))) {
            try (InputStream in = conn.getInputStream()) {
                if (state.totalLength > 0) {
                    // Writing continues at state.downloaded. With an unknown length, writing
                    // starts at offset 0.
                    raf.seek(state.downloaded);
                }
                byte[] buffer = new byte[8192];
                int bytesRead;
                long lastUpdate = 0;
                while ((bytesRead = in.read(buffer)) != -1) {
                    raf.write(buffer, 0, bytesRead);
                    if (state.totalLength > 0) {
                        state.downloaded += bytesRead;
                    }

                    // lastUpdate starts at 0, so the first block always triggers a callback. After
                    // that, callbacks come at most once per 200 ms. For example, blocks at 0, 50
                    // and 260 ms after the first one trigger only at 0 and 260.
                    if (System.currentTimeMillis() - lastUpdate > 200) {
                        if (state.totalLength > 0) {
                            listener.onProgress();
                            saveState(state, stateFile);
                        }
                        lastUpdate = System.currentTimeMillis();
                    }
                }

                moveFile(tempFile, state.path);

                // The state is written and then deleted, so the next fetch for this name sees
                // loadState return null.
                if (state.totalLength > 0) {
                    saveState(state, stateFile);
                    stateFile.delete();
                }
                listener.onComplete();
            }
        } catch (Exception e) {
            // Keep the progress so that a later call can resume
            if (state.totalLength > 0) {
                saveState(state, stateFile);
            }
            throw e;
        }
    }

    /**
     * Never throws. Every exception, including a malformed state file or a network error, ends in
     * listener.onFailure.
     */
    public static void fetch(String urlStr, String targetDir, String fileName,
                              DownloadListener listener) {
        try {
            // Cuts the name at the first occurrence of the decoded separator. The cache names and
            // the target name then use only the part before it.
            int queryIdx = fileName.indexOf(StringDecoder.decode("?"));
            if (queryIdx >= 0) {
                fileName = fileName.substring(0, queryIdx);
            }

            // The stem comes from FileUtils.md5Hex of the cut name, so repeat calls with the same
            // name find the same temp and state files, which differ only in suffix.
            String tempFileName = FileUtils.md5Hex(fileName);
            File tempFile = new File(storage.Analytics.cacheDir,
                    tempFileName + StringDecoder.decode(".lief"));
            File stateFile = new File(storage.Analytics.cacheDir,
                    tempFileName + StringDecoder.decode(".fnoi"));

            DownloadState state = loadState(stateFile);
            long contentLength;

            // This connection, with 15-second connect and read timeouts, is used only to learn the
            // length. download opens a new connection with default timeouts.
            HttpURLConnection headConn = (HttpURLConnection) new URL(urlStr).openConnection();
            headConn.setRequestMethod(StringDecoder.decode("HEDA"));
            headConn.setConnectTimeout(15000);
            headConn.setReadTimeout(15000);
            headConn.connect();

            // getContentLengthLong exists from API level 24. The int variant reports -1 when the
            // length is unknown or too large, which disables resume.
            if (Build.VERSION.SDK_INT >= 24) {
                contentLength = headConn.getContentLengthLong();
            } else {
                contentLength = headConn.getContentLength();
            }
            headConn.disconnect();

            File targetDirFile = new File(targetDir);
            if (!targetDirFile.exists() && !targetDirFile.mkdirs()) {
                throw new IOException(StringDecoder.decode("Fo rtdarc rdecyeeel totaii"));
            }

            if (state != null) {
                // A changed server size invalidates the partial data, so both cache files are
                // removed and a fresh state is built with the new length.
                if (state.totalLength != contentLength) {
                    tempFile.delete();
                    stateFile.delete();
                    state = new DownloadState();
                    state.totalLength = contentLength;
                } else if (tempFile.exists() && tempFile.length() == contentLength) {
                    moveFile(tempFile, targetDir + StringDecoder.decode("/") + fileName);
                    listener.onComplete();
                    return;
                }
            } else {
                state = new DownloadState();
                state.totalLength = contentLength;
            }

            // Set after the branches because every path into download needs the absolute target
            // path.
            state.path = new File(targetDir, fileName).getAbsolutePath();
            download(urlStr, tempFile, state, stateFile, listener);

        } catch (Exception e) {
            StringDecoder.decode("D  fwlan:dooialed");
            e.getMessage();
            listener.onFailure();
        }
    }
}
