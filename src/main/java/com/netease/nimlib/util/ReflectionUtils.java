/*
 * Calls a public method by name on an object through reflection and returns its result, or null
 * when the object or name is missing or the lookup or call fails.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;

import java.lang.reflect.Method;

public class ReflectionUtils {

    public static Object invokeMethod(Object object, String methodName, Object[] args) {
        return invokeMethod(object, methodName, args, null);
    }

    public static Object invokeMethod(Object object, String methodName, Object[] args, Class<?>[] parameterTypes) {
        if (object == null || TextUtils.isEmpty(methodName))
            return null;
        Class<?> classType = object.getClass();
        try {
            Method method = null;
            // With no types given, they are inferred from the runtime classes of args; a null
            // element throws and ends in null, and a boxed Integer argument looks for an Integer
            // parameter, so a method taking int is only found if parameterTypes are passed.
            if (parameterTypes == null && args != null) {
                parameterTypes = new Class[args.length];
                for (int i = 0; i < args.length; i++) {
                    parameterTypes[i] = args[i].getClass();
                }
            }
            if (parameterTypes != null) {
                // getMethod sees only public methods, inherited ones included, so setAccessible
                // below does not widen the search.
                method = classType.getMethod(methodName, parameterTypes);
            } else {
                // Null args and null types mean a no-argument lookup.
                method = classType.getMethod(methodName);
            }
            method.setAccessible(true);
            return method.invoke(object, args);
        } catch (NoSuchMethodException e) {
            TaggedLogger.logTrace(StringDecoder.decode("RolintcitfeUel"), StringDecoder.decode("method ") + methodName + StringDecoder.decode(" ntndofuion   ") + object.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Also the result of a void method or one that returns null, so callers cannot tell
        // failure from a null return.
        return null;
    }
}
