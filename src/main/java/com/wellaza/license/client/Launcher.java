/*
 * Runnable that builds and initializes an IGLU dialog, then exits the JVM with its result.
 */
package com.wellaza.license.client;

final class Launcher implements Runnable
{
    @Override
    public void run()
    {
        IGLU gui = new IGLU(true);
        gui.initialize();
        System.exit(gui.showDialog());
    }
}
