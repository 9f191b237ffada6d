/*
 * Lists the outcome codes of the evaluation service as Java constants. JAXB matches the Type
 * element's text against each @XmlEnumValue, and value() gives back the same text, which the
 * constructor stores.
 */
package com.wellaza.license.services;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for StatusType. value() is the XML text, which also prefixes the recommendation keys
 * of plu.properties (value() + "Recommendation").
 */
@XmlType(name = "StatusType")
@XmlEnum
public enum StatusType {

	@XmlEnumValue("Success")
	SUCCESS("Success"),
	@XmlEnumValue("LicenseExpired")
	LICENSE_EXPIRED("LicenseExpired"),
	@XmlEnumValue("InstallationLimitExceeded")
	INSTALLATION_LIMIT_EXCEEDED("InstallationLimitExceeded"),
	@XmlEnumValue("EmailNotRegistered")
	EMAIL_NOT_REGISTERED("EmailNotRegistered"),
	@XmlEnumValue("EvaluatorNotFound")
	EVALUATOR_NOT_FOUND("EvaluatorNotFound"),
	@XmlEnumValue("HardwareIdNotRegistered")
	HARDWARE_ID_NOT_REGISTERED("HardwareIdNotRegistered"),
	@XmlEnumValue("HardwareIdRegisteredToDifferentEmail")
	HARDWARE_ID_REGISTERED_TO_DIFFERENT_EMAIL("HardwareIdRegisteredToDifferentEmail"),
	@XmlEnumValue("ProductHasNeverBeenEvaluated")
	PRODUCT_HAS_NEVER_BEEN_EVALUATED("ProductHasNeverBeenEvaluated"),
	@XmlEnumValue("ProductHasNeverBeenEvaluatedOnThisDevice")
	PRODUCT_HAS_NEVER_BEEN_EVALUATED_ON_THIS_DEVICE("ProductHasNeverBeenEvaluatedOnThisDevice"),
	@XmlEnumValue("RequestHasAlreadyBeenSubmitted")
	REQUEST_HAS_ALREADY_BEEN_SUBMITTED("RequestHasAlreadyBeenSubmitted"),
	@XmlEnumValue("EvaluationExtensionSubmitted")
	EVALUATION_EXTENSION_SUBMITTED("EvaluationExtensionSubmitted"),
	@XmlEnumValue("EvaluationInstallationIncreaseSubmitted")
	EVALUATION_INSTALLATION_INCREASE_SUBMITTED("EvaluationInstallationIncreaseSubmitted");

	/**
	 * As an example, LICENSE_EXPIRED holds LicenseExpired, which gives the properties key
	 * LicenseExpiredRecommendation.
	 */
	private final String value;

	StatusType(String v) {
		value = v;
	}

	/**
	 * This differs from name(), which would return the Java form LICENSE_EXPIRED, and that form
	 * does not match the properties keys.
	 */
	public String value() {
		return value;
	}

}
