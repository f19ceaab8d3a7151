/*
 * Unchecked nine-patch exception type that carries no message at all.
 */
package com.prirerex.lite.vibe.app.lib_commons.glide.ninepatch;

public class ChunkNotSerializedException extends RuntimeException {
}
