/*
 * Plain holder of five public string fields, with no behavior.
 */
package unnamed;

public final class ResourceInfo2 {
    public String altBaseUrl;
    public String key;
    public String localBaseUrl;
    public String path;
    public String value;
}
