package com.wellaza.license.client;

import java.util.Properties;

/**
 * Retrieves messages from {@link IGSLU}.
 */
final class Messages {

	private static final String defaultTitle = "Error";
	/**
	 * Loaded once when this class initializes. DialogTitle constants read their titles from it
	 * during their own initialization.
	 */
	static final Properties properties = IGSLU.getMessages();

	/**
	 * Private constructor to prevent instantiation.
	 */
	private Messages() {
	}

}
