package secure;

import app.util3.AppUtils;

/**
 * Decrypts the encrypted values of attribution parameters (the part after their marker prefix),
 * with the app's AES key table ({@link AppUtils#decrypt}). One is made per parse.
 */
public final class ConfigStore {

    /** The plain text of {@code value}; null when it cannot be decrypted. */
    public String decrypt2(String value) {
        return AppUtils.decrypt(value);
    }
}
