/*
 * Resolves a MIME type for a file name and opens files for reading, wrapping the stream in a GZIP
 * decoder when the path contains a decoded marker string. getMimeType asks the JDK's built-in name
 * table first and falls back to the static extensionMimeTypes table only when the JDK returns
 * null. openMaybeGzip does not use the lookup. The only shared state is the static table, built
 * once when the class initializes and read by every getMimeType call.
 */
package app.net.mime;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import StringUtils.StringContains;

import StringUtils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class MimeTypes {
    /**
     * Fallback table consulted by getMimeType, keyed by the lowercased extension it extracts from
     * a name. Every key and value goes through StringDecoder.decode during static initialization,
     * so decoding cost is paid once per class load rather than per lookup. Several entries use
     * identical encoded values, so different keys can resolve to the same type.
     */
    public static final Map<String, String> extensionMimeTypes = MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("js"), StringDecoder.decode("aisljtnp/patiirpavacco")), new Pair<>(StringDecoder.decode("css"), StringDecoder.decode("tetscxs/")), new Pair<>(StringDecoder.decode("htlm"), StringDecoder.decode("tletthxm/")), new Pair<>(StringDecoder.decode("hmt"), StringDecoder.decode("tletthxm/")), new Pair<>(StringDecoder.decode("jsno"), StringDecoder.decode("aipnio/taoslpjcn")), new Pair<>(StringDecoder.decode("pgn"), StringDecoder.decode("igmgp/ane")), new Pair<>(StringDecoder.decode("jgp"), StringDecoder.decode("iepga/emjg")), new Pair<>(StringDecoder.decode("jpge"), StringDecoder.decode("iepga/emjg")), new Pair<>(StringDecoder.decode("m4p"), StringDecoder.decode("v4iem/dpo")), new Pair<>(StringDecoder.decode("m3p"), StringDecoder.decode("aepgd/oumi")), new Pair<>(StringDecoder.decode("gfi"), StringDecoder.decode("ifmgg/aie")), new Pair<>(StringDecoder.decode("ttx"), StringDecoder.decode("tianxp/elt")), new Pair<>(StringDecoder.decode("sgv"), StringDecoder.decode("igemmxlgvsa+/")), new Pair<>(StringDecoder.decode("woff"), StringDecoder.decode("ffotownf/")), new Pair<>(StringDecoder.decode("wff2o"), StringDecoder.decode("fff2nw/oot")), new Pair<>(StringDecoder.decode("tft"), StringDecoder.decode("fotttnf/")), new Pair<>(StringDecoder.decode("oft"), StringDecoder.decode("fottonf/")), new Pair<>(StringDecoder.decode("eto"), StringDecoder.decode("aimbintldjtfpsp-aovotcc/none.")), new Pair<>(StringDecoder.decode("xlm"), StringDecoder.decode("aip/allmpcnoixt")), new Pair<>(StringDecoder.decode("pfd"), StringDecoder.decode("aip/alfdpcnoipt")), new Pair<>(StringDecoder.decode("zpi"), StringDecoder.decode("aip/alpipcnoizt")), new Pair<>(StringDecoder.decode("wepb"), StringDecoder.decode("ibepa/emwg")), new Pair<>(StringDecoder.decode("bpm"), StringDecoder.decode("ipmgb/ame")), new Pair<>(StringDecoder.decode("aiv"), StringDecoder.decode("vmdixeoei/vsod-")), new Pair<>(StringDecoder.decode("mvo"), StringDecoder.decode("vidtqeemi/kcoiu")), new Pair<>(StringDecoder.decode("mvk"), StringDecoder.decode("vmitokr-xasedo/a")), new Pair<>(StringDecoder.decode("fvl"), StringDecoder.decode("vfx/-vedloi")), new Pair<>(StringDecoder.decode("wva"), StringDecoder.decode("avuiw/dao")), new Pair<>(StringDecoder.decode("ma4"), StringDecoder.decode("a4uim/dpo")), new Pair<>(StringDecoder.decode("ogg"), StringDecoder.decode("aguio/dgo")), new Pair<>(StringDecoder.decode("wemb"), StringDecoder.decode("vbemd/oiwe")), new Pair<>(StringDecoder.decode("akp"), StringDecoder.decode("aiapap/ogeni-i.kpdacrhnrvcdlcdotnavi.ae")), new Pair<>(StringDecoder.decode("eex"), StringDecoder.decode("aimtltinobaaioel.ruosecoxnperbcl.t-tdvfeppa/c")), new Pair<>(StringDecoder.decode("tra"), StringDecoder.decode("airopxalatpc/ni-t")), new Pair<>(StringDecoder.decode("gz"), StringDecoder.decode("aipnii/taozlpgcp")), new Pair<>(StringDecoder.decode("rra"), StringDecoder.decode("aira.tr/ipdnalnopvc")), new Pair<>(StringDecoder.decode("7z"), StringDecoder.decode("ai-sazeoml7p-potspx/cecirnd")), new Pair<>(StringDecoder.decode("dbe"), StringDecoder.decode("aidicin.ac.ae/bgvrliaekbpnnap-ponatyd")), new Pair<>(StringDecoder.decode("ts"), StringDecoder.decode("aislttnp/petiirpapycco")), new Pair<>(StringDecoder.decode("wams"), StringDecoder.decode("aipnis/taoalpwcm")), new Pair<>(StringDecoder.decode("maisentf"), StringDecoder.decode("theafctm/einst-exac")), new Pair<>(StringDecoder.decode("weinftmbsae"), StringDecoder.decode("aifnoslao/smpetij+painctn")), new Pair<>(StringDecoder.decode("ioc"), StringDecoder.decode("ii/gae-noxmc")), new Pair<>(StringDecoder.decode("cru"), StringDecoder.decode("ii/gae-noxmc"))});

    public static InputStream openMaybeGzip(File file) throws FileNotFoundException, IOException {
        InputStream stream = new FileInputStream(file);
        // Only the path text is checked, not the file contents, so a file whose path lacks the
        // marker is returned raw even if it is compressed.
        if (StringContains.contains(file.getPath(), StringDecoder.decode(".gvzs"), false)) {
            try {
                // The GZIPInputStream constructor reads the GZIP header immediately, so a file
                // with the marker but without valid GZIP data throws here rather than on a later
                // read.
                return new GZIPInputStream(stream);
            } catch (IOException e) {
                // Without this close, the FileInputStream opened above would leak a file handle,
                // because the caller never receives a stream it could close.
                stream.close();
                throw e;
            }
        }
        // Reached when the path lacks the marker; the file is read as plain bytes.
        return stream;
    }

    public static String getMimeType(String name) {
        // The JDK table returns null for names it does not recognise, which is the only case that
        // reaches the fallback below.
        String guessContentTypeFromName = URLConnection.guessContentTypeFromName(name);
        if (guessContentTypeFromName != null) {
            return guessContentTypeFromName;
        }
        // Lowercasing with Locale.ROOT keeps the lookup independent of the default locale, so an
        // uppercase extension matches the same key on every system. The method returns null when
        // neither the JDK nor the table knows the extension.
        return extensionMimeTypes.get(StringUtils.extension(name, StringDecoder.decode("")).toLowerCase(Locale.ROOT));
    }
}
