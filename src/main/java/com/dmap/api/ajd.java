/*
 * Supplies one shared day skin: a single ajf, built once when the class loads and returned
 * unchanged by every SG() call. Each skin key maps to a day drawable or color.
 */
package com.dmap.api;

import com.didi.nav.sdk.common.R;

/**
 * The day skin.
 */
public final class ajd {

    /**
     * Mirrors the night skin key for key, so views reading these keys get a valid day resource id
     * for every one, never 0.
     */
    private static final ajf DAY = new ajf()
            .put("dynamicViewBg", R.drawable.nav_day_bg)
            .put("dynamicJamTextColor", R.color.nav_day_jam_text)
            .put("dynamicEtaTextColor", R.color.nav_day_eta_text)
            .put("dynamicImageIcon", R.drawable.nav_day_icon)
            .put("dynamicSureTextIcon", R.drawable.nav_day_sure_bg)
            .put("dynamicSureTextColor", R.color.nav_day_sure_text)
            .put("dynamicCancelTextIcon", R.drawable.nav_day_cancel_bg)
            .put("dynamicCancelTextColor", R.color.nav_day_cancel_text)
            .put("dynamicCloseImageIcon", R.drawable.nav_day_close);

    private ajd() {
    }

    public static ajf SG() {
        return DAY;
    }
}
