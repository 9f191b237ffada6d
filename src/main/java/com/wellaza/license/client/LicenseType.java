package com.wellaza.license.client;

/**
 * Enumeration of license types allowed for license data.
 */
public enum LicenseType {

    /**
     * The numeric codes are fixed rather than taken from the ordinal.
     */
    NONE(0),
    EVALUATION(1),
    /**
     * LicenseRecord checks type strings "1" for evaluation and "3" for deployment, which match
     * these codes.
     */
    PRODUCT(2),
    DEPLOYMENT(3);

    private final int code;

    LicenseType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }


};
