/*
 * Declares an empty, non-final class with no fields or methods of its own.
 */
package com.torsavio.module.basecommon.event;

public class BaseEvent {
}
