/*
 * Exposes one shared instance through INSTANCE; its close method does nothing.
 */
package com.torsavio.module.basecommon.log;

public final class LogManager {
    public static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public final void close() {
    }
}
