package com.wellaza.license.client;

/**
 * Ends the JVM with the value returned by showDialog as its exit status.
 */
final class Launcher implements Runnable
{
    @Override
    public void run()
    {
        IGLU applet = new IGLU(true);
        applet.initialize();
        System.exit(applet.showDialog());
    }
}
