/*
 * Records a method called through reflection together with its arguments, and renders both as one
 * string made from the declaring class name, the method name and the argument list.
 */
package app.network;

import StringDecoder.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvocationInfo {
   public final List<?> arguments;
   public final Method method;

   public InvocationInfo(Method method, ArrayList arguments) {
      this.method = method;
      // The list is exposed through a read-only view, so holders of arguments cannot add or remove
      // entries.
      this.arguments = Collections.unmodifiableList(arguments);
   }

   @Override
   public final String toString() {
      // The decoded format receives exactly three values, in order: declaring class name, method
      // name, argument list.
      String format = StringDecoder.decode("%% s.(ss)%");
      Object[] args = new Object[]{this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments};
      return String.format(format, args);
   }
}
