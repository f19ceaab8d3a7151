/*
 * Helpers for hex digests, log calls gated by LogConfig.enabled, a 64-bit hash mix, a lazily built
 * shared StringCipher, string encryption under a key picked at random from KeyTables, and sizing
 * of power-of-two hash tables. encrypt's output is Base64 of the ciphertext followed by one byte
 * naming which key char was used, so the receiver can pick the same key. tableCapacity and
 * growCapacity share one limit of 2^30 and the same error text.
 */
package app.serialize;

import kotlin.Lazy;

import app.service.ServiceLocator;

import StringDecoder.StringDecoder;

import android.util.Base64;
import android.util.Log;

import app.analytics.AppHost;
import app.crypto2.KeyTables;
import app.crypto2.StringCipher;

import charset.AsciiCharset;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 通用的工具方法。
 */
public final class SdkUtils {

    public static StringCipher cachedInstance;

    public static String cachedKey;

    public static String hexDigest(byte[] bytes) {
        try {
            // The algorithm name comes from the decoded string; a missing algorithm ends in the
            // fallback return below.
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("M5D"));
            digest.update(bytes);
            bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF stops sign extension: byte -1 gives "ff", and byte 0x0A gives
                // "a", padded to "0a", so every byte takes two hex digits.
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() == 1) sb.append('0');
                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return StringDecoder.decode("");
    }

    /** The MD5 of the bytes as lowercase hex (the same as {@link #hexDigest}). */
    public static String newHexDigest(byte[] bytes) {
        return hexDigest(bytes);
    }

    public static void logError(String tag, String message) {
        // When logging is off the call returns before touching Log.
        if (!LogConfig.enabled) return;
        Log.e(tag, message, null);
    }

    public static void logException(String tag, String message, Throwable e) {
        if (!LogConfig.enabled) return;
        Log.e(tag, message, e);
    }

    public static int hashLong(long x) {
        // The multiply wraps in 64 bits; the high half is then XORed into the low half before the
        // cast keeps the low 32 bits.
        x *= -7046029254386353131L;
        return (int) (x ^ x >>> 32);
    }

    public static StringCipher getCachedInstance() {
        // First call only: AppHost.onReady runs before the instance is built, and later calls
        // return the stored instance without calling it again.
        if (SdkUtils.cachedInstance == null) {
            ((AppHost) ServiceLocator.get(AppHost.class)).onReady();
            SdkUtils.cachedInstance = new app.device.util.AppUtils(0);
        }

        return SdkUtils.cachedInstance;
    }

    public static void logInfo(String tag, String message) {
        if (!LogConfig.enabled) return;
        Log.i(tag, message);
    }

    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }

        String ret = text;

        Random rand = new SecureRandom();
        Lazy keyMapValue = KeyTables.cryptoKeyMap;
        // The map is read through the Lazy each time; nextInt throws if the map is empty, and that
        // happens before the try block.
        int index = rand.nextInt(((HashMap) keyMapValue.getValue()).size());

        String keyStr = index < ((HashMap) keyMapValue.getValue()).size()
                ? (String) ((HashMap) keyMapValue.getValue()).get(((char[]) KeyTables.keys.getValue())[index])
                : null;
        // With no key string for the chosen char, the input text is returned as it was.
        if (keyStr != null) {
            try {
                byte[] secretBytes = keyStr.getBytes(AsciiCharset.DEFAULT);
                Cipher cipher = Cipher.getInstance(StringDecoder.decode("ANgoSdC/niEBaPCd/"));
                int blockSize = cipher.getBlockSize();

                byte[] dataBytes = text.getBytes(StandardCharsets.UTF_8);
                int plainTextLength = dataBytes.length;
                if (plainTextLength % blockSize != 0) {
                    // Zero bytes pad the data to a whole block: with a block size of 16, 20 bytes
                    // grow to 32, and 16 stay 16.
                    plainTextLength = plainTextLength + (blockSize - (plainTextLength % blockSize));
                }
                byte[] plainText = new byte[plainTextLength];
                System.arraycopy(dataBytes, 0, plainText, 0, dataBytes.length);

                SecretKeySpec keySpec = new SecretKeySpec(secretBytes, StringDecoder.decode("ASE"));
                // The same key bytes serve as both key and IV.
                IvParameterSpec ivSpec = new IvParameterSpec(secretBytes);

                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                byte[] encryptedTextBytes = cipher.doFinal(plainText);

                // 将密钥的char索引 拼接在密文后传输
                byte[] tmp = new byte[encryptedTextBytes.length + 1];
                System.arraycopy(encryptedTextBytes, 0, tmp, 0, encryptedTextBytes.length);
                byte[] name = new byte[1];

                char[] randomKeys = (char[]) KeyTables.keys.getValue();
                if (index >= randomKeys.length) {
                    throw new IllegalArgumentException(StringDecoder.decode("Cryfnaueioxton t:e vd eKtnPtieo"));
                }

                // Only the low 8 bits of the key char are kept as the trailing byte.
                name[0] = (byte) randomKeys[index];
                System.arraycopy(name, 0, tmp, encryptedTextBytes.length, 1);
                // Flag 0 is Base64.DEFAULT, which breaks long output into lines.
                ret = Base64.encodeToString(tmp, 0);

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including the index check above, turns the result into null.
                ret = null;
            }
        }

        return ret;
    }

    public static int tableCapacity(double loadFactor, int expectedSize) {
        long size = (long) Math.ceil(expectedSize / loadFactor);
        // When size equals expectedSize, as with load factor 1.0, one is added first so the result
        // is strictly larger.
        long capacity = (size == expectedSize ? size + 1L : size) - 1L;

        // 将最高位的 1 向低位铺满，再加 1 得到 2 的幂
        capacity = capacity | capacity >> 1;
        capacity = capacity | capacity >> 2;
        capacity = capacity | capacity >> 4;
        capacity = capacity | capacity >> 8;
        capacity = capacity | capacity >> 16;
        // Smearing the top bit down and adding one gives the next power of two: 12 entries at 0.75
        // give 16, then 15, then 16; 8 at 1.0 give 9, then 8, then 16. Anything smaller becomes 4.
        capacity = Math.max(4L, (capacity | capacity >> 32) + 1L);

        // Above 2^30 the size cannot be a valid int power of two table, so it throws with
        // expectedSize and loadFactor in the message.
        if (capacity > 1 << 30) {
            throw new RuntimeException(String.format(Locale.ROOT, StringDecoder.decode("Mazdtd tltareflonormsestsd%rchc:fxiofeaux laiea : im  a ao,yro de%dc  fee m r)(e"), Arrays.copyOf(new Object[]{expectedSize, loadFactor}, 2)));
        } else {
            return (int) capacity;
        }
    }

    public static int growCapacity(int currentCapacity, int maxCapacity, double loadFactor) {
        // Doubles the capacity, so 2^29 becomes 2^30, and only exactly 2^30 throws, reporting
        // maxCapacity and loadFactor.
        if (currentCapacity != 1 << 30) {
            return currentCapacity << 1;
        } else {
            throw new RuntimeException(String.format(Locale.ROOT, StringDecoder.decode("Mazdtd tltareflonormsestsd%rchc:fxiofeaux laiea : im  a ao,yro de%dc  fee m r)(e"), Arrays.copyOf(new Object[]{maxCapacity, loadFactor}, 2)));
        }
    }

}
