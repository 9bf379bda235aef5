package app.kotlin;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed(Throwable) looked up by reflection once, or null where the runtime has
 * no such method.
 */
public final class SuppressedHolder {
    public static final Method addSuppressedMethod;

    static {
        Method found = null;
        for (Method method : Throwable.class.getMethods()) {
            Class[] parameterTypes = method.getParameterTypes();
            if (method.getName().equals("addSuppressed") && parameterTypes.length == 1
                    && parameterTypes[0] == Throwable.class) {
                found = method;
                break;
            }
        }
        addSuppressedMethod = found;
    }

    private SuppressedHolder() {
    }
}
