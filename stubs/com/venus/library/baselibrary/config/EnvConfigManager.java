package com.venus.library.baselibrary.config;

/**
 * Stand-in for the app's environment settings: the push server's address, read from the system
 * properties venus.tcp.host and venus.tcp.port, this machine by default.
 */
public final class EnvConfigManager {

    private EnvConfigManager() {
    }

    public static String getTcpHost() {
        return System.getProperty("venus.tcp.host", "127.0.0.1");
    }

    public static int getTcpPort() {
        return Integer.getInteger("venus.tcp.port", 9960);
    }
}
