/*
 * Callback contract of eight void notification methods, from a no-argument reset to calls carrying
 * flags, timestamps, numeric readings, labels, sizes and scale factors, which implementers receive
 * without returning anything.
 */
package com.prirerex.lite.vibe.app.diagnostics;

public interface EventListener2 {
    void onReset();

    void onMeasure(boolean enabled,double first,double second,double third);

    void onSample(boolean enabled,long time,int first,int second);

    void onConfigure(String name,double first,int count,double second,String label,int width,int height,float scaleX,float scaleY);

    void onFinish(boolean success,String first,String second,float value);

    void onNotify(double first,double second,String message);

    void onUpdate(float value,String first,double amount,String second);

    void onScale(float factor,double amount);
}
