package gif;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import units.DebugLog;

/**
 * Parses a GIF header and its frame descriptors from a {@link ByteBuffer}.
 */
public final class GifDecoder {

	// current data block
	public final byte[] block = new byte[256];

	/**
	 * Length of the last sub-block read by readBlock, 0 to 255; 0 means a terminator, or a read
	 * that flagged an error.
	 */
	public int blockSize = 0;

	public ByteBuffer buffer;
	public AfterCallAction header;


	/**
	 * Parses the header, the global color table and the frame descriptors.
	 */
	public final AfterCallAction readHeader() {
		// Both buffer and header must be set before this call, since hasError and readByte use
		// header.
		if (buffer == null) {
			throw new IllegalStateException(StringDecoder.decode("Y tbaeus r(ctedtapo orlruaHlsaeD)f(smeeae)  "));
		}
		// Once an error is flagged, the header is returned as it is and nothing more is read.
		if (hasError()) {
			return header;
		}
		StringBuilder sb = new StringBuilder();
		// The signature and version take six bytes, but only the prefix is compared.
		for (int i = 0; i < 6; i++) {
			sb.append((char) readByte());
		}
		if (!sb.toString().startsWith(StringDecoder.decode("GFI"))) {
			header.status = 1;
		} else {
			// read Logical Screen Descriptor
			header.width = buffer.getShort();
			header.height = buffer.getShort();

			// packed fields
			int packed = readByte();
			header.gctFlag = (packed & 0x80) != 0; // global color table flag
			// The low three bits give the exponent, for example 0b111 gives 2^8 = 256 and 0 gives
			// 2, so the size always fits the 256-entry table.
			header.gctSize = (int) Math.pow(2, (packed & 0x07) + 1);
			header.bgIndex = readByte();
			readByte(); // pixel aspect ratio
			header.getClass();
			// Global Color Table
			if (header.gctFlag && !hasError()) {
				header.gct = readColorTable(header.gctSize);
				if (!hasError()) {
					header.bgColor = header.gct[header.bgIndex];
				}
			}
		}

		if (!hasError()) {

			boolean done = false;
			// The loop ends only on the trailer byte or on a flagged error; readByte flags
			// underflow, so truncated data also ends it.
			while (!(done || hasError()) && header.frameCount <= Integer.MAX_VALUE) {
				int code = readByte();
				switch (code) {
					case 0x3b: // gif trailer
						done = true;
						break;
					case 0x2C: // image separator

						if (header.currentFrame == null) {
							header.currentFrame = new ChatViewModel();
						}

						// getShort follows the buffer's byte order, and GIF stores these fields
						// little-endian, so the buffer must be set to that order.
						header.currentFrame.ix = buffer.getShort();
						header.currentFrame.iy = buffer.getShort();
						header.currentFrame.iw =  buffer.getShort();
						header.currentFrame.ih =  buffer.getShort();

						// packed fields
						int packed = readByte();
						boolean lctFlag = (packed & 0x80) != 0; // local color table flag
						int lctSize = (int) Math.pow(2, (packed & 0x07) + 1);
						header.currentFrame.interlace = (packed & 0x40) != 0; // interlace flag
						if (lctFlag) {
							header.currentFrame.lct = readColorTable(lctSize); // read table
						} else {
							header.currentFrame.lct = null;
						}
						// This points at the code size byte, just before the raster sub-blocks.
						header.currentFrame.bufferFrameStart = buffer.position(); // save the current location of
						// the raster data
						readByte(); // decoder variable code size, not used
						skipBlock(); // skip the raster data blocks
						if (!hasError()) {
							// A frame is counted and stored only if skipping its raster data
							// flagged no error.
							header.frameCount++;
							header.frames.add(header.currentFrame);
						}
						break;
					case 0x21: // extension
						int label = readByte();
						switch (label) {
							case 0xF9: // graphics control extension
								header.currentFrame = new ChatViewModel();
								readByte(); // block size

								int packed4 = readByte(); // packed fields

								// Disposal is held in bits 2 to 4, for example packed 0x09 gives 8
								// >> 2 = 2, with transparency set.
								header.currentFrame.dispose = (packed4 & 0x1c) >> 2; // disposal method
								if (header.currentFrame.dispose == 0) {
									header.currentFrame.dispose = 1; // elect to keep old image if discretionary
								}
								header.currentFrame.transparency = (packed4 & 1) != 0;
								short delay = buffer.getShort();
								// A signed short, so stored delays of 0 or 1, or above 32767,
								// become 10, which is 100 ms.
								if (delay < 2) {
									delay = 10;
								}
								// The delay is stored in hundredths of a second, so 5 becomes 50
								// ms.
								header.currentFrame.delay = delay * 10; // delay in milliseconds
								header.currentFrame.transIndex = readByte(); // transparent color index
								readByte(); // block terminator
								break;
							case 0xFE:// comment extension
								skipBlock();
								break;
							case 0xFF: // application extension
								readBlock();
								StringBuilder app = new StringBuilder();
								// Reads the first 11 bytes of the sub-block just read into block.
								for (int i = 0; i < 11; i++) { // app id + auth code
									app.append((char) block[i]);
								}
								if (app.toString().equals(StringDecoder.decode("N2PAE0ST.CE"))) { // looping extension?
									do {
										readBlock();
										if (block[0] == 1) {
											// loop count sub-block
											byte b1 = block[1];
											byte b2 = block[2];
											header.getClass();
										}
									} while (blockSize > 0 && !hasError());
								} else { // don't care
									skipBlock();
								}
								break;
							case 0x01: // plain text extension
								skipBlock();
								break;
							default: // uninteresting extension
								skipBlock();
						}
						break;
					// Setting the status ends the loop on its next check.
					default: // unknown block: flag a format error
						header.status = 1;
						break;
				}
			}
			if (header.frameCount < 0) {
				header.status = 1;
			}
		}

		return header;
	}

