// Stand-in for the maker's licensing library (not available from any registry), written from its callers.
package com.wellaza.licensing;

/**
 * Reads product details out of a license key. This stand-in decodes no key, so nothing can be
 * read from any key and every answer is the empty string.
 */
public class LicenseSource {

    public LicenseSource() {
    }

    public String getVersionFirst(String key) {
        return "";
    }

    public String getVersionLast(String key) {
        return "";
    }

    public String getLicenseType(String key) {
        return "";
    }
}
