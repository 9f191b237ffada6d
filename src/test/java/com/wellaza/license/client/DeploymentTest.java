package com.wellaza.license.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.FileDialog;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.wellaza.license.client.deployment.NodeLockedPanel;
import com.wellaza.license.client.panels.OemPanel;
import com.wellaza.license.client.ui.ApplyPanel;
import com.wellaza.license.client.ui.LicensingErrorPanel;
import com.wellaza.license.client.ui.ManualDeploymentPanel;
import com.wellaza.license.client.ui.NetworkErrorPanel;
import com.wellaza.licensing.LicenseServiceLocator;
import com.wellaza.standin.StandInLicenseServer;

/**
 * Deployment: node-locked and OEM pages of the license manager, the deployment utility's
 * window, and deploy get, deploy write and their parameter errors on the console of both
 * programs. The licensing configuration files are test resources: deploy.cfg sends license
 * requests to the stand-in server (started here where a refusal is wanted), deploy-down.cfg to a
 * closed port, deploy-invalid.cfg is not valid. Node-locked text fields, in component order:
 * solution name, configuration file, access key.
 */
class DeploymentTest {

    /**
     * Expected text comes from the messages, not literals, so rewording a message does not break
     * these tests.
     */
    private static final Properties PLU = IGSLU.getMessages();

    @TempDir
    Path temp;

    @Test
    @Timeout(120)
    void licenseManagerNodeLockedRefusedThenManualShortcutAndApply() throws Exception {
        IGLU app = Gui.licenseManager();
        Gui gui = Gui.open(app);
        gui.press("deployment");
        gui.press("node-locked");
        gui.press("browse");
        JFileChooser chooser = Gui.await(JFileChooser.class);
        // Swing components are changed only on the event thread; approving the chooser is what
        // fills the configuration file field.
        Gui.onEdt(() -> {
            chooser.setSelectedFile(new File(config("deploy.cfg")));
            chooser.approveSelection();
            return null;
        });
        // Acquire stays disabled until a solution name is typed.
        assertFalse(gui.button("acquire-license").isEnabled(), "no solution name yet");
        type(gui, JTextField.class, 0, "TestSolution");
        // Field 1 is left as the chooser filled it.
        type(gui, JTextField.class, 2, "KEY-1");
        refusedThenManual(gui, app);
        // Read after the manual flow, for the shortcut check below.
        String hardwareKey = app.getHardwareId();
        gui.press("license-another");
        FileDialog save = Gui.await(FileDialog.class);
        // Setting a directory and file and then hiding the dialog acts as the user's choice.
        Gui.onEdt(() -> {
            save.setDirectory(temp.toString());
            save.setFile("deploy.url");
            save.setVisible(false);
            return null;
        });
        assertShowing(gui, ApplyPanel.class);
        // The shortcut URL is DeploymentUserUrl, "?", then the hardware key: hardware key H gives
        // "URL=" + DeploymentUserUrl + "?H".
        assertEquals(List.of("[InternetShortcut]", "URL=" + PLU.getProperty("DeploymentUserUrl") + "?" + hardwareKey),
                Files.readAllLines(temp.resolve("deploy.url")));
        gui.press("apply-license");
        // No dialog appears: an empty key is ignored.
        assertNull(Gui.find(JOptionPane.class), "an empty key does nothing");
        type(gui, JTextArea.class, 0, "NOT-A-KEY");
        gui.press("apply-license");
        assertEquals(PLU.getProperty("InvalidLicenseKeyMessage"), Gui.takeMessage());
        // Closing the window after an error still ends with the Cancel code.
        assertEquals(ErrorCode.Cancel.getCode(), gui.closeWindow());
    }

    @Test
    void licenseManagerOemChecksKeyAndIgnoresAnEmptyField() throws Exception {
        IGLU app = Gui.licenseManager();
        Gui gui = Gui.open(app);
        gui.press("deployment");
        gui.press("oem");
        assertShowing(gui, OemPanel.class);
        type(gui, JTextField.class, 0, "TestSolution");
        gui.press("apply-license");
        assertNull(Gui.find(JOptionPane.class), "key empty");
        type(gui, JTextArea.class, 0, "NOT-A-KEY");
        gui.press("apply-license");
        assertEquals(PLU.getProperty("InvalidLicenseKeyMessage"), Gui.takeMessage());
        assertEquals(ErrorCode.Cancel.getCode(), gui.closeWindow());
    }

