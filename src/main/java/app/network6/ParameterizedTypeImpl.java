/*
 * Minimal ParameterizedType with one type argument and no owner; for example, (ApiResponse.class,
 * String.class) describes ApiResponse<String>.
 */
package app.network6;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Class cls, Type argumentTypes) {
        Type[] typeArguments = new Type[]{argumentTypes};
        rawType = cls;
        this.typeArguments = typeArguments;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        // Null marks a top-level type.
        return null;
    }

    @Override
    public final Type getRawType() {
        return rawType;
    }
}
