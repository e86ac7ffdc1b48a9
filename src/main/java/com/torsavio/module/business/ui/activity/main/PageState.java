/*
 * Keeps a single current page position in a static field that starts at POSITION_FIRST (0) and is
 * reached through INSTANCE.
 */
package com.torsavio.module.business.ui.activity.main;

public final class PageState {

    public static final int POSITION_FIRST = 0;
    public static final int POSITION_SECOND = 1;
    /**
     * The field is static, so both setters write the same value and both getters read it; nothing
     * limits it to 0 or 1.
     */
    private static int currentPosition = POSITION_FIRST;

    public static final PageState INSTANCE = new PageState();

    private PageState() {
    }

    public final int getCurrentPosition() {
        return currentPosition;
    }

    public final void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public final void setCurrentPositionValue(int i) {
        currentPosition = i;
    }

    public final int getCurrentPositionValue() {
        return currentPosition;
    }
}
