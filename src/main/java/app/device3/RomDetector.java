/*
 * Derives device and ROM details once, when the class is loaded. The static block stores the
 * lowercased Build.BRAND. On releases before Android O it loads a properties file from the system
 * root directory. It then reads one key from those properties or, if the key is absent, through a
 * static String getter found by reflection. Failures in either step are logged, not thrown, so
 * class loading still completes.
 */
package app.device3;

import StringDecoder.StringDecoder;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

import log.api.LogConfig;
import log.api.Logger;

public final class RomDetector {

    public final static String brand;

    static {
        StringDecoder.decode("m9");
        StringDecoder.decode("M9");
        StringDecoder.decode("mx");
        StringDecoder.decode("MX");
        brand = Build.BRAND.toLowerCase();

        Properties properties = new Properties();
        // On Android O and later the file is not read, properties stays empty, and the key lookup
        // below always goes to the reflective call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {


            FileInputStream stream = null;
            try {
                stream = new FileInputStream(new File(Environment.getRootDirectory(),
                        StringDecoder.decode("borpi.dupl")));
                // Any failure opening or parsing the file lands in the catch, which only logs at
                // debug level.
                properties.load(stream);
            } catch (Exception e) {
                // Touches LogConfig before the logger is used.
                int logLevel = LogConfig.level;
                Logger logger = Logger.LoggerFactory.INSTANCE.getLogger();
                String tag = StringDecoder.decode("QcMHDeeivepIUler");
                String message = StringDecoder.decode("rearidroefe  rl");
                logger.d(tag, message);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        try {
            Class propertiesClass = Class.forName(StringDecoder.decode("aomideesortnsdr.tpySPrioe.s"));
            Method getMethod = propertiesClass.getDeclaredMethod(StringDecoder.decode("gte"), String.class);
            String key = StringDecoder.decode("r..lyddsuoalibid.pi");
            String property = properties.getProperty(key);
            // The file's value takes precedence. The getter is invoked with a null receiver, as a
            // static method, only when the key is missing, and its errors are swallowed, leaving
            // property null.
            if (property == null) {
                try {
                    property = (String) getMethod.invoke((Object) null, key);
                } catch (Exception e) {
                }
            }

            if (property != null) {
                property.toLowerCase();
            }
        } catch (Exception e) {
            // Touches LogConfig before the logger is used.
            int logLevel = LogConfig.level;
            Logger logger = Logger.LoggerFactory.INSTANCE.getLogger();
            String tag = StringDecoder.decode("QcMHDeeivepIUler");
            String message = StringDecoder.decode("rtrryeoeedpeoaisrsrPteS  mr");
            logger.e(tag, message, e);
        }

    }

    /**
     * Both sides are compared in lower case, so the casing of MANUFACTURER does not matter.
     */
    public final static boolean isTargetManufacturer() {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        return manufacturer.equals(StringDecoder.decode("xamiio"));
    }

}
