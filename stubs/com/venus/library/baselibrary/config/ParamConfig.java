package com.venus.library.baselibrary.config;

/**
 * Stand-in for the app's parameter settings: the brand number, read from the system property
 * venus.brand.no.
 */
public final class ParamConfig {

    private ParamConfig() {
    }

    public static String getBrandNo() {
        return System.getProperty("venus.brand.no", "venus");
    }
}
