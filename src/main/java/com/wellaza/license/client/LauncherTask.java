package com.wellaza.license.client;

final class LauncherTask implements Runnable {

    /*
     * Create and initialize the main window, then exit with its result code.
     */
    @Override
    public void run() {
        // Runs the window to completion and then ends the JVM, using the value from run() as the
        // process exit status.
        IGLU gui = new IGLU(true);
        gui.initialize();
        System.exit(gui.showDialog());
    }
}
