/*
 * Receiver interface: implementers copy format state out of a given MediaFormatHolder.
 */
package app.api;

import app.media3.MediaFormatHolder;

public interface FormatReceiver {
    void receive(MediaFormatHolder holder);
}
