/*
 * Factory interface whose newInstance hands out an ImageSource to read from.
 */
package app.dispatch3;

import app.support.ImageSource;

public interface ImageReaderProvider {
    ImageSource newInstance();
}
