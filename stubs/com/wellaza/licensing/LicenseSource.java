// Stand-in for the maker's licensing library (not available from any registry), written from its callers.
package com.wellaza.licensing;

/**
 * Reads product details out of a license key. This stand-in decodes no key, so it vouches for
 * none: every key reads as run out (an end date long past) and nothing else can be read from it.
 */
public class LicenseSource {

    /** The end date of every key, in the MM/dd/yyyy form that license records read: already passed. */
    private static final String RUN_OUT = "01/01/1970";

    public String getVersionFirst(String key) {
        return "";
    }

    public String getVersionLast(String key) {
        return RUN_OUT;
    }

    public String getLicenseType(String key) {
        return "";
    }
}
