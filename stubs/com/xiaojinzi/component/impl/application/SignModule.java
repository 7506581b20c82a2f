// Plain stand-in for the office SDK's "sign" module: its licence validator asks a licence server,
// which this build does not have. The stand-in validator always refuses (reports onFailed), so the
// licence check stays in force. The validator interface and its callback are the app's own types
// (validation.LicenseValidator), looked up by name so this module builds whatever app files are in.
package com.xiaojinzi.component.impl.application;

import com.xiaojinzi.component.impl.service.ServiceManager;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

final class SignModule {

    static final String HOST = "sign";
    private static final String VALIDATOR = "validation.LicenseValidator";
    private static final String REFUSAL = "licence refused: no licence server in this build";

    private SignModule() {
    }

    static void register() {
        final Class<?> validator;
        try {
            validator = Class.forName(VALIDATOR);
        } catch (ClassNotFoundException e) {
            return;
        }
        Object refusing = Proxy.newProxyInstance(validator.getClassLoader(), new Class<?>[]{validator},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "validate":
                            refuse(method, args);
                            return null;
                        case "toString":
                            return "RefusingLicenseValidator";
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return null;
                    }
                });
        ServiceManager.register(validator, refusing);
    }

    /** Calls onFailed(String) on the callback argument of validate. */
    private static void refuse(Method validate, Object[] args) throws ReflectiveOperationException {
        Class<?>[] types = validate.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) {
                continue;
            }
            Method onFailed;
            try {
                onFailed = types[i].getMethod("onFailed", String.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            onFailed.invoke(args[i], REFUSAL);
            return;
        }
    }
}
