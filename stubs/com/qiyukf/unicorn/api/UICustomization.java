package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK (its service cannot be reached here): the look of the
 * chat screen.
 */
public class UICustomization {
    public String rightAvatar;
}
