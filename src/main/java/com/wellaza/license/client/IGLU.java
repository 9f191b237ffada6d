/*
 * Drives product licensing either as a modal Swing wizard or, when main receives arguments, as a
 * command-line tool whose result is the process exit code. In command-line mode runCommand
 * dispatches on the first two words (eval or deploy, then get or write), and each successful path
 * ends in writeLicense, which checks the key's version and rewrites the solution_name and
 * license_key entries of a properties file located relative to the JAR. In wizard mode the
 * registered pages call the public methods here, which contact the evaluation or licservices SOAP
 * services and then move the dialog on with showPage. The exitCode field is the shared outcome:
 * failure paths set it before throwing or showing an error, and main presets it to the generic
 * error so a failure that sets nothing still reports that code. The two property bundles are lazy
 * static caches read from class resources.
 */
package com.wellaza.license.client;

import com.wellaza.licensing.LicenseErrorType;
import com.wellaza.licensing.LicenseException;
import com.wellaza.licensing.LicenseService;
import com.wellaza.licensing.LicenseServiceLocator;
import com.wellaza.licensing.LicenseSource;
import com.wellaza.license.client.page.ApplyStep;
import com.wellaza.license.client.page.ConnectivityErrorStep;
import com.wellaza.license.client.page.LicensingErrorStep;
import com.wellaza.license.client.page.ManualStep;
import com.wellaza.license.client.page.NodeLockedStep;
import com.wellaza.license.client.page.SuccessStep;
import com.wellaza.license.client.panels.EvalSuccessPanel;
import com.wellaza.license.client.panels.LicenseErrorPanel;
import com.wellaza.license.client.panels.LoginPanel;
import com.wellaza.license.client.panels2.DeploymentPage;
import com.wellaza.license.client.panels2.OemPage;
import com.wellaza.license.client.screens.ConnectErrorPage;
import com.wellaza.license.client.screens.DevelopmentEditionsPage;
import com.wellaza.license.client.screens.DevelopmentErrorPage;
import com.wellaza.license.client.screens.DevelopmentLicensingPage;
import com.wellaza.license.client.screens.DevelopmentLoginPage;
import com.wellaza.license.client.screens.DevelopmentOfflineLcfPage;
import com.wellaza.license.client.screens.DevelopmentOfflineUrlPage;
import com.wellaza.license.client.screens.DevelopmentOfflineWelcomePage;
import com.wellaza.license.client.screens.EvalApplyPage;
import com.wellaza.license.client.screens.EvalConnectivityErrorPage;
import com.wellaza.license.client.screens.EvalLicensingErrorPage;
import com.wellaza.license.client.screens.EvalManualPage;
import com.wellaza.license.client.screens.EvalPage;
import com.wellaza.license.client.screens.EvalSuccessPage;
import com.wellaza.license.client.screens.HomePage;
import com.wellaza.license.client.ui.LicensingErrorPanel;
import com.wellaza.license.client.ui.SuccessPanel;
import com.wellaza.license.nav.PageKey;
import com.wellaza.license.services.EvaluationService;
import com.wellaza.license.services.EvaluationServiceSoap;
import com.wellaza.license.services.GetLicenseResult;
import com.wellaza.license.services.Result;
import com.wellaza.license.services.Status;
import com.wellaza.license.services.StatusType;
import com.wellaza.licservices.LicServicesSoap;
import com.wellaza.licservices.LicServices;
import com.wellaza.licservices.Contact;
import com.wellaza.licservices.ProductLicense;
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
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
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
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.w3c.dom.Node;

public final class IGLU extends IGSLU
{    
    /**
     * Reads the bundled plu.properties at most once and caches it in the static field;
     * synchronized so two first callers cannot both load it. A missing resource leaves an empty,
     * non-null Properties, so lookups return null instead of failing, while an exception during
     * load resets the cache, and then this call itself returns null.
     */
    public static synchronized Properties loadPluProperties() 
    {
        if(properties == null)
        {
            properties = new Properties();
            
            // Declared outside the try so the finally block can close whatever stream was opened,
            // whether loading succeeded or threw.
            InputStream in = null;
            try
            {
                in = IGLU.class.getResourceAsStream("resources/plu.properties");
                if(in != null)
                    properties.load(in);
            }
            catch (Throwable t)
            {
                // Suppress this exception and leave the properties unloaded; the next call tries again.
                properties = null; 
            }
            finally
            {
                try
                {
                    if(in != null)
                        in.close();
                }
                catch(IOException iox)
                {
                    // Suppress - without retries, there is not much opportunity to recover from this exception.
                }
            }
        }
        return properties;
    }
    
    /**
     * Same lazy, synchronized caching as loadPluProperties, for eval.properties, which supplies
     * EvalSku for evaluation requests; it is cached separately and never shares a load failure
     * with plu.properties.
     */
    public static synchronized Properties loadEvalProperties() 
    {
        if(evalProperties == null)
        {
            evalProperties = new Properties();
            
            InputStream in = null;
            try
            {
                in = IGLU.class.getResourceAsStream("resources/eval.properties");
                if(in != null)
                    evalProperties.load(in);
            }
            catch (Throwable t) 
            {
                // Suppress this exception and leave the properties unloaded; the next call tries again.
                evalProperties = null;
            }
            finally
            {
                try
                {
                    if(in != null)
                        in.close();
                }
                catch(IOException iox)
                {
                    // Suppress - without retries, there is not much opportunity to recover from this exception.
                }
            }
        }
        return evalProperties;
    }

    //Command-line commands
    private static final String evalVerb = "eval";
    private static final String deployVerb = "deploy";
    private static final String getVerb = "get";
    private static final String writeVerb = "write";
    /**
     * Optional flags after the fixed words of eval get and deploy get; every word is lowercased
     * before comparison, so OutputURL and outputurl both match.
     */
    private static final String requestExtensionFlag = "requestextension";
    private static final String requestInstallationFlag = "requestinstallation";
    private static final String outputUrlFlag = "outputurl";
    /**
     * Built only when the constructor receives launchUi, so in command-line mode it stays null and
     * close, showDialog and initialize belong to wizard mode only.
     */
    private JDialog dialog;
    
    //Private Fields provided internally
    private WizardPage currentPage;
    private JPanel cardPanel;
    private CardLayout cardLayout;
    /**
     * PageKeys whose wrapper panels are already cards in cardPanel; each page is wrapped and added
     * once, so a page's breadcrumbs are built only on its first showing.
     */
    private Set shownPages;
    /**
     * PageKey to WizardPage, filled by registerPages; it is null until initialize runs, so
     * showPage and getPage need initialize first.
     */
    private Map pages;
    
    //Licensing Service objects and fields
    private final LicenseService licenseManager = LicenseServiceLocator.getService();
    /**
     * Stored by configure only after the solution name passes validation; activateSolution and
     * getHardwareId read licenseRequest, which the constructor sets to an empty string rather than
     * null.
     */
    private String configFile, licenseRequest;
    
    //Properties
    private static Properties properties;
    /**
     * Static, so every IGLU in the process shares both caches and their load outcome.
     */
    private static Properties evalProperties;
    
    // Solution name that will be licensed on this system
    private String solutionName;
	
     //Request Key Fields
    private String requestKey;
    
    //Returns true if s is null or empty
    public static boolean isNullOrEmpty(String s)
    {
        return s == null || s.isEmpty();
    }
    
    //Constructors
    IGLU(boolean launchUi)
    {
        // In wizard mode builds the dialog with the header image on top, the banner on the left
        // and cardPanel, which holds one card per page shown so far, on the right; shownPages
        // exists only in this mode. Command-line mode creates no Swing objects and only loads
        // plu.properties, which the static methods reading the properties field rely on.
        super(false);
        if (launchUi)
        {
            shownPages = new HashSet();
             
            // A modal dialog with no owner, so setVisible(true) in showDialog blocks until close
            // hides it.
            dialog = new JDialog((Dialog) null, loadPluProperties().getProperty("ApplicationTitle"), true);
            
            dialog.setResizable(false);
            
            JLabel titleLabel = new JLabel();
            titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-header.png")));
            
            JLabel bannerLabel = new JLabel();
            bannerLabel.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-banner.png")));
            
            cardPanel = new JPanel();
            cardLayout = new CardLayout();
            cardPanel.setLayout(cardLayout);
                      
            dialog.getContentPane().add(titleLabel, BorderLayout.NORTH);
            dialog.getContentPane().add(bannerLabel, BorderLayout.WEST);
            dialog.getContentPane().add(cardPanel, BorderLayout.EAST);
            
            URL iconUrl = IGLU.class.getResource("resources/plu-icon.png");
            ImageIcon icon = new ImageIcon(iconUrl);
            Image iconImage = icon.getImage();
            dialog.setIconImage(iconImage);
        }
        else {
            //Command-line mode only needs the properties.
            loadPluProperties();
        }
		
        // These start empty in both modes; configure fills them for the deployment wizard.
        configFile = null;
		solutionName = null;
        licenseRequest = "";
    }
    
