/*
 * Declares one callback method that receives an int position.
 */
package com.torsavio.module.business.ui.activity.main;

public interface PageSelectionListener {
    void onPageSelected(int position);
}
