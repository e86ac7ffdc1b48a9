/*
 * Holds a mutable page number and page size pair, with plain getters and setters and no range
 * check on either value.
 */
package com.torsavio.module.basecommon.event;

public class PageWindow {
    int page;
    int size;

    public PageWindow(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