    /**
     * Switches cardPanel to the page registered under id. With memorize, the new page's previous
     * link becomes the current page, or the page linksToSkip steps back along the current chain:
     * with current C, chain C to B to A and linksToSkip 1, the new page points to B. The link is
     * skipped when the anchor is the page itself, which would loop it onto itself; with memorize
     * false the page keeps its old link.
     */
    public synchronized void showPage(PageKey id, boolean memorize, int linksToSkip)
    {
        // The outgoing page is told it is hidden before anything else changes, even when id names
        // the page already shown.
        if (currentPage != null)
            currentPage.onHide();

        WizardPage page = (WizardPage) pages.get(id);
        // Assertions run only when enabled; without them an unregistered id first fails where page
        // is used.
        assert(page != null);

        //Update the page's History
        if (memorize)
        {
            WizardPage anchor = currentPage;
            // Each step moves the anchor one link back; with assertions off, a chain shorter than
            // linksToSkip makes getPrevious run on null.
            for (int i = 0; i < linksToSkip; i++)
            {
                assert(anchor != null);
                anchor = anchor.getPrevious();
            }
            // Comparing against the anchor keeps a page from becoming its own previous page when
            // it is shown again from itself.
            if (!page.equals(anchor))
                page.setPrevious(anchor);
        }

        currentPage = page;

        //Check whether we've shown the new page before
        if (!shownPages.contains(id))
        {
            // First showing only: the page's panel goes in the centre of a white wrapper with a
            // breadcrumb strip above it, and the wrapper becomes a card named by id.toString(),
            // the same name cardLayout.show uses below. Since this runs once per key, later
            // setPrevious calls do not rebuild that page's breadcrumbs.
            JPanel wrappedPage = new JPanel();
            wrappedPage.setBackground(Color.WHITE);
            wrappedPage.setLayout(new BorderLayout());

            JPanel breadcrumbContainer = new JPanel();
            breadcrumbContainer.setBackground(Color.WHITE);
            // buildBreadcrumbs adds the current page first and its ancestors after it; laid out
            // right to left but packed to the left edge, the trail reads from the oldest ancestor
            // on the left to the current page on the right.
            breadcrumbContainer.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT); // Neat trick for keeping breadcrumbs left-aligned.
            breadcrumbContainer.setLayout(new FlowLayout(FlowLayout.LEFT));
            wrappedPage.add(breadcrumbContainer, BorderLayout.NORTH);

            wrappedPage.add(currentPage.getPanel(), BorderLayout.CENTER);

            this.cardPanel.add(wrappedPage, id.toString());

            shownPages.add(id);
            buildBreadcrumbs(breadcrumbContainer, currentPage);
        }

        // Unlike the wrapping above, these hooks run on every call: onBeforeShow before the card
        // becomes visible and onAfterShow after it.
        currentPage.onBeforeShow();
        cardLayout.show(cardPanel, id.toString());
        currentPage.onAfterShow();
    }

    /**
     * Returns the registered page or null for an unknown key; callers cast its panel to the
     * concrete panel type that page uses.
     */
    public WizardPage getPage(PageKey id)
    {
        return (WizardPage) pages.get(id);
    }

    /**
     * The code is stored before hiding, because hiding lets the blocked setVisible(true) in
     * showDialog return and read exitCode.
     */
    public void close(int exitCode)
    {
        this.exitCode = exitCode;
        dialog.setVisible(false);
    }

    /**
     * Starts at Home with memorize true; currentPage is still null, so Home's previous link is set
     * to null. Returns whatever exitCode holds once close or the window hides the dialog;
     * initialize must already have run.
     */
    final int showDialog()
    {
         showPage(LicenseMode.Home, true, 0);
            
        // Set before pack so packing cannot shrink the dialog below 712 by 452 pixels.
        dialog.setMinimumSize(new Dimension(712, 452));
        this.dialog.pack();
        dialog.setVisible(true);
        return exitCode;
    }
    
    /**
     * Walks from page back through getPrevious until null. The first label is the page's own title
     * in plain grey; every ancestor gets a preceding ">" and an underlined red title with a hand
     * cursor and a PageLinkListener for its key. For C whose previous is B whose previous is A,
     * labels are added as C, >, B, >, A.
     */
    private synchronized void buildBreadcrumbs(JPanel panel, WizardPage page)
    {
        panel.removeAll();

        boolean first = true;
        while (page != null)
        {
            JLabel label;
            if (first)
            {
                first = false;
                label = new JLabel("<HTML><FONT color=\"#515151\">" + page.getKey().getTitle() + "</FONT></HTML>");
            }
            else
            {
                panel.add(new JLabel(">"));

                PageKey key = page.getKey();
                // The listener receives this wizard and the ancestor's key, captured in a local
                // before the loop moves page on.
                label = new JLabel("<HTML><FONT color=\"#990000\"><U>" + page.getKey().getTitle() + "</U></FONT></HTML>");
                label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                label.addMouseListener(new PageLinkListener(this, key));
            }
            panel.add(label);

            page = page.getPrevious();
        }
    }
    
    /**
     * Must run once after constructing in wizard mode and before showDialog: pages must exist for
     * showPage, and the listener needs the dialog, which is null in command-line mode.
     */
    final void initialize()
    {
        registerPages();
        
        dialog.addWindowListener(new WindowCloseListener(this));
    }
    
    /**
     * Each page is built with this wizard and stored under its own getKey; a second page with a
     * key already in use would replace the first and shrink the map, which the size assertion then
     * reports when assertions are enabled.
     */
    private void registerPages()
    {
        pages = new HashMap();
        
        registerPage(new HomePage(this));

        registerPage(new DeploymentPage(this));
        registerPage(new NodeLockedStep(this));
        
        registerPage(new ConnectivityErrorStep(this));
        registerPage(new LicensingErrorStep(this));
        registerPage(new SuccessStep(this));
        registerPage(new ManualStep(this));
        registerPage(new ApplyStep(this));
        
        registerPage(new EvalConnectivityErrorPage(this));
        registerPage(new EvalApplyPage(this));
        
        registerPage(new EvalPage(this));
        registerPage(new EvalLicensingErrorPage(this));
        registerPage(new EvalManualPage(this));
        registerPage(new EvalSuccessPage(this));

        registerPage(new OemPage(this));

        registerPage(new DevelopmentLoginPage(this));
        registerPage(new ConnectErrorPage(this));
        registerPage(new DevelopmentOfflineWelcomePage(this));
        registerPage(new DevelopmentOfflineLcfPage(this));
        registerPage(new DevelopmentOfflineUrlPage(this));
        registerPage(new DevelopmentLicensingPage(this));
        registerPage(new DevelopmentEditionsPage(this));
        registerPage(new DevelopmentErrorPage(this));
        
        // One page per LicenseMode and per DialogTitle but DevelopmentLicensing, which nothing registers.
        assert(pages.size() == LicenseMode.values().length + DialogTitle.values().length - 1);
    }
    
    private void registerPage(WizardPage page)
    {
        pages.put(page.getKey(), page);
    }
    
    //Begin Main
    public static void main(String[] args) 
    {
        // With no arguments the wizard starts through Launcher on the event-dispatch thread.
        // Otherwise the command runs on this thread: its message, or the thrown exception's
        // message, goes to standard output, and the process ends with exitCode.
        if(args.length == 0)
            EventQueue.invokeLater(new Launcher());
        else
        {
            IGLU plu = new IGLU(false);
            // Preset so that a failure which sets no code of its own, such as an encryption error,
            // still exits with the generic error code.
            plu.exitCode = ErrorCode.Error.getCode();
            
            //Output to System.out and enact Return Code associated with String.
            try {
                String message = plu.runCommand(args);
                if(message != null)
                    System.out.println(message);
            }
            catch(Throwable t)
            {
                // A Throwable without a message prints the text null.
                System.out.println(t.getMessage());
            }
            
            System.exit(plu.exitCode);
        }
    }

    /**
     * Lowercases the first word so EVAL and Eval both select the eval path; main only calls this
     * with at least one argument, so args[0] exists.
     */
    private String runCommand(String[] args) 
    {
        String message;
        String verb = args[0].toLowerCase();
        if(verb.equals(evalVerb))
            message = runEvalCommand(args);
        else if (verb.equals(deployVerb))
            message = runDeployCommand(args);
        else
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("InvalidParameterMessage"));
        }
        return message;
    }

