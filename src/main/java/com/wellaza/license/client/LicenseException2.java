/*
 * Checked exception type with no added fields or constructors.
 */
package com.wellaza.license.client;

public class LicenseException2 extends Exception
{
}
