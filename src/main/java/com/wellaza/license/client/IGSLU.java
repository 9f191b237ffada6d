/*
 * Drives license deployment either as a modal Swing wizard or as a command-line tool, with one
 * LicenseService handling config loading, license fetching and hardware keys. In dialog mode the
 * constructor builds the window, start() registers the pages, and showDialog() shows the first
 * page and blocks until close() or a window close sets exitCode. Pages are cards in a CardLayout,
 * each created on its first visit together with a breadcrumb trail built from the page's previous
 * links. Command-line mode parses deploy get/write arguments, writes the fetched license to a
 * versioned file, and reports through printed text and exitCode. Messages and platform data come
 * from two class-wide Properties resources that are loaded on first use.
 */
package com.wellaza.license.client;

import com.wellaza.licensing.LicenseErrorType;
import com.wellaza.licensing.LicenseException;
import com.wellaza.licensing.LicenseService;
import com.wellaza.licensing.LicenseServiceLocator;
import com.wellaza.license.client.page.ApplyStep;
import com.wellaza.license.client.page.ConnectivityErrorStep;
import com.wellaza.license.client.page.LicensingErrorStep;
import com.wellaza.license.client.page.ManualStep;
import com.wellaza.license.client.page.NodeLockedStep;
import com.wellaza.license.client.page.SuccessStep;
import com.wellaza.license.client.ui.LicensingErrorPanel;
import com.wellaza.license.client.ui.SuccessPanel;
import com.wellaza.license.nav.PageKey;
import com.wellaza.ui.wizard.page.WizardPage;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class IGSLU {

    /**
     * There is one service per utility, obtained when the object is built; every config load,
     * license fetch and hardware-key lookup goes through it.
     */
    private final LicenseService service = LicenseServiceLocator.getService();

    public LicenseService getService() {
        return service;
    }
    /**
     * Command words are compared against lowercased arguments, so these constants must stay
     * lowercase; OUTPUT_URL_OPTION is only looked for from the fifth argument of a get command
     * onward.
     */
    private static final String DEPLOY_COMMAND = "deploy";
    private static final String GET_COMMAND = "get";
    private static final String WRITE_COMMAND = "write";
    private static final String OUTPUT_URL_OPTION = "outputurl";
    private JDialog dialog;
    private WizardPage currentPage;
    private JPanel cardPanel;
    private CardLayout cardLayout;
    /**
     * Holds the keys whose wrapped card has already been added to cardPanel; showPage adds each
     * card once and afterwards only switches to it. This set is null in command-line mode.
     */
    private Set visitedPages;
    /**
     * Maps each key to its page and is filled by registerPages during start(); showPage and
     * getPage need start() to have run first.
     */
    private Map pages;
    /**
     * The field is package-private so WindowCloseListener can set the cancel code. In dialog mode
     * this is the value showDialog returns; in command-line mode it is the process exit status.
     */
    int exitCode;
    /**
     * Shared by every instance and by the static helpers. Several methods read it directly rather
     * than through getMessages(), so it must already be loaded, which the constructor does.
     */
    private static Properties messageProperties;
    private String configFile;
    private String licenseRequest;
    private String solutionName;
    private static Properties platformProperties;

    /**
     * Loads the message bundle from the class-relative resource on the first call and caches it;
     * synchronized so that concurrent callers share one load. A missing resource leaves an empty
     * Properties. Any failure while loading returns null and leaves the cache empty, so the next
     * call tries again.
     */
    public static synchronized Properties getMessages() {
        if (messageProperties == null) {
            messageProperties = new Properties();
            InputStream is = null;
            try {
                String propertiesFilePath = "resources/plu.properties";
                is = IGSLU.class.getResourceAsStream(propertiesFilePath);
                if (is != null) {
                    messageProperties.load(is);
                }
            } catch (Throwable th) {
                messageProperties = null;
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignore) {
                }
            }
        }
        return messageProperties;
    }

    /**
     * Uses the same lazy, synchronized load-and-cache scheme as getMessages, for the resource that
     * supplies PlatformId.
     */
    public static synchronized Properties getPlatformProperties() {
        if (platformProperties == null) {
            platformProperties = new Properties();
            InputStream is = null;
            try {
                String propertiesFilePath = "resources/platform.properties";
                is = IGSLU.class.getResourceAsStream(propertiesFilePath);
                if (is != null) {
                    platformProperties.load(is);
                }
            } catch (Throwable th) {
                platformProperties = null;
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException ignore) {
                }
            }
        }
        return platformProperties;
    }

    /**
     * With inDialog true, builds the dialog: header on top, banner on the left and the card panel
     * holding the pages on the right. With false, it only loads the messages and leaves dialog,
     * cardPanel and visitedPages null, so command-line code must not call the page or dialog
     * methods.
     */
    IGSLU(boolean inDialog) {
        if (inDialog) {
            this.visitedPages = new HashSet();
            // The cast selects the Dialog-owner constructor. With a null owner and modal set to
            // true, the setVisible(true) call in showDialog blocks until the dialog is hidden.
            this.dialog = new JDialog((Dialog) null, getMessages().getProperty("ApplicationTitle"), true);
            this.dialog.setResizable(false);

            JLabel header = new JLabel();
            header.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-header.png")));

            JLabel banner = new JLabel();
            banner.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-banner.png")));

            this.cardPanel = new JPanel();
            this.cardLayout = new CardLayout();
            this.cardPanel.setLayout(cardLayout);

            dialog.getContentPane().add(header, BorderLayout.NORTH);
            dialog.getContentPane().add(banner, BorderLayout.WEST);
            dialog.getContentPane().add(this.cardPanel, BorderLayout.EAST);

            // A relative path given to IGSLU.class.getResource resolves against this class's
            // package, so it reads from the same resources folder as the absolute paths above.
            Image image = new ImageIcon(IGSLU.class.getResource("resources/plu-icon.png")).getImage();
            dialog.setIconImage(image);
        } else {
            getMessages();
        }

        configFile = null;
        solutionName = null;
        // The request starts empty rather than null until configure stores the user's input;
        // getHardwareId passes whatever is stored here to the service.
        licenseRequest = "";
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Switches the card panel to the page under key, calling onHide on the page being left and
     * onBeforeShow/onAfterShow around the switch. With addLinkIfNecessary, it walks back
     * linksToSkip links from the current page and links the new page to the result. For example,
     * skipping 1 from C, whose previous is B, links the new page to B. PageLinkListener passes
     * false, so jumping back through the breadcrumb never relinks.
     */
    public synchronized void showPage(final PageKey key, boolean addLinkIfNecessary, int linksToSkip) {
        if (this.currentPage != null) {
            this.currentPage.onHide();
        }
        WizardPage page = (WizardPage) this.pages.get(key);
        assert (page != null);
        if (addLinkIfNecessary) {
            WizardPage previousPage = this.currentPage;
            for (int i = 0; i < linksToSkip; i++) {
                assert (previousPage != null);
                previousPage = previousPage.getPrevious();
            }
            // Keeps a page from linking to itself; setPrevious also refuses any link that already
            // leads back to the page, which keeps the breadcrumb walk finite.
            if (!page.equals(previousPage)) {
                page.setPrevious(previousPage);
            }
        }
        this.currentPage = page;
        // The card and its breadcrumb are built only on the first visit and reused afterwards. A
        // previous link changed later therefore does not alter the trail already shown for that
        // page.
        if (!this.visitedPages.contains(key)) {
            JPanel wrappedPage = new JPanel();
            wrappedPage.setBackground(Color.WHITE);
            wrappedPage.setLayout(new BorderLayout());
            JPanel breadcrumbPanel = new JPanel();
            breadcrumbPanel.setBackground(Color.WHITE);
            // Right-to-left orientation makes FlowLayout place the first added label, the current
            // page, at the far right. The trail then reads from the earliest page on the left to
            // the current one, and LEFT keeps the whole row against the left edge.
            breadcrumbPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            breadcrumbPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            wrappedPage.add(breadcrumbPanel, BorderLayout.NORTH);
            wrappedPage.add(this.currentPage.getPanel(), BorderLayout.CENTER);
            // key.toString() names the card, so distinct keys need distinct string forms for
            // cardLayout.show to find the right one.
            this.cardPanel.add(wrappedPage, key.toString());
            this.visitedPages.add(key);
            buildBreadcrumb(breadcrumbPanel, this.currentPage);
        }
        this.currentPage.onBeforeShow();
        this.cardLayout.show(this.cardPanel, key.toString());
        this.currentPage.onAfterShow();
    }

    public WizardPage getPage(PageKey key) {
        return (WizardPage) this.pages.get(key);
    }

    /**
     * Records the result and hides the modal dialog. This releases the blocked setVisible(true)
     * call in showDialog, which then returns this code.
     */
    public void close(int exitCode) {
        this.exitCode = exitCode;
        this.dialog.setVisible(false);
    }

    /**
     * Opens on the NodeLocked page with no previous link, since no page is current yet and zero
     * links are skipped. It must follow start(), which builds the page map. It blocks in
     * setVisible until the dialog is hidden, then returns whatever exitCode close() or
     * WindowCloseListener last set.
     */
    int showDialog() {
        showPage(DialogTitle.NodeLocked, true, 0);
        // Keeps the dialog at least 712 by 452 pixels, whatever size the pages would pack to.
        this.dialog.setMinimumSize(new Dimension(712, 452));
        this.dialog.pack();
        this.dialog.setVisible(true);
        return this.exitCode;
    }

    /**
     * Walks the previous links from start. The first label shows the current page in grey plain
     * text. Each earlier page gets a '>' separator and a red underlined label with a hand cursor
     * that jumps back to it on click. For C whose previous is B, the components are added as C,
     * '>', B and, with the right-to-left orientation, appear as B > C.
     */
    private synchronized void buildBreadcrumb(JPanel breadcrumbPanel, WizardPage start) {
        breadcrumbPanel.removeAll();
        boolean renderFirst = true;
        for (WizardPage page = start; page != null; page = page.getPrevious()) {
            final JLabel breadcrumbElement;
            if (renderFirst) {
                renderFirst = false;
                breadcrumbElement = new JLabel("<HTML><FONT color=\"#515151\">" + page.getKey().getTitle() + "</FONT></HTML>");
            } else {
                JLabel separator = new JLabel(">");
                breadcrumbPanel.add(separator);
                final PageKey key = page.getKey();
                breadcrumbElement = new JLabel("<HTML><FONT color=\"#990000\"><U>" + page.getKey().getTitle() + "</U></FONT></HTML>");
                breadcrumbElement.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                // The listener captures the page's key rather than the page object and resolves it
                // through showPage when clicked.
                breadcrumbElement.addMouseListener(new PageLinkListener(this, key));
            }
            breadcrumbPanel.add(breadcrumbElement);
        }
    }

    /**
     * In dialog mode this must run after construction and before showDialog. It fills the page map
     * and installs the close listener on the dialog the constructor built.
     */
    final void start() {
        registerPages();
        this.dialog.addWindowListener(new WindowCloseListener(this));
    }

    /**
     * Each page receives this utility and is stored under the key it reports; the order of
     * registration does not matter, because pages are looked up by key.
     */
    private void registerPages() {
        this.pages = new HashMap();
        registerPage(new NodeLockedStep(this));
        registerPage(new SuccessStep(this));
        registerPage(new ConnectivityErrorStep(this));
        registerPage(new LicensingErrorStep(this));
        registerPage(new ApplyStep(this));
        registerPage(new ManualStep(this));
        // Each DialogTitle but DevelopmentLicensing (the license manager's page, which only IGLU
        // has) must map to exactly one registered page; a duplicate key would overwrite an earlier one.
        assert pages.size() == DialogTitle.values().length - 1;
    }

    private void registerPage(WizardPage page) {
        this.pages.put(page.getKey(), page);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // With no arguments, the wizard launches on the Swing event thread, where DialogLauncher
        // exits the process itself. With any arguments, one command runs synchronously on this
        // thread.
        if (args.length == 0) {
            EventQueue.invokeLater(new DialogLauncher());
        } else {
            IGSLU utility = new IGSLU(false);
            // The exit code is preset to the generic error code, so an exception that no handler
            // mapped to a specific code still exits with Error; the handlers overwrite it before
            // they throw or return.
            utility.exitCode = ErrorCode.Error.getCode();
            try {
                String output = utility.runCommand(args);
                if (output != null) {
                    System.out.println(output);
                }
            } catch (Throwable ex) {
                // Results and failure messages both go to standard output; only the exit status
                // tells them apart.
                System.out.println(ex.getMessage());
            }
            System.exit(utility.exitCode);
        }
    }

    /**
     * Only 'deploy', in any case, is accepted as the first argument: 'DEPLOY get ...' passes,
     * while any other word fails with InvalidParameterMessage.
     */
    private String runCommand(String[] args) throws Exception {
        if (args[0].toLowerCase().equals(DEPLOY_COMMAND)) {
            return this.handleSubcommand(args);
        } else {
            this.exitCode = ErrorCode.Error.getCode();
            throw new Exception(getMessages().getProperty("InvalidParameterMessage"));
        }
    }

    /**
     * Serves both the write command and get after a successful fetch. It checks the license's
     * version against the bundle's Version, extracts the content to print, then saves the raw
     * contents to the versioned license file. Exceptions thrown inside the try already carry their
     * exit code and pass through, since only LicenseException is caught; a LicenseException maps
     * to InvalidLicenseKey. On success exitCode becomes Finish and the extracted content is
     * returned.
     */
    private String writeLicense(String solutionName, String licenseFileContents) throws Exception {
        String licenseContent;
        try {
            if (!getMessages().getProperty("Version").equals(this.service.getVersion(licenseFileContents))) {
                exitCode = ErrorCode.InvalidVersion.getCode();
                throw new Exception(getMessages().getProperty("InvalidVersionMessage"));
            }
            licenseContent = this.service.getLicenseContent(licenseFileContents);
            if (!saveLicenseFile(licenseFileContents, solutionName, getProductVersion())) {
                exitCode = ErrorCode.UnableToWriteLicense.getCode();
                throw new Exception(getMessages().getProperty("UnableToWriteToFileMessage"));
            }
            exitCode = ErrorCode.Finish.getCode();
        } catch (LicenseException ex) {
            exitCode = ErrorCode.InvalidLicenseKey.getCode();
            throw new Exception(getMessages().getProperty("InvalidLicenseKeyMessage"));
        }
        return licenseContent;
    }

    /**
     * args[1] selects the subcommand regardless of case. With fewer than two arguments, such as a
     * bare 'deploy', it fails with MissingParameterMessage before reading args[1].
     */
    private String handleSubcommand(String[] args) throws Exception {
        String result;
        if (args.length < 2) {
            this.exitCode = ErrorCode.Error.getCode();
            throw new Exception(getMessages().getProperty("MissingParameterMessage"));
        }
        String command = args[1].toLowerCase();
        if (command.equals(GET_COMMAND)) {
            result = this.handleGet(args);
        } else if (command.equals(WRITE_COMMAND)) {
            result = this.handleWrite(args);
        } else {
            this.exitCode = ErrorCode.Error.getCode();
            throw new Exception(getMessages().getProperty("InvalidParameterMessage"));
        }
        return result;
    }

    /**
     * Expects deploy get <config file> <solution name>, followed by optional extras from index 4.
     * Each 'outputurl', in any case, sets the flag, and any other value becomes the license
     * request, the last one winning. For example, 'deploy get app.cfg Sol REQ outputurl' gives
     * request REQ with URL output. With no extras the request stays null.
     */
    private String handleGet(String[] args) throws Exception {
        if (args.length < 4) {
            exitCode = ErrorCode.Error.getCode();
            throw new Exception(getMessages().getProperty("MissingParameterMessage"));
        }
        String licenseKey = null;
        boolean outputURL = false;
        for (int i = 4; i < args.length; i++) {
            if (args[i].toLowerCase().equals(OUTPUT_URL_OPTION)) {
                outputURL = true;
            } else {
                licenseKey = args[i];
            }
        }
        return getLicense(args[2], args[3], licenseKey, outputURL);
    }

    /**
     * Loads the config, validates the solution name, fetches the license and writes it.
     * LicenseExceptions from these steps, including the one raised here for a bad name, go to
     * handleLicenseError, which either returns text to print or throws. writeLicense converts its
     * own LicenseExceptions, so none of those reach this catch.
     */
    private String getLicense(String configFileName, String solutionName, String licenseRequest, boolean needOutputURL) throws Exception {
        try {
            String licenseFileContents;
            this.service.loadConfig(configFileName);
            if (!this.service.isValidSolutionName(solutionName)) {
                // messageProperties is read directly here; the constructor's getMessages() call
                // has loaded it.
                String message = messageProperties.getProperty("InvalidSolutionNameMessage");
                throw new LicenseException(LicenseErrorType.InvalidSolutionName, message);
            }
            licenseFileContents = this.service.fetchLicense(licenseRequest);
            return this.writeLicense(solutionName, licenseFileContents);
        } catch (LicenseException ex) {
            return handleLicenseError(ex, licenseRequest, needOutputURL);
        }
    }

    /**
     * Maps the error type to an exit code and message, and throws the message as a plain Exception
     * for main to print. The only path that returns is ConnectivityError with the outputurl flag.
     * It returns the DeploymentUserUrl with the hardware key appended after '?', followed by the
     * key on its own line; for key HW1 that is base?HW1, then HW1. exitCode stays
     * ConnectivityError.
     */
    private String handleLicenseError(LicenseException ex, String licenseRequest, boolean needOutputURL) throws Exception {
        String message;
        LicenseErrorType type = ex.getErrorType();
        switch (type) {
            case WrappedException:
                this.exitCode = ErrorCode.Error.getCode();
                message = ex.getMessage();
                if (message == null || message.length() == 0) {
                    // Falls back to the cause's message when the exception's own message is null
                    // or empty.
                    message = ex.getCause().getMessage();
                }
                break;
            case NoConfigFile:
                this.exitCode = ErrorCode.NoConfigFile.getCode();
                message = messageProperties.getProperty("NoConfigFileMessage");
                break;
            case InvalidConfigFile:
                this.exitCode = ErrorCode.InvalidConfigFile.getCode();
                message = messageProperties.getProperty("InvalidConfigFileMessage");
                break;
            case ConnectivityError:
                if (needOutputURL) {
                    try {
                        String hardwareId = this.service.getHardwareKey(licenseRequest);
                        if (isNullOrEmpty(hardwareId)) {
                            this.exitCode = ErrorCode.UnableToObtainHardwareInformation.getCode();
                            // This plain Exception is outside the LicenseException catch below, so
                            // it reaches main carrying the UnableToObtainHardwareInformation code.
                            throw new Exception(messageProperties.getProperty("UnableToObtainHardwareInformation"));
                        }
                        String url = messageProperties.getProperty("DeploymentUserUrl") + "?" + hardwareId;
                        this.exitCode = ErrorCode.ConnectivityError.getCode();
                        return "URL:\n" + url + "\nHardware key:\n" + hardwareId;
                    } catch (LicenseException e) {
                        // Maps the hardware-key failure with the flag off, so a connectivity error
                        // here yields the directions message instead of recursing again.
                        return handleLicenseError(e, licenseRequest, false);
                    }
                } else {
                    this.exitCode = ErrorCode.ConnectivityError.getCode();
                    message = messageProperties.getProperty("NetworkConnectivityErrorDirections");
                }
                break;
            case InvalidSolutionName:
                this.exitCode = ErrorCode.InvalidSolutionName.getCode();
                message = messageProperties.getProperty("InvalidSolutionNameMessage");
                break;
            // Any other type maps to the generic Error code and uses the exception's own message.
            default:
                this.exitCode = ErrorCode.Error.getCode();
                message = ex.getMessage();
        }
        throw new Exception(message);
    }

    /**
     * Expects deploy write <solution name> <license contents>. The contents come as one argument
     * and are saved as given after the version check; this path loads no config.
     */
    private String handleWrite(String[] args) throws Exception {
        if (args.length < 4) {
            this.exitCode = ErrorCode.Error.getCode();
            throw new Exception(getMessages().getProperty("MissingParameterMessage"));
        }
        return this.writeLicense(args[2], args[3]);
    }

    /**
     * Joins each address as 'MAC-<address>' separated by commas and trims the trailing comma, so
     * addresses A and B give 'MAC-A,MAC-B'. No addresses, or a SocketException while reading them,
     * gives an empty string.
     */
    public static String getMacAddresses() {
        String result = "";
        try {
            for (String address : (List<String>) HardwareAddresses.getMacAddresses()) {
                result += String.format("MAC-%s,", address);
            }
            if (!result.isEmpty()) {
                result = result.substring(0, result.length() - 1);
            }
        } catch (SocketException e) {
            result = "";
        }
        return result;
    }

    private static byte[] encrypt(String plainKey)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] theIV = new byte[16];
        IvParameterSpec iv = new IvParameterSpec(theIV);
        byte[] theKey = new byte[16];
        SecretKeySpec skeySpec = new SecretKeySpec(theKey, "AES");
        byte[] plainKeyBytes = plainKey.getBytes(Charset.forName("US-ASCII"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(plainKeyBytes);
        return encrypted;
    }

    private static String base64Encode(byte[] bytes) {
        return Base64.getMimeEncoder().encodeToString(bytes);
    }

    /**
     * showPage runs first so that the success card exists; the extracted content is then set on
     * that page's panel.
     */
    private void showSuccess(String licenseContent) {
        showPage(DialogTitle.DeploymentSuccess, true, 0);
        SuccessPanel panel = (SuccessPanel) this.getPage(DialogTitle.DeploymentSuccess).getPanel();
        panel.setLicenseContent(licenseContent);
    }

    /**
     * Makes sure file exists as a regular file, creating missing parent directories top-down, one
     * level per pass. Each inner walk climbs from the deepest parent to the first directory whose
     * own parent exists, creates it, then restarts. For /a/b/c/x with only /a present, it creates
     * /a/b, then /a/b/c, then the empty file x. It returns false if a mkdir fails, no ancestor
     * exists, the file has no parent, or creation fails.
     */
    private static boolean ensureFile(File file) {
        if (file.isFile()) {
            return true;
        } else {
            File directory = file.getParentFile();
            while (directory != null && !directory.isDirectory()) {
                do {
                    File upperDirectory = directory.getParentFile();
                    if (upperDirectory != null && upperDirectory.isDirectory()) {
                        boolean success = directory.mkdir();
                        if (success) {
                            // Restarting from the deepest parent lets the outer loop re-check
                            // whether any levels are still missing.
                            directory = file.getParentFile();
                            break;
                        } else {
                            return false;
                        }
                    } else {
                        directory = upperDirectory;
                    }
                } while (directory != null);
            }
            if (directory != null) {
                // Create the new empty license info file
                try {
                    // createNewFile returns false when something already occupies the path, such
                    // as a directory with that name.
                    return file.createNewFile();
                } catch (IOException ex) {
                }
            }
            return false;
        }
    }

    /**
     * Builds <license directory><separator><prefix>.<solution>.<productVersion>.<postfix>; prefix
     * A, solution S, product version P and postfix Z give the name A.S.P.Z. If the file can't be
     * ensured, it shows an error dialog and returns null, and it does this on the command-line
     * path as well.
     */
    private static File getLicenseFile(String solutionName, String productVersion) {
        String folderPath = LicenseFiles.getLicenseDirectory();
        String fileName = String.format("%s.%s.%s.%s",
                getMessages().getProperty("LicenseFileNamePrefix"), solutionName, productVersion,
                getMessages().getProperty("LicenseFileNamePostfix")
        );
        String resultingFilePath = String.format("%1$s%2$c%3$s", folderPath, File.separatorChar, fileName);
        File resultingFile = new File(resultingFilePath);
        if (!ensureFile(resultingFile)) {
            String title = messageProperties.getProperty("ErrorTitle");
            String message = String.format("License utility can't create license information file with %s path.",
                    getMessages().getProperty("PropertiesEnvVariablePathToConf")
            );
            JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
            return null;
        } else {
            return resultingFile;
        }
    }

    /**
     * Writes licenseFileContents as the whole content of the versioned license file. It returns
     * false when the file can't be ensured, replaced or opened. An existing file is first replaced
     * by a fresh empty one, and failures at that step also show a dialog.
     */
    private static boolean saveLicenseFile(String licenseFileContents, String solutionName, String productVersion) {
        File licenseFile = getLicenseFile(solutionName, productVersion);
        if (licenseFile == null) {
            // The very unlucky situation
            return false;
        }
        if (licenseFile.isFile()) {
            // Clear the contents of license info file
            licenseFile.delete();
            try {
                licenseFile.createNewFile();
            } catch (SecurityException ex) {
                JOptionPane.showMessageDialog(null, "Can't delete license file to write the new one.", "File delete error", JOptionPane.ERROR_MESSAGE);
                return false;
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(null, "Can't create an empty file to write the license info.", "File create error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        // Write the license file contents into the file
        PrintWriter licenseFileWriter = null;
        try {
            // PrintWriter(File) encodes with the platform default charset, and print adds no
            // trailing newline.
            licenseFileWriter = new PrintWriter(licenseFile);
            licenseFileWriter.print(licenseFileContents);
        } catch (FileNotFoundException ex) {
            return false;
        } finally {
            if (licenseFileWriter != null) {
                licenseFileWriter.close();
            }
        }
        return true;
    }

    /**
     * Checks the version of the license file contents, saves them and shows
     * the success or error page.
     *
     * @param solutionName
     * @param licenseFileContents
     */
    public void activate(String solutionName, String licenseFileContents) {
        // Applies the same version check and save as writeLicense, but reports outcomes through
        // dialogs and pages instead of exit codes. A version mismatch or a LicenseException shows
        // an error box and leaves the current page as it is. A failed save switches to the
        // licensing-error page with a message and a recommendation.
        try {
            if (!getMessages().getProperty("Version").equals(this.service.getVersion(licenseFileContents))) {
                String title = messageProperties.getProperty("ErrorTitle");
                JOptionPane.showMessageDialog(null, messageProperties.getProperty("InvalidVersionMessage"), title, JOptionPane.ERROR_MESSAGE);
                return;
            }
            String licenseContent = this.service.getLicenseContent(licenseFileContents);
            if (saveLicenseFile(licenseFileContents, solutionName, getProductVersion())) {
                this.showSuccess(licenseContent);
            } else {
                // The error page is shown before its panel is fetched, so the card exists when
                // setMessages fills it.
                this.showPage(DialogTitle.DeploymentLicensingError, true, 0);
                LicensingErrorPanel page = (LicensingErrorPanel) this.getPage(DialogTitle.DeploymentLicensingError).getPanel();
                page.setMessages(getMessages().getProperty("UnableToWriteToFileMessage"), getMessages().getProperty("UnableToWriteToFileRecommendation"));
            }
        } catch (LicenseException ex) {
            Logger.getLogger(IGSLU.class.getName()).log(Level.SEVERE, null, ex);
            String message = messageProperties.getProperty("ErrorTitle");
            JOptionPane.showMessageDialog(null, messageProperties.getProperty("InvalidLicenseKeyMessage"), message, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Retrieve the Product ID, Platform ID, and Version and place them in a
     * delimited string, used in the name of the license file.
     */
    static String getProductVersion() {
        // ProductId P, PlatformId X and Version 2 give 'P-X-2'; a missing key is formatted as
        // 'null'.
        return String.format("%s-%s-%s",
                getMessages().getProperty("ProductId"), getPlatformProperties().getProperty("PlatformId"), getMessages().getProperty("Version")
        );
    }

    /**
     * Loads the config and checks the solution name before storing the three inputs, so the stored
     * values change only for a loadable config and a valid name. It then fetches and activates. A
     * wait cursor covers the whole call and is reset in finally, including after the early return.
     * activateSolution catches its own LicenseExceptions, so this catch sees only config and name
     * errors. For any other error type, code 5 would display '<message>: 5'.
     */
    public void configure(Component maskParent, String configFile, String licenseRequest, String solutionName) {
        String title = messageProperties.getProperty("ErrorTitle");
        try {
            maskParent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            this.service.loadConfig(configFile);
            if (!this.service.isValidSolutionName(solutionName)) {
                JOptionPane.showMessageDialog(maskParent, messageProperties.getProperty("InvalidSolutionNameMessage"), title, JOptionPane.ERROR_MESSAGE);
                return;
            }
            this.configFile = configFile;
            this.licenseRequest = licenseRequest;
            this.solutionName = solutionName;
            this.activateSolution(maskParent);
        } catch (LicenseException ex) {
            LicenseErrorType type = ex.getErrorType();
            if (type == LicenseErrorType.NoConfigFile) {
                JOptionPane.showMessageDialog(maskParent, messageProperties.getProperty("NoConfigFileMessage"), title, JOptionPane.ERROR_MESSAGE);
            } else if (type == LicenseErrorType.InvalidConfigFile) {
                JOptionPane.showMessageDialog(maskParent, messageProperties.getProperty("InvalidConfigFileMessage"), title, JOptionPane.ERROR_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(maskParent,
                        String.format("%1$s: %2$d", messageProperties.getProperty("DeploymentComponentFailureMessage"), type.getCode()),
                        title, JOptionPane.ERROR_MESSAGE);
            }
        } finally {
            maskParent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Retrieves and writes a valid license to the target product.
     */
    public void activateSolution(Component maskParent) {
        // Uses the request and solution name that configure stored. A ConnectivityError switches
        // to the connectivity page; any other LicenseException opens the licensing-error page and
        // passes it the exception. Its finally resets the cursor, so when called from configure
        // the wait cursor already ends here.
        try {
            maskParent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            String licenseFileContents = this.service.fetchLicense(this.licenseRequest);
            this.activate(this.solutionName, licenseFileContents);
        } catch (LicenseException ex) {
            if (ex.getErrorType() == LicenseErrorType.ConnectivityError) {
                this.showPage(DialogTitle.DeploymentConnectivityError, true, 0);
            } else {
                this.showPage(DialogTitle.DeploymentLicensingError, true, 0);
                LicensingErrorPanel panel = (LicensingErrorPanel) this.getPage(DialogTitle.DeploymentLicensingError).getPanel();
                panel.showError(ex);
            }
        } finally {
            maskParent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Returns null when the service fails for any reason, and the failure is only logged. Before
     * configure stores a request, the empty default is passed.
     */
    public String getHardwareId() {
        String result = null;
        try {
            result = this.service.getHardwareKey(this.licenseRequest);
        } catch (Throwable ex) {
            Logger.getLogger(IGSLU.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    public String getSolutionName() {
        return this.solutionName;
    }

    /**
     * Opens url in a browser by launching an external process. On Windows it uses rundll32's URL
     * handler; on Linux it uses the first browser in the list whose 'which' probe exits with 0. On
     * other systems, with a null url, or on Linux without any of these browsers, nothing happens.
     * Process errors and interruption are only logged.
     */
    public static void openUrl(String url) {
        if (url != null) {
            try {
                Runtime runtime = Runtime.getRuntime();
                String OS = System.getProperty("os.name").toLowerCase();
                if (OS.indexOf("windows") >= 0) {
                    runtime.exec("rundll32 url.dll,FileProtocolHandler " + url);
                } else if (OS.indexOf("linux") >= 0) {
                    String[] browsers = {"firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape"};
                    String browser = null;
                    for (int count = 0; count < browsers.length && browser == null; count++) {
                        if (runtime.exec(new String[]{"which", browsers[count]}).waitFor() == 0) {
                            browser = browsers[count];
                        }
                    }
                    if (browser != null) {
                        runtime.exec(new String[]{browser, url});
                    }
                }
            } catch (UnsupportedEncodingException ex) {
                Logger.getLogger(IGSLU.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(IGSLU.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InterruptedException ex) {
                Logger.getLogger(IGSLU.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Writes an Internet shortcut file in UTF-8: an [InternetShortcut] section with one URL= line.
     * If the file can't be opened, the error is only logged and nothing is written.
     */
    private static void writeShortcut(String shortcutFileName, String url) {
        try {
            PrintWriter writer = new PrintWriter(shortcutFileName, Charset.forName("UTF-8").name());
            writer.println("[InternetShortcut]");
            writer.print("URL=");
            writer.println(url);
            writer.close();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(IGSLU.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(IGSLU.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public int getExitCode() {
        return this.exitCode;
    }

    /**
     * Opens a modal save dialog that suggests the LicensingInfoFile name in the Documents folder
     * under the user's home, then writes a shortcut to url at the chosen path. The method is
     * static and reads messageProperties directly, so getMessages() must already have run. The
     * chosen directory and file name are joined with the platform separator.
     */
    static public void saveLicenseAs(String url) {
        final String title = messageProperties.getProperty("SaveLicensingInfoTitle");
        final FileDialog dialog = new FileDialog((Frame) null, title, FileDialog.SAVE);
        final String filename = messageProperties.getProperty("LicensingInfoFile");
        dialog.setFile(filename);
        dialog.setDirectory(System.getProperty("user.home") + File.separatorChar + "Documents");
        dialog.setModal(true);
        dialog.setVisible(true);
        // The dialog was cancelled
        if (dialog.getFile() == null) {
            return;
        }
        final String fileToWrite = dialog.getDirectory() + File.separatorChar + dialog.getFile();
        writeShortcut(fileToWrite, url);
    }
}