//<editor-fold defaultstate="collapsed" desc="Evaluation">
    private String runEvalCommand(String[] args) 
    {
        // eval needs a second word, get or write, compared after lowercasing; eval Write KEY, for
        // example, reaches runEvalWrite.
        if(args.length < 2)
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("MissingParameterMessage"));
        }
        
        String message;
        String verb = args[1].toLowerCase();
        if(verb.equals(getVerb))
            message = runEvalGet(args);
        else if (verb.equals(writeVerb))
            message = runEvalWrite(args);
        else
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("InvalidParameterMessage"));
        }
        return message;
    }

    /**
     * args[2] is the solution name; every word from index 3 on must be one of the three flags, in
     * any order and with repeats harmless, and any other word fails the whole command before the
     * network is used. For example, eval get Prod requestExtension outputurl sets two flags.
     */
    private String runEvalGet(String[] args) 
    {
        if (args.length < 3)
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("MissingParameterMessage"));
        }
        
        boolean requestExtension = false;
        boolean requestInstallation = false;
        boolean outputUrl = false;
        
        // Index 3 is the first word after eval, get and the solution name.
        for (int i = 3; i < args.length; i++)
        {
            String parameter = args[i].toLowerCase();
            if (parameter.equals(requestExtensionFlag))
                requestExtension = true;
            else if (parameter.equals(requestInstallationFlag))
                requestInstallation = true;
            else if (parameter.equals(outputUrlFlag))
                outputUrl = true;
            else
            {
                exitCode = ErrorCode.Error.getCode();
                
                throw new RuntimeException(loadPluProperties().getProperty("InvalidParameterMessage"));
            }
        }
        
        return getEvalLicense(args[2], requestExtension, requestInstallation, outputUrl);
    }

    /**
     * Builds the request as solution name, MAC list and EvalSku joined by semicolons, for example
     * Prod;MAC-m1,MAC-m2;sku for two adapters, then encrypts and Base64-encodes it and sends it to
     * the evaluation service. No hardware information fails with its own exit code before any
     * encryption or network call.
     */
    private String getEvalLicense(String solutionName, boolean requestExtension, boolean requestInstallation, boolean outputUrl) 
    {
        String macs = getMacAddresses();
        if(macs.isEmpty())
        {
            exitCode = ErrorCode.UnableToObtainHardwareInformation.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("UnableToObtainHardwareInformationMessage"));
        }
        
        String licenseKey = "";
        
        solutionName += ";";
        solutionName += macs + ";";
        solutionName += loadEvalProperties().getProperty("EvalSku");
        try
        {
            // A GeneralSecurityException is rethrown without changing exitCode, so main reports
            // the preset generic error.
            licenseKey = base64Encode(encryptWithAes(solutionName));
        }
        catch (GeneralSecurityException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        
        // Throws if the service cannot be created; with outputUrl the thrown message is the
        // evaluation URL rather than an error text, and main prints it.
        EvaluationServiceSoap proxy = createEvaluationService(licenseKey, outputUrl);
        
            // Exceptions from the getLicense call itself are not caught here and reach main with
            // the preset code.
            GetLicenseResult result = proxy.getLicense(licenseKey);
            return resolveLicenseResult(proxy, result, licenseKey, requestExtension, requestInstallation);
        
    }

    /**
     * Creates the SOAP port. On failure both branches set ConnectivityError and throw, so this
     * method returns only a usable proxy; outputUrl only changes the message.
     */
    private EvaluationServiceSoap createEvaluationService(String licenseKey, boolean outputUrl) 
    {
        EvaluationServiceSoap proxy = null;
        try 
        {
            proxy = (new EvaluationService()).getEvaluationServiceSoap();
        } 
        catch (Exception ex) 
        {
             if(outputUrl)
             {
                 // The message becomes EvalClientUrl with the URL-encoded key appended, the same
                 // form getEvalUrl builds in the wizard.
                 String urlBase = loadPluProperties().getProperty("EvalClientUrl");
                 String evalClientUrl;
                 try 
                 {
                     evalClientUrl = urlBase + URLEncoder.encode(licenseKey, "UTF-8");
                 }
                 catch (UnsupportedEncodingException unencoded) 
                 {
                     throw new RuntimeException(unencoded.getMessage(), unencoded);
                 }
                 
                 exitCode = ErrorCode.ConnectivityError.getCode();
                 throw new RuntimeException(evalClientUrl);
             } 
             else
            {
                exitCode = ErrorCode.ConnectivityError.getCode();
                
                throw new RuntimeException(ex.getMessage());
            }
        }
        return proxy;
    }

    /**
     * Loops over service replies. SUCCESS writes the license and returns its readable content; the
     * two submitted statuses return the server's message but keep failure-type codes, since
     * nothing is installed; LICENSE_EXPIRED and INSTALLATION_LIMIT_EXCEEDED send one request when
     * the caller asked for it and examine the new reply, and every other status throws with its
     * own code. For example, expired with requestExtension sends the request and, on
     * EVALUATION_EXTENSION_SUBMITTED, returns the message with the LicenseExpired code.
     */
    String resolveLicenseResult(EvaluationServiceSoap proxy, Result result, String licenseKey, boolean requestExtension, boolean requestInstallation) 
    {
        GetLicenseResult licenseResult;
        
        boolean keepGoing;
        String message = null;
        do 
        {
            keepGoing = false;
            
            Status status = result.getStatus();
            
            StatusType type = status.getType();
            switch (type) 
            {
                case SUCCESS:
                    licenseResult = (GetLicenseResult) result;
                    // saveEvalLicense writes the file and sets Finish, or throws with its own
                    // code.
                    message = saveEvalLicense(licenseResult.getLicenseKey());
                    break;
                case EVALUATION_EXTENSION_SUBMITTED:
                    // The extension was accepted but no license was written, so the exit code
                    // still reports expiry.
                    exitCode = ErrorCode.LicenseExpired.getCode();
                
                    message = status.getMessage();
                    break;
                case EVALUATION_INSTALLATION_INCREASE_SUBMITTED:
                    exitCode = ErrorCode.InstallationLimitExceeded.getCode();
                
                    message = status.getMessage();
                    break;
                case LICENSE_EXPIRED:

                    if(requestExtension)
                    {
                        result = proxy.requestExtension(licenseKey);
                        // Clearing the flag limits each request to one per call: if the next reply
                        // is expired again, the second pass throws.
                        requestExtension = false;
                        keepGoing = true;
                    }
                    else
                    {
                        exitCode = ErrorCode.LicenseExpired.getCode();
                
                        throw new RuntimeException(status.getMessage());
                    }
                    break;
                case INSTALLATION_LIMIT_EXCEEDED:
                    if (requestInstallation)
                    {
                        result = proxy.requestInstallation(licenseKey);
                        requestInstallation = false;
                        keepGoing = true;
                    }
                    else
                    {
                        exitCode = ErrorCode.InstallationLimitExceeded.getCode();
                
                        throw new RuntimeException(status.getMessage());
                    }
                    break;    
                case EMAIL_NOT_REGISTERED:
                    exitCode = ErrorCode.EmailNotRegistered.getCode();
            
                    throw new RuntimeException(status.getMessage());
                case EVALUATOR_NOT_FOUND:
                    exitCode = ErrorCode.EvaluatorNotFound.getCode();
            
                    throw new RuntimeException(status.getMessage());
                case HARDWARE_ID_NOT_REGISTERED:
                    exitCode = ErrorCode.HardwareIdNotRegistered.getCode();
            
                    throw new RuntimeException(status.getMessage());
                case HARDWARE_ID_REGISTERED_TO_DIFFERENT_EMAIL:
                    exitCode = ErrorCode.HardwareIdRegisteredToDifferentMail.getCode();
            
                    throw new RuntimeException(status.getMessage());
                case PRODUCT_HAS_NEVER_BEEN_EVALUATED:
                    exitCode = ErrorCode.ProductHasNeverBeenEvaluated.getCode();
            
                    throw new RuntimeException(status.getMessage());
                case PRODUCT_HAS_NEVER_BEEN_EVALUATED_ON_THIS_DEVICE:
                    exitCode = ErrorCode.ProductHasNeverBeenEvaluatedOnThisDevice.getCode();
            
                    throw new RuntimeException(status.getMessage());
                case REQUEST_HAS_ALREADY_BEEN_SUBMITTED:
                    exitCode = ErrorCode.RequestHasAlreadyBeenSubmitted.getCode();
            
                    throw new RuntimeException(status.getMessage());
                default:
                    exitCode = ErrorCode.Error.getCode();
                
                    throw new RuntimeException(status.getMessage());
            }
        } while(keepGoing);
        return message;
            
    }

    /**
     * args[2] is a license key obtained earlier; it is written under the evaluation solution name,
     * and any further words are ignored.
     */
    private String runEvalWrite(String[] args) 
    {
        if (args.length < 3)
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("MissingParameterMessage"));
        }
        
        return saveEvalLicense(args[2]);
    }

    /**
     * Evaluation licenses always go under the EvalSolutionName property, not the solution name
     * given to eval get.
     */
    private String saveEvalLicense(String licenseKey) 
    {
        String solutionName = loadPluProperties().getProperty("EvalSolutionName");
        
        return writeLicense(solutionName, licenseKey);
    }

