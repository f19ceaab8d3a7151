/*
 * An empty marker type that PackageNameProvider implements and getInstance returns.
 */
package app.context;

public interface NameSource {  }
