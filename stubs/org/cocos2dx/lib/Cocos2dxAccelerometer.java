// Stand-in for the Cocos2d-x accelerometer (org.cocos2dx.lib.Cocos2dxAccelerometer): the sensor
// manager (h1) and the accelerometer (cv), magnetic field (fE) and gyroscope (jf) sensors the app
// registers it for; readings are not handed to an engine.
package org.cocos2dx.lib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class Cocos2dxAccelerometer implements SensorEventListener {
    public final SensorManager h1;
    public final Sensor cv;
    public final Sensor fE;
    public final Sensor jf;

    public Cocos2dxAccelerometer(Context context) {
        h1 = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        cv = h1 == null ? null : h1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        fE = h1 == null ? null : h1.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        jf = h1 == null ? null : h1.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
