// Stand-in for the maker's licensing library (not available from any registry), written from its callers.
package com.wellaza.licensing;

/**
 * Gives the one licensing service of this process, so every caller sees the same loaded
 * configuration.
 */
public final class LicenseServiceLocator {

    private static final LicenseService SERVICE = new LicenseService();

    private LicenseServiceLocator() {
    }

    public static LicenseService getService() {
        return SERVICE;
    }
}
