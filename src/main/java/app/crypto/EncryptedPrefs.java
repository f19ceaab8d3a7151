/*
 * Keeps preference values encrypted: SecurePreferences wraps a plain SharedPreferences store and
 * encrypts each string value with AES/CBC under one key and IV, storing the result as Base64 while
 * keys stay readable. Writes go through its Editor, which turns ints, longs, floats and booleans
 * into text before encrypting. Every typed getter therefore reads through getString and parses the
 * text. A value that fails to decrypt reads as absent, so the getters fall back to their defaults.
 */
package app.crypto;

import android.content.SharedPreferences;
import android.util.Base64;

import app.core.Logger;
import app.text.Charsets;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Preferences whose values are stored encrypted. BillingInitializer builds one SecurePreferences
 * from a 16-character key and a 16-character IV (AES-128, CBC) over a plain preference file, writes
 * its entries through it and publishes it in {@link #preferences}.
 */
public final class EncryptedPrefs {
    /**
     * Tag for the warning logged when a stored value cannot be decrypted.
     */
    public static final Logger.LogTag TAG = new Logger.LogTag("EncryptedPrefs");

    /** The instance set up at start; null until BillingInitializer has run. */
    public static volatile SecurePreferences preferences;

    /**
     * Not instantiable; only the static field and the nested class are used.
     */
    private EncryptedPrefs() {}

    /**
     * Keys are stored as given; string values are AES/CBC encrypted and kept as Base64. Other
     * value types are stored as strings and read back by parsing.
     */
    public static final class SecurePreferences implements SharedPreferences {
        private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

        private final SecretKeySpec key;
        private final IvParameterSpec iv;
        private final SharedPreferences store;

        public SecurePreferences(String key, String iv, SharedPreferences store) {
            // The key's byte count in Charsets.DEFAULT, not its character count, sets the AES key
            // size. A length AES rejects makes cipher init fail: encrypt then throws, and decrypt
            // logs and returns null.
            this.key = new SecretKeySpec(key.getBytes(Charsets.DEFAULT), "AES");
            // CBC needs exactly a 16-byte IV; any other length fails at cipher init in the same
            // way.
            this.iv = new IvParameterSpec(iv.getBytes(Charsets.DEFAULT));
            this.store = store;
        }

        /**
         * Null passes through as null, and a null string handed to the platform editor's putString
         * acts as a removal.
         */
        String encrypt(String value) {
            if (value == null) return null;
            try {
                // A fresh Cipher per call means no cipher state is shared between threads or
                // calls.
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, key, iv);
                return Base64.encodeToString(cipher.doFinal(value.getBytes(Charsets.DEFAULT)), Base64.NO_WRAP);
            } catch (Exception e) {
                // Failure is unchecked, so a put throws rather than storing anything unencrypted.
                throw new IllegalStateException(e);
            }
        }

        String decrypt(String value) {
            if (value == null) return null;
            try {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
                return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), Charsets.DEFAULT);
            } catch (Exception e) {
                // A value written with another key, or not by this class, reads as absent.
                Logger.logWarn(TAG, "decrypt failed: " + e);
                return null;
            }
        }

        @Override
        public Map<String, ?> getAll() {
            Map<String, String> all = new HashMap<>();
            // Only String entries are returned, each decrypted; an entry that fails to decrypt
            // maps to null instead of being dropped.
            for (Map.Entry<String, ?> e : store.getAll().entrySet()) {
                if (e.getValue() instanceof String) all.put(e.getKey(), decrypt((String) e.getValue()));
            }
            return all;
        }

        @Override
        public String getString(String k, String defValue) {
            // Reads with a null default so the caller's default never goes through decrypt. A
            // missing key and an undecryptable value both yield defValue.
            String v = decrypt(store.getString(k, null));
            return v != null ? v : defValue;
        }

        @Override
        public Set<String> getStringSet(String k, Set<String> defValues) {
            Set<String> stored = store.getStringSet(k, null);
            if (stored == null) return defValues;
            // Members that fail to decrypt are skipped, so the result can be smaller than the
            // stored set.
            Set<String> out = new HashSet<>();
            for (String s : stored) {
                String v = decrypt(s);
                if (v != null) out.add(v);
            }
            return out;
        }

        @Override
        public int getInt(String k, int defValue) {
            // Ints are stored as decimal text: putInt(k, 42) stores encrypt("42"), which reads
            // back as "42" and parses to 42. Text that is not a number yields defValue.
            String v = getString(k, null);
            try {
                return v != null ? Integer.parseInt(v) : defValue;
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        @Override
        public long getLong(String k, long defValue) {
            String v = getString(k, null);
            try {
                return v != null ? Long.parseLong(v) : defValue;
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        @Override
        public float getFloat(String k, float defValue) {
            String v = getString(k, null);
            try {
                return v != null ? Float.parseFloat(v) : defValue;
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        @Override
        public boolean getBoolean(String k, boolean defValue) {
            String v = getString(k, null);
            // parseBoolean returns false for any text other than "true" (ignoring case), so a
            // non-boolean value gives false, not defValue.
            return v != null ? Boolean.parseBoolean(v) : defValue;
        }

        @Override
        public boolean contains(String k) {
            // Checks the raw store, so this is true even when the value cannot be decrypted and
            // the getters return their default.
            return store.contains(k);
        }

        @Override
        public SharedPreferences.Editor edit() {
            // Each call wraps a new underlying editor; its changes land only on commit or apply.
            return new Editor(store.edit());
        }

        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            store.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            store.unregisterOnSharedPreferenceChangeListener(listener);
        }

        /** Encrypts every value on its way to the underlying editor. */
        final class Editor implements SharedPreferences.Editor {
            private final SharedPreferences.Editor editor;

            Editor(SharedPreferences.Editor editor) {
                this.editor = editor;
            }

            @Override
            public SharedPreferences.Editor putString(String k, String value) {
                editor.putString(k, encrypt(value));
                // Returns this wrapper, not the underlying editor, so chained puts are encrypted
                // as well.
                return this;
            }

            @Override
            public SharedPreferences.Editor putStringSet(String k, Set<String> values) {
                if (values == null) {
                    editor.putStringSet(k, null);
                    return this;
                }
                Set<String> out = new HashSet<>();
                // Each member is encrypted on its own.
                for (String s : values) out.add(encrypt(s));
                editor.putStringSet(k, out);
                return this;
            }

            @Override
            public SharedPreferences.Editor putInt(String k, int value) {
                // Stored as text, so reading this key straight from the plain store as an int
                // would not give the number back.
                return putString(k, String.valueOf(value));
            }

            @Override
            public SharedPreferences.Editor putLong(String k, long value) {
                return putString(k, String.valueOf(value));
            }

            @Override
            public SharedPreferences.Editor putFloat(String k, float value) {
                return putString(k, String.valueOf(value));
            }

            @Override
            public SharedPreferences.Editor putBoolean(String k, boolean value) {
                return putString(k, String.valueOf(value));
            }

            @Override
            public SharedPreferences.Editor remove(String k) {
                editor.remove(k);
                return this;
            }

            @Override
            public SharedPreferences.Editor clear() {
                editor.clear();
                return this;
            }

            @Override
            public boolean commit() {
                return editor.commit();
            }

            @Override
            public void apply() {
                editor.apply();
            }
        }
    }
}
