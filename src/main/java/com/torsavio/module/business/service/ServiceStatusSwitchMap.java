/*
 * Assigns case numbers to three UserEntity.WorkStatus constants through an ordinal-indexed table
 * that is filled once when the class initializes.
 */
package com.torsavio.module.business.service;

import com.venus.library.baselibrary.entity.UserEntity;

// Lookup table mapping work status ordinals to switch cases.
public final class ServiceStatusSwitchMap {
    public static final int[] $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus = new int[UserEntity.WorkStatus.values().length];

    static {
        // Numbering starts from ON_SERVICE, so ONLINE is 3 here but 1 in TcpStatusSwitchMap.
        // Statuses such as UNKNOWN_PASSIVE stay 0.
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.ON_SERVICE.ordinal()] = 1;
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.OFFLINE.ordinal()] = 2;
        $SwitchMap$com$venus$library$baselibrary$entity$UserEntity$WorkStatus[UserEntity.WorkStatus.ONLINE.ordinal()] = 3;
    }
}