    @Test
    @Timeout(120)
    void utilityOpensAtNodeLockedAndRunsDeploymentPages() throws Exception {
        IGSLU utility = Gui.utility();
        Gui gui = Gui.open(utility);
        assertShowing(gui, NodeLockedPanel.class);
        type(gui, JTextField.class, 0, "TestSolution");
        type(gui, JTextField.class, 1, config("deploy.cfg"));
        refusedThenManual(gui, utility);
        // Back to node-locked for another access key: the manual page shows the new hardware key
        Gui.onEdt(Executors.callable(DevelopmentTest.link(gui, DialogTitle.NodeLocked.getTitle())));
        // A new access key with no server running leads to the network error page.
        type(gui, JTextField.class, 2, "KEY-2");
        gui.press("acquire-license");
        assertShowing(gui, NetworkErrorPanel.class);
        gui.press("license-manually");
        assertShowing(gui, ManualDeploymentPanel.class);
        // The manual page shows the hardware id of the program itself.
        assertEquals(utility.getHardwareId(), gui.text(JTextArea.class));
        gui.press("license-web");
        assertShowing(gui, ApplyPanel.class);
        type(gui, JTextArea.class, 0, "NOT-A-KEY");
        gui.press("apply-license");
        assertEquals(PLU.getProperty("InvalidLicenseKeyMessage"), Gui.takeMessage());
        assertEquals(ErrorCode.Cancel.getCode(), gui.closeWindow());
    }

    @Test
    void nodeLockedRejectsConfigurationAndSolutionInBothWindows() throws Exception {
        IGLU app = Gui.licenseManager();
        Gui gui = Gui.open(app);
        gui.press("deployment");
        gui.press("node-locked");
        rejectsConfigurationAndSolution(gui);
        // The first window is closed before the utility opens its own.
        gui.closeWindow();
        IGSLU utility = Gui.utility();
        rejectsConfigurationAndSolution(Gui.open(utility));
    }

    @Test
    void licenseManagerConsoleDeploy() throws Exception {
        deployGetExitCodes(IGLU.class);
        // deploy-down.cfg reaches no server, yet with outputurl the URL is still printed while the
        // exit code is ConnectivityError.
        Console url = Console.run(IGLU.class, "deploy", "get", config("deploy-down.cfg"), "TestSolution", "KEY-1", "outputurl");
        assertEquals(ErrorCode.ConnectivityError.getCode(), url.exitCode);
        // The trailing "\n" checks the hardware key whole, not just as a prefix.
        assertTrue(url.output.contains(PLU.getProperty("DeploymentUserUrl") + "?" + hardwareKey("KEY-1") + "\n"), url.output);
        assertExit(ErrorCode.InvalidLicenseKey, "InvalidLicenseKeyMessage", IGLU.class, "deploy", "write", "TestSolution", "NOT-A-KEY");
    }

    @Test
    void utilityConsoleDeploy() throws Exception {
        deployGetExitCodes(IGSLU.class);
        Console url = Console.run(IGSLU.class, "deploy", "get", config("deploy-down.cfg"), "TestSolution", "KEY-1", "outputurl");
        assertEquals(ErrorCode.ConnectivityError.getCode(), url.exitCode);
        // Computed in the test JVM, so the child process must derive the same key for KEY-1.
        String hardwareKey = hardwareKey("KEY-1");
        // The utility's output is checked with its labels: the URL line first, then the hardware
        // key line.
        assertTrue(url.output.contains("URL:\n" + PLU.getProperty("DeploymentUserUrl") + "?" + hardwareKey
                + "\nHardware key:\n" + hardwareKey + "\n"), url.output);
        assertExit(ErrorCode.InvalidLicenseKey, "InvalidLicenseKeyMessage", IGSLU.class, "deploy", "write", "TestSolution", "NOT-A-KEY");
    }

    @Test
    void consoleRejectsUnknownVerbsAndMissingParameters() throws Exception {
        // The license manager's unknown verb is in EvaluationTest.
        assertExit(ErrorCode.Error, "InvalidParameterMessage", IGSLU.class, "install");
        // Both programs must give the same codes and messages for missing or unknown deploy
        // parameters.
        for (Class<?> program : List.of(IGLU.class, IGSLU.class)) {
            assertExit(ErrorCode.Error, "MissingParameterMessage", program, "deploy");
            assertExit(ErrorCode.Error, "InvalidParameterMessage", program, "deploy", "remove");
            // Has a configuration file but no solution name.
            assertExit(ErrorCode.Error, "MissingParameterMessage", program, "deploy", "get", config("deploy.cfg"));
            // Has a solution name but no key.
            assertExit(ErrorCode.Error, "MissingParameterMessage", program, "deploy", "write", "TestSolution");
        }
    }

    /**
     * Acquire refused by the stand-in, Retry with no server, refused and no server once more,
     * License manually: the hardware key shows.
     */
    private static void refusedThenManual(Gui gui, IGSLU app) throws Exception {
        // The first press reaches the running server, and the refusal text shows in the text area.
        refused(gui, "acquire-license");
        assertEquals(StandInLicenseServer.REFUSAL, gui.text(JTextArea.class));
        // The server has stopped by now, so Retry leads to the network error page.
        gui.press("retry");
        assertShowing(gui, NetworkErrorPanel.class);
        refused(gui, "retry");
        gui.press("retry");
        assertShowing(gui, NetworkErrorPanel.class);
        gui.press("license-manually");
        assertShowing(gui, ManualDeploymentPanel.class);
        assertEquals(app.getHardwareId(), gui.text(JTextArea.class));
    }

