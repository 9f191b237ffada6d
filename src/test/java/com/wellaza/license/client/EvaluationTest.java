package com.wellaza.license.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.FileDialog;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.wellaza.license.services.EvaluationServiceSoap;
import com.wellaza.license.services.GetLicenseResult;
import com.wellaza.license.services.Result;
import com.wellaza.license.services.Status;
import com.wellaza.license.services.StatusType;
import com.wellaza.standin.StandInLicenseServer;

/**
 * Evaluation: the request, connectivity error, licensing error, manual, apply and success
 * pages of the window, and the console's eval get, eval write and its parameter errors, with the
 * stand-in server running (it always refuses) and stopped, and the status rules the refusing
 * stand-in cannot reach.
 */
class EvaluationTest {

    /**
     * Read once and shared: every message and recommendation the assertions compare comes from
     * these properties.
     */
    private static final Properties PLU = IGLU.loadPluProperties();

    private IGLU app;
    private Gui gui;

    @Test
    void requestIsRefusedWithMessageAndRecommendation() throws Exception {
        StandInLicenseServer.start();
        try {
            request();
        } finally {
            StandInLicenseServer.stop();
        }
        assertShowing(LicenseMode.EvalLicensingError);
        assertEquals(StandInLicenseServer.REFUSAL, gui.text(JTextArea.class));
        assertTrue(gui.labels().contains(PLU.getProperty("EvaluatorNotFoundRecommendation")));
        // The request key in the evaluation URL: solution;MAC addresses;EvalSku, AES then Base64.
        String key = URLDecoder.decode(app.getEvalUrl().substring(PLU.getProperty("EvalClientUrl").length()), "UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new IvParameterSpec(new byte[16]));
        assertEquals("SolutionA;" + IGLU.getMacAddresses() + ";" + IGLU.loadEvalProperties().getProperty("EvalSku"),
                new String(cipher.doFinal(Base64.getMimeDecoder().decode(key)), StandardCharsets.US_ASCII));
    }

    @Test
    void connectivityErrorRetriesAndLicensesManually() throws Exception {
        // No server is running, so the request ends on the connectivity error page.
        request();
        assertShowing(LicenseMode.EvalConnectivityError);
        StandInLicenseServer.start();
        try {
            gui.click("plu-btn-retry.png");
            assertShowing(LicenseMode.EvalLicensingError);
        } finally {
            StandInLicenseServer.stop();
        }
        gui.click("plu-btn-retry.png");
        assertShowing(LicenseMode.EvalConnectivityError);
        gui.click("plu-btn-license-manually.png");
        assertShowing(LicenseMode.EvalManual);
    }

    @Test
    void licensingErrorRetriesAndRequestsExtensionOrInstallations() throws Exception {
        StandInLicenseServer.start();
        try {
            request();
            // Shows the expired status first, so the page offers the buttons checked below. Each
            // click then sends a request, and the refusal replaces the message.
            show(StatusType.LICENSE_EXPIRED);
            gui.click("plu-btn-retry.png");
            // show set the text to the status value, so seeing the refusal proves the retry
            // reached the server.
            assertEquals(StandInLicenseServer.REFUSAL, gui.text(JTextArea.class));
            show(StatusType.LICENSE_EXPIRED);
            gui.click("plu-main-btn-request-ext.png");
            assertEquals(StandInLicenseServer.REFUSAL, gui.text(JTextArea.class));
            show(StatusType.INSTALLATION_LIMIT_EXCEEDED);
            gui.click("plu-main-btn-request-install.png");
            assertEquals(StandInLicenseServer.REFUSAL, gui.text(JTextArea.class));
        } finally {
            StandInLicenseServer.stop();
        }
    }

    @Test
    void manualPageSavesTheEvaluationUrlAsShortcut(@TempDir Path folder) throws Exception {
        request();
        gui.click("plu-btn-license-manually.png");
        // Pressed later because the save dialog is modal and would block an onEdt call until it
        // closed.
        gui.press("plu-main-btn-license-another.png");
        FileDialog save = Gui.await(FileDialog.class);
        Gui.onEdt(() -> {
            save.setDirectory(folder.toString());
            save.setFile("Eval.url");
            // Hiding the FileDialog ends its modal wait with the directory and file set above as
            // the user's choice.
            save.setVisible(false);
            return null;
        });
        // Polls up to 100 × 50 ms, so the save has 5 seconds to write the file and move to the
        // apply page.
        for (int i = 0; i < 100 && !Gui.onEdt(() -> app.getPage(LicenseMode.EvalApply).getPanel().isShowing()); i++) {
            Thread.sleep(50);
        }
        assertShowing(LicenseMode.EvalApply);
        // The shortcut file has exactly two lines: the section header and the URL.
        assertEquals(List.of("[InternetShortcut]", "URL=" + app.getEvalUrl()), Files.readAllLines(folder.resolve("Eval.url")));
    }

    @Test
    void applyRefusesPastedKeyAndSuccessExitsWithFinish() throws Exception {
        open();
        Gui.onEdt(() -> {
            app.showPage(LicenseMode.EvalApply, true, 0);
            return null;
        });
        // An empty key area makes Apply do nothing visible: the page stays.
        gui.click("plu-main-btn-apply-license.png");
        assertShowing(LicenseMode.EvalApply);
        JTextArea key = gui.showing(JTextArea.class).get(0);
        Gui.onEdt(() -> {
            key.setText("PASTED-KEY");
            return null;
        });
        // Pressed later because the invalid key message is a modal dialog that takeMessage
        // answers.
        gui.press("plu-main-btn-apply-license.png");
        String shown = Gui.takeMessage();
        assertEquals(PLU.getProperty("InvalidLicenseKeyMessage"), shown);
        // No key passes the check, so the success page is reached by the submitted statuses.
        show(StatusType.EVALUATION_EXTENSION_SUBMITTED);
        assertShowing(LicenseMode.EvalSuccess);
        gui.click("plu-btn-exit.png");
        // Exit from the success page makes showDialog return the Finish code.
        assertEquals(ErrorCode.Finish.getCode(), gui.waitForResult());
    }

    @Test
    void statusPicksThePage() throws Exception {
        open();
        // Every status value is covered, so a newly added status must fall into one of the two
        // branches.
        for (StatusType type : StatusType.values()) {
            show(type);
            if (type == StatusType.EVALUATION_EXTENSION_SUBMITTED || type == StatusType.EVALUATION_INSTALLATION_INCREASE_SUBMITTED) {
                assertShowing(LicenseMode.EvalSuccess);
                assertTrue(gui.labels().contains(type.value()));
            } else {
                assertShowing(LicenseMode.EvalLicensingError);
                assertEquals(type.value(), gui.text(JTextArea.class));
                // A status without its own "<value>Recommendation" property shows the generic
                // licensing error recommendation.
                String recommendation = PLU.getProperty(type.value() + "Recommendation", PLU.getProperty("LicensingErrorRecommendation"));
                assertTrue(gui.labels().contains(recommendation), type.value());
            }
        }
    }

    @Test
    void statusGivesTheExitCode() {
        // SUCCESS maps to InvalidLicenseKey because its key "key" fails the key check. The two
        // submitted statuses keep the code of the request that led to them.
        Map<StatusType, ErrorCode> codes = Map.ofEntries(
                Map.entry(StatusType.SUCCESS, ErrorCode.InvalidLicenseKey),
                Map.entry(StatusType.LICENSE_EXPIRED, ErrorCode.LicenseExpired),
                Map.entry(StatusType.INSTALLATION_LIMIT_EXCEEDED, ErrorCode.InstallationLimitExceeded),
                Map.entry(StatusType.EMAIL_NOT_REGISTERED, ErrorCode.EmailNotRegistered),
                Map.entry(StatusType.EVALUATOR_NOT_FOUND, ErrorCode.EvaluatorNotFound),
                Map.entry(StatusType.HARDWARE_ID_NOT_REGISTERED, ErrorCode.HardwareIdNotRegistered),
                Map.entry(StatusType.HARDWARE_ID_REGISTERED_TO_DIFFERENT_EMAIL, ErrorCode.HardwareIdRegisteredToDifferentMail),
                Map.entry(StatusType.PRODUCT_HAS_NEVER_BEEN_EVALUATED, ErrorCode.ProductHasNeverBeenEvaluated),
                Map.entry(StatusType.PRODUCT_HAS_NEVER_BEEN_EVALUATED_ON_THIS_DEVICE, ErrorCode.ProductHasNeverBeenEvaluatedOnThisDevice),
                Map.entry(StatusType.REQUEST_HAS_ALREADY_BEEN_SUBMITTED, ErrorCode.RequestHasAlreadyBeenSubmitted),
                Map.entry(StatusType.EVALUATION_EXTENSION_SUBMITTED, ErrorCode.LicenseExpired),
                Map.entry(StatusType.EVALUATION_INSTALLATION_INCREASE_SUBMITTED, ErrorCode.InstallationLimitExceeded));
        // getLicense throws, so any path that asked the server for a license again would fail this
        // test.
        EvaluationServiceSoap server = new EvaluationServiceSoap() {
            public GetLicenseResult getLicense(String requestKey) {
                throw new UnsupportedOperationException();
            }

            public Result requestExtension(String requestKey) {
                return result(StatusType.EVALUATION_EXTENSION_SUBMITTED);
            }

            public Result requestInstallation(String requestKey) {
                return result(StatusType.EVALUATION_INSTALLATION_INCREASE_SUBMITTED);
            }
        };
        // false builds the console variant, with no window.
        IGLU console = new IGLU(false);
        for (StatusType type : StatusType.values()) {
            String printed;
            // Some statuses end by throwing; their message is then what the console would print.
            try {
                printed = console.resolveLicenseResult(server, result(type), "key", false, false);
            } catch (RuntimeException thrown) {
                printed = thrown.getMessage();
            }
            assertEquals(type == StatusType.SUCCESS ? PLU.getProperty("InvalidLicenseKeyMessage") : type.value(), printed);
            // exitCode is set by each call, so it is read before the next status overwrites it.
            assertEquals(codes.get(type).getCode(), console.exitCode, type.value());
        }
        // requestextension / requestinstallation ask the server once and report its answer.
        assertEquals(StatusType.EVALUATION_EXTENSION_SUBMITTED.value(),
                console.resolveLicenseResult(server, result(StatusType.LICENSE_EXPIRED), "key", true, false));
        assertEquals(ErrorCode.LicenseExpired.getCode(), console.exitCode);
        assertEquals(StatusType.EVALUATION_INSTALLATION_INCREASE_SUBMITTED.value(),
                console.resolveLicenseResult(server, result(StatusType.INSTALLATION_LIMIT_EXCEEDED), "key", false, true));
        assertEquals(ErrorCode.InstallationLimitExceeded.getCode(), console.exitCode);
    }

    @Test
    void consoleEvalGetPrintsTheAnswerWithItsExitCode() throws Exception {
        StandInLicenseServer.start();
        Console refused;
        try {
            refused = Console.run(IGLU.class, "eval", "get", "SolutionA", "requestextension", "requestinstallation", "outputurl");
        } finally {
            StandInLicenseServer.stop();
        }
        assertEquals(ErrorCode.EvaluatorNotFound.getCode(), refused.exitCode);
        assertTrue(refused.output.contains(StandInLicenseServer.REFUSAL), refused.output);
        // With no server the console ends with the connectivity error code.
        assertEquals(ErrorCode.ConnectivityError.getCode(), Console.run(IGLU.class, "eval", "get", "SolutionA").exitCode);
        Console url = Console.run(IGLU.class, "eval", "get", "SolutionA", "outputurl");
        assertEquals(ErrorCode.ConnectivityError.getCode(), url.exitCode);
        // outputurl still prints the evaluation URL when the server cannot be reached.
        assertTrue(url.output.startsWith(PLU.getProperty("EvalClientUrl")), url.output);
    }

    @Test
    void consoleEvalWriteRefusesTheKey() throws Exception {
        Console run = Console.run(IGLU.class, "eval", "write", "PASTED-KEY");
        assertEquals(ErrorCode.InvalidLicenseKey.getCode(), run.exitCode);
        assertTrue(run.output.contains(PLU.getProperty("InvalidLicenseKeyMessage")), run.output);
    }

    @Test
    void consoleRejectsUnknownVerbsAndMissingParameters() throws Exception {
        String invalid = PLU.getProperty("InvalidParameterMessage");
        String missing = PLU.getProperty("MissingParameterMessage");
        // The first element of each row is the expected message; the rest are the console
        // arguments.
        String[][] runs = { { invalid, "verify" }, { invalid, "eval", "read" }, { invalid, "eval", "get", "SolutionA", "bogus" },
                { missing, "eval" }, { missing, "eval", "get" }, { missing, "eval", "write" } };
        for (String[] run : runs) {
            Console console = Console.run(IGLU.class, Arrays.copyOfRange(run, 1, run.length));
            // Every parameter error, unknown verb or missing argument, exits with the generic
            // Error code.
            assertEquals(ErrorCode.Error.getCode(), console.exitCode);
            assertTrue(console.output.contains(run[0]), console.output);
        }
    }

    /** An evaluation service answer whose message is its status; with SUCCESS it carries a key. */
    private static GetLicenseResult result(StatusType type) {
        Status status = new Status();
        status.setType(type);
        status.setMessage(type.value());
        GetLicenseResult result = new GetLicenseResult();
        result.setStatus(status);
        result.setLicenseKey("key");
        return result;
    }

    @AfterEach
    void close() throws Exception {
        // gui stays null in tests that never open a window, such as statusGivesTheExitCode.
        if (gui != null) {
            gui.closeWindow();
        }
    }

    private void open() throws Exception {
        app = Gui.licenseManager();
        gui = Gui.open(app);
    }

    /** Home → Evaluation → the solution name → Request, as a user does. */
    private void request() throws Exception {
        open();
        gui.click("plu-main-btn-evaluation.png");
        JTextComponent solution = gui.showing(JTextComponent.class).get(0);
        Gui.onEdt(() -> {
            solution.setText("SolutionA");
            return null;
        });
        gui.click("plu-main-btn-request-eval.png");
    }

    private void show(StatusType type) throws Exception {
        Gui.onEdt(() -> {
            // Page changes touch Swing, so they run on the event thread.
            app.showLicensingError(result(type));
            return null;
        });
    }

    private void assertShowing(LicenseMode page) throws Exception {
        // isShowing is true only for the card currently shown, so a page built but hidden fails
        // here.
        assertTrue(Gui.onEdt(() -> app.getPage(page).getPanel().isShowing()), page.toString());
    }

}
