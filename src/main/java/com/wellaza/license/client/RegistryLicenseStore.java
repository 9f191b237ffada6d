package com.wellaza.license.client;

import com.wellaza.licensing.LicenseSource;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Win32Exception;
import com.sun.jna.platform.win32.WinReg;

import java.util.ArrayList;

/**
 * RegistryLicenseStore keeps the licenses in the Windows registry under
 * HKEY_CURRENT_USER\Software\Wellaza\Licensing\&lt;solution name&gt;, one string value per license
 * id holding the license key. LicenseFiles uses it on Windows only.
 */
final class RegistryLicenseStore
{


    /**
     * Write the license key to the registry value named by the license id.
     *
     * @param license License Key
     * @return True, if the key was written.
     */
    static boolean setLicenseValue(String license, String solutionName, String licenseId) {
        // The solution name goes into the path as is. A null becomes the text "null", and any
        // backslashes in it add key levels.
        String keyPath = getKeyPath(solutionName);
        try {
            // The key and any missing parent keys are created; an existing value is overwritten.
            Advapi32Util.registryCreateKey(WinReg.HKEY_CURRENT_USER, keyPath);
            Advapi32Util.registrySetStringValue(WinReg.HKEY_CURRENT_USER, keyPath, licenseId, license);
            return true;
        } catch (Win32Exception e) {
            // A failure after the key was created still returns false, and the created key is left
            // in place.
            return false;
        }
    }


    /**
     * Remove this product's license of the configured solution from the registry.
     *
     * @param licenses Null from LicenseFiles.deleteLicenses, which stands for clearing
     * @param session  The LicenseSession controlling this actions
     * @param source   LicenseSource to identify what product to delete license for
     * @return count of removed licenses.
     */
    static int saveLicenses(ArrayList<LicenseInfo> licenses, LicenseSession session, LicenseSource source) {
        // The solution name comes from the plugin properties, not a parameter. licenses, session
        // and source are not read.
        String keyPath = getKeyPath(IGLU.loadPluProperties().getProperty("SolutionName"));
        try {
            // Like the license file, only the value named by the license id is this product's;
            // a missing key or value counts as zero removals.
            Advapi32Util.registryDeleteValue(WinReg.HKEY_CURRENT_USER, keyPath, IGLU.getLicenseId());
            // A successful delete always counts as exactly one removal.
            return 1;
        } catch (Win32Exception ignored) {
            return 0;
        }
    }


    /**
     * Retrieve the license for the client from the registry.
     *
     * @param source Source used to read the license keys.
     * @return ArrayList of LicenseRecord objects.
     */
    static ArrayList<LicenseRecord> findInstalledProducts(String solutionName, String licenseId,
                                                          LicenseSource source) {
        ArrayList<LicenseRecord> licenses = new ArrayList<LicenseRecord>();

        // Like the license file, only the value named by the license id is read.
        String license;
        try {
            license = Advapi32Util.registryGetStringValue(WinReg.HKEY_CURRENT_USER,
                    getKeyPath(solutionName), licenseId);
        } catch (Win32Exception e) {
            // A missing key or value means no license.
            return licenses;
        }

        LicenseFiles.addLicense(licenses, source, license);
        return licenses;
    }


    /**
     * @return Registry key path of the solution below HKEY_CURRENT_USER, e.g.
     * "Software\Wellaza\Licensing\Sol".
     */
    private static String getKeyPath(String solutionName) {
        return "Software\\Wellaza\\Licensing\\" + solutionName;
    }
}
