/*
 * Holds one session for the whole process, shared by every caller of getInstance(): the logged-in
 * user, the current order and a location-report switch that starts as true. Each field is
 * volatile, so a write on one thread is seen by reads on others. Writes to different fields are
 * not grouped together, so a reader can see a new user with an old order.
 */
package com.dmap.api;

import com.torsavio.module.basecommon.entity.OrderEntity;
import com.venus.library.baselibrary.entity.UserEntity;

/**
 * The logged-in driver's session: the user, the current order and the location report switch.
 */
public final class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    private volatile UserEntity userEntity;
    private volatile OrderEntity currentOrder;
    private volatile boolean locationReportEnabled = true;

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Login state comes only from userEntity being non-null, so setUserEntity(null) is the logout;
     * there is no separate flag.
     */
    public boolean isLogin() {
        return userEntity != null;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    /**
     * Logs the user in, or out with null.
     */
    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public UserEntity.WorkStatus getWorkStatus() {
        // Reading the volatile field once into a local means a logout on another thread between
        // the null check and the call cannot cause a NullPointerException.
        UserEntity user = userEntity;
        return user == null ? null : user.getWorkStatus();
    }

    public OrderEntity getCurrentOrder() {
        return currentOrder;
    }

    public void setCurrentOrder(OrderEntity currentOrder) {
        this.currentOrder = currentOrder;
    }

    public boolean isLocationReportEnabled() {
        return locationReportEnabled;
    }

    public void setLocationReportEnabled(boolean locationReportEnabled) {
        this.locationReportEnabled = locationReportEnabled;
    }
}
