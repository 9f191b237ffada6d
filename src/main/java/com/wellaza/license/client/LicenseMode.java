/*
 * Supplies PageKey values whose titles come from Settings.properties. Each title is looked up
 * once, when the enum class initializes, and a missing property gives the title "Error"; later
 * changes to the properties never reach these titles.
 */
package com.wellaza.license.client;

import com.wellaza.license.nav.PageKey;

public enum LicenseMode implements PageKey
{
    /**
     * Touching any constant first initializes Settings, which loads its properties through IGLU,
     * so that load must succeed before the enum can be used.
     */
    Home(Settings.properties.getProperty("HomeTitle", "Error")),
    Eval(Settings.properties.getProperty("EvalTitle", "Error")),
    EvalSuccess(Settings.properties.getProperty("SuccessTitle", "Error")),
    EvalConnectivityError(Settings.properties.getProperty("NetworkConnectivityErrorTitle", "Error")),
    EvalLicensingError(Settings.properties.getProperty("LicensingErrorTitle", "Error")),
    EvalManual(Settings.properties.getProperty("ManuallyLicenseTitle", "Error")),
    EvalApply(Settings.properties.getProperty("ApplyLicenseTitle", "Error")),
    DevelopmentLogin(Settings.properties.getProperty("DevelopmentTitleLogin", "Error")),
    DevelopmentConnectError(Settings.properties.getProperty("DevelopmentTitleConnectError", "Error")),
    DevelopmentOfflineWelcome(Settings.properties.getProperty("DevelopmentTitleOfflineWelcome", "Error")),
    DevelopmentOfflineOpenLCF(Settings.properties.getProperty("DevelopmentTitleOfflineOpenLCF", "Error")),
    DevelopmentOfflineOpenUrl(Settings.properties.getProperty("DevelopmentTitleOfflineOpenUrl", "Error")),
    DevelopmentLicensing(Settings.properties.getProperty("ManagerTitle", "Error")),
    DevelopmentEditions(Settings.properties.getProperty("DevelopmentEditionsTitle", "Error")),
    DevelopmentError(Settings.properties.getProperty("DevelopmentErrorTitle", "Error")),
    Deployment(Settings.properties.getProperty("DeploymentTitle", "Error")),
    Oem(Settings.properties.getProperty("OemTitle", "Error"));

    private final String title;

    /**
     * Returns the title fixed at initialization, or "Error" if its property was absent.
     */
    @Override
    public String getTitle()
    {
        return title;
    }

    private LicenseMode(String title)
    {
        this.title = title;
    }
}
