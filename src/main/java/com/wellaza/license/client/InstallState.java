package com.wellaza.license.client;

/**
 * InstallState is an enumeration that defines the different states of the license 
 * 
 */
public enum InstallState
{
    /// <summary>
    /// License is not available
    /// </summary>
    None,

    /// <summary>
    /// License has not been installed
    /// </summary>
    NotInstalled,

    /// <summary>
    /// License has been installed
    /// </summary>
    Installed,

    /// <summary>
    /// License is partially installed
    /// </summary>
    PartiallyInstalled,

    /// <summary>
    /// License is in error
    /// </summary>
    Error,

    /// <summary>
    /// License doesn't allow to install more hardware IDs
    /// </summary>
    Exhausted,

    /// <summary>
    /// License doesn't allow to install more hardware IDs, but 
    /// the grace period is on.
    /// </summary>
    ExhaustedWithGrace
}
