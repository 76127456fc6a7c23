package com.qiyukf.unicorn.api.event.entry;

import java.util.List;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): the SDK asks the
 * app before it requests these permissions, for a scene such as notifications (10).
 */
public class RequestPermissionEventEntry {
    private int scenesType;
    private List<String> permissionList;

    public int getScenesType() {
        return scenesType;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }
}
