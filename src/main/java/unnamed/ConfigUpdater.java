package unnamed;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.util.Log;

import storage.Analytics;
import image.glide.GlideOptionsFactory;
import app.util.log.LogHelper;
import app.compat.AppBootstrap;
import pay.net.MediaUtils;
import app.util.text.TextBuilders;
import app.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;

public final class ConfigUpdater {

    public static final String[] serverUrls = {
            StringDecoder.decode("hcqntleaun:.xt/tepunsuer.nstcntre-/tlaam/"),
            StringDecoder.decode("hcl.t:lcr/a/p.msdntoecneetacrctarle/"),
            StringDecoder.decode("hdlltnsl.nt/kd/pdfe1ne:0trul7rtao/nresc.ttouc")
    };

    public static String prefix = StringDecoder.decode("");

    /**
     * 轻量配置更新
     *
     * @return true=成功, false=失败
     */
    public static boolean update(Activity activity, boolean isTest) {
        String gameId = AppState.getInstance().gameId;
        String channel = AppState.getInstance().channel;
        if (channel == null) {
            StringDecoder.decode("Sfeerilm apfo.rn  ttasmt");
            return false;
        }
        boolean testMode = AppState.getInstance().testMode;

        String basePath = String.format(StringDecoder.decode("%s%s%s/"), gameId, isTest ? StringDecoder.decode("a-g") : StringDecoder.decode(""), channel);
        String subPath = AppBootstrap.appendDecoded("ve_r", BaseLiveRoomPresenter.chatId(basePath));
        String checksumUrl = testMode
                ? AppBootstrap.appendDecoded("tnetsjso.", BaseLiveRoomPresenter.chatId(subPath))
                : AppBootstrap.appendDecoded("pnrdsjoo.", BaseLiveRoomPresenter.chatId(subPath));
        String downloadUrl = testMode
                ? AppBootstrap.appendDecoded("tetizsp.", BaseLiveRoomPresenter.chatId(basePath))
                : AppBootstrap.appendDecoded("prdizop.", BaseLiveRoomPresenter.chatId(basePath));
        String entryName = testMode ? StringDecoder.decode("tetibsn.") : StringDecoder.decode("prdibon.");

        String expectedMd5 = fetchText(BaseLiveRoomPresenter.chatId(checksumUrl).append(StringDecoder.decode("?=v") + (System.currentTimeMillis() / 60000L)).toString());
        if (expectedMd5 == null) {
            StringDecoder.decode("Geodvnevirfea :ies rselrt ");
            return false;
        }

        String configKey = StringDecoder.decode("KIFGYOCEN_").concat(isTest ? StringDecoder.decode("_ga") : StringDecoder.decode(""));
        String hashKey = StringDecoder.decode("KI_EGNOFVYE_CR").concat(isTest ? StringDecoder.decode("_ga") : StringDecoder.decode(""));
        if (PrefsStore.loadPreference(activity, hashKey, StringDecoder.decode("")).equals(expectedMd5)) {
            StringDecoder.decode("ceoer fnginontviaho n gcs");
            String cached = PrefsStore.loadPreference(activity, configKey, StringDecoder.decode(""));
            if (cached != null && applyConfig(isTest, cached)) {
                StringDecoder.decode("capitnaf v:adies gslo");
                return true;
            }
        }

        String cacheDir = Analytics.baseDir + (isTest ? StringDecoder.decode("ag_cfg/") : StringDecoder.decode("cf/g"));
        String archiveName = expectedMd5.concat(StringDecoder.decode(".zpi"));
        String archivePath = MiscUtils.concat(cacheDir, archiveName);
        File archive = new File(archivePath);
        if (archive.exists()) {
            StringDecoder.decode("ciatlyfls iandfixeo erg e");
            try {
                archive.delete();
            } catch (Exception e) {
                StringDecoder.decode("Die lf: teiadeellfe");
            }
        }

        Downloader.fetch(
                GlideOptionsFactory.appendPair("?=v", BaseLiveRoomPresenter.chatId(downloadUrl), expectedMd5),
                cacheDir,
                archiveName,
                new SilentDownloadListener()
        );

        if (!archive.exists()) {
            StringDecoder.decode("cieionnf ftx ets gilo");
            return false;
        }
        String actualMd5 = FileUtils.fileMd5(archive);
        StringDecoder.decode("cdgfnim : o5");
        if (!actualMd5.equals(expectedMd5)) {
            StringDecoder.decode("cdaitnofmm:tn  h gc5o");
            return false;
        }
        String configPath = MiscUtils.concat(cacheDir, entryName);
        if (!AppUtils.unzip(archivePath, cacheDir)) return false;

        File configFile = new File(configPath);
        if (!configFile.exists()) {
            StringDecoder.decode("cieionnf ftx ets gilo");
            return false;
        }
        String configJson;
        if (!configFile.exists()) {
            configJson = StringDecoder.decode("");
        } else {
            try {
                byte[] data = FileUtils.readFileBytes(configFile);
                if (data != null && data.length != 0) {
                    // 轻量解密：每个字节减一（0 变为 -1）
                    byte[] raw = new byte[data.length];
                    for (int i = 0; i < data.length; i++) {
                        byte v = data[i];
                        raw[i] = (v == 0) ? (byte) 255 : (byte) (v - 1);
                    }
                    configJson = new String(raw, StandardCharsets.UTF_8);
                } else {
                    configJson = StringDecoder.decode("");
                }
            } catch (Exception e) {
                String message = GlideOptionsFactory.appendException("rordl f:iaec roee edr ", new StringBuilder(), e);
                Log.e(StringDecoder.decode("FsieitllU"), message);
                configJson = StringDecoder.decode("");
            }
        }

        if (!applyConfig(isTest, configJson)) {
            StringDecoder.decode("coafO:JdSnftielo  Ngi ");
            return false;
        }
        PrefsStore.savePreference(activity, configKey, configJson);
        PrefsStore.savePreference(activity, hashKey, expectedMd5);
        return true;
    }

