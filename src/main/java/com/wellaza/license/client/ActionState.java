/*
 * Bundles a license session with a step index and step count for its IGLU owner.
 */
package com.wellaza.license.client;

class ActionState
{
    public LicenseSession client;
    public int stepIndex;
    public int stepCount;
    final IGLU owner;

    ActionState(IGLU owner)
    {
        this.owner = owner;
    }
}