//</editor-fold>

    private String writeLicense(String solutionName, String licenseKey) 
    {
        // Shared last step of the eval and deploy commands. The key is accepted only when the
        // license manager reports the same version as the Version property, and its readable
        // content is read before the file is written, so a bad key fails without touching the
        // file. Returns that content and sets Finish; the version and write failures are
        // RuntimeExceptions, so they pass the catch below with their own codes, and only
        // LicenseException becomes InvalidLicenseKey.
        String readableName;
        
        try 
        {
            String version = loadPluProperties().getProperty("Version"), licenseVersion;
            
            licenseVersion = licenseManager.getVersion(licenseKey);
            
            if(!version.equals(licenseVersion))
            {
                exitCode = ErrorCode.InvalidVersion.getCode();
        
                throw new RuntimeException(loadPluProperties().getProperty("InvalidVersionMessage"));
            }
            
            readableName = licenseManager.getLicenseContent(licenseKey);
                        
            if(writeLicenseFile(licenseKey, solutionName))
            {
                //Successfully deployed
                exitCode = ErrorCode.Finish.getCode();
            }
            else
            {
                exitCode = ErrorCode.UnableToWriteLicense.getCode();
            
                throw new RuntimeException(loadPluProperties().getProperty("UnableToWriteToFileMessage"));
            }
        }
        catch(LicenseException t)
        {
            exitCode = ErrorCode.InvalidLicenseKey.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("InvalidLicenseKeyMessage"));
        }
        
        return readableName;
    }
	
//<editor-fold defaultstate="collapsed" desc="Deployment">
    private String runDeployCommand(String[] args) 
    {
        // deploy needs a second word, get or write, compared after lowercasing.
        String message;
        if (args.length < 2)
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("MissingParameterMessage"));
        }
        
        String verb = args[1].toLowerCase();
        if (verb.equals(getVerb))
            message = runDeployGet(args);
        else if (verb.equals(writeVerb))
            message = runDeployWrite(args);
        else
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("InvalidParameterMessage"));
        }
        
        return message;
    }

    /**
     * args[2] is the configuration file and args[3] the solution name. From index 4 on, outputurl
     * sets the flag and any other word is taken as the license request, a later one replacing an
     * earlier; with none the request stays null. deploy get app.cfg Prod REQ outputurl uses
     * request REQ with outputUrl set.
     */
    private String runDeployGet(String[] args) 
    {
        if (args.length < 4)
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("MissingParameterMessage"));
        }
        
        boolean outputUrl = false;
        String licenseKey = null;
        for (int i = 4; i < args.length; i++)
        {
            if(args[i].toLowerCase().equals(outputUrlFlag))
                outputUrl = true;
            else
                licenseKey = args[i];
        }
        
        return deployLicense(args[2], args[3], licenseKey, outputUrl);
    }

    /**
     * Loads the configuration, checks the solution name, fetches the license for the request and
     * writes it. An unknown solution name is raised as a LicenseException so it is mapped like the
     * license manager's own failures; handleLicenseException then either returns a URL or throws.
     * writeLicense catches its own LicenseException, so none from it arrives here.
     */
    private String deployLicense(String configFile, String solutionName, String licenseKey, boolean outputUrl) 
    {
        String readableName;
        try 
        {
            licenseManager.loadConfig(configFile);
            
            if(licenseManager.isValidSolutionName(solutionName))
            {
                readableName = licenseManager.fetchLicense(licenseKey);
                // The variable first holds the key fetchLicense returns, then the readable content
                // writeLicense returns.
                readableName = writeLicense(solutionName, readableName);
            }
            else
            {
                String property = properties.getProperty("InvalidSolutionNameMessage");
                throw new LicenseException(LicenseErrorType.InvalidSolutionName, property);
            }
        }
        catch(LicenseException ex) 
        {
            readableName = handleLicenseException(ex, licenseKey, outputUrl);
        }
        
        return readableName;
    }

    /**
     * Maps the error type to an exit code and message and throws. The only return is a
     * ConnectivityError with outputUrl, which yields DeploymentUserUrl, a question mark and the
     * hardware key, with the ConnectivityError code. If getting the hardware key fails, the method
     * calls itself once with outputUrl false, and that call always throws.
     */
    private String handleLicenseException(LicenseException ex, String licenseKey, boolean outputUrl) 
    {
        String message = null;
        
        LicenseErrorType errorCode = ex.getErrorType();
        
            switch(errorCode)
            {
                case NoConfigFile:
                    exitCode = ErrorCode.NoConfigFile.getCode();
                    
                    message = properties.getProperty("NoConfigFileMessage");
                    break;
                case InvalidConfigFile:
                    exitCode = ErrorCode.InvalidConfigFile.getCode();
                    
                    message = properties.getProperty("InvalidConfigFileMessage");
                    break;
                case InvalidSolutionName:
                    exitCode = ErrorCode.InvalidSolutionName.getCode();
                    
                    message = properties.getProperty("InvalidSolutionNameMessage");
                    break;
                case ConnectivityError:
                    if(outputUrl)
                    {
                        try 
                        {
                            // The request key is replaced by the hardware key derived from it; an
                            // empty or null result is treated as missing hardware information.
                            licenseKey = licenseManager.getHardwareKey(licenseKey);
                            
                            if(isNullOrEmpty(licenseKey))
                            {
                                exitCode = ErrorCode.UnableToObtainHardwareInformation.getCode();
                                
                                throw new RuntimeException(properties.getProperty("UnableToObtainHardwareInformation"));
                            }
                            else
                            {
                                // The hardware key follows the question mark as it is, without URL
                                // encoding.
                                String licenseUrl = properties.getProperty("DeploymentUserUrl") + "?" + licenseKey;
                                
                                exitCode = ErrorCode.ConnectivityError.getCode();
                                
                                return licenseUrl;
                            }
                            
                        } 
                        catch (LicenseException t) 
                        {
                            return handleLicenseException(t, licenseKey, false);
                        }
                    }
                    else            
                    {
                        exitCode = ErrorCode.ConnectivityError.getCode();
                
                        message = properties.getProperty("NetworkConnectivityErrorDirections");
                    }
                    
                    break;
                case WrappedException:
                    exitCode = ErrorCode.Error.getCode();
                    
                    message = ex.getMessage();
                    
                    // A wrapped exception with no message of its own reports its cause's message
                    // instead.
                    if(message == null || message.length() == 0 )
                        message = ex.getCause().getMessage();
                    
                    break;
                default:                    
                    exitCode = ErrorCode.Error.getCode();
                    
                    message = ex.getMessage();
                    break;
            }
            // Every case that breaks out of the switch ends here, so this method never returns
            // normally outside the outputUrl case above.
            throw new RuntimeException(message);
    }

    /**
     * args[2] is the solution name and args[3] the license key; unlike deploy get, no
     * configuration is loaded and the name is not validated.
     */
    private String runDeployWrite(String[] args) 
    {
        if (args.length < 4)
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("MissingParameterMessage"));
        }
        
        return writeLicense(args[2], args[3]);
    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Data Processing">
    public static String getMacAddresses()
    {
        // Joins the addresses HardwareInfo reports as MAC- entries separated by commas, dropping
        // the trailing comma: addresses m1 and m2 give MAC-m1,MAC-m2. The result is empty when
        // there are none or a SocketException occurs, which callers treat as missing hardware
        // information.
        String macs = "";
        try
        {           
            // Unchecked cast: the elements are used as strings in the format call.
            for (String mac : (List<String>)HardwareInfo.getMacAddresses()) 
            {
                macs += String.format("MAC-%s,", mac);
            }

            if (!macs.isEmpty())
            {
                macs = macs.substring(0, macs.length() - 1);
            }
        }
        catch(SocketException se)
        {
            macs = "";
        }
        return macs;
    }
    
    /**
     * Encrypts the US-ASCII bytes of X with AES in CBC mode with PKCS5 padding. The output length
     * is the input rounded up to the next multiple of 16, with a whole extra block when the input
     * already is one: 20 bytes give 32 and 32 give 48. Characters outside ASCII are replaced by
     * question marks before encryption.
     */
    private static byte[] encryptWithAes(String X) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException 
    {
        byte[] ivBytes = new byte[16]; // placeholder IV
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        byte[] keyBytes = new byte[16]; // placeholder key
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        byte[] encryptMeBytes = X.getBytes(Charset.forName("US-ASCII"));
        Cipher cipher;
        
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(encryptMeBytes);
    }
    
    /**
     * The MIME encoder breaks its output into lines of at most 76 characters separated by CRLF, so
     * a longer key carries line breaks that URLEncoder later escapes in getEvalUrl.
     */
    private static String base64Encode(byte[] bytes)
    {
        return Base64.getMimeEncoder().encodeToString(bytes);
    }
