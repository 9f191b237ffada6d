/*
 * Enumerates seven outcome values, from Success through Failure, with no attached data.
 */
package com.wellaza.license.client;

public enum ActivationResult
{
    Success,
    HardwareIdError,
    LicenseAlreadyActivated,
    ActivatedLicenseConflict,
    GraceKeyWasGenerated,
    AccessToRegistryDenied,
    Failure
}
