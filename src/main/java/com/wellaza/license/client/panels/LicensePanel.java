/*
 * Shows the licenses held by the IGLU object's license session in a Swing panel with three tabs: a
 * list of purchased and evaluation entries with a details area and actions, account and device
 * info, and help text. The constructor builds the widgets, then fills the account labels, the
 * device table and the list. refreshList resolves unknown statuses through refreshLicenseStates
 * and getComponentStatus, rebuilds the list model under string headers, selects the first entry
 * and lets updateDetails set the details text and the Activate button. Click handlers write
 * selectedLicense or errorTarget on the shared session, open IGLU pages or run activation and
 * removal, then rebuild the list.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.HardwareInfo;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.LicenseRecord;
import com.wellaza.license.client.InstallState;
import com.wellaza.license.client.LicenseSession;
import com.wellaza.license.client.ErrorCode;
import com.wellaza.license.client.LicenseInfo;
import com.wellaza.licservices.Contact;

import java.awt.Color;
import java.awt.Graphics;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * 
 * Отображает список активированных/неактивированных лицензий для данного продукта. Присутствует возможность
 * активации продукта или удаления всех лицензий.
 */
public class LicensePanel extends javax.swing.JPanel {

    /**
     * Source of the license session, codec, page navigation and activation calls; it is set first
     * in the constructor because every refresh method reads the session through it.
     */
    private IGLU license;
    /**
     * Shown in the details area when the selected list element is a header string; the leading
     * line break and dash match the component lines built in updateDetails.
     */
    private String noSelectionText = "\n  - The product is not selected.";
    private String notSetText = "Not set.";
    /**
     * Account labels show this text while the session is offline, because refreshAccountInfo then
     * reads no contact data.
     */
    private String offlineNotSetText = "Not set fot offline mode.";
    /**
     * Header rows are plain strings stored in listModel among LicenseInfo and LicenseRecord
     * entries, so any code that reads a list element checks its type before use.
     */
    private String evaluationHeader = " Evaluation";
    private String purchasedHeader = " Purchased Toolkit";
    /**
     * Shared by refreshList, updateDetails and the click handlers; its indexes match licenseList's
     * selection because refreshList installs it as the list's model.
     */
    private DefaultListModel listModel = new DefaultListModel();
    /**
     * updateOfflineMessage shows one of these two banner texts, choosing by the session's offline
     * flag.
     */
    private String offlineMessage = "<html>You are currently in offline mode. Only evaluation licenses and any offline toolkit licenses you have previously activated on this device are shown.</html>";
    private String manageMessage = "<html>Manage your purchased toolkit and evaluation licenses.</html>";

    /**
     * Loaded in the constructor and returned by iconForStatus; they stay null until the
     * constructor's first lines run.
     */
    ImageIcon tickIcon = null;
    ImageIcon warningIcon = null;
    ImageIcon blankIcon = null;
    
    /**
     * Resets the three account labels to notSetText first, so a null session or a null contact
     * leaves them reading that; an offline session gets offlineNotSetText and never reaches
     * getContact.
     */
    private void refreshAccountInfo() {


        nameValueLabel.setText(notSetText);
        emailValueLabel.setText(notSetText);
        contactIdValueLabel.setText(notSetText);
        LicenseSession coll = license.getLicenseCollection();

        if (coll != null) {

            if (coll.isOffline()) {

                nameValueLabel.setText(offlineNotSetText);
                emailValueLabel.setText(offlineNotSetText);
                contactIdValueLabel.setText(offlineNotSetText);
            } else {

                Contact contact = coll.getContact();

                if (contact != null) {

                    // The e-mail label takes the session's contact key, not a field of the Contact
                    // object.
                    emailValueLabel.setText(coll.getContactKey());
                    nameValueLabel.setText(contact.getName());
                    contactIdValueLabel.setText(contact.getContactID());
                }
            }
        }
    }

