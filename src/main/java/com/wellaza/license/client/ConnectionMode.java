/*
 * Two-state flag that LicenseSession uses to tell online from offline work.
 */
package com.wellaza.license.client;

enum ConnectionMode
{
    OnLine,
    OffLine
}
