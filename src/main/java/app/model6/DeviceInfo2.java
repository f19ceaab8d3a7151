/*
 * Accessors that return device identifiers and build details, each as a string.
 */
package app.model6;

public interface DeviceInfo2 {
    String getSerialNumber();
    String getVersion();
    String getModel();
    String getBrand();
    String getDeviceName();
    String getUuid();
    String getAndroidId();
}
