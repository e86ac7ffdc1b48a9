/*
 * Turns a boxed argument back into an int with AspectJ's Conversions.intValue; this reverses the
 * intObject boxing used when an int is packed into an Object array.
 */
package com.dmap.api;

import org.aspectj.runtime.internal.Conversions;

/**
 * Unboxing for the woven click closures.
 */
public final class u2daa {

    private u2daa() {
    }

    public static int 㮡(Object o) {
        return Conversions.intValue(o);
    }
}
