// Stand-in for the maker's licensing library (not available from any registry), written from its callers.
package com.wellaza.licensing;

/**
 * A licensing failure of a given {@link LicenseErrorType}.
 */
public class LicenseException extends Exception {

    private final LicenseErrorType errorType;

    public LicenseException(LicenseErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public LicenseException(LicenseErrorType errorType, String message, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }

    public LicenseErrorType getErrorType() {
        return errorType;
    }
}