//</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="PageUser">
    private void showEvalSuccess(String requestMessage, String licenseMessage)
    {
        // The page is shown first and its panel filled afterwards; either text may be null, since
        // request replies pass no expiration text and installs pass no directions.
        showPage(LicenseMode.EvalSuccess, true, 0);
        EvalSuccessPanel panel = (EvalSuccessPanel)getPage(LicenseMode.EvalSuccess).getPanel();
        
        panel.setDirections(requestMessage);
        panel.setExpirationDate(licenseMessage);
    }
    
    /**
     * Shows the success page, then fills its panel with the readable license content.
     */
    private void showDeploymentSuccess(String licenseMessage){
        showPage(DialogTitle.DeploymentSuccess, true, 0);
        
        SuccessPanel panel = (SuccessPanel)getPage(DialogTitle.DeploymentSuccess).getPanel();

        panel.setLicenseContent(licenseMessage);
    }
    
    /**
     * Submitted extension or installation requests count as success and show the success page with
     * the server's message; every other status shows the error page. That page is linked back to
     * the current page only when the current page is Eval, so reaching it from elsewhere keeps its
     * earlier breadcrumb link; currentPage must not be null.
     */
    void showLicensingError(Result result){
        
        StatusType statusType = result.getStatus().getType();
        
        switch(statusType)
        {
            case EVALUATION_EXTENSION_SUBMITTED:
            case EVALUATION_INSTALLATION_INCREASE_SUBMITTED:   
                showEvalSuccess(result.getStatus().getMessage(), null);
                break;
            default:
            {
                boolean memorize = currentPage.getKey() == LicenseMode.Eval;

                showPage(LicenseMode.EvalLicensingError, memorize, 0);
                LicenseErrorPanel panel = (LicenseErrorPanel)getPage(LicenseMode.EvalLicensingError).getPanel();

                panel.showResult(result);
                break;
            }
        }
    }
    //</editor-fold>
    
    private static String resolveJarRelativePath(Class clazz, String path) 
    {
        // When the class comes from a .jar, path is resolved against the folder above the JAR's
        // folder: a JAR at /opt/app/lib/plu.jar and path conf/x.properties give
        // /opt/app/conf/x.properties. Otherwise path is returned as given, so a relative path
        // resolves against the working directory. Returns an empty string when the JAR has no
        // folder two levels up.
        String completePath = "";
        
        File thisFile = new File(clazz.getProtectionDomain().getCodeSource().getLocation().getPath());
        if (thisFile.getAbsolutePath().toLowerCase().endsWith(".jar")) 
        {
            // Running from a JAR file: resolve the path against the folder above the JAR's folder.
            File jarFolder = thisFile.getParentFile();
            if (jarFolder != null)
            {
                File baseFolder = jarFolder.getParentFile();
                if (baseFolder != null)
                {
                    String basePath;
                    try
                    {
                        basePath = baseFolder.getCanonicalPath();
                    }
                    catch (IOException ex)
                    {
                        basePath = baseFolder.getAbsolutePath();
                    }
        
                    StringBuilder builder = new StringBuilder(basePath);
                    // A separator is added only when the base path does not already end in one, as
                    // the root folder does.
                    if (basePath != null && !basePath.isEmpty() && basePath.charAt(basePath.length() - 1) != File.separatorChar)
                        builder.append(File.separatorChar);
                    builder.append(path);
        
                    completePath = builder.toString();
                    // The code source location is a URL path with spaces escaped as %20; only that
                    // escape is turned back into a space.
                    completePath = completePath.replace("%20", " ");
                }
            }
        }
        else
        {
            // Not running from a JAR file; use the path as given.
            completePath = path;
        }
        
        return completePath;
    }
    
    private static File getPropertiesFile() 
    {
        // Joins PropertiesFileFolder and PropertiesFileName with the platform separator: conf and
        // app.properties give conf/app.properties on Unix-like systems.
        String path = String.format("%1$s%2$c%3$s", loadPluProperties().getProperty("PropertiesFileFolder"), File.separatorChar, loadPluProperties().getProperty("PropertiesFileName"));
        String completePath = resolveJarRelativePath(IGLU.class, path);
        
        return new File(completePath);
        
    }
    
    /**
     * Reads the whole properties file and rewrites the value of the first solution_name line and
     * the first license_key line, keeping everything up to and including the equals sign; all
     * other lines are kept. Entries that are missing are appended, under a # license info header
     * when both are missing. Returns false when the file cannot be read or opened for writing, or
     * when a matched line has no equals sign; the file is rewritten only after reading has
     * finished.
     */
    private static boolean writeLicenseFile(String licenseKey, String solutionName) 
    {
        File propertiesFile = getPropertiesFile();
        if (propertiesFile == null) return false;
        
        Scanner scanner = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            boolean readName = false, readKey = false;
            String solutionNameText = "solution_name", licenseKeyText = "license_key";
            String lineSeparator = System.getProperty("line.separator");

            // Scanner reads with the platform default charset and drops line endings; they are
            // restored below with the platform separator.
            scanner = new Scanner(propertiesFile);

            boolean first = true;
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                String testLine = line.trim();
                // Matching is by prefix of the trimmed line, so leading spaces are allowed and
                // commented-out lines starting with # never match.
                if (!readName && testLine.startsWith(solutionNameText)) {
                    readName = true;
                    int index = line.indexOf('=');
                    // Returning here still closes the scanner in the finally block and leaves the
                    // file unchanged.
                    if (index == -1)
                        return false;

                    // Keeps the text before the value: a line "  license_key = old" becomes "
                    // license_key =" followed by the new key, so a space after the equals sign is
                    // not kept.
                    line = line.substring(0, index + 1) + solutionName;
                }
                else if (!readKey && testLine.startsWith(licenseKeyText)) {
                    readKey = true;
                    int index = line.indexOf('=');
                    if (index == -1)
                        return false;
                    
                    line = line.substring(0, index + 1) + licenseKey;
                }
                
                // Lines are joined with separators between them, so the rewritten file has no line
                // separator after its last line.
                if(first)
                {
                    first = false;
                    
                    stringBuilder.append(line);
                }
                else
                    stringBuilder.append(lineSeparator).append(line);
            }
            
            // An empty file reaches here with neither entry, so its new text starts with two
            // separators, the header and both entries.
            if (!readName || !readKey) {
                //There is missing content: Check for info content and append missing items as necessary
                if (!readName && !readKey)
                    stringBuilder.append(lineSeparator).append(lineSeparator).append("# license info");
                if (!readName)
                    stringBuilder.append(lineSeparator).append(solutionNameText).append('=').append(solutionName);
                if (!readKey)
                    stringBuilder.append(lineSeparator).append(licenseKeyText).append('=').append(licenseKey);
            }

        } catch (FileNotFoundException fnfe) {
            return false;
        } finally {
            if (scanner != null)
                scanner.close();
        }

        if(stringBuilder.length() == 0) return false;
        
        PrintWriter writer = null;
        try
        {
            // Opening the writer truncates the file before the new text is printed.
            writer = new PrintWriter(propertiesFile);
            
            writer.print(stringBuilder.toString());
        }
        catch(FileNotFoundException ex)
        {
            return false;
        }
        finally
        {
            if(writer != null)
                writer.close();
        }
        
        // True means the file could be opened and the text passed to the writer; PrintWriter
        // reports later write errors only through checkError.
        return true;
    }
    
    //<editor-fold defaultstate="collapsed" desc="Internal Methods">
    
    public void activate(String solutionName, String licenseKey) 
    {      
        // Wizard counterpart of writeLicense: the same version check and file write, but outcomes
        // are shown rather than thrown, either as the success page with the readable content, the
        // error page with the write-failure message and recommendation, or a modal dialog for a
        // version mismatch or an invalid key. exitCode is not changed here.
        try
        {
            String version = loadPluProperties().getProperty("Version");
            if(version.equals(licenseManager.getVersion(licenseKey)))
            {
                // Content is read before writing, so an invalid key shows its dialog without the
                // file being touched.
                String readableName = licenseManager.getLicenseContent(licenseKey);
                if(writeLicenseFile(licenseKey, solutionName))
                    showDeploymentSuccess(readableName);
                else
                {
                    showPage(DialogTitle.DeploymentLicensingError, true, 0);
                    LicensingErrorPanel panel = (LicensingErrorPanel)getPage(DialogTitle.DeploymentLicensingError).getPanel();
                    panel.setMessages( loadPluProperties().getProperty("UnableToWriteToFileMessage"), 
                             loadPluProperties().getProperty("UnableToWriteToFileRecommendation") );
                }
            }
            else
            {
                String title = properties.getProperty("ErrorTitle");
                JOptionPane.showMessageDialog(null, properties.getProperty("InvalidVersionMessage"), title, JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(LicenseException ex)
        {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            
            String title = properties.getProperty("ErrorTitle");
            JOptionPane.showMessageDialog(null, properties.getProperty("InvalidLicenseKeyMessage"), title, JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Same steps as activate, but the license is written under EvalSolutionName and the outcome
     * goes to the evaluation pages.
     */
    public void installEvalLicense(String licenseKey){    
        try
        {
            String version = loadPluProperties().getProperty("Version");
            if(version.equals(licenseManager.getVersion(licenseKey)))
            {
                String readableName = null;
                readableName = licenseManager.getLicenseContent(licenseKey);
                if(writeLicenseFile(licenseKey, loadPluProperties().getProperty("EvalSolutionName")))
                    showEvalSuccess(null, readableName);
                else
                {
                    showPage(LicenseMode.EvalLicensingError, true, 0);
                    LicenseErrorPanel panel = (LicenseErrorPanel)getPage(LicenseMode.EvalLicensingError).getPanel();
                    panel.setMessages(loadPluProperties().getProperty("UnableToWriteToFileMessage"), loadPluProperties().getProperty("UnableToWriteToFileRecommendation"));
                }
            }
            else
            {
                String title = properties.getProperty("ErrorTitle");
                JOptionPane.showMessageDialog(null, properties.getProperty("InvalidVersionMessage"), title, JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(LicenseException ex)
        {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            
            String title = properties.getProperty("ErrorTitle");
            JOptionPane.showMessageDialog(null, properties.getProperty("InvalidLicenseKeyMessage"), title, JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void requestEvalLicense(String solutionName){
        try
        {
            // Builds the same plaintext as getEvalLicense; the encrypted key is kept in requestKey
            // so later extension, installation and URL requests reuse it, and fetchEvalLicense
            // sends it. Any exception here, including an encryption failure, shows the internal
            // error dialog.
            String macs = getMacAddresses();
            if(macs.isEmpty())
            {
                String title = loadPluProperties().getProperty("ErrorTitle");
                JOptionPane.showMessageDialog(null, loadPluProperties().getProperty("UnableToObtainHardwareInformationMessage"), title, JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                solutionName += ";";
                solutionName += macs + ";";
                solutionName += loadEvalProperties().getProperty("EvalSku");
                requestKey = base64Encode(encryptWithAes(solutionName));
        
                fetchEvalLicense();
            }
        }
        catch(Exception ex)
        {            
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            
            String title = loadPluProperties().getProperty("ErrorTitle");
            JOptionPane.showMessageDialog(null, loadPluProperties().getProperty("InternalErrorMessage"), title, JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void fetchEvalLicense(){
        try
        {
            // A new service and port are created on every call.
            EvaluationService service = new EvaluationService();
            EvaluationServiceSoap serviceSoap = service.getEvaluationServiceSoap();
        
            GetLicenseResult result = serviceSoap.getLicense(requestKey);
            // Only SUCCESS installs; every other status, including the submitted ones, goes
            // through showLicensingError.
            if(result.getStatus().getType() == StatusType.SUCCESS)
                installEvalLicense(result.getLicenseKey());
            else
                showLicensingError(result);
        }
        catch(Exception ex)
        {
            // Any exception in the block, including one from creating the service or from the
            // pages shown after a reply, leads to the connectivity page, linked back only when the
            // current page is Eval.
            boolean memorize = currentPage.getKey() == LicenseMode.Eval;
            showPage(LicenseMode.EvalConnectivityError, memorize, 0);
        }
    }
    
   public void configure(Component parentComponent, String configFile, String licenseRequest, String solutionName){
        // Loads the configuration under a wait cursor and stores the three values only when the
        // solution name is valid, then activates at once. Failures are shown as dialogs: missing
        // or invalid configuration have their own messages, and any other LicenseException shows
        // the failure message followed by its numeric error code, for example the message, a colon
        // and 5.
        String title = properties.getProperty("ErrorTitle");
        try{
            parentComponent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            licenseManager.loadConfig(configFile);
            
            if(licenseManager.isValidSolutionName(solutionName))
            {
                this.configFile = configFile;
                this.licenseRequest = licenseRequest;
                this.solutionName = solutionName;

                activateSolution(parentComponent);
            }
            else
            {
                JOptionPane.showMessageDialog(parentComponent, properties.getProperty("InvalidSolutionNameMessage"), title, JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(LicenseException ex){
            LicenseErrorType errorCode = ex.getErrorType();
            if(errorCode == LicenseErrorType.NoConfigFile){
                //No config file
                JOptionPane.showMessageDialog(parentComponent, properties.getProperty("NoConfigFileMessage"), title, JOptionPane.ERROR_MESSAGE);
            }
            else if(errorCode == LicenseErrorType.InvalidConfigFile){
                //Invalid Config
                JOptionPane.showMessageDialog(parentComponent, properties.getProperty("InvalidConfigFileMessage"), title, JOptionPane.ERROR_MESSAGE);
            }
            else
                JOptionPane.showMessageDialog(parentComponent,String.format("%1$s: %2$d", properties.getProperty("DeploymentComponentFailureMessage"), errorCode.getCode()), title, JOptionPane.ERROR_MESSAGE);
        }
        finally{
            // activateSolution resets the cursor in its own finally block too; this one still runs
            // when validation fails or an exception is thrown.
            parentComponent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    /**
     * Fetches the license for the request stored by configure and writes it under the stored
     * solution name through activate. Connectivity failures go to the connectivity page, and other
     * LicenseExceptions to the error page with the exception shown.
     */
    public void activateSolution(Component parentComponent){
        try
        {
            parentComponent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            String licenseKey = licenseManager.fetchLicense(licenseRequest);
            
            activate(solutionName, licenseKey);
        }
        catch(LicenseException ex)
        {
            if(ex.getErrorType() == LicenseErrorType.ConnectivityError)
                showPage(DialogTitle.DeploymentConnectivityError, true, 0);
            else
            {
                showPage(DialogTitle.DeploymentLicensingError, true, 0);
                LicensingErrorPanel panel = (LicensingErrorPanel)getPage(DialogTitle.DeploymentLicensingError).getPanel();
                panel.showError(ex);
            }
        }
        finally
        {
            parentComponent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    /**
     * Derives the hardware key from the stored license request; any Throwable is logged and null
     * is returned, so callers must handle null.
     */
    public String getHardwareId(){
        String hardwareKey = null;
        try
        {
            hardwareKey = licenseManager.getHardwareKey(licenseRequest);
        }
        catch(Throwable t)
        {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, t);
        }
        return hardwareKey;
    }
    
    /**
     * Returns the solution name that is being licensed.
     * @return The solution name that is being licensed.
     */
    public String getSolutionName()
    {
        return solutionName;
    }
    
    public void requestEvalExtension(){
        try
        {
            EvaluationService service = new EvaluationService();
            EvaluationServiceSoap serviceSoap = service.getEvaluationServiceSoap();

            // The reply always goes through showLicensingError, so a submitted request shows the
            // success page with the server's message and any other status shows the error page;
            // exceptions always show the connectivity page with memorize.
            showLicensingError(serviceSoap.requestExtension(requestKey));
        }
        catch(Exception t)
        {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, t);
            showPage(LicenseMode.EvalConnectivityError, true, 0);
        }
    }
    
    /**
     * Same as requestEvalExtension, asking the service for an additional installation with the
     * same stored request key.
     */
    public void requestEvalInstallation(){
        try
        {
            EvaluationService service = new EvaluationService();
            EvaluationServiceSoap serviceSoap = service.getEvaluationServiceSoap();
            
            showLicensingError(serviceSoap.requestInstallation(requestKey));
        }
        catch(Exception t)
        {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, t);
            showPage(LicenseMode.EvalConnectivityError, true, 0);
        }
    }
    
    /**
     * EvalClientUrl followed by the URL-encoded request key: characters +, / and = in the key
     * become %2B, %2F and %3D. Returns null until requestEvalLicense has stored a key.
     */
    public String getEvalUrl()
    {
        String fullUri = null;
        if(requestKey != null)
        {
            fullUri = loadPluProperties().getProperty("EvalClientUrl");
            try 
            {
                fullUri += URLEncoder.encode(requestKey, "UTF-8");
            }
            catch (UnsupportedEncodingException unencoded) 
            {
                Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, unencoded);
            }
        }
        
        return fullUri;
    }
    
    /**
     * A null URL is ignored. On Windows the URL goes to the url.dll protocol handler; on Linux the
     * first browser in the list that which finds opens it; on any other system nothing happens.
     * Failures are logged and never shown.
     */
    public static void openUrl(String url)
    {
        if(url != null)
        {
            try
            {
                Runtime rt = Runtime.getRuntime();
                String os = System.getProperty("os.name").toLowerCase();
                // exec with a single string splits it at whitespace, so a URL containing spaces
                // would reach rundll32 as several arguments.
                if(os.indexOf("windows")>=0)
                rt.exec( "rundll32 url.dll,FileProtocolHandler " + url);
                else if(os.indexOf("linux")>=0)
                {
                    String[] browsers = {"firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
                    String browser = null;
                    // Probes run in list order and each waitFor blocks until which exits; the loop
                    // stops at the first browser found.
                    for (int count = 0; count < browsers.length && browser == null; count++)
                        if (rt.exec( new String[] { "which", browsers[count]} ).waitFor() == 0)
                            browser = browsers[count];
                    if (browser != null)
                        rt.exec(new String[] {browser, url});
                }
            }
            catch (UnsupportedEncodingException ex)
            {
               Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            }
             catch (IOException ex)
            {
               Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            }
             catch (InterruptedException ex)
            {
               Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    private static void writeUrlShortcut(String fileName, String fileUri)
    {
        try 
        {
            //Write .url 
            PrintWriter writer = new PrintWriter(fileName, Charset.forName("UTF-8").name());
            // Writes the Internet Shortcut format, a section header and one URL= line, in UTF-8;
            // an existing file of that name is overwritten.
            writer.println("[InternetShortcut]");
            writer.print("URL=");
            writer.println(fileUri);
            writer.close();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Opens a modal save dialog preset to the LicensingInfoFile name in Documents under the user's
     * home folder, then writes the URL shortcut to the chosen place.
     */
    public static void saveLicensingInfo(String fullUri)
    {
        // Reads the static properties field directly, so plu.properties must have been loaded
        // earlier in the process; every IGLU constructor does that.
        String title = properties.getProperty("SaveLicensingInfoTitle");
        FileDialog dialog = new FileDialog((Frame)null, title, FileDialog.SAVE);
        
        dialog.setFile(properties.getProperty("LicensingInfoFile"));
        String documentsDir = System.getProperty("user.home") + File.separatorChar + "Documents" ;
        
        dialog.setDirectory(documentsDir);
        dialog.setModal(true);
        dialog.setVisible(true);
        // Joins the folder and file name the dialog returns with a separator.
        String destination = dialog.getDirectory() + File.separatorChar + dialog.getFile();
        
        writeUrlShortcut(destination, fullUri);
    }
    
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Development">
    
    //Licenses of the development pages: set by the log-in, the License Configuration File or offline mode
    private LicenseSession licenseSession;
    /**
     * One instance per wizard, passed to every LicenseSession and LicenseFiles call here so all of
     * them use the same object.
     */
    private final LicenseSource licenseCodec = new LicenseSource();
    
    /**
     * Null until logIn, openWebLogin, cancelOfflineManagement or loadLicenseConfigurationFile
     * creates a session.
     */
    public LicenseSession getLicenseCollection()
    {
        return licenseSession;
    }
    
    public LicenseSource getLicenseCodec()
    {
        return licenseCodec;
    }
    
    //The credentials typed on the log-in page; AuthHeaderHandler sends them with every licservices call
    public String getEmail()
    {
        // Read from the log-in page's panel on each call, so the pages must be registered and the
        // value is whatever is typed at that moment.
        return ((LoginPanel)getPage(LicenseMode.DevelopmentLogin).getPanel()).getEmail();
    }
    
    public String getPassword()
    {
        return ((LoginPanel)getPage(LicenseMode.DevelopmentLogin).getPanel()).getPassword();
    }
    
    //Called by AuthHeaderHandler for every licservices fault, before the call throws it
    public static void handleServiceFault(IGLU owner, ServiceFault fault)
    {
        // Fault kinds are checked in order, not-registered first, then connection failure, then
        // expiry, and anything else shows the server message with the fault description filled in
        // by MessageFormat; a fault that is both not registered and expired therefore shows only
        // the credentials message. The dialog has no parent component.
        Logger.getLogger(IGLU.class.getName()).log(Level.WARNING, fault.describe());
        
        String message;
        // The credentials message is a String.format pattern whose placeholder receives the word
        // e-mail.
        if(fault.isNotRegistered())
            message = String.format(LicenseMessages.InvalidCredentialsMessage, "e-mail");
        else if(fault.isConnectionFailure())
            message = LicenseMessages.NetworkFailureMessage;
        else if(fault.isExpired())
            message = LicenseMessages.EvaluationExpiredMessage;
        else
            message = MessageFormat.format(LicenseMessages.ServerErrorMessage, fault.describe());
        
        //The call then throws; logIn and activateProduct leave the user on the current page
        JOptionPane.showMessageDialog(null, message, loadPluProperties().getProperty("ErrorTitle"), JOptionPane.ERROR_MESSAGE);
    }
    
    //One license per product, platform and version: <prefix>.<SolutionName>.<license id>.<postfix>
    public static String getLicenseFileName()
    {
        // With prefix lic, SolutionName Prod, license id 1-102-1.0 and postfix key, the name is
        // lic.Prod.1-102-1.0.key.
        return loadPluProperties().getProperty("LicenseFileNamePrefix") + '.' + loadPluProperties().getProperty("SolutionName")
                + '.' + getLicenseId() + '.' + loadPluProperties().getProperty("LicenseFileNamePostfix");
    }
    
    //productId-platformId-version, e.g. "1-102-1.0"
    public static String getLicenseId()
    {
        return getProductVersion();
    }
    
    /**
     * Each call builds a new service and port; the resolver, bound to this wizard, is set before
     * getLicServicesSoap so the port's handler chain includes it.
     */
    private LicServicesSoap createLicServices()
    {
        LicServices service = new LicServices();
        service.setHandlerResolver(new HandlerChainResolver(this));
        return service.getLicServicesSoap();
    }
    
    //Log-in page: the account's contact and licenses, with the licenses installed on this device
    public void logIn()
    {
        // Builds the session from the server's contact and licenses plus the licenses stored on
        // this device, and replaces licenseSession only after every call has succeeded, so a
        // failed log-in keeps the previous session. SOAPFaultException extends
        // WebServiceException, so its catch must come first: faults are only logged, while other
        // service failures show the connect-error page.
        try
        {
            LicServicesSoap port = createLicServices();
            Contact contact = port.getContact();
            
            // The session is given the shared codec so it can work with the same license
            // representation as LicenseFiles.
            LicenseSession session = new LicenseSession(port.getLicenses(), licenseCodec);
            session.setContact(contact, getEmail());
            session.setProducts(LicenseFiles.getLicenses(licenseCodec));
            licenseSession = session;
            
            showPage(LicenseMode.DevelopmentLicensing, true, 0);
        }
        catch(SOAPFaultException ex)
        {
            //handleServiceFault has shown the server's message
            Logger.getLogger(IGLU.class.getName()).log(Level.INFO, null, ex);
        }
        catch(WebServiceException ex)
        {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            showPage(LicenseMode.DevelopmentConnectError, true, 0);
        }
    }
    
    private LicenseSession createOfflineSession(ArrayList<LicenseInfo> licenses)
    {
        // A session with the given licenses, the products stored on this device, switched to
        // offline mode.
        LicenseSession session = new LicenseSession();
        session.setLicenses(licenses);
        session.setProducts(LicenseFiles.getLicenses(licenseCodec));
        session.goOffline();
        return session;
    }
    
    //Offline registration: the registration page names this device by its hardware ID
    public void openWebLogin()
    {
        // The URL is OfflineRegistrationUrl followed by ?hardwareId= and the URL-encoded MAC
        // address text.
        String url = loadPluProperties().getProperty("OfflineRegistrationUrl") + "?hardwareId="
                + URLEncoder.encode(HardwareInfo.getMacAddressText(), Charset.forName("UTF-8"));
        
        // An empty offline session replaces any current one, with the registration URL recorded as
        // its server address before the browser is opened; the page does not change.
        licenseSession = createOfflineSession(new ArrayList<LicenseInfo>());
        licenseSession.setServerAddress(url);
        openUrl(url);
    }
    
    //Leaves offline registration for the license manager, disconnected
    public void cancelOfflineManagement()
    {
        // Drops the current session, including licenses loaded from a file, for a new empty
        // offline one.
        licenseSession = createOfflineSession(new ArrayList<LicenseInfo>());
        showLicenseManager();
    }
    
    //The license manager follows Log In in the breadcrumb, whichever pages led to it
    private void showLicenseManager()
    {
        // The link is set before showing with memorize false so showPage keeps it; the breadcrumb
        // strip itself is built only on the page's first showing.
        getPage(LicenseMode.DevelopmentLicensing).setPrevious(getPage(LicenseMode.DevelopmentLogin));
        showPage(LicenseMode.DevelopmentLicensing, false, 0);
    }
    
    //Whitespace between elements would reach LicenseInfo, which takes every child of a list as an element
    private static void removeWhitespace(Node node)
    {
        // Iterates backwards because removing a child shrinks the live NodeList; going forwards
        // would skip the sibling after each removed node. Non-blank children are descended into,
        // so a List element holding line breaks and indentation around an Item keeps only the
        // Item.
        NodeList children = node.getChildNodes();
        for(int i = children.getLength() - 1; i >= 0; i--)
        {
            Node child = children.item(i);
            if(child.getNodeType() == Node.TEXT_NODE && child.getTextContent().trim().isEmpty())
                node.removeChild(child);
            else
                removeWhitespace(child);
        }
    }
    
    //License Configuration File page: its licenses for this platform and device, in offline mode
    public void loadLicenseConfigurationFile(String fileName)
    {
        // Checks for a regular file, parses it, and keeps each License element whose LicenseInfo
        // matches this platform and device. A parse or read failure, or no matching license, shows
        // a dialog and leaves the current session untouched; only a non-empty result becomes the
        // new offline session.
        String title = loadPluProperties().getProperty("ErrorTitle");
        File file = new File(fileName);
        if(!file.isFile())
        {
            JOptionPane.showMessageDialog(null, loadPluProperties().getProperty("NoConfigFileMessage"), title, JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        ArrayList<LicenseInfo> licenses = new ArrayList<LicenseInfo>();
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Comment nodes are dropped while parsing, and removeWhitespace drops blank text, so
            // License elements reach LicenseInfo without either.
            factory.setIgnoringComments(true);
            Document document = factory.newDocumentBuilder().parse(file);
            removeWhitespace(document.getDocumentElement());
            
            // Finds License elements at any depth, in document order.
            NodeList elements = document.getElementsByTagName("License");
            for(int i = 0; i < elements.getLength(); i++)
            {
                LicenseInfo info = new LicenseInfo(elements.item(i).getChildNodes());
                if(info.isLicensedForPlatform() && info.matchesHardware())
                    licenses.add(info);
            }
        }
        catch(Exception ex)
        {
            //Not XML, or License elements LicenseInfo cannot read
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, loadPluProperties().getProperty("InvalidConfigFileMessage"), title, JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // Licenses that all fail the platform or hardware check are reported separately from an
        // unreadable file.
        if(licenses.isEmpty())
        {
            JOptionPane.showMessageDialog(null, LicenseMessages.OfflineFileIncompatibleMessage, title, JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        licenseSession = createOfflineSession(licenses);
        showLicenseManager();
    }
    
    //Online Activate: the server registers this device for the license and returns its key
    public void activateProduct(LicenseInfo license)
    {
        // The key the server returns is stored on the license and saved at once. A SOAP fault
        // marks the license Error after the handler's dialog; any other service failure shows the
        // connect-error page and leaves the license unchanged.
        try
        {
            ProductLicense activated = createLicServices().activateLicense(license.getAccessKey(), license.getPlatformIds(), HardwareInfo.getMacAddressText());
            license.setLicenseKey(activated.getLicenseKey());
            saveLicense(license);
        }
        catch(SOAPFaultException ex)
        {
            //handleServiceFault has shown the server's message
            Logger.getLogger(IGLU.class.getName()).log(Level.INFO, null, ex);
            license.setStatus(InstallState.Error);
        }
        catch(WebServiceException ex)
        {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            showPage(LicenseMode.DevelopmentConnectError, true, 0);
        }
    }
    
    //Writes the license's key as this product's license; exitCode tells the license panel the outcome
    public void saveLicense(LicenseInfo license)
    {
        // Writes the key under the SolutionName property and the license id, then reloads the
        // stored products into the session and resets its licenses, which requires licenseSession
        // to be set. On any exception the license status is left as it was.
        try
        {
            LicenseFiles.writeLicense(license.getLicenseKey(), loadPluProperties().getProperty("SolutionName"), getLicenseId());
            licenseSession.setProducts(LicenseFiles.getLicenses(licenseCodec));
            licenseSession.resetLicenses();
            
            //The license panel works the state out again against the stored license
            license.setStatus(InstallState.None);
            // Finish and UnableToWriteLicense are the two outcomes this method leaves in exitCode.
            exitCode = ErrorCode.Finish.getCode();
        }
        catch(Exception ex)
        {
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            exitCode = ErrorCode.UnableToWriteLicense.getCode();
            JOptionPane.showMessageDialog(null, LicenseMessages.FileWriteFailureMessage, loadPluProperties().getProperty("ErrorTitle"), JOptionPane.ERROR_MESSAGE);
        }
    }
    
    //Remove all licenses: this product's license files (registry values on Windows) on this device
    public void removeLicenses(Component parentComponent)
    {
        // Deletes under a wait cursor; exitCode becomes Finish only when deletion returns
        // normally, and an exception reaches the caller with exitCode unchanged after the cursor
        // is restored.
        try
        {
            parentComponent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            LicenseFiles.deleteLicenses(licenseSession, licenseCodec);
            exitCode = ErrorCode.Finish.getCode();
        }
        finally
        {
            parentComponent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    //</editor-fold>
}
