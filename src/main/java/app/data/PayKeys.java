/*
 * Holds string constants that the reporting methods use as keys, values and path pieces, each
 * built when the class is first loaded. Every constant is made the same way: a literal is decoded,
 * reversed with StringBuilder, and then every filler letter in it is replaced through
 * StringContains.replace with the decoded empty literal. The fields are set in the order they are
 * written, with the static block setting pagePath between urlKey and midKey.
 */
package app.data;

import StringUtils.StringContains;

import StringDecoder.StringDecoder;

public final class PayKeys {
    /**
     * Steps shared by each constant here: decode the literal, reverse the whole text, then pass it
     * with the decoded filler letter "k" and the decoded empty literal to StringContains.replace.
     * Changing the literal, the filler or the order of these steps changes the stored key.
     */
    public static final String hostKey = StringContains.replace(new StringBuilder(StringDecoder.decode("mpkkaktky")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    public static final String prefixKey = StringContains.replace(new StringBuilder(StringDecoder.decode("ehekfkckkkskrak")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);

    /**
     * This line reads prefixKey while the class is being set up, so it must stay below prefixKey's
     * declaration. Moved above it, the line would not compile as a forward reference.
     */
    public static final String prefixKeyWb = prefixKey + StringDecoder.decode("_wbe");

    public static final String schemeKey = StringContains.replace(new StringBuilder(StringDecoder.decode("yebkkwkakpk")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    public static final String pathKey = StringContains.replace(new StringBuilder(StringDecoder.decode("ukykakp")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);

    public static final String wsKey = StringContains.replace(new StringBuilder(StringDecoder.decode("xeakrkpkkkykmak")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);

    public static final String appKey = StringContains.replace(new StringBuilder(StringDecoder.decode("y_olkalkkkgkkegkpkokk")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    public static final String tokenKey = StringContains.replace(new StringBuilder(StringDecoder.decode("yehkaaikkukkkwpkk")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    public static final String queryKey = StringContains.replace(new StringBuilder(StringDecoder.decode("nsokskpkkkykiak")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    public static final String fileKey = StringContains.replace(new StringBuilder(StringDecoder.decode("ikpuk")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    /**
     * Made the same way as the keys above. The literal here also holds dots and digits, and these
     * go through the reversal unchanged.
     */
    public static final String urlKey = StringContains.replace(new StringBuilder(StringDecoder.decode("mpnn.okkkke9tkkyktkakek.7")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    /**
     * Declared without a value here; the static block below sets it once, and it is final after
     * that.
     */
    public static final String pagePath;

    static {
        // decoded value is not used
        StringContains.replace(new StringBuilder(StringDecoder.decode("grackc.kkkohpkkekmkeksk.f")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
        // Unlike the call above it, this result is kept, and it becomes pagePath.
        pagePath = StringContains.replace(new StringBuilder(StringDecoder.decode("y/ukai/kkpkkk:pkk")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    }

    public static final String midKey = StringContains.replace(new StringBuilder(StringDecoder.decode("daaykkg_mkmkkkpkie_")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    public static final String orderIdKey = StringContains.replace(new StringBuilder(StringDecoder.decode("ddike_m_kkrkrok")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    /**
     * From here through payUrlKey the filler letter is "x" instead of "k". Editing one of these
     * literals means removing "x" characters, not "k".
     */
    public static final String channelKey = StringContains.replace(new StringBuilder(StringDecoder.decode("kay_xpxdxsx")).reverse().toString(), StringDecoder.decode("x"), StringDecoder.decode(""), false);
    public static final String signKey = StringContains.replace(new StringBuilder(StringDecoder.decode("mdpxnykxxax__saxx")).reverse().toString(), StringDecoder.decode("x"), StringDecoder.decode(""), false);
    public static final String sdkVersionKey = StringContains.replace(new StringBuilder(StringDecoder.decode("erdpxsx_xxavdx_oxyxcxkx_e")).reverse().toString(), StringDecoder.decode("x"), StringDecoder.decode(""), false);
    public static final String sdkNameKey = StringContains.replace(new StringBuilder(StringDecoder.decode("erdpxsx_xxavmx_axyxnxkx_e")).reverse().toString(), StringDecoder.decode("x"), StringDecoder.decode(""), false);
    public static final String orderNameKey = StringContains.replace(new StringBuilder(StringDecoder.decode("erokmdnkkrkkkeak_")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    public static final String payKey = StringContains.replace(new StringBuilder(StringDecoder.decode("laankkpknky_kkhkeck")).reverse().toString(), StringDecoder.decode("k"), StringDecoder.decode(""), false);
    /**
     * The longest literal here, with many "x" fillers spread through it; only the letters that are
     * left after removal, read in reverse, form the key.
     */
    public static final String payUrlKey = StringContains.replace(new StringBuilder(StringDecoder.decode("2ibehvxexckxxgxxxarxxxxxnst_enxxxxxa_nf")).reverse().toString(), StringDecoder.decode("x"), StringDecoder.decode(""), false);
}
