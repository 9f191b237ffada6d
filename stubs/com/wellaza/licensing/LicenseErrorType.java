// Stand-in for the maker's licensing library (not available from any registry), written from its callers.
package com.wellaza.licensing;

/**
 * Kinds of licensing failure, each with a fixed numeric code.
 */
public enum LicenseErrorType {

    NoConfigFile(1),
    InvalidConfigFile(2),
    InvalidSolutionName(3),
    ConnectivityError(4),
    WrappedException(5),
    UnableToWriteFile(6);

    private final int code;

    LicenseErrorType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
