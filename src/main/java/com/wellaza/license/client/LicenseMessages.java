/*
 * Holds the user-facing texts of the license manager as public static String fields that callers
 * read by name. The fields are not final, so any code can replace a text at run time. Most texts
 * with variable parts use indexed placeholders such as {0} and {1}, which a positional formatter
 * such as java.text.MessageFormat fills in argument order. InvalidCredentialsMessage instead uses
 * %s, the String.format style, so it must be filled that way. Multi-paragraph texts break lines
 * with \r\n, while ErrorObjectValuesMessage uses \n alone.
 */
package com.wellaza.license.client;

/// <summary>
/// Resources for the License Manager user interface.
/// </summary>
public class LicenseMessages {
  public static String NetworkFailureMessage =
      "Internet connection failure: please check your network connection and restart the License Manager";
  /**
   * {0} receives the server's error text inside square brackets, e.g. X gives "reported the error:
   * [X]". The doubled \r\n then leaves a blank line before the advice paragraph.
   */
  public static String ServerErrorMessage =
      "The Acme Licensing server reported the error: [{0}]\r\n\r\n" +
          "Please restart the License Manager and try to install your licenses once more. If you see this " +
          "error again, please contact support@acme.example for assistance.";
  /**
   * {0} is placed in parentheses right after the permissions notice.
   */
  public static String DotNetPermissionMessage =
      ".NET permissions not granted ({0}): please make sure you have administrative privileges";
  public static String OperationCanceledMessage = "Operation canceled";
  /**
   * Takes three positional arguments, object, value1 and value2, each printed on its own line.
   */
  public static String ErrorObjectValuesMessage = "An error has occurred:\nobject ({0}),\nvalue1 ({1}),\nvalue2 ({2})";
  public static String GenericErrorMessage = "An error has occurred";
  /**
   * Takes the same three arguments in the same order as ErrorObjectValuesMessage, but keeps them
   * on a single line.
   */
  public static String ErrorObjectValuesDetailMessage = "An error has occurred: object ({0}), value1 ({1}), value2 ({2})";
  public static String UnexpectedErrorMessage = "An unexpected error occurred.\r\n\r\n" +
      "Please restart the License Manager and try the operation once more. If you see this error " +
      "again, please contact support@acme.example for assistance.";
  public static String HardwareIdMissingMessage = "Couldn't obtain hardware ID";
  public static String RegistryWriteFailureMessage = "Couldn't write a license key to the registry";
  public static String FileWriteFailureMessage = "Couldn't write a license key to the file";
  public static String RegistryReadFailureMessage = "Couldn't access a license key in the registry";
  /**
   * {0} is inserted after "license for" and names what the expired evaluation covered.
   */
  public static String EvaluationExpiredProductMessage = "Your ImageGear evaluation license for {0} has expired";
  public static String EvaluationExpiredMessage = "This evaluation license has expired. Please obtain another license";
  /**
   * {0} is the expiry text, inserted exactly as passed.
   */
  public static String EvaluationNotExpiredMessage = "Your ImageGear evaluation license has not expired yet. It will expire on {0}";
  public static String RequestButtonMessage = "Please click the button if you would like to submit a request for a new key";
  public static String ExtensionRequestErrorMessage = "An error has occurred while submitting an evaluation extension request";
  public static String ExtensionRequestSubmittedMessage = "Your request for more evaluation time has been submitted";
  public static String EvaluationRequestSubmittedMessage = "Your request for evaluation license has been submitted";
  /**
   * %s receives the word placed before "and password", e.g. String.format with "e-mail" gives "the
   * e-mail and password combination".
   */
  public static String InvalidCredentialsMessage = "We're sorry, the %s and password combination you submitted is " +
      "invalid. Please try again";
  public static String ConcurrentAccessMessage = "Concurrent access problems: please try again";
  public static String EvaluationFeaturesMessage =
      "This evaluation license entitles you to use all the features of the product for a limited period of time.";
  /**
   * {0} is a day count and {1} the expiry, e.g. 30 and a date string give "... - 30 days. It will
   * expire on" followed by that date.
   */
  public static String EvaluationFeaturesDaysMessage = "This evaluation license entitles you to use all the " +
      "features of the product for a limited period of time - {0} days. It will expire on {1}";
  /**
   * Same as EvaluationFeaturesDaysMessage without the day count, so here {0} is the expiry.
   */
  public static String EvaluationFeaturesExpiryMessage = "This evaluation license entitles you to use all the " +
      "features of the product for a limited period of time. It will expire on {0}";