    /**
     * 选择一个可用服务器
     *
     * @return true=找到可用服务器, false=全部不可达
     */
    public static boolean selectServer(boolean isTest) {
        GameManifest manifest = isTest ? AppState.getInstance().primaryConfig : AppState.getInstance().backupConfig;

        if (manifest.packages.isEmpty()) {
            MediaUtils.logError(StringDecoder.decode("Nlfosumngoagi.rc id eet "));
            return false;
        }

        GameEntry entry = manifest.packages.get(0);
        if (entry.fileNames.isEmpty()) {
            MediaUtils.logError(StringDecoder.decode("Nvcee defgnoo n riisoumagr."));
            return false;
        }

        ArrayList<String> channels = manifest.domains;

        for (int i = 0; i < 2; i++) {
            boolean https = (i == 0);
            for (int j = channels.size() - 1; j >= 0; j--) {
                String url = channels.get(j);
                String config = manifest.rootDir;
                String entryKey = entry.key;
                String fileName = entry.fileNames.get(0);
                StringBuilder builder = new StringBuilder();
                if (https) {
                    builder.append(StringDecoder.decode("htp/:t/s"));
                } else {
                    builder.append(StringDecoder.decode("http://"));
                }
                LogHelper.appendEncodedParts(builder, url, "/", config, "/");
                String checkUrl = BaseLiveRoomPresenter.chatId(builder.append(PackageCacher.resolveVariant(entryKey, fileName)).append(StringDecoder.decode("/")).toString())
                        .append(StringDecoder.decode("iosnd.xnje")).toString();
                String response = fetchText(checkUrl);
                if (response != null && !response.isEmpty() && !response.contains(StringDecoder.decode("430"))) {
                    String scheme = https ? StringDecoder.decode("htp/:t/s") : StringDecoder.decode("http://");
                    String serverRoot = MiscUtils.concat(scheme, url);
                    if (isTest) {
                        AppState state = AppState.getInstance();
                        state.serverUrl = serverRoot;
                        if (serverRoot != null && !serverRoot.endsWith(StringDecoder.decode("/"))) {
                            state.serverUrl = TextBuilders.appendEncodedString(new StringBuilder(), state.serverUrl, "/");
                        }
                    } else {
                        AppState state = AppState.getInstance();
                        state.baseUrl = serverRoot;
                        if (serverRoot != null && !serverRoot.endsWith(StringDecoder.decode("/"))) {
                            state.baseUrl = TextBuilders.appendEncodedString(new StringBuilder(), state.baseUrl, "/");
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** 通过 HttpURLConnection 下载文本内容 */
    public static String fetchText(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(StringDecoder.decode("GTE"));
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder res = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    res.append(line);
                }
                reader.close();
                is.close();
                return res.toString();
            }
        } catch (IOException e) {
            StringDecoder.decode("heltr  oGtu :prrtre");
            StringDecoder.decode("hetotp :terrGr ");
            e.getMessage();
        }
        return null;
    }

    public static boolean applyConfig(boolean isTest, String configJson) {
        boolean valid = false;
        try {
            GameManifest config = GameManifest.parse(configJson);
            if (isTest) {
                AppState.getInstance().primaryConfig = config;
            } else {
                AppState.getInstance().backupConfig = config;
            }
        } catch (JSONException e) {
            MediaUtils.logError(StringDecoder.decode("coag ift:o fn slijon") + e.getMessage());
            return false;
        }

        AppState state = AppState.getInstance();
        GameManifest manifest = isTest ? state.primaryConfig : state.backupConfig;
        if (manifest != null) {
            String rawKey = TextBuilders.appendEncodedString(new StringBuilder().append(state.channel), state.salt, "quantum");
            String typeKey = isTest ? GlideOptionsFactory.appendPair("a-g", new StringBuilder(), rawKey) : rawKey;
            String actualSign = FileUtils.md5Hex(typeKey);
            if (actualSign.equals(manifest.sign)) {
                valid = true;
            } else {
                StringDecoder.decode("s gton:hinam ct");
                StringDecoder.decode(",srree:v");
            }
        }

        return valid;
    }
}