    /**
     * Appends one device table row per interface/ID pair; rows are added, not replaced, and the
     * only call shown is in the constructor, so the table is filled once.
     */
    private void loadDeviceInfo() {

        try {


            // The cast needs the table's model to be a DefaultTableModel, which initComponents
            // provides through DeviceTableModel.
            DefaultTableModel model = (DefaultTableModel) deviceTable.getModel();

            ArrayList<String> rows = HardwareInfo.getInterfaceNames();

            // Rows come from HardwareInfo as a flat list of interface/ID pairs, so the loop steps by
            // two and reads i and i + 1; an odd-length list would throw IndexOutOfBoundsException
            // on the last read.
            for (int i = 0; i < rows.size(); i += 2) {

                model.addRow(new String[]{rows.get(i), rows.get(i + 1)});

            }

        } catch (SocketException ex) {

            // Rows are only added after getInterfaceNames returns, so on a SocketException the
            // table stays empty and the panel still opens.
            Logger.getLogger(LicensePanel.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * 
     * Определение статуса лицензии
     */
    private InstallState getComponentStatus(String componentKey) {
        
        // Start value, returned for a null key and when no record of the same product id is found
        // among the session's products.
        InstallState state = InstallState.NotInstalled;

        if (componentKey == null) {

            return state;

        } else {

            // Decodes the requested key with the session codec to learn its product id and
            // edition, which are compared with each stored record.
            LicenseRecord requested = new LicenseRecord(license.getLicenseCodec(), componentKey);
            String prodID = requested.getProductId();

            // Records are scanned in list order; e.g. key K of product P, edition E, against
            // records [(P, key K, any edition)] gives Installed, while [(P, key K2, edition E)]
            // gives that record's own status.
            for (LicenseRecord candidate : license.getLicenseCollection().products) {

                // Records of other products are skipped and do not affect the result.
                if (!prodID.equals(candidate.getProductId())) {
                    continue;
                }

                if (componentKey.equals(candidate.getLicenseKey())) {

                    state = InstallState.Installed;
                    
                    break;

                } else {

                    // Same edition but a different key: the stored record's status is taken as the
                    // answer for this key.
                    if (requested.getEdition().equals(candidate.getEdition())) {

                        /* other component from same license */

                        state = candidate.getStatus();
                        
                        break;

                    } else {
                        
                        // A record of the same product but another edition ends the search with
                        // the current state unless it already reads Installed.
                        if (state == InstallState.Installed) {
                            
                            /* Keep looking. */
                            
                        } else {
                            
                            /* Same product from another license, stop here. */
                            break;
                        }

                    }
                }
            }

        }

        return state;
    }

    /**
     * Each repaint runs refreshList, which rebuilds the list model and sets the selection back to
     * index 1 whenever the list holds more than one element.
     */
    @Override
    public void paintComponent(Graphics g) {

        refreshList(false);
    }

    /**
     * 
     * Определение текста состояния лицензии
     */
    private String statusText(InstallState state) {

        // Also the value for any state not listed in the switch, which gives an empty status line
        // in buildDetailsText.
        String text = "";

        switch (state) {

            case None:

                text = "";
                break;

            case NotInstalled:

                text = "This license must be activated on this computer before it can be used.";
                break;

            case Installed:

                text = "This license is active on your computer";
                break;

            case PartiallyInstalled:

                text = "This license is activated in part by the components with a check icon below. Click Activate to activate all components.";
                break;
            case Error:

                text = "There was a problem activating this license.";

                break;

            case Exhausted:

                text = "This license cannot be activated on another computer.";
                break;

            case ExhaustedWithGrace:

                // The 14-day figure is part of the message text only; nothing in this panel counts
                // days.
                text = "This license cannot be activated on any new computers. A 14-day grace period license has been activated and development can continue until additional licenses can be purchased.";

                break;
            default:
                break;
        }

        return text;
    }

    /**
     * 
     * Обновление состояние лицензии при смене курсора на другую лицензию из списка
     */
    final void updateDetails() {

        // Index -1 means nothing is selected, as after refreshList on an empty list; the details
        // area and buttons are then left as they were.
        if (licenseList.getSelectedIndex() == -1) {

            return;
        }

        // The error link is hidden for every selection first and shown again below only for
        // exhausted states, so moving off such an entry hides it.
        viewErrorLink.setEnabled(false);
        viewErrorLink.setVisible(false);

        LicenseRecord component;
        String detailsText;
        String compNames;
        String statusTitle = "";

        LicenseSession coll = license.getLicenseCollection();
        // The element may be a LicenseInfo, a LicenseRecord or a header string, so the branches
        // below test its type.
        Object selected = listModel.getElementAt(licenseList.getSelectedIndex());

        if (selected instanceof LicenseInfo) {

            LicenseInfo product = (LicenseInfo) selected;
            statusTitle = statusText(product.getStatus());

            // Activate is enabled only for NotInstalled and PartiallyInstalled; every other state,
            // including Installed and Error, disables it.
            switch (product.getStatus()) {

                case None:

                    activateButton.setEnabled(false);
                    break;

                case NotInstalled:

                    activateButton.setEnabled(true);
                    break;

                case Installed:

                    activateButton.setEnabled(false);
                    break;

                case PartiallyInstalled:

                    activateButton.setEnabled(true);
                    break;

                case Error:

                    activateButton.setEnabled(false);
                    break;

                case Exhausted:
                case ExhaustedWithGrace:

                    activateButton.setEnabled(false);

                    /* Make view error link clickable */

                    viewErrorLink.setEnabled(true);
                    viewErrorLink.setVisible(true);
                    break;

                default:
                    break;

            }

            // Component lines come from the session by access key; an empty description falls back
            // to a single line naming the product.
            compNames = license.getLicenseCollection().describeLicense(product.getAccessKey());

            if (compNames.isEmpty()) {

                compNames = "\n  - " + product.getProductName();
            }

            detailsText = buildDetailsText(compNames, statusTitle);

        } else if (selected instanceof LicenseRecord) {

            /* Component editions. */

            component = (LicenseRecord) selected;

            // Exhausted component records show the error link as well, though Activate stays
            // disabled for them.
            if (component.getStatus() == InstallState.Exhausted
                    || component.getStatus() == InstallState.ExhaustedWithGrace) {

                /* Make view error link clickable */
                viewErrorLink.setEnabled(true);
                viewErrorLink.setVisible(true);
            }

            // Entries of type LicenseRecord are always described as active, whatever their own
            // state, and never offer Activate.
            statusTitle = "This license is active on your computer";

            // Component records are described by edition, whereas product licenses above are
            // described by access key.
            compNames = coll.describeLicense(component.getEdition());

            if (compNames.isEmpty()) {

                compNames = "\n  - " + component.getProductName();
            }

            activateButton.setEnabled(false);
            detailsText = buildDetailsText(compNames, statusTitle);

        } else {

            // A header string lands here: it shows noSelectionText with an empty status line and
            // disables Activate.
            detailsText = buildDetailsText(noSelectionText, statusTitle);
            activateButton.setEnabled(false);
        }

        detailsArea.setText(detailsText);
    }

    /**
     * Joins the fixed headings with the component lines and the trimmed status; e.g. compNames of
     * a line break plus "  - Foo" and status "This license is active on your computer" give four
     * lines: the components heading, "  - Foo", "License status:" and "  - This license is active
     * on your computer".
     */
    private String buildDetailsText(String compNames, String status) {

        return new StringBuilder().append("Components included with this license:").append(compNames).append("\nLicense status:").append("\n  - ").append(status.trim()).toString();
    }

    /**
     * Resolves the status of each product license still marked None, through getComponentStatus
     * when it has a license key, or NotInstalled when the key is null or empty; licenses with any
     * other status keep it untouched.
     */
    private void refreshLicenseStates(boolean offlineActivate) {

        LicenseSession coll = license.getLicenseCollection();

        // An explicit Iterator is used so that Installed licenses can be removed from
        // coll.licenses while it is being walked.
        Iterator<LicenseInfo> it = coll.licenses.iterator();

        while (it.hasNext()) {

            LicenseInfo product = it.next();

            /*  We update only unknown states. */

            if (product.getStatus() != InstallState.None) {

                continue;
            }

            InstallState state = product.getStatus();

            if (state == InstallState.None) {

                String licenseKey = product.getLicenseKey();

                // A license without a key is not looked up among the component records and is
                // counted as NotInstalled.
                if (!IGLU.isNullOrEmpty(licenseKey)) {

                    state = getComponentStatus(licenseKey);

                } else {

                    state = InstallState.NotInstalled;
                }
            }

            // Installed products move from licenses to installedLicenses through the
            // iterator, the only safe way to remove during this loop; they therefore drop out of
            // the list built by refreshList.
            if (state == InstallState.Installed) {

                product.setStatus(InstallState.Installed);
                // Installed licenses are added to installedLicenses before removal, so each one
                // ends up in exactly one of the two session lists.
                coll.installedLicenses.add(product);
                it.remove();

            } else {

                product.setStatus(state);
            }
        }
    }

    /**
     * Swaps the banner text and colour by the session's offline flag; refreshList calls it first,
     * so the banner follows every list rebuild.
     */
    private void updateOfflineMessage() {

        if (license.getLicenseCollection().isOffline()) {

            offlineLabel.setText(offlineMessage);
            offlineLabel.setForeground(Color.RED);

        } else {

            offlineLabel.setText(manageMessage);
            offlineLabel.setForeground(Color.BLACK);
        }

    }

    /**
     * Rebuilds listModel from the session in this order: purchased header, purchased product
     * licenses, purchased component records, evaluation header, evaluation licenses, evaluation
     * records; e.g. licenses [A purchased, B evaluation] and records [C evaluation] give "
     * Purchased Toolkit", A, " Evaluation", B, C, and A at index 1 is selected.
     */
    private void refreshList(boolean offlineActivate) {

        updateOfflineMessage();
        // Cleared before rebuilding so entries never pile up across refreshes; setModel then
        // reattaches the same model object to the list.
        listModel.removeAllElements();

        licenseList.setModel(listModel);

        int amountOfEval = 0;
        int amountOfPurch = 0;

        LicenseSession coll = license.getLicenseCollection();

        if (coll == null) {

            /* Nothing to show when collection is null. */

        } else {

            // Both branches run refreshLicenseStates, which has to come before the loops below
            // because it moves Installed licenses out of coll.licenses.
            if (coll.isOffline()) {

                refreshLicenseStates(offlineActivate);

            } else {

                refreshLicenseStates(false);
            }

            // The remaining product licenses go under the purchased header, added once before the
            // first entry; evaluation ones are only counted, as the components below are.
            for (int i = 0; i < coll.licenses.size(); i++) {

                LicenseInfo product = coll.licenses.get(i);

                // Product licenses with category one count as evaluation; they are skipped here
                // and added after the evaluation header further down.
                if (product.hasCategoryOne()) {

                    amountOfEval++;
                    continue;
                }

                if (amountOfPurch == 0) {

                    listModel.addElement(purchasedHeader);
                }

                listModel.addElement(product);
                amountOfPurch++;
            }


            // Non-evaluation component records join the purchased group; the amountOfPurch check
            // spans both loops, so the purchased header appears once even when only records are
            // purchased.
            for (int i = 0; i < coll.products.size(); i++) {

                LicenseRecord component = coll.products.get(i);

                if (component.isEvaluation()) {

                    amountOfEval++;
                } else {

                    if (amountOfPurch == 0) {

                        listModel.addElement(purchasedHeader);
                    }

                    listModel.addElement(component);
                    amountOfPurch++;
                }

            }

           
            // The evaluation header is added only if the counting passes above found evaluation
            // items, which the next two loops then append.
            if (amountOfEval > 0) {

                listModel.addElement(evaluationHeader);
            }

          
            // Evaluation products follow the evaluation header.
            for (int i = 0; i < coll.licenses.size(); i++) {

                LicenseInfo product = coll.licenses.get(i);

                if (product.hasCategoryOne()) {

                    listModel.addElement(product);
                }
            }


            // Evaluation component records come last, after the evaluation product licenses.
            for (int i = 0; i < coll.products.size(); i++) {

                LicenseRecord component = coll.products.get(i);

                if (component.isEvaluation()) {

                    listModel.addElement(component);
                }
            }

        }

        // Whenever the model is not empty it starts with a header, so index 1 is the first real
        // entry; an empty model gets no selection and Activate is disabled.
        if (listModel.size() > 1) {

            licenseList.setSelectedIndex(1);

        } else {

            activateButton.setEnabled(false);
        }

        // Fills the details area for the new selection; with no selection it returns at once.
        updateDetails();
    }

    /**
     * Maps a status to one of the three loaded icons: tick for Installed, warning for Exhausted,
     * ExhaustedWithGrace and Error, blank for every other state, including None and NotInstalled.
     */
    ImageIcon iconForStatus(InstallState state) {

        if (state == InstallState.Installed) {

            return tickIcon;

        } else {

            if (state == InstallState.Exhausted || state == InstallState.ExhaustedWithGrace || state == InstallState.Error) {

                return warningIcon;
            }

        }

        return blankIcon;
    }

    /** Creates the license panel. */
    public LicensePanel(IGLU license) {


        // Stored before anything else because every refresh call below reads the session through
        // it.
        this.license = license;

        // Class loader lookups take resource paths without a leading slash, unlike the
        // Class.getResource call for the Activate icon in initComponents.
        tickIcon = new ImageIcon(getClass().getClassLoader().getResource("com/wellaza/license/client/resources/tick-circle.png"));

        blankIcon = new ImageIcon(getClass().getClassLoader().getResource("com/wellaza/license/client/resources/white-circle.png"));

        warningIcon = new ImageIcon(getClass().getClassLoader().getResource("com/wellaza/license/client/resources/exclamation.png"));


        // Widgets must exist before the calls below touch the labels, the list and the table.
        initComponents();

        updateOfflineMessage();

        // Renderer and selection listener receive this panel and are attached before refreshList,
        // so its initial selection of index 1 reaches the listener.
        licenseList.setCellRenderer(new LicenseListCellRenderer(this));
        licenseList.addListSelectionListener(new LicenseSelectionListener(this));

        // Account labels and the device table are filled here only; later refreshes rebuild the
        // license list alone.
        refreshAccountInfo();
        loadDeviceInfo();

        refreshList(false);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */


    private void initComponents() {

        // Creates every widget, then arranges the three tabs with GroupLayout; several labels get
        // placeholder text here that the constructor's later calls replace.
        licenseListScroll = new JScrollPane();

        tree = new javax.swing.JTree();

        mainPanel = new JPanel();

        offlineLabel = new JLabel();

        tabbedPane = new JTabbedPane();

        licensesPanel = new JPanel();

        productDetailsPanel = new JPanel();

        detailsScroll = new JScrollPane();

        detailsArea = new JTextArea();

        treeScroll = new JScrollPane();

        licenseList = new JList<>();

        activateButton = new JButton();

        changeEditionsLink = new JLabel();

        viewErrorLink = new JLabel();

        removeAllLink = new JLabel();

        userDevicePanel = new JPanel();

        accountPanel = new JPanel();

        nameLabel = new JLabel();

        emailLabel = new JLabel();

        contactLabel = new JLabel();

        nameValueLabel = new JLabel();

        emailValueLabel = new JLabel();

        contactIdValueLabel = new JLabel();

        deviceInfoLabel = new JLabel();

        deviceScroll = new JScrollPane();

        deviceTable = new JTable();

        helpPanel = new JPanel();

        helpTextLabel = new JLabel();


        treeScroll.setViewportView(tree);

        setBackground(new java.awt.Color(255, 255, 255));

        setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        setPreferredSize(new java.awt.Dimension(570, 312));

        mainPanel.setBackground(new java.awt.Color(255, 255, 255));

        offlineLabel.setFont(new java.awt.Font("Tahoma", 1, 13));

        // Replaced right after by updateOfflineMessage in the constructor, which picks text and
        // colour from the session.
        offlineLabel.setText("<html>You are currently in offline mode. Only evaluation licenses and any offline toolkit licenses you have previously activated on this device are shown.</html>");

        licensesPanel.setBackground(new java.awt.Color(255, 255, 255));

        productDetailsPanel.setBackground(new java.awt.Color(255, 255, 255));

        productDetailsPanel.setBorder(BorderFactory.createTitledBorder("Product details"));

        productDetailsPanel.setName("");

        detailsArea.setColumns(20);

        detailsArea.setRows(5);

        detailsArea.setToolTipText("");

        detailsScroll.setViewportView(detailsArea);

        GroupLayout productDetailsPanelLayout = new GroupLayout(productDetailsPanel);

        productDetailsPanel.setLayout(productDetailsPanelLayout);

        productDetailsPanelLayout.setHorizontalGroup(
                productDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, productDetailsPanelLayout.createSequentialGroup().addContainerGap().addComponent(detailsScroll).addContainerGap()));

        productDetailsPanelLayout.setVerticalGroup(
                productDetailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(detailsScroll, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE));

        // Single selection keeps exactly one element for updateDetails and the action handlers to
        // read through getSelectedIndex.
        licenseList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        licenseList.setToolTipText("");

        licenseListScroll.setViewportView(licenseList);

        // Class.getResource with a leading slash resolves the path from the classpath root.
        activateButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-activate.png"))); // NOI18N

        // The button and link listeners only forward to the handler methods at the end of the
        // class.
        activateButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                onActivateClick(evt);
            }
        });

        changeEditionsLink.setForeground(new java.awt.Color(90, 186, 174));

        changeEditionsLink.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        changeEditionsLink.setText("<html><u>Change editions for active components</u></html>");

        changeEditionsLink.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

        changeEditionsLink.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {

                onChangeEditionsClick(evt);
            }
        });

        viewErrorLink.setForeground(new java.awt.Color(90, 186, 174));

        viewErrorLink.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        viewErrorLink.setText("<html><u>View Error</u></html>");

        viewErrorLink.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

        viewErrorLink.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {

                onViewErrorClick(evt);
            }
        });

        removeAllLink.setForeground(new java.awt.Color(90, 186, 174));

        removeAllLink.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        removeAllLink.setText("<html><u>Remove all licenses from computer</u></html>");

        removeAllLink.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));

        removeAllLink.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {

                onRemoveAllClick(evt);
            }
        });

        GroupLayout licensesPanelLayout = new GroupLayout(licensesPanel);

        licensesPanel.setLayout(licensesPanelLayout);

        // The licenses tab stacks the list (91 high), the details box, then the three links in a
        // column on the left and the 160-wide Activate button on the right.
        licensesPanelLayout.setHorizontalGroup(
                licensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(licensesPanelLayout.createSequentialGroup().addContainerGap().addGroup(licensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(productDetailsPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(licenseListScroll, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, licensesPanelLayout.createSequentialGroup().addGap(21, 21, 21).addGroup(licensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(changeEditionsLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(removeAllLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(viewErrorLink, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(activateButton, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE).addGap(13, 13, 13))).addContainerGap()));

        licensesPanelLayout.setVerticalGroup(
                licensesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(licensesPanelLayout.createSequentialGroup().addContainerGap().addComponent(licenseListScroll, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(productDetailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(licensesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(licensesPanelLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(activateButton, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)).addGroup(licensesPanelLayout.createSequentialGroup().addGap(4, 4, 4).addComponent(changeEditionsLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(removeAllLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(viewErrorLink, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(90, 90, 90)));

        tabbedPane.addTab("Available license(s)", licensesPanel);

        userDevicePanel.setBackground(new java.awt.Color(255, 255, 255));

        accountPanel.setBackground(new java.awt.Color(255, 255, 255));

        accountPanel.setBorder(BorderFactory.createTitledBorder("Information about your account"));

        nameLabel.setText("Name");

        emailLabel.setText("E-mail");

        contactLabel.setText("Contact");

        // Placeholder text; refreshAccountInfo replaces all three value labels during
        // construction.
        nameValueLabel.setText("jLabel5");

        emailValueLabel.setText("jLabel5");

        contactIdValueLabel.setText("jLabel5");

        GroupLayout accountPanelLayout = new GroupLayout(accountPanel);

        accountPanel.setLayout(accountPanelLayout);

        accountPanelLayout.setHorizontalGroup(
                accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(accountPanelLayout.createSequentialGroup().addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nameLabel).addComponent(emailLabel).addComponent(contactLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(nameValueLabel, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE).addComponent(emailValueLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(contactIdValueLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        accountPanelLayout.setVerticalGroup(
                accountPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(accountPanelLayout.createSequentialGroup().addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nameLabel).addComponent(nameValueLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(emailLabel).addComponent(emailValueLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(accountPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(contactLabel).addComponent(contactIdValueLabel)).addContainerGap()));

        deviceInfoLabel.setText("Device info");

        deviceTable.setBackground(new java.awt.Color(255, 255, 255));

        // Starts as an empty table with the two columns named here; loadDeviceInfo casts this
        // model to DefaultTableModel and appends rows to it.
        deviceTable.setModel(new DeviceTableModel(this, new Object[][]{}, new String[]{"Interface", "ID"}));

        deviceScroll.setViewportView(deviceTable);

        GroupLayout userDevicePanelLayout = new GroupLayout(userDevicePanel);

        userDevicePanel.setLayout(userDevicePanelLayout);

        userDevicePanelLayout.setHorizontalGroup(
                userDevicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(userDevicePanelLayout.createSequentialGroup().addContainerGap().addGroup(userDevicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(deviceScroll).addGroup(userDevicePanelLayout.createSequentialGroup().addComponent(deviceInfoLabel, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE).addGap(363, 363, 363)).addComponent(accountPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap(53, Short.MAX_VALUE)));

        userDevicePanelLayout.setVerticalGroup(
                userDevicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(userDevicePanelLayout.createSequentialGroup().addContainerGap().addComponent(accountPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(12, 12, 12).addComponent(deviceInfoLabel).addGap(18, 18, 18).addComponent(deviceScroll, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE).addContainerGap(13, Short.MAX_VALUE)));

        accountPanel.getAccessibleContext().setAccessibleName("");

        tabbedPane.addTab("User and Device info", userDevicePanel);

        helpPanel.setBackground(new java.awt.Color(255, 255, 255));

        helpTextLabel.setText("<html>A list of toolkit licenses you have either purchased from Example Vendor or  obtained for evaluation purposes.  Note: Different licenses with the same product name, platform and version  cannot be installed at the same time on the same device.  If this occurs, the last license installed will overwrite the existing one.</html>");

        GroupLayout helpPanelLayout = new GroupLayout(helpPanel);

        helpPanel.setLayout(helpPanelLayout);

        helpPanelLayout.setHorizontalGroup(
                helpPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(helpPanelLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(helpTextLabel, GroupLayout.PREFERRED_SIZE, 374, GroupLayout.PREFERRED_SIZE).addContainerGap(121, Short.MAX_VALUE)));

        helpPanelLayout.setVerticalGroup(
                helpPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(helpPanelLayout.createSequentialGroup().addGap(21, 21, 21).addComponent(helpTextLabel, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE).addContainerGap(136, Short.MAX_VALUE)));

        tabbedPane.addTab("Help", helpPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);

        mainPanel.setLayout(mainPanelLayout);

        // The tabbed pane is fixed at 520 wide and 291 high and sits under the offline banner.
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addContainerGap().addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(mainPanelLayout.createSequentialGroup().addGap(22, 22, 22).addComponent(offlineLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addContainerGap()));

        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addComponent(offlineLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 291, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(this);

        this.setLayout(layout);

        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 538, GroupLayout.PREFERRED_SIZE).addContainerGap(20, Short.MAX_VALUE)));

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    private JButton activateButton;
    private JLabel nameLabel;
    private JLabel emailLabel;
    private JLabel contactLabel;
    private JLabel helpTextLabel;
    private JLabel deviceInfoLabel;
    private JLabel contactIdValueLabel;
    private JLabel emailValueLabel;
    private JLabel offlineLabel;
    private JLabel nameValueLabel;
    private JLabel removeAllLink;
    private JLabel changeEditionsLink;
    private JLabel viewErrorLink;
    /**
     * Raw JList showing listModel, which mixes header strings with LicenseInfo and LicenseRecord
     * objects.
     */
    private JList licenseList;
    private JPanel mainPanel;
    private JPanel accountPanel;
    private JPanel productDetailsPanel;
    private JPanel helpPanel;
    private JPanel licensesPanel;
    private JPanel userDevicePanel;
    private JScrollPane licenseListScroll;
    private JScrollPane detailsScroll;
    private JScrollPane treeScroll;
    private JScrollPane deviceScroll;
    private JTabbedPane tabbedPane;
    private JTable deviceTable;
    private JTextArea detailsArea;
    private javax.swing.JTree tree;


    /*  Activates the given license in offline mode. */
    private void activateLicense(LicenseInfo newLicense) {

        // If a license is already found, the new one waits as selectedLicense while the editions
        // page runs; otherwise it is saved at once.
        if (license.getLicenseCollection().getOrCreateProduct(license.getLicenseCodec()) != null) {

            // The new license is not saved on this path, so the list is not rebuilt here.
            license.getLicenseCollection().selectedLicense = newLicense;

            /* Need editions to be changed for active components. */

            license.showPage(LicenseMode.DevelopmentEditions, true, 0);

        } else {

            /* No existing license found, so save the new one directly. */

            license.saveLicense(newLicense);


            // The list is only rebuilt when saveLicense leaves the Finish exit code; any other
            // code keeps the old list and statuses on screen.
            if (license.getExitCode() == ErrorCode.Finish.getCode()) {

                listModel.removeAllElements();
                refreshList(false);
            }

        }
    }

    /* Click the "Activate" button on a product item. */
    private void activateSelected() {

        int selected = licenseList.getSelectedIndex();

        // Index -1 means nothing is selected, which is reported in an error dialog instead of
        // activating.
        if (selected == -1) {

            JOptionPane.showMessageDialog(this,
                    "Please select a product for activation.",
                    "Product is not selected.", javax.swing.JOptionPane.ERROR_MESSAGE);

        } else {

            /* List has placeholders, so we cannot use the selected index as array index here.
             That is why we get the selected item instead and check its class */

            Object selectedObject = listModel.getElementAt(selected);

            // Only product licenses can be activated here; a LicenseRecord or a header string
            // falls through with no message.
            if (selectedObject instanceof LicenseInfo) {

                LicenseInfo selectedProd = (LicenseInfo) selectedObject;

                /*  We don't allow activating installed license. */

                if (selectedProd.getStatus() == InstallState.Installed) {

                    JOptionPane.showMessageDialog(this,
                            "Please select not activated product for activation.",
                            "The product is already activated.", javax.swing.JOptionPane.ERROR_MESSAGE);

                } else {

                    // Offline sessions go through activateLicense, which may open the editions
                    // page; online ones call activateProduct and then rebuild the list in every
                    // case.
                    if (license.getLicenseCollection().isOffline()) {

                        /* Offline mode. */
                        activateLicense(selectedProd);

                    } else {

                        /* Online mode. */

                        license.activateProduct(selectedProd);
                        refreshList(false);

                    }
                }
            }
        }
    }

    /*  Activate button click. */
    private void onActivateClick(java.awt.event.ActionEvent evt) {

        activateSelected();
    }
    
    /* Change editions link click. */

    private void onChangeEditionsClick(java.awt.event.MouseEvent evt) {

        // Clearing selectedLicense makes the editions page work on the active components alone, not
        // on a license waiting for activation.
        license.getLicenseCollection().selectedLicense = null;
        license.showPage(LicenseMode.DevelopmentEditions, true, 0);
    }

    private void onViewErrorClick(java.awt.event.MouseEvent evt) {

        /* View error link click. */

        int selected = licenseList.getSelectedIndex();

        // Header strings and an empty selection do nothing; only a product license or component
        // record becomes the error page's target.
        if (selected != -1) {

            Object object = listModel.getElementAt(selected);

            if (object instanceof LicenseInfo || object instanceof LicenseRecord) {

                // errorTarget is written on the shared session before showPage opens the error
                // page.
                license.getLicenseCollection().errorTarget = object;
                license.showPage(LicenseMode.DevelopmentError, true, 0);
            }
        }
    }
    

    /* Remove all link click. */

     final void onRemoveAllClick(java.awt.event.MouseEvent evt) {

        // HTML dialog text; the user must answer Yes before anything is removed.
        String text = "<html>"
                + "You are about to remove all licenses from this computer.\n"
                + " \n"
                + "Are you sure you want to do this?\n"
                + " \n"
                + "Note: Any purchased SDK licenses removed here will not be unregistered with\n"
                + "this computer and can be activated at any time in the future without registering\n"
                + "them again on this computer.\n"
                + " \n";


        // A null parent makes JOptionPane use its default frame, so the dialog is not tied to this
        // panel's window.
        if (JOptionPane.showConfirmDialog(null, text, "Warning", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {

            license.removeLicenses(this);

            // Session lists are cleared and the list rebuilt only when removal ends with the
            // Finish exit code; any other code leaves both as they were.
            if (license.getExitCode() == ErrorCode.Finish.getCode()) {

                // Products and licenses are cleared before the refresh so refreshList builds from
                // the emptied session.
                license.getLicenseCollection().clearProducts();
                license.getLicenseCollection().resetLicenses();

                refreshLicenseStates(false);
                refreshList(false);
            }

        }
    }
}
