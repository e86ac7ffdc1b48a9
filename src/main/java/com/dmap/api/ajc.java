/*
 * Supplies one shared night skin: a single ajf, built once when the class loads, that maps each
 * skin key to a night drawable or color. SE() always returns that same instance. Because put is
 * package-private, code outside com.dmap.api cannot add keys to it.
 */
package com.dmap.api;

import com.didi.nav.sdk.common.R;

/**
 * The night skin.
 */
public final class ajc {

    /**
     * Uses the same nine keys as the day skin in ajd, so switching skins replaces every resource;
     * a key left out here would make dU return 0 for it.
     */
    private static final ajf NIGHT = new ajf()
            .put("dynamicViewBg", R.drawable.nav_night_bg)
            .put("dynamicJamTextColor", R.color.nav_night_jam_text)
            .put("dynamicEtaTextColor", R.color.nav_night_eta_text)
            .put("dynamicImageIcon", R.drawable.nav_night_icon)
            .put("dynamicSureTextIcon", R.drawable.nav_night_sure_bg)
            .put("dynamicSureTextColor", R.color.nav_night_sure_text)
            .put("dynamicCancelTextIcon", R.drawable.nav_night_cancel_bg)
            .put("dynamicCancelTextColor", R.color.nav_night_cancel_text)
            .put("dynamicCloseImageIcon", R.drawable.nav_night_close);

    private ajc() {
    }

    public static ajf SE() {
        return NIGHT;
    }
}
