package unnamed;

import app.text.StringUtils;

/**
 * Language code clean-up before a code is joined into a locale tag.
 */
public final class LanguageCodes {

    private LanguageCodes() {
    }

    /** The code without surrounding whitespace (the same rule as {@link StringUtils#normalize}). */
    public static String normalize(String code) {
        return StringUtils.normalize(code).toString();
    }
}
