/*
 * Builds and shows the modal license wizard, then exits the process with the wizard's result.
 */
package com.wellaza.license.client;

final class DialogLauncher implements Runnable {

    @Override
    public void run() {
        IGSLU utility = new IGSLU(true);
        utility.start();
        int result = utility.showDialog();
        System.exit(result);
    }
}
