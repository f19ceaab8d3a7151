package app.audio3;

import meta.Metadata;

/**
 * Members of MultiTrackOutput moved here unchanged: WrappedBuffer.getMetadata.
 * Nothing calls it, MediaBuffer has no such member (the buffer's format holder is getFormat) and meta.Metadata is
 * declared nowhere. This file stays out of the build.
 */
final class MultiTrackOutputInternals {
	static final class WrappedBuffer {
		public app.api.MediaBuffer buffer;

			@Override public Metadata getMetadata () {
				return buffer.getMetadata();
			}
	}
}
