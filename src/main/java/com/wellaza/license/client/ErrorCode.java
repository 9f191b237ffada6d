package com.wellaza.license.client;

/**
 * Codes are set explicitly, so reordering the constants does not change them. CloseListener stores
 * Cancel's code as the exit code, and Launcher exits with the dialog's result.
 */
public enum ErrorCode
{
    Finish(0),//Finished
    Cancel(1),//Cancelled by the user
    Error(2),//An error has occurred
    UnableToObtainHardwareInformation(3),//Unable to obtain hardware information.
    UnableToWriteLicense(4),//Unable to save license.
    EmailNotRegistered(5),//Email not registered.
    InstallationLimitExceeded(6),//Installation limit exceeded.
    LicenseExpired(7),//License expired.
    HardwareIdRegisteredToDifferentMail(8),//HardwareId is already being used with a different Email address.
    HardwareIdNotRegistered(9),//HardwareId has not been previously registered.
    EvaluatorNotFound(10),//Evaluator not found.
    ProductHasNeverBeenEvaluated(11),//Product has never been evaluated.
    ProductHasNeverBeenEvaluatedOnThisDevice(12),//Product has never been evaluated on this device.
    NoConfigFile(13),//No config file.
    RequestHasAlreadyBeenSubmitted(14),//Request has already been submitted.
    ConnectivityError(15),//Network connectivity error.
    InvalidConfigFile(16),//Invalid config file.
    InvalidLicenseKey(17),//Invalid license key.
    InvalidSolutionName(18),//Invalid solution name.
    InvalidVersion(19);//Invalid version.

    public int getCode()
    {
        return this.code;
    }

    private int code;

    private ErrorCode(int code)
    {
        this.code = code;
    }
}
