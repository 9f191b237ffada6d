package com.wellaza.license.client;

import com.wellaza.licensing.LicenseErrorCode;
import com.wellaza.licensing.LicenseException;
import com.wellaza.licensing.LicenseManager;
import com.wellaza.licensing.LicenseManagerFactory;
import com.wellaza.license.client.panels.ClientLogger;
import com.wellaza.license.client.panels.DeploymentErrorPanel;
import com.wellaza.license.client.panels.DeploymentSuccessPanel;
import com.wellaza.license.client.panels.EvalErrorPanel;
import com.wellaza.license.client.panels.EvalSuccessPanel;
import com.wellaza.license.client.panels.UrlLauncher;
import com.wellaza.license.client.panels2.DeploymentConnectivityErrorPage;
import com.wellaza.license.client.panels2.DeploymentLicensingErrorPage;
import com.wellaza.license.client.panels2.DeploymentManualPage;
import com.wellaza.license.client.panels2.DeploymentPage;
import com.wellaza.license.client.panels.pages.DeploymentRequestPage;
import com.wellaza.license.client.panels2.DeploymentSuccessPage;
import com.wellaza.license.client.panels2.EvalConnectivityErrorPage;
import com.wellaza.license.client.panels2.EvalPage;
import com.wellaza.license.client.panels2.EvalLicensingErrorPage;
import com.wellaza.license.client.panels2.EvalManualPage;
import com.wellaza.license.client.panels.pages.EvalRequestPage;
import com.wellaza.license.client.panels2.EvalSuccessPage;
import com.wellaza.license.client.panels2.HomePage;
import com.wellaza.license.client.panels2.NodeLockedPage;
import com.wellaza.license.client.panels2.OemPage;
import com.wellaza.license.services.EvaluationService;
import com.wellaza.license.services.EvaluationServiceSoap;
import com.wellaza.license.services.GetLicenseResult;
import com.wellaza.license.services.Result;
import com.wellaza.license.services.Status;
import com.wellaza.license.services.StatusType;
import com.wellaza.ui.wizard.pages.Page;
import com.wellaza.ui.wizard.pages.PageId;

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

import sun.misc.BASE64Encoder;

