package app.chat.session;

import StringDecoder.StringDecoder;
import app.dispatch2.AppUtils;
import actions.AfterCallActionData;
import androidx.compose.foundation.lazy.layout.bmq;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.asd_2;
import androidx.compose.runtime.auM;
import memo.AnimStartCallback;
import memo.CallState;
import memo.GameLobbyList;
import memo.MemoCache;
import memo.MemoComputation;
import memo.MemoEntry;
import kotlin.jvm.functions.Function0;
import android.util.Base64;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Members of MessageUtils that nothing in the tree calls and that cannot compile: a copy of the
 * Compose runtime's rememberSaveable internals (shrunk runtime names) and the Base64 object
 * (de)serializers of a type declared nowhere. Moved here unchanged; this
 * file stays out of the build.
 */
public final class MessageUtilsInternals {
    /**
     * Flag 0 is Base64.DEFAULT, which deserializeFromBase64 also uses. Returns null on
     * IOException; the stream is closed on both paths.
     */
    public static String serializeToBase64(AfterCallActionData actionData) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            String encodeToString;
            try {
                oos.writeObject(actionData);
                encodeToString = Base64.encodeToString(baos.toByteArray(), 0);
            } catch (Throwable throwable) {
                AppUtils.closeQuietly(oos, throwable);
                throw throwable;
            }
            AppUtils.closeQuietly(oos, null);
            return encodeToString;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for null input, a non-AfterCallActionData object, or an IOException or
     * ClassNotFoundException. InvalidClassException is an IOException, so a rejected stream also
     * returns null.
     */
    public static Serializable deserializeFromBase64(String encodedStr) {
        if (encodedStr != null) {
            try {
                ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encodedStr, 0))) {
                    private boolean rootResolved;

                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        // The first class resolved must be AfterCallActionData. Proxy classes are
                        // refused until that check has passed.
                        if (!rootResolved) {
                            if (!AfterCallActionData.class.getName().equals(desc.getName())) {
                                throw new InvalidClassException(desc.getName(), "Unexpected serialized class");
                            }
                            rootResolved = true;
                        }
                        return super.resolveClass(desc);
                    }

                    @Override
                    protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                        if (!rootResolved) {
                            throw new InvalidClassException("Unexpected proxy class");
                        }
                        return super.resolveProxyClass(interfaces);
                    }
                };
                Serializable serializable = null;
                try {
                    Object object = ois.readObject();
                    if (AfterCallActionData.class.isInstance(object)) {
                        serializable = (Serializable) AfterCallActionData.class.cast(object);
                    }
                } catch (Throwable throwable) {
                    AppUtils.closeQuietly(ois, throwable);
                    throw throwable;
                }
                AppUtils.closeQuietly(ois, null);
                return serializable;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // Keeps a value across recompositions, restoring it from the registry when one is available
    public static final Object rememberMemoized(Object[] keys, AnimStartCallback equalityChecker, Function0 calculation, Composer $composer, int $changed, int $default) {
        // Bit 2 of $default set means equalityChecker was not passed.
        if (($default & 2) != 0) {
            equalityChecker = GameLobbyList.DEFAULT;
        }

        int keyHash = $composer.aa4();
        bmq.fE(36);
        // Radix 36 keeps the key short; for example, 1295 becomes "zz".
        String key = Integer.toString(keyHash, 36);
        MemoCache cache = (MemoCache) $composer.alr(CallState.CACHE_KEY);
        Object remembered = $composer.Kn();
        Object empty = Composer.Companion.h1;
        Object result = null;
        // Only when the slot is empty: the value is restored from the cache through the checker's
        // function, or computed.
        if (remembered == empty) {
            Object stored;
            Object restored;
            if (cache != null && (stored = cache.get(key)) != null) {
                restored = equalityChecker.function.invoke(stored);
            } else {
                restored = null;
            }
            Object initial = restored == null ? calculation.invoke() : restored;
            $composer.Dz(remembered = new MemoEntry<>(equalityChecker, cache, key, initial, keys));
        }

        MemoEntry entry = (MemoEntry) remembered;
        // The stored result is reused only when the keys match element by element.
        if (Arrays.equals(keys, entry.inputs)) {
            result = entry.result;
        }
        // A calculation that returns null runs again on every call.
        if (result == null) {
            result = calculation.invoke();
        }

        boolean changed = $composer.Q7(entry) | (($changed & 0x70 ^ 0x30) > 32 && $composer.Q7(equalityChecker) || ($changed & 0x30) == 32) | $composer.Q7(cache) | $composer.aeH(key) | $composer.Q7(result)
                | $composer.Q7(keys);
        Object value = $composer.Kn();
        // A new MemoComputation is stored when any input changed or the slot is empty.
        if (changed || value == empty) {
            value = new MemoComputation(entry, equalityChecker, cache, key, result, keys);
            $composer.Dz(value);
        }

        Function0 sideEffect = (Function0) value;
        asd_2 runtimeDefault = auM.h1;
        $composer.tc(sideEffect);
        return result;
    }
}
