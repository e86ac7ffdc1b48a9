/*
 * Maps each listed UserEntity.WorkStatus constant, looked up by its ordinal, to a small case
 * number so that a switch can branch on an int.
 */
package com.torsavio.module.basecommon.tcp;

import com.venus.library.baselibrary.entity.UserEntity;

// Lookup table mapping work status ordinals to switch cases.
public final class TcpStatusSwitchMap {
    /**
     * The array has one slot per enum constant, so any ordinal is a valid index, and a constant
     * not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus = new int[UserEntity.WorkStatus.values().length];

    static {
        // Five statuses get cases 1 to 5 in the order listed; for example, OFFLINE maps to 2.
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.ONLINE.ordinal()] = 1;
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.OFFLINE.ordinal()] = 2;
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.ON_SERVICE.ordinal()] = 3;
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.UNKNOWN_PASSIVE.ordinal()] = 4;
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.UNKNOWN_INITIATIVE.ordinal()] = 5;
    }
}
