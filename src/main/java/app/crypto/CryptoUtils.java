package app.crypto;

import android.content.SharedPreferences;
import android.util.Base64;

import StringDecoder.StringDecoder;

import app.text.Charsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the pay requests' bodies (BaseRequest). The key and IV are the two entries
 * BillingInitializer writes into {@link EncryptedPrefs#preferences} at start; before that has run
 * there is no key and both calls throw, which BaseRequest catches (the body then stays unset).
 */
public final class CryptoUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CryptoUtils() {}

    /** Base64 of the AES/CBC cipher text of {@code plain}. */
    public static String encrypt(String plain) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(Charsets.DEFAULT)), Base64.NO_WRAP);
    }

    /** The plain text of a Base64 AES/CBC cipher text made by {@link #encrypt}. */
    public static String decrypt(String encrypted) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE);
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), Charsets.DEFAULT);
    }

    private static Cipher cipher(int mode) throws Exception {
        SharedPreferences prefs = EncryptedPrefs.preferences;
        if (prefs == null) {
            throw new IllegalStateException("pay keys not set up");
        }
        // The same entries BillingInitializer writes.
        String key = prefs.getString(StringDecoder.decode("geky_yap_p"), null);
        String iv = prefs.getString(StringDecoder.decode("gvpp_y_ia"), null);
        if (key == null || iv == null) {
            throw new IllegalStateException("pay keys not set up");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode,
                new SecretKeySpec(key.getBytes(Charsets.DEFAULT), "AES"),
                new IvParameterSpec(iv.getBytes(Charsets.DEFAULT)));
        return cipher;
    }
}
