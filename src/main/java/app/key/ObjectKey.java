/*
 * Wraps any non-null object as a cache key whose equality, hash code and digest bytes all come
 * from the wrapped value.
 */
package app.key;

import load.CacheKey;

import com.bumptech.glide.util.Preconditions;

import StringDecoder.StringDecoder;

import strings.StringAppender;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
    public final Object value;

    public ObjectKey(Object obj) {
        // A null value is rejected here, which lets equals, hashCode and updateDigest dereference
        // value without further checks.
        Preconditions.checkNotNull(obj);
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        return this.value.equals(((ObjectKey) obj).value);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest uses the value's string form in the key charset, so two values with equal
        // strings give equal digest bytes even if equals calls them different.
        messageDigest.update(this.value.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringAppender.appendWithSuffix(new StringBuilder(StringDecoder.decode("Oy={jjKetcbtbocee")), this.value, '}');
    }
}
