package com.wellaza.license.client;

import com.wellaza.license.nav.PageKey;

/**
 * Each constant's title is read once, when the enum is first loaded, so later changes to the
 * message properties do not reach these titles. A missing key yields "Error".
 */
public enum DialogTitle implements PageKey {

	/**
	 * Deployment completed successfully.
	 */
	DeploymentSuccess(Messages.properties.getProperty("SuccessTitle", "Error")),

	/**
	 * Node locking error.
	 */
	NodeLocked(Messages.properties.getProperty("NodeLockedTitle", "Error")),

	/**
	 * Network connectivity error when attempting to deploy.
	 */
	DeploymentConnectivityError(Messages.properties.getProperty("NetworkConnectivityErrorTitle", "Error")),

	/**
	 * Licensing error.
	 */
	DeploymentLicensingError(Messages.properties.getProperty("LicensingErrorTitle", "Error")),

	/**
	 * Manual licensing instructions.
	 */
	DeploymentManual(Messages.properties.getProperty("ManuallyLicenseTitle", "Error")),

	/**
	 * License apply screen.
	 */
	DeploymentApply(Messages.properties.getProperty("ApplyLicenseTitle", "Error")),

	/**
	 * License manager.
	 */
	DevelopmentLicensing(Messages.properties.getProperty("ManagerTitle", "Error"));

	/**
	 * Set only by the constructor, so it never changes after loading.
	 */
	private final String title;

	/* (non-Javadoc)
	 * @see com.wellaza.license.nav.PageKey#getTitle()
	 */
	@Override
	public String getTitle() {
		return title;
	}

	private DialogTitle(final String text) {
		title = text;
	}

}
