/*
 * Declares an empty, non-final class that has only the default constructor.
 */
package com.torsavio.module.basecommon.event;

public class EventHelper {
}