    private static void refused(Gui gui, String button) throws Exception {
        // The server runs only for this one press, so the next press finds a closed port. finally
        // stops it even when the assertion fails, keeping later tests from reaching it.
        StandInLicenseServer.start();
        try {
            gui.press(button);
            assertShowing(gui, LicensingErrorPanel.class);
        } finally {
            StandInLicenseServer.stop();
        }
    }

    /** Acquire on the node-locked page: no configuration file, an invalid one, an unknown solution. */
    private void rejectsConfigurationAndSolution(Gui gui) throws Exception {
        type(gui, JTextField.class, 0, "TestSolution");
        // The temporary directory is fresh, so none.cfg never exists.
        type(gui, JTextField.class, 1, temp.resolve("none.cfg").toString());
        gui.press("acquire-license");
        assertEquals(PLU.getProperty("NoConfigFileMessage"), Gui.takeMessage());
        type(gui, JTextField.class, 1, config("deploy-invalid.cfg"));
        gui.press("acquire-license");
        assertEquals(PLU.getProperty("InvalidConfigFileMessage"), Gui.takeMessage());
        type(gui, JTextField.class, 1, config("deploy.cfg"));
        // The configuration is valid now, so only the unknown solution name is left to reject.
        type(gui, JTextField.class, 0, "UnknownSolution");
        gui.press("acquire-license");
        assertEquals(PLU.getProperty("InvalidSolutionNameMessage"), Gui.takeMessage());
        // Each of these errors keeps the node-locked page showing.
        assertShowing(gui, NodeLockedPanel.class);
        assertEquals(ErrorCode.Cancel.getCode(), gui.closeWindow());
    }

    /** deploy get: each configuration and solution error, no connection, and the refused request. */
    private void deployGetExitCodes(Class<?> program) throws Exception {
        // Each call runs the program in its own JVM through Console.
        assertExit(ErrorCode.NoConfigFile, "NoConfigFileMessage", program, "deploy", "get", temp.resolve("none.cfg").toString(), "TestSolution");
        assertExit(ErrorCode.InvalidConfigFile, "InvalidConfigFileMessage", program, "deploy", "get", config("deploy-invalid.cfg"), "TestSolution");
        assertExit(ErrorCode.InvalidSolutionName, "InvalidSolutionNameMessage", program, "deploy", "get", config("deploy.cfg"), "UnknownSolution");
        assertExit(ErrorCode.ConnectivityError, "NetworkConnectivityErrorDirections", program, "deploy", "get", config("deploy-down.cfg"), "TestSolution");
        // A refused request exits with the generic Error code and prints the refusal text.
        StandInLicenseServer.start();
        try {
            Console refused = Console.run(program, "deploy", "get", config("deploy.cfg"), "TestSolution", "KEY-1");
            assertEquals(ErrorCode.Error.getCode(), refused.exitCode);
            assertTrue(refused.output.contains(StandInLicenseServer.REFUSAL), refused.output);
        } finally {
            StandInLicenseServer.stop();
        }
    }

    private static void assertExit(ErrorCode code, String messageKey, Class<?> program, String... args) throws Exception {
        Console run = Console.run(program, args);
        // The program's output is the assertion message, so a failure shows what it printed.
        assertEquals(code.getCode(), run.exitCode, run.output);
        assertTrue(run.output.contains(PLU.getProperty(messageKey)), run.output);
    }

    private static String config(String name) throws Exception {
        // The programs take plain file paths; this works only while the test resources are files
        // on disk.
        return Paths.get(DeploymentTest.class.getResource(name).toURI()).toString();
    }

    private static String hardwareKey(String accessKey) throws Exception {
        return LicenseServiceLocator.getService().getHardwareKey(accessKey);
    }

    private static void type(Gui gui, Class<? extends JTextComponent> type, int index, String text) throws Exception {
        JTextComponent field = gui.showing(type).get(index);
        // Text is set on the event thread, as Swing requires.
        Gui.onEdt(() -> {
            field.setText(text);
            return null;
        });
    }

    private static void assertShowing(Gui gui, Class<? extends Component> panel) throws Exception {
        // Polls up to 200 × 50 ms, about 10 seconds, for the panel to show.
        for (int i = 0; i < 200 && gui.showing(panel).isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Exactly one must show, so a leftover copy of the panel also fails.
        assertEquals(1, gui.showing(panel).size(), panel.getSimpleName());
    }

}
