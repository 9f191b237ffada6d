package com.wellaza.license.client;

/**
 * A restriction type and its value, belonging to a license.
 */

class Restriction {
    /**
     * Starts as NONE with value 0 until parsed.
     */
    public RestrictionType type;
    public int value;

    /**
     * The license that owns this restriction.
     */
    final LicenseInfo owner;
    public Restriction(LicenseInfo lic) {
        owner = lic;
        type = RestrictionType.NONE;
        value = 0;
    }


}