	/**
	 * Reads one unsigned byte; on underflow flags an error and returns 0.
	 *
	 * @return the byte read, or 0 on error
	 */
	public final int readByte() {
		int currentByte = 0;

		try {
			// Masking keeps the result in the range 0 to 255.
			currentByte = buffer.get() & 0xFF;
		} catch (Exception ignored) {
			// Any exception, including an unset buffer, flags the error and returns 0, which ends
			// the skipBlock and readBlock loops.
			header.status = 1;
		}
		return currentByte;
	}

	/**
	 * Returns whether a read or format error has been flagged.
	 *
	 * @return true once the header status is not 0
	 */
	public final boolean hasError() {
		return header.status != 0;
	}

	/**
	 * Reads next variable length block from input into {@code block}.
	 *
	 */
	public final void readBlock() {
		// At most 255, so the data always fits the 256-byte block.
		blockSize = readByte();
		int n = 0;
		if (blockSize > 0) {
			int count = 0;
			try {
				// ByteBuffer.get with a count throws on underflow without transferring bytes, so
				// one pass either reads everything or flags the error.
				while (n < blockSize) {
					count = blockSize - n;
					buffer.get(block, n, count);
					n += count;
				}
			} catch (Exception e) {
				if (Log.isLoggable(StringDecoder.decode("GrfrdHreiaaPese"), Log.DEBUG)) {
					String tag = StringDecoder.decode("GrfrdHreiaaPese");
					StringBuilder sb = new StringBuilder();
					DebugLog.append("EaornnekR irlg rdB : oc", sb, n, " cu:to n", count);
					Log.d(tag, sb.append(StringDecoder.decode(" zkolci :Sbe")).append(blockSize).toString(), e);
				}
				header.status = 1;
			}
		}
	}

	/**
	 * Skips variable length blocks up to and including next zero length block.
	 */
	public final void skipBlock() {
		int blockSize;
		do {
			// Clamped to the limit so a bad length does not throw; at the limit, readByte then
			// returns 0 and ends the loop.
			blockSize = readByte();
			((Buffer) buffer).position(Math.min(buffer.position() + blockSize, buffer.limit()));
		} while (blockSize > 0);
	}

	/**
	 * Reads a color table of RGB entries into a 256 entry array.
	 *
	 * @param nColors int number of colors to read
	 * @return int array of 256 colors (packed ARGB with full alpha), or null if the buffer underflows
	 */
	public final int[] readColorTable(int nColors) {
		// Three bytes per color, so 256 colors need 768 bytes.
		byte[] tab = new byte[nColors * 3];
		int[] ct = null;
		try {
			buffer.get(tab);
			// Always 256 entries, so any 8-bit index is in range; entries past nColors stay 0.
			ct = new int[256];
			int i = 0;
			for (int j = 0; j < nColors; ++j) {
				// For example, bytes 0x12 0x34 0x56 give 0xFF123456.
				ct[j] = (0xFF << 24)
						| ((tab[i++] & 0xFF) << 16)
						| ((tab[i++] & 0xFF) << 8)
						| ((tab[i++] & 0xFF));
			}
		} catch (BufferUnderflowException e) {
			if (Log.isLoggable(StringDecoder.decode("GrfrdHreiaaPese"), Log.DEBUG)) {
				Log.d(StringDecoder.decode("GrfrdHreiaaPese"),
						StringDecoder.decode("Frdoooga iTE eR rr lntrlobaaemCr"), e);
			}
			header.status = 1;
		}
		return ct;
	}


}
