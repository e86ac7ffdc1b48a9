/*
 * Declares an empty, non-final class with no fields or methods.
 */
package com.torsavio.module.business.presenters;

public class PresenterConfig {
}
