/*
 * Serves WebView resource requests from a local cache directory where it can. Both
 * shouldInterceptRequest overloads pass the url to loadCachedResponse. That method maps a url
 * under the configured root to a file below CachePaths.rootDir, picks a MIME type from
 * FileUtils.mimeTypes and returns a stream over the file. For paths that parseCachePath accepts, a
 * value taken from the url is kept in preferences under a derived key; when the stored value
 * differs from the url's, the file is deleted and fetched again. A null result at any step lets
 * WebView load the request itself.
 */
package unnamed;

import StringDecoder.StringDecoder;

import app.launcher.Listener;
import app.launcher.WebLoader;

import storage.CachePaths;

import app.support.TextBuilders;

import textutil.Strings;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

public final class CacheWebViewClient extends WebViewClient {
    /**
     * Context used to read and write the stored values in preferences.
     */
    public Activity activity;
    /**
     * Receiver handed to Downloader.fetch for each fetch started here.
     */
    public CacheListener callback;
    /**
     * Called after every finished page load; may be null.
     */
    public Listener pageListener;
    /**
     * When true, urls are matched against UrlConfig's alternate root instead of its main root.
     */
    public boolean useAltRoot;

    // Builds the preference key and the stored value for a cacheable resource path, or returns null.
    public static String[] parseCachePath(String str, String str2) {
        // The path must contain one of two decoded markers, and the full url must contain the
        // decoded value marker; otherwise no key is made and the file is reused whenever it
        // exists.
        if (!str.contains(StringDecoder.decode(".mtlh"))) {
            if (!str.contains(StringDecoder.decode(".sj")) || !str2.contains(StringDecoder.decode("v="))) {
                return null;
            }
        } else if (!str2.contains(StringDecoder.decode("v="))) {
            return null;
        }
        // A second filter: the path must also contain one of several decoded fragments or match
        // one of two decoded patterns.
        if (!str.contains(StringDecoder.decode(".mtlh")) && !str.contains(StringDecoder.decode("ssk/d")) && !str.matches(StringDecoder.decode(".[/t]./+s\\/*^+ts^[sj/e]")) && !str.matches(StringDecoder.decode(".[/g]./+s\\/*^+em^[sj/a]")) && !str.contains(StringDecoder.decode("tegts.msjae.")) && !str.contains(StringDecoder.decode("p.maes.djgo")) && !str.contains(StringDecoder.decode("lisb"))) {
            return null;
        }
        int markerIndex = str.lastIndexOf(StringDecoder.decode(".sj"));
        // The name is the text between the last separator before the marker and the marker. A
        // marker at 9 and a separator at 3 give the name from 4 to 8. With no separator,
        // lastIndexOf gives -1, so the name starts at 0. With no marker, both are -1, and 0 is not
        // less than -1, so null is returned.
        int nameStart = str.lastIndexOf(StringDecoder.decode("/"), markerIndex) + 1;
        if (nameStart < markerIndex) {
            String prefix = StringDecoder.decode("ssk_d");
            if (!str.contains(StringDecoder.decode("ssk/d"))) {
                // Paths lacking the decoded fragment get the session entry's id added to the
                // prefix, or 0 when no session is set, so the same name under different ids gives
                // different keys.
                StringBuilder builder = ReflectionUtils.newBuilder(prefix);
                GameEntry gameEntry = WebLoader.sessionInfo;
                prefix = TextBuilders.appendCount(builder, gameEntry != null ? gameEntry.id : 0, "_");
            }
            String cacheKey = ReflectionUtils.newBuilder(prefix).append(str.substring(nameStart, markerIndex)).toString();
            int queryIndex = str2.indexOf(StringDecoder.decode("?=v"));
            // The value starts three characters past the first marker found, so a marker at index
            // 20 gives 23; the second marker is tried only when the first is absent.
            int valueStart = queryIndex != -1 ? 3 + queryIndex : -1;
            if (valueStart == -1) {
                valueStart = str2.indexOf(StringDecoder.decode("&=v"));
                if (valueStart != -1) {
                    valueStart += 3;
                }
            }
            if (valueStart == -1) {
                // A url with neither marker yields the decoded default value.
                str2 = StringDecoder.decode("0");
            } else {
                str2 = str2.substring(valueStart);
            }
            // The value is cut at the first decoded separator, so later query parameters are not
            // part of it.
            if (str2.contains(StringDecoder.decode("&"))) {
                str2 = str2.substring(0, str2.indexOf(StringDecoder.decode("&")));
            }
            // Index 0 is the preference key; index 1 is the value compared with what was stored.
            return new String[]{cacheKey, str2};
        }
        return null;
    }

