package com.wellaza.license.client;

/**
 * Result values with their numeric codes.
 */
public enum ActivationResult {
  /**
   * Codes are explicit rather than taken from ordinal(). A constant can be reordered or inserted
   * without changing any existing code, but each code must stay unique.
   */
  Finish(0),
  Cancel(1),
  Error(2),
  UnableToObtainHardwareInformation(3),
  UnableToWriteLicense(4),
  EmailNotRegistered(5),
  InstallationLimitExceeded(6),
  LicenseExpired(7),
  HardwareIdRegisteredToDifferentMail(8),
  HardwareIdNotRegistered(9),
  EvaluatorNotFound(10),
  ProductHasNeverBeenEvaluated(11),
  ProductHasNeverBeenEvaluatedOnThisDevice(12),
  NoConfigFile(13),
  RequestHasAlreadyBeenSubmitted(14),
  ConnectivityError(15),
  InvalidConfigFile(16),
  InvalidLicenseKey(17),
  InvalidSolutionName(18),
  InvalidVersion(19);

  /**
   * Set only by the constructor, so it never changes after loading.
   */
  private int code;

  /**
   * Gets the code.
   *
   * @return the code
   */
  public int getCode() {
      return code;
  }

  private ActivationResult(final int newCode) {
      this.code = newCode;
  }

}