public final class PLU 
{    
    public static synchronized Properties loadPluProperties() 
    {
        if(properties == null)
        {
            properties = new Properties();
            
            InputStream in = null;
            try
            {
                in = PLU.class.getResourceAsStream("resources/plu.properties");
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
    
    public static synchronized Properties loadEvalProperties() 
    {
        if(evalProperties == null)
        {
            evalProperties = new Properties();
            
            InputStream in = null;
            try
            {
                in = PLU.class.getResourceAsStream("resources/eval.properties");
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
    private static final String requestExtensionFlag = "requestextension";
    private static final String requestInstallationFlag = "requestinstallation";
    private static final String outputUrlFlag = "outputurl";
    private JDialog dialog;
    
    //Private Fields provided internally
    private Page currentPage;
    private JPanel cardPanel;
    private CardLayout cardLayout;
    private Set shownPages;
    private Map pages;
    
    //Command Line return code used to send information back to the command-line script
    int exitCode;
    
    //Licensing Service objects and fields
    private final LicenseManager licenseManager = LicenseManagerFactory.create();
    private String configFolder, licenseFileName;
    
    //Properties
    private static Properties properties;
    private static Properties evalProperties;
    
    // Solution name that will be licensed on this system
    private String solutionName;
	
     //Request Key Fields
    private String requestKey;
    
    //Returns true if X is null or empty
    public static boolean isNullOrEmpty(String X)
    {
        return X == null || X.isEmpty();
    }
    
    //Constructors
    PLU(boolean launchUi)
    {
        if (launchUi)
        {
            shownPages = new HashSet();
             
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
            
            URL iconUrl = PLU.class.getResource("resources/plu-icon.png");
            ImageIcon icon = new ImageIcon(iconUrl);
            Image iconImage = icon.getImage();
            dialog.setIconImage(iconImage);
        }
        else {
            //Command-line mode only needs the properties.
            loadPluProperties();
        }
		
        configFolder = null;
		solutionName = null;
        licenseFileName = "";
    }
    
    public synchronized void showPage(PageId id, boolean memorize, int pageNo)
    {
        if (currentPage != null)
            currentPage.onLeave();

        Page page = (Page) pages.get(id);
        assert(page != null);

        //Update the page's History
        if (memorize)
        {
            Page anchor = currentPage;
            for (int i = 0; i < pageNo; i++)
            {
                assert(anchor != null);
                anchor = anchor.getPrevious();
            }
            if (!page.equals(anchor))
                page.setPrevious(anchor);
        }

        currentPage = page;

        //Check whether we've shown the new page before
        if (!shownPages.contains(id))
        {
            JPanel cardPanel = new JPanel();
            cardPanel.setBackground(Color.WHITE);
            cardPanel.setLayout(new BorderLayout());

            JPanel breadcrumbContainer = new JPanel();
            breadcrumbContainer.setBackground(Color.WHITE);
            breadcrumbContainer.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT); // Neat trick for keeping breadcrumbs left-aligned.
            breadcrumbContainer.setLayout(new FlowLayout(0));
            cardPanel.add(breadcrumbContainer, BorderLayout.NORTH);

            cardPanel.add(currentPage.getPanel(), BorderLayout.CENTER);

            this.cardPanel.add(cardPanel, id.toString());

            shownPages.add(id);
            buildBreadcrumbs(breadcrumbContainer, currentPage);
        }

        currentPage.onBeforeShow();
        cardLayout.show(cardPanel, id.toString());
        currentPage.onShow();
    }

    public Page getPage(PageId id)
    {
        return (Page) pages.get(id);
    }

    public void setExitCode(int param)
    {
        exitCode = param;
        dialog.setVisible(false);
    }

    final int showDialog()
    {
         showPage(LicenseMode.Home, true, 0);
            
        dialog.setMinimumSize(new Dimension(712, 452));
        this.dialog.pack();
        dialog.setVisible(true);
        return exitCode;
    }
    
    private synchronized void buildBreadcrumbs(JPanel panel, Page page)
    {
        panel.removeAll();

        boolean first = true;
        while (page != null)
        {
            JLabel label;
            if (first)
            {
                first = false;
                label = new JLabel("<HTML><FONT color=\"#515151\">" + page.getId().getTitle() + "</FONT></HTML>");
            }
            else
            {
                panel.add(new JLabel(">"));

                PageId pageNo = page.getId();
                label = new JLabel("<HTML><FONT color=\"#990000\"><U>" + page.getId().getTitle() + "</U></FONT></HTML>");
                label.setCursor(Cursor.getPredefinedCursor(12));
                label.addMouseListener(new PageLinkListener(this, pageNo));
            }
            panel.add(label);

            page = page.getPrevious();
        }
    }
    
    final void initialize()
    {
        registerPages();
        
        dialog.addWindowListener(new WindowCloseListener(this));
    }
    
    private void registerPages()
    {
        pages = new HashMap();
        
        registerPage(new HomePage(this));

        registerPage(new DeploymentPage(this));
        registerPage(new NodeLockedPage(this));
        
        registerPage(new DeploymentConnectivityErrorPage(this));
        registerPage(new DeploymentLicensingErrorPage(this));
        registerPage(new DeploymentSuccessPage(this));
        registerPage(new DeploymentManualPage(this));
        registerPage(new DeploymentRequestPage(this));
        
        registerPage(new EvalConnectivityErrorPage(this));
        registerPage(new EvalRequestPage(this));
        
        registerPage(new EvalPage(this));
        registerPage(new EvalLicensingErrorPage(this));
        registerPage(new EvalManualPage(this));
        registerPage(new EvalSuccessPage(this));

        registerPage(new OemPage(this));
        
        assert(pages.size() == LicenseMode.values().length);
    }
    
    private void registerPage(Page page)
    {
        pages.put(page.getId(), page);
    }
    
    //Begin Main
    public static void main(String[] args) 
    {
        if(args.length == 0)
            EventQueue.invokeLater(new GuiStarter());
        else
        {
            PLU plu = new PLU(false);
            plu.exitCode = ErrorCode.Error.getCode();
            
            //Output to System.out and enact Return Code associated with String.
            try {
                String message = plu.runCommand(args);
                if(message != null)
                    System.out.println(message);
            }
            catch(Throwable t)
            {
                System.out.println(t.getMessage());
            }
            
            System.exit(plu.exitCode);
        }
    }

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
            licenseKey = base64Encode(encryptWithAes(solutionName));
        }
        catch (GeneralSecurityException ex)
        {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        
        EvaluationServiceSoap proxy = createEvaluationService(licenseKey, outputUrl);
        
            GetLicenseResult result = proxy.getLicense(licenseKey);
            return resolveLicenseResult(proxy, result, licenseKey, requestExtension, requestInstallation);
        
    }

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

    private String resolveLicenseResult(EvaluationServiceSoap proxy, Result result, String licenseKey, boolean requestExtension, boolean requestInstallation) 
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
                    message = saveEvalLicense(licenseResult.getLicenseKey());
                    break;
                case EVALUATION_EXTENSION_SUBMITTED:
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

    private String runEvalWrite(String[] args) 
    {
        if (args.length < 3)
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("MissingParameterMessage"));
        }
        
        String message = saveEvalLicense(args[2]);
        
        return message;
    }

    private String saveEvalLicense(String licenseKey) 
    {
        String solutionName = loadPluProperties().getProperty("EvalSolutionName");
        
        return writeLicense(solutionName, licenseKey);
    }

//</editor-fold>

    private String writeLicense(String solutionName, String licenseKey) 
    {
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
            
            readableName = licenseManager.getReadableName(licenseKey);
                        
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

    private String deployLicense(String requestId, String solutionName, String licenseKey, boolean outputUrl) 
    {
        String readableName;
        try 
        {
            licenseManager.loadConfiguration(requestId);
            
            if(licenseManager.isValidSolutionName(solutionName))
            {
                readableName = licenseManager.requestLicenseKey(licenseKey);
                readableName = writeLicense(solutionName, readableName);
            }
            else
            {
                String property = properties.getProperty("InvalidSolutionNameMessage");
                throw new LicenseException(LicenseErrorCode.INVALID_SOLUTION_NAME, property);
            }
        }
        catch(LicenseException ex) 
        {
            readableName = handleLicenseException(ex, licenseKey, outputUrl);
        }
        
        return readableName;
    }

    private String handleLicenseException(LicenseException ex, String licenseKey, boolean outputUrl) 
    {
        String message = null;
        
        LicenseErrorCode errorCode = ex.getErrorCode();
        
            switch(errorCode)
            {
                case NO_CONFIG_FILE:
                    exitCode = ErrorCode.NoConfigFile.getCode();
                    
                    message = properties.getProperty("NoConfigFileMessage");
                    break;
                case INVALID_CONFIG_FILE:
                    exitCode = ErrorCode.InvalidConfigFile.getCode();
                    
                    message = properties.getProperty("InvalidConfigFileMessage");
                    break;
                case INVALID_SOLUTION_NAME:
                    exitCode = ErrorCode.InvalidSolutionName.getCode();
                    
                    message = properties.getProperty("InvalidSolutionNameMessage");
                    break;
                case CONNECTIVITY_ERROR:
                    if(outputUrl)
                    {
                        try 
                        {
                            licenseKey = licenseManager.createLicenseRequest(licenseKey);
                            
                            if(isNullOrEmpty(licenseKey))
                            {
                                exitCode = ErrorCode.UnableToObtainHardwareInformation.getCode();
                                
                                throw new RuntimeException(properties.getProperty("UnableToObtainHardwareInformation"));
                            }
                            else
                            {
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
                case INTERNAL_ERROR:
                    exitCode = ErrorCode.Error.getCode();
                    
                    message = ex.getMessage();
                    
                    if(message == null || message.length() == 0 )
                        message = ex.getCause().getMessage();
                    
                    break;
                default:                    
                    exitCode = ErrorCode.Error.getCode();
                    
                    message = ex.getMessage();
                    break;
            }
            throw new RuntimeException(message);
    }

    private String runDeployWrite(String[] args) 
    {
        if (args.length < 4)
        {
            exitCode = ErrorCode.Error.getCode();
            
            throw new RuntimeException(loadPluProperties().getProperty("MissingParameterMessage"));
        }
        
        String message = writeLicense(args[2], args[3]);
        
        return message;
    }
//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Data Processing">
    private static String getMacAddresses()
    {
        String macs = "";
        try
        {           
            for (String mac : (List<String>)NetworkAddresses.list()) 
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
    
    private static String base64Encode(byte[] bytes)
    {
        return new BASE64Encoder().encode(bytes);
    }
//</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="PageUser">
    private void showEvalSuccess(String requestMessage, String licenseMessage)
    {
        showPage(LicenseMode.EvalSuccess, true, 0);
        EvalSuccessPanel panel = (EvalSuccessPanel)getPage(LicenseMode.EvalSuccess).getPanel();
        
        panel.setRequestMessage(requestMessage);
        panel.setLicenseMessage(licenseMessage);
    }
    
    private void showDeploymentSuccess(String licenseMessage){
        showPage(LicenseMode.DeploymentSuccess, true, 0);
        
        DeploymentSuccessPanel panel = (DeploymentSuccessPanel)getPage(LicenseMode.DeploymentSuccess).getPanel();

        panel.setLicenseMessage(licenseMessage);
    }
    
    private void showLicensingError(Result result){
        
        StatusType statusType = result.getStatus().getType();
        
        switch(statusType)
        {
            case EVALUATION_EXTENSION_SUBMITTED:
            case EVALUATION_INSTALLATION_INCREASE_SUBMITTED:   
                showEvalSuccess(result.getStatus().getMessage(), null);
                break;
            default:
            {
                boolean memorize = currentPage.getId() == LicenseMode.Eval;

                showPage(LicenseMode.EvalLicensingError, memorize, 0);
                EvalErrorPanel panel = (EvalErrorPanel)getPage(LicenseMode.EvalLicensingError).getPanel();

                panel.showResult(result);
                break;
            }
        }
    }
    //</editor-fold>
    
    private static String resolveJarRelativePath(Class clazz, String path) 
    {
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
                    if (basePath != null && !basePath.isEmpty() && basePath.charAt(basePath.length() - 1) != File.separatorChar)
                        builder.append(File.separatorChar);
                    builder.append(path);
        
                    completePath = builder.toString();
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
        File propertiesFile = null;
        
        String path = String.format("%1$s%2$c%3$s", loadPluProperties().getProperty("PropertiesFileFolder"), File.separatorChar, loadPluProperties().getProperty("PropertiesFileName"));
        String completePath = resolveJarRelativePath(PLU.class, path);
        
        propertiesFile = new File(completePath);
        
        return propertiesFile;
        
    }
    
    private static boolean writeLicenseFile(String licenseKey, String readableName) 
    {
        File propertiesFile = getPropertiesFile();
        if (propertiesFile == null) return false;
        
        Scanner scanner = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            boolean readName = false, readKey = false;
            String solutionNameText = "solution_name", licenseKeyText = "license_key";
            String lineSeparator = System.getProperty("line.separator");

            scanner = new Scanner(propertiesFile);

            boolean first = true;
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                String testLine = line.trim();
                if (!readName && testLine.startsWith(solutionNameText)) {
                    readName = true;
                    int index = line.indexOf('=');
                    if (index == -1)
                        return false;

                    line = line.substring(0, index + 1) + readableName;
                }
                else if (!readKey && testLine.startsWith(licenseKeyText)) {
                    readKey = true;
                    int index = line.indexOf('=');
                    if (index == -1)
                        return false;
                    
                    line = line.substring(0, index + 1) + licenseKey;
                }
                
                if(first)
                {
                    first = false;
                    
                    stringBuilder.append(line);
                }
                else
                    stringBuilder.append(lineSeparator).append(line);
            }
            
            if (!readName || !readKey) {
                //There is missing content: Check for info content and append missing items as necessary
                if (!readName && !readKey)
                    stringBuilder.append(lineSeparator).append(lineSeparator).append("# license info");
                if (!readName)
                    stringBuilder.append(lineSeparator).append(solutionNameText).append('=').append(readableName);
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
        
        return true;
    }
    
    //<editor-fold defaultstate="collapsed" desc="Internal Methods">
    
    public void installLicenseFile(String solutionName, String licenseKey) 
    {      
        try
        {
            String version = loadPluProperties().getProperty("Version");
            if(version.equals(licenseManager.getVersion(licenseKey)))
            {
                String readableName = licenseManager.getReadableName(licenseKey);
                if(writeLicenseFile(licenseKey, solutionName))
                    showDeploymentSuccess(readableName);
                else
                {
                    showPage(LicenseMode.DeploymentLicensingError, true, 0);
                    DeploymentErrorPanel panel = (DeploymentErrorPanel)getPage(LicenseMode.DeploymentLicensingError).getPanel();
                    panel.showError( loadPluProperties().getProperty("UnableToWriteToFileMessage"), 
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
            Logger.getLogger(ClientLogger.class.getName()).log(Level.SEVERE, null, ex);
            
            String title = properties.getProperty("ErrorTitle");
            JOptionPane.showMessageDialog(null, properties.getProperty("InvalidLicenseKeyMessage"), title, JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void installEvalLicense(String licenseKey){    
        try
        {
            String version = loadPluProperties().getProperty("Version");
            if(version.equals(licenseManager.getVersion(licenseKey)))
            {
                String readableName = null;
                readableName = licenseManager.getReadableName(licenseKey);
                if(writeLicenseFile(licenseKey, loadPluProperties().getProperty("EvalSolutionName")))
                    showEvalSuccess(null, readableName);
                else
                {
                    showPage(LicenseMode.EvalLicensingError, true, 0);
                    EvalErrorPanel panel = (EvalErrorPanel)getPage(LicenseMode.EvalLicensingError).getPanel();
                    panel.showError(loadPluProperties().getProperty("UnableToWriteToFileMessage"), loadPluProperties().getProperty("UnableToWriteToFileRecommendation"));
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
            Logger.getLogger(ClientLogger.class.getName()).log(Level.SEVERE, null, ex);
            
            String title = properties.getProperty("ErrorTitle");
            JOptionPane.showMessageDialog(null, properties.getProperty("InvalidLicenseKeyMessage"), title, JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void requestEvalLicense(String solutionName){
        try
        {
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
            Logger.getLogger(ClientLogger.class.getName()).log(Level.SEVERE, null, ex);
            
            String title = loadPluProperties().getProperty("ErrorTitle");
            JOptionPane.showMessageDialog(null, loadPluProperties().getProperty("InternalErrorMessage"), title, JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void fetchEvalLicense(){
        try
        {
            EvaluationService service = new EvaluationService();
            EvaluationServiceSoap serviceSoap = service.getEvaluationServiceSoap();
        
            GetLicenseResult result = serviceSoap.getLicense(requestKey);
            if(result.getStatus().getType() == StatusType.SUCCESS)
                installEvalLicense(result.getLicenseKey());
            else
                showLicensingError(result);
        }
        catch(Exception ex)
        {
            boolean memorize = currentPage.getId() == LicenseMode.Eval;
            showPage(LicenseMode.EvalConnectivityError, memorize, 0);
        }
    }
    
   public void deployFromConfig(Component parentComponent, String requestId, String licenseKey, String solutionName){
        String title = properties.getProperty("ErrorTitle");
        try{
            parentComponent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            licenseManager.loadConfiguration(requestId);
            
            if(licenseManager.isValidSolutionName(solutionName))
            {
                configFolder = requestId;
                licenseFileName = licenseKey;
                this.solutionName = solutionName;

                deployWithProgress(parentComponent);
            }
            else
            {
                JOptionPane.showMessageDialog(parentComponent, properties.getProperty("InvalidSolutionNameMessage"), title, JOptionPane.ERROR_MESSAGE);
            }
        }
        catch(LicenseException ex){
            LicenseErrorCode errorCode = ex.getErrorCode();
            if(errorCode == LicenseErrorCode.NO_CONFIG_FILE){
                //No config file
                JOptionPane.showMessageDialog(parentComponent, properties.getProperty("NoConfigFileMessage"), title, JOptionPane.ERROR_MESSAGE);
            }
            else if(errorCode == LicenseErrorCode.INVALID_CONFIG_FILE){
                //Invalid Config
                JOptionPane.showMessageDialog(parentComponent, properties.getProperty("InvalidConfigFileMessage"), title, JOptionPane.ERROR_MESSAGE);
            }
            else
                JOptionPane.showMessageDialog(parentComponent,String.format("%1$s: %2$d", properties.getProperty("DeploymentComponentFailureMessage"), errorCode.getCode()), title, JOptionPane.ERROR_MESSAGE);
        }
        finally{
            parentComponent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    public void deployWithProgress(Component linker){
        try
        {
            linker.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            String licenseKey = licenseManager.requestLicenseKey(licenseFileName);
            
            installLicenseFile(solutionName, licenseKey);
        }
        catch(LicenseException ex)
        {
            if(ex.getErrorCode() == LicenseErrorCode.CONNECTIVITY_ERROR)
                showPage(LicenseMode.DeploymentConnectivityError, true, 0);
            else
            {
                showPage(LicenseMode.DeploymentLicensingError, true, 0);
                DeploymentErrorPanel panel = (DeploymentErrorPanel)getPage(LicenseMode.DeploymentLicensingError).getPanel();
                panel.showException(ex);
            }
        }
        finally
        {
            linker.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    
    public String readLicenseKey(){
        String licenseKey = null;
        try
        {
            licenseKey = licenseManager.createLicenseRequest(licenseFileName);
        }
        catch(Throwable t)
        {
            Logger.getLogger(ClientLogger.class.getName()).log(Level.SEVERE, null, t);
        }
        return licenseKey;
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

            showLicensingError(serviceSoap.requestExtension(requestKey));
        }
        catch(Exception t)
        {
            Logger.getLogger(ClientLogger.class.getName()).log(Level.SEVERE, null, t);
            showPage(LicenseMode.EvalConnectivityError, true, 0);
        }
    }
    
    public void requestEvalInstallation(){
        try
        {
            EvaluationService service = new EvaluationService();
            EvaluationServiceSoap serviceSoap = service.getEvaluationServiceSoap();
            
            showLicensingError(serviceSoap.requestInstallation(requestKey));
        }
        catch(Exception t)
        {
            Logger.getLogger(ClientLogger.class.getName()).log(Level.SEVERE, null, t);
            showPage(LicenseMode.EvalConnectivityError, true, 0);
        }
    }
    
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
                Logger.getLogger(PLU.class.getName()).log(Level.SEVERE, null, unencoded);
            }
        }
        
        return fullUri;
    }
    
    public static void openUrl(String url)
    {
        if(url != null)
        {
            try
            {
                Runtime rt = Runtime.getRuntime();
                String os = System.getProperty("os.name").toLowerCase();
                if(os.indexOf("windows")>=0)
                rt.exec( "rundll32 url.dll,FileProtocolHandler " + url);
                else if(os.indexOf("linux")>=0)
                {
                    String[] browsers = {"firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
                    String browser = null;
                    for (int count = 0; count < browsers.length && browser == null; count++)
                        if (rt.exec( new String[] { "which", browsers[count]} ).waitFor() == 0)
                            browser = browsers[count];
                    if (browser != null)
                        rt.exec(new String[] {browser, url});
                }
            }
            catch (UnsupportedEncodingException ex)
            {
               Logger.getLogger(UrlLauncher.class.getName()).log(Level.SEVERE, null, ex);
            }
             catch (IOException ex)
            {
               Logger.getLogger(UrlLauncher.class.getName()).log(Level.SEVERE, null, ex);
            }
             catch (InterruptedException ex)
            {
               Logger.getLogger(UrlLauncher.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    private static void writeUrlShortcut(String fileName, String fileUri)
    {
        try 
        {
            //Write .url 
            PrintWriter writer = new PrintWriter(fileName, Charset.forName("UTF-8").name());
            writer.println("[InternetShortcut]");
            writer.print("URL=");
            writer.println(fileUri);
            writer.close();
        } catch (FileNotFoundException ex) {
            Logger.getLogger(PLU.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(PLU.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public static void saveLicensingInfo(String fullUri)
    {
        String licensingInfoName = properties.getProperty("SaveLicensingInfoTitle");
        FileDialog dialog = new FileDialog((Frame)null, licensingInfoName, FileDialog.SAVE);
        
        dialog.setFile(properties.getProperty("LicensingInfoFile"));
        String pluDir = System.getProperty("user.home") + File.separatorChar + "Documents" ;
        
        dialog.setDirectory(pluDir);
        dialog.setModal(true);
        dialog.setVisible(true);
        String destination = dialog.getDirectory() + File.separatorChar + dialog.getFile();
        
        writeUrlShortcut(destination, fullUri);
    }
    
    //</editor-fold>
}
