/*
 * Declares a final class with no members, holding no state or behavior.
 */
package com.torsavio.module.basecommon.event;

public final class EventNames {
}
