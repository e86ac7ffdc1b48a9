/*
 * Turns UserEntity.WorkStatus ordinals into case numbers for an int switch; only ONLINE (1) and
 * OFFLINE (2) get nonzero entries.
 */
package com.torsavio.module.business.ui.activity;

import com.venus.library.baselibrary.entity.UserEntity;

// Lookup table mapping work status ordinals to switch cases.
public final class ActivityStatusSwitchMap {
    /**
     * The array has one slot per constant, so every ordinal is in bounds; ON_SERVICE reads 0.
     */
    public static final int[] $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus = new int[UserEntity.WorkStatus.values().length];

    static {
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.ONLINE.ordinal()] = 1;
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.OFFLINE.ordinal()] = 2;
    }
}