    public final WebResourceResponse loadCachedResponse(String url) {
        // Null or empty urls, and urls outside the chosen root, give null so that WebView handles
        // them.
        if (url != null && !url.isEmpty()) {
            String root;
            if (this.useAltRoot) {
                root = UrlConfig.get().altRoot;
            } else {
                root = UrlConfig.get().root;
            }
            if (!url.startsWith(root)) {
                return null;
            }
            String path = url.substring(root.length());
            // The query is dropped so the remaining path can name a file below the cache
            // directory.
            int queryIndex = path.indexOf(StringDecoder.decode("?"));
            if (queryIndex >= 0) {
                path = path.substring(0, queryIndex);
            }
            String extension;
            int dotIndex;
            // An empty path, a path with no dot, or a separator after position 0 in the text after
            // the last dot means no extension, and such a path is not served from the cache.
            if (path == null || path.isEmpty() || (dotIndex = path.lastIndexOf(StringDecoder.decode("."))) == -1
                    || (extension = path.substring(dotIndex + 1)).indexOf(StringDecoder.decode("/")) > 0) {
                extension = null;
            }
            if (extension == null) {
                return null;
            }
            String mimeType;
            if (!extension.isEmpty()) {
                HashMap<String, String> mimeTypes = FileUtils.mimeTypes;
                // Lowercasing lets an upper-case extension match the table; unknown and empty
                // extensions get the decoded default type.
                String lowerExtension = extension.toLowerCase();
                if (mimeTypes.containsKey(lowerExtension)) {
                    mimeType = mimeTypes.get(lowerExtension);
                } else {
                    mimeType = StringDecoder.decode("aitpntceltisomrco-atae/p");
                }
            } else {
                mimeType = StringDecoder.decode("aitpntceltisomrco-atae/p");
            }
            int slashIndex = path.lastIndexOf(StringDecoder.decode("/"));
            // Paths with no separator, and paths with a ".." segment that would step out of
            // rootDir, are not served from the cache.
            if (slashIndex == -1 || hasParentSegment(path)) {
                return null;
            }
            String localPath = Strings.concat(new StringBuilder(), CachePaths.rootDir, path);
            // entry is null for resources without a stored value; those count as current whenever
            // the file exists.
            String[] entry = parseCachePath(path, url);
            Activity activity = this.activity;
            download: {
                if (entry != null) {
                    String key = entry[0];
                    // A file is reused only if the stored value equals the url's value and the
                    // file exists; a key never saved reads back as the decoded default.
                    if (entry[1].equals(PrefsStore.loadPreference(activity, key, StringDecoder.decode(""))) && StringUtils.fileExists(localPath)) {
                        break download;
                    }
                } else if (StringUtils.fileExists(localPath)) {
                    break download;
                }
                // Missing or outdated in the cache: drop any outdated copy, fetch it and remember the
                // stored value. If the download fails, the file stays absent and WebView loads the url itself.
                new File(localPath).delete();
                // The path up to its last separator becomes the target directory under rootDir,
                // and the rest becomes the file name.
                Downloader.fetch(url, CachePaths.rootDir + path.substring(0, slashIndex), path.substring(slashIndex + 1), this.callback);
                String[] newEntry = parseCachePath(path, url);
                if (newEntry != null) {
                    PrefsStore.savePreference(activity, newEntry[0], newEntry[1]);
                }
            }
            try {
                StringDecoder.decode("Lciidaedf  lhc :gneao");
                // If the file is absent after the fetch request, the FileNotFoundException branch
                // returns null.
                return new WebResourceResponse(mimeType, StringDecoder.decode("U-F8T"), new FileInputStream(localPath));
            } catch (FileNotFoundException e) {
                StringDecoder.decode("Foald i c of  l:ceadeeldaiht");
                e.getMessage();
                return null;
            }
        }
        return null;
    }

    // Tells whether the path steps up out of its folder, so that it cannot be mapped into the cache directory.
    private static boolean hasParentSegment(String path) {
        // Only a whole segment equal to ".." counts; a name such as "..x" does not.
        for (String segment : path.split("/")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // The base class runs first, then the listener, if one is set.
        super.onPageFinished(webView, str);
        Listener listener = this.pageListener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Newer request form; it falls back to the default handling when no cached response is
        // made.
        WebResourceResponse response = loadCachedResponse(request.getUrl().toString());
        if (response != null) {
            return response;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String str) {
        // Older string-url form, handled the same way.
        WebResourceResponse response = loadCachedResponse(str);
        if (response != null) {
            return response;
        }
        return super.shouldInterceptRequest(view, str);
    }
}
