package com.wellaza.license.client;

/**
 * Enumeration of restrictions allowed for license data.
 *
 */
public enum RestrictionType {

    /**
     * The codes are fixed numbers and are kept apart from the ordinal.
     */
    NONE(0),
    HARDWARE_ID(1),
    /**
     * Values are the restriction kinds parsed from license restriction strings.
     */
    DOMAIN_NAME(2),
    NET_MASK(3),
    BASE_URL(4);

    private final int code;

    RestrictionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }



};
