/*
 * Declares a final class with no fields or methods beyond the default constructor.
 */
package com.torsavio.module.basecommon.event;

public final class EventKeys {
}
