package com.calnenex.osdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * EcgSdkManager 把后台任务的实际工作放在私有方法里（realLogin、realRegister 等），任务按名字调用它们
 */
final class PrivateCall {
    private PrivateCall() {
    }

    static void invoke(EcgSdkManager sdk, String name, Class<?>[] types, Object... args) {
        try {
            Method method = EcgSdkManager.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(sdk, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
