/*
 * Describes one installed license for the client, built either from a raw key string, whose
 * versions and license type a LicenseSource extracts, or from a LicenseInfo. In both constructors
 * product id, solution name and platform id come from configuration properties rather than from
 * the key. Each constructor ends in resolveStatus, which derives the install state from
 * versionLast read as an MM/dd/yyyy date.
 */
package com.wellaza.license.client;

import com.wellaza.licensing.LicenseSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The LicenseRecord class holds client license data read from a license key or a LicenseInfo.
 */
public class LicenseRecord {

    /**
     * Fields start as empty strings, so getters return "" rather than null until a constructor
     * assigns them.
     */
    private String platformId = "";
    private String productId = "";
    private String productName = "";
    private String registeredHardware = "";
    private String versionFirst = "";
    private String solutionName = "";
    private String licenseType ="";
    private String accessKey ="";

    private String edition ="";
    private String versionLast = "";
    private String metaAttributes = "";
    private boolean gracePeriod = false;
    private String licenseKey = "";

    private InstallState status = InstallState.None;

    public void setStatus(InstallState state) {
        status = state;
    }

    public InstallState getStatus() {
        return status;
    }



    /**
     * The string codes line up with LicenseType codes: "3" is deployment, "1" evaluation, and a
     * record built from a LicenseInfo is given "2".
     */
    public boolean isDeployment() {
        return licenseType.equalsIgnoreCase("3");
    }

    public String getMetaAttributes() {
        return metaAttributes;
    }

    public boolean isGracePeriod() {
        return gracePeriod;
    }

    public String getVersionLast() {
        return versionLast;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String val) {
        productName = val;
    }

    public String getRegisteredHardware() {
        return registeredHardware;
    }

    public String getVersionFirst() {
        return versionFirst;
    }

    public String getSolutionName() {
        return solutionName;
    }

    public void setLicenseType(String val)  {
        licenseType = val;
    }
    public String getLicenseType()  {
        return licenseType;
    }

    public String getAccessKey()    {
        return accessKey;
    }

    public String getEdition()    {
        return edition;
    }

    public String getLicenseKey()    {
        return licenseKey;
    }

    public String getBracketedProductName()    {
        return ("[" + getProductName() + "]");
    }


    public boolean isEvaluation()
    {
        return licenseType.equals("1");
    }

    /**
     * Empty registered hardware means no hardware restriction; otherwise the first entry of the
     * MAC address text must appear as a substring.
     */
    public boolean matchesHardware() {
        if (registeredHardware == null || registeredHardware.isEmpty()) {
            return true;
        }

        String hwid = HardwareInfo.getMacAddressText().split(",")[0];
        if (registeredHardware.indexOf(hwid) != -1)
            return true;
        else
            return false;
    }

    public boolean hasProductId() {
        return !(IGLU.isNullOrEmpty(productId));
    }

    /**
     * A LicenseInfo with a key is loaded like a raw key, but its type is fixed to "2" and its name
     * comes from the LicenseInfo; without a key only versionFirst is copied, versionLast stays
     * empty, and the status becomes Installed.
     */
    public LicenseRecord(LicenseSource source, LicenseInfo linfo) {
        if (!IGLU.isNullOrEmpty(linfo.getLicenseKey()))
            loadFromLicenseKey(source, linfo.getLicenseKey());
        else {
            loadConfigDefaults();
            versionFirst = linfo.getVersionFirst();
        }

        licenseType = "2";
        productName = linfo.getProductName();

        resolveStatus();
    }

    private void loadConfigDefaults() {
        productId = IGLU.loadPluProperties().getProperty("ProductId");
        solutionName = IGLU.loadPluProperties().getProperty("SolutionName");
        platformId =	IGLU.getPlatformProperties().getProperty("PlatformId");
    }

    /**
     * The key is stored before the source is queried, and configuration defaults are loaded last.
     */
    private void loadFromLicenseKey(LicenseSource source, String key) {
        licenseKey = key;
        versionFirst = source.getVersionFirst(licenseKey);
        versionLast = source.getVersionLast(licenseKey);
        loadConfigDefaults();
    }

    public LicenseRecord(LicenseSource source, String lickey) {
        loadFromLicenseKey(source, lickey);
        licenseType = source.getLicenseType(licenseKey);
        productName =  IGLU.loadPluProperties().getProperty("ProductName");
        resolveStatus();
    }

    /**
     * An empty or null versionLast means no end date, giving Installed. Otherwise a date already
     * past gives Exhausted, an unparseable one gives Error, and a future date leaves the status at
     * None as set by the field default.
     */
    private void resolveStatus() {
        if (versionLast == null || versionLast.isEmpty()) {
            status = InstallState.Installed;
            return;
        }

        try {
            SimpleDateFormat format;
            format = new SimpleDateFormat("MM/dd/yyyy");
            Date date = format.parse(versionLast);

            if ((new Date()).after(date))
                status = InstallState.Exhausted;

            // Nothing sets gracePeriod to true, so this branch does not run.
            if (gracePeriod) {
                if (metaAttributes.startsWith("1")) {
                    if (!(new Date()).after(date))
                        status = InstallState.ExhaustedWithGrace;
                }
            }
        } catch (ParseException ex) {
            status = InstallState.Error;
        }

    }

}
