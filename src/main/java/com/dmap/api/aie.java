/*
 * Serves only as a holder for the nested countdown-end callback b; the private constructor keeps
 * the outer class from being created.
 */
package com.dmap.api;

/**
 * Callbacks of the navigation SDK's prompts.
 */
public final class aie {

    private aie() {
    }

    /**
     * Called when a prompt's countdown ends: QM() for a countdown on the sure button, QN() for one
     * on the cancel button.
     */
    public interface b {
        void QM();

        void QN();
    }
}