  public static String LicenseObtainedMessage = "Your license key has been obtained successfully";
  public static String LicenseInstalledMessage = "Your license key has been registered and installed successfully";
  public static String LicenseActivationFailedMessage = "The license you selected failed to activate successfully." +
      "This license has been designated with an error icon. Click the View Error link on the license details pane for more information";
  public static String LicensesInstalledMessage =
      "Your license keys have been registered and installed successfully";
  public static String LicensesPartiallyFailedMessage =
      "Some or all of the licenses you selected failed to install successfully. These licenses have been " +
      "designated with an error icon. Right-click on the license for more information";
  /**
   * {0} appears twice and both copies receive the first argument. For example, 3 gives "registered
   * with 3 different hardware IDs" and "on more than 3 systems".
   */
  public static String HardwareIdLimitMessage = "Your access key has been registered with {0} different hardware IDs. " +
      "This problem can occur if you installed ImageGear on more than {0} systems, " +
      "or if you changed your hardware on any of these systems. " +
      "Please contact our Customer Support Department by logging into the online " +
      "support center using the following hyperlink to resolve this problem";
  public static String UnusedHardwareIdsMessage =
      "Please select your unused hardware IDs from the list below and click the 'Submit' button";
  public static String DevelopmentLicenseNotEntitledMessage = "You are not entitled to receive a development license";

  public static String MacAddressHelpMessage =
      "To find the MAC address (Physical Address) of your system, run \"ipconfig /all\" " +
      "from the command prompt window, i.e. 0F-09-87-EE-FF-D3";
  public static String ManualKeyInvalidMessage =
      "The manual key you specified is invalid. Please check it and try again";
  public static String ManualKeyIncompleteMessage =
      "The manual key you specified is incomplete. Please check it and try again";
  public static String ManualKeyContradictoryMessage =
      "The manual key you specified is contradictory. Please check it and try again";
  /**
   * {0} is replaced by the system hardware ID, shown so the user can compare it with the key.
   */
  public static String ManualKeyIncompatibleMessage =
      "The manual key you specified is not compatible with your system hardware. " +
      "The following is your system hardware ID: {0}. Please use the right key";
  public static String OfflineFileIncompatibleMessage =
      "The licenses in the Offline License File are not compatible with your system hardware and cannot be installed";
  public static String MapiFailureMessage =
      "The License Manager was unable to send an e-mail request using MAPI.  " +
      "Please click 'Help' for details on how to send the licensing request manually";
  public static String OfflineSupportMessage =
      "If you can't connect the Acme web site to obtain a license, please contact our Customer Support Department";

  /**
   * The doubled \r\n separates the two paragraphs with a blank line, as in the device-limit texts
   * below.
   */
  public static String InstallationLimitWarningMessage =
      "The installation limit has been exceeded on some of the selected licenses and they could not be installed.\r\n\r\n" +
      "These licenses have been designated with a warning icon. Right-click on the license for options to resolve this conflict";
  public static String InstallationStatusTitle = "License Installation Status";
  public static String LicenseInstalledStatusMessage = "This license is currently installed";
  public static String LicenseNotInstalledStatusMessage = "This license is not currently installed";

  public static String DeviceLimitReachedMessage =
          "This license cannot be installed on any more devices.\r\n\r\n" +
          "Right-click for more options";
  /**
   * The 14-day grace period is fixed in the text, not a placeholder.
   */
  public static String DeviceLimitGraceMessage =
          "This license cannot be installed on any more devices, but a 14-day grace period license\r\n" +
          "is in effect and development can continue.\r\n\r\n" +
          "Right-click for more options";
  public static String LicenseInstallProblemMessage =
      "There was a problem installing this license.\r\n\r\n" +
          "Right-click for more options";

  /**
   * Takes three arguments in order: {0} platform, {1} day count, {2} expiry. The time zone is part
   * of the fixed text.
   */
  public static String EvaluationKeyMessage = "Your evaluation license key is provided below. " +
      "It entitles you to use all the features of ImageGear for the {0} platform for a limited period of time - " +
      "{1} days. It will expire on {2} US Eastern Time";
  /**
   * {0} is inserted after "utility for" and again names the target platform.
   */
  public static String HardwareIdUtilityMessage = "Please run Acme's hardware identification utility for {0}. " +
      "This will display the hardware ID of your machine. Enter this ID into the form and click the button to obtain your license key";
  /**
   * For example, 30 gives "Duration (30 days)".
   */
  public static String DurationMessage = "Duration ({0} days)";
  /**
   * Prefixes a name to the duration, e.g. "Trial" and 30 give "Trial. Duration (30 days)".
   */
  public static String NamedDurationMessage = "{0}. Duration ({1} days)";
  /**
   * {0} is the rejected value, shown after the colon.
   */
  public static String InvalidValueMessage = "Invalid value: {0}";
  /**
   * The text ends mid-sentence at "please", with no trailing space or period.
   */
  public static String EvaluationWelcomeMessage =
      "Welcome to the ImageGear evaluation page! Please select the product platform and enter the e-mail " +
          "and password you have obtained when requesting evaluation version of the product. If you have " +
          "not registered yet please";
  public static String MultipleEvaluationLicensesMessage =
          "You have more than one evaluation license for this version of " +
          "the product in the system. It can occur if you have obtained ImageGear evaluation license for more than " +
          "one machine using Acme License Manager. If you have any problems please contact Acme.";

}
