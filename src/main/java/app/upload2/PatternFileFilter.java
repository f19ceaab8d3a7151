/*
 * Accepts a file only when its whole name matches the regular expression decoded from the stored
 * pattern string.
 */
package app.upload2;

import StringDecoder.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter {
	@Override
	public final boolean accept(File file) {
		return Pattern.matches(StringDecoder.decode("cp[9-u]0"), file.getName());
	}
}
