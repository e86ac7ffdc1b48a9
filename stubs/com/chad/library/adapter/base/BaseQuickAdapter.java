/*
 * Unlike the library's abstract generic adapter, this one can be created bare with new.
 */
package com.chad.library.adapter.base;

import android.view.View;

/**
 * Stand-in for the list adapter library's adapter: the type and its item click listener.
 */
public class BaseQuickAdapter {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
