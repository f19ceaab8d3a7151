package app.net.mime;

import ComposeTypes.Pair2;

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

/**
 * Fixed extension-to-type table, used only when the platform guess in getMimeType returns null.
 * Keys are matched against a lowercased extension, so a key containing upper case can never be
 * found.
 */
public final class MimeTypes {
    public static final Map<String, String> extensionMimeTypes = MapUtils.mapOf(new Pair2[]{new Pair2<>(StringDecoder.decode("js"), StringDecoder.decode("aisljtnp/patiirpavacco")), new Pair2<>(StringDecoder.decode("css"), StringDecoder.decode("tetscxs/")), new Pair2<>(StringDecoder.decode("htlm"), StringDecoder.decode("tletthxm/")), new Pair2<>(StringDecoder.decode("hmt"), StringDecoder.decode("tletthxm/")), new Pair2<>(StringDecoder.decode("jsno"), StringDecoder.decode("aipnio/taoslpjcn")), new Pair2<>(StringDecoder.decode("pgn"), StringDecoder.decode("igmgp/ane")), new Pair2<>(StringDecoder.decode("jgp"), StringDecoder.decode("iepga/emjg")), new Pair2<>(StringDecoder.decode("jpge"), StringDecoder.decode("iepga/emjg")), new Pair2<>(StringDecoder.decode("m4p"), StringDecoder.decode("v4iem/dpo")), new Pair2<>(StringDecoder.decode("m3p"), StringDecoder.decode("aepgd/oumi")), new Pair2<>(StringDecoder.decode("gfi"), StringDecoder.decode("ifmgg/aie")), new Pair2<>(StringDecoder.decode("ttx"), StringDecoder.decode("tianxp/elt")), new Pair2<>(StringDecoder.decode("sgv"), StringDecoder.decode("igemmxlgvsa+/")), new Pair2<>(StringDecoder.decode("woff"), StringDecoder.decode("ffotownf/")), new Pair2<>(StringDecoder.decode("wff2o"), StringDecoder.decode("fff2nw/oot")), new Pair2<>(StringDecoder.decode("tft"), StringDecoder.decode("fotttnf/")), new Pair2<>(StringDecoder.decode("oft"), StringDecoder.decode("fottonf/")), new Pair2<>(StringDecoder.decode("eto"), StringDecoder.decode("aimbintldjtfpsp-aovotcc/none.")), new Pair2<>(StringDecoder.decode("xlm"), StringDecoder.decode("aip/allmpcnoixt")), new Pair2<>(StringDecoder.decode("pfd"), StringDecoder.decode("aip/alfdpcnoipt")), new Pair2<>(StringDecoder.decode("zpi"), StringDecoder.decode("aip/alpipcnoizt")), new Pair2<>(StringDecoder.decode("wepb"), StringDecoder.decode("ibepa/emwg")), new Pair2<>(StringDecoder.decode("bpm"), StringDecoder.decode("ipmgb/ame")), new Pair2<>(StringDecoder.decode("aiv"), StringDecoder.decode("vmdixeoei/vsod-")), new Pair2<>(StringDecoder.decode("mvo"), StringDecoder.decode("vidtqeemi/kcoiu")), new Pair2<>(StringDecoder.decode("mvk"), StringDecoder.decode("vmitokr-xasedo/a")), new Pair2<>(StringDecoder.decode("fvl"), StringDecoder.decode("vfx/-vedloi")), new Pair2<>(StringDecoder.decode("wva"), StringDecoder.decode("avuiw/dao")), new Pair2<>(StringDecoder.decode("ma4"), StringDecoder.decode("a4uim/dpo")), new Pair2<>(StringDecoder.decode("ogg"), StringDecoder.decode("aguio/dgo")), new Pair2<>(StringDecoder.decode("wemb"), StringDecoder.decode("vbemd/oiwe")), new Pair2<>(StringDecoder.decode("akp"), StringDecoder.decode("aiapap/ogeni-i.kpdacrhnrvcdlcdotnavi.ae")), new Pair2<>(StringDecoder.decode("eex"), StringDecoder.decode("aimtltinobaaioel.ruosecoxnperbcl.t-tdvfeppa/c")), new Pair2<>(StringDecoder.decode("tra"), StringDecoder.decode("airopxalatpc/ni-t")), new Pair2<>(StringDecoder.decode("gz"), StringDecoder.decode("aipnii/taozlpgcp")), new Pair2<>(StringDecoder.decode("rra"), StringDecoder.decode("aira.tr/ipdnalnopvc")), new Pair2<>(StringDecoder.decode("7z"), StringDecoder.decode("ai-sazeoml7p-potspx/cecirnd")), new Pair2<>(StringDecoder.decode("dbe"), StringDecoder.decode("aidicin.ac.ae/bgvrliaekbpnnap-ponatyd")), new Pair2<>(StringDecoder.decode("ts"), StringDecoder.decode("aislttnp/petiirpapycco")), new Pair2<>(StringDecoder.decode("wams"), StringDecoder.decode("aipnis/taoalpwcm")), new Pair2<>(StringDecoder.decode("maisentf"), StringDecoder.decode("theafctm/einst-exac")), new Pair2<>(StringDecoder.decode("weinftmbsae"), StringDecoder.decode("aifnoslao/smpetij+painctn")), new Pair2<>(StringDecoder.decode("ioc"), StringDecoder.decode("ii/gae-noxmc")), new Pair2<>(StringDecoder.decode("cru"), StringDecoder.decode("ii/gae-noxmc"))});

    /**
     * Opens the file and adds a gzip layer only when the path contains the decoded marker.
     */
    public static InputStream openMaybeGzip(File file) throws FileNotFoundException, IOException {
        InputStream stream = new FileInputStream(file);
        // GZIPInputStream reads the gzip header while it is being built, so a matching path whose
        // content is not gzip fails here with IOException.
        if (StringContains.contains(file.getPath(), StringDecoder.decode(".gvzs"), false)) {
            return new GZIPInputStream(stream);
        }
        return stream;
    }

    /**
     * Returns a type for the name, or null when neither the platform nor the table knows it.
     */
    public static String getMimeType(String name) {
        // The platform lookup runs first, so its answer wins over any table entry for the same
        // extension.
        String guessContentTypeFromName = URLConnection.guessContentTypeFromName(name);
        if (guessContentTypeFromName != null) {
            return guessContentTypeFromName;
        }
        // Uses Locale.ROOT so that case folding does not depend on the device language.
        return extensionMimeTypes.get(StringUtils.extension(name, StringDecoder.decode("")).toLowerCase(Locale.ROOT));
    }
}
