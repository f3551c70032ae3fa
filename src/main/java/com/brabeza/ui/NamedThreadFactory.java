/*
 * Creates threads through the JDK default thread factory and prepends namePrefix to each default
 * name, such as pool-1-thread-1; every other thread setting comes from the default factory.
 */
package com.brabeza.ui;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory implements ThreadFactory {

    final ThreadFactory _objDelegate = Executors.defaultThreadFactory();
    private static final String namePrefix = "";

    @Override
    public Thread newThread(Runnable r) {
        Thread result = _objDelegate.newThread(r);
        result.setName(namePrefix + result.getName());
        return result;
    }
}
