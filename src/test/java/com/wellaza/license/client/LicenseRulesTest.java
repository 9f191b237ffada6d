/*
 * Checks the rules behind the development pages without the wizard window. Each test builds its
 * input directly: a ServiceFault, server ProductLicense objects, a parsed License element, or a
 * LicenseRecord over an anonymous LicenseSource. It then compares the result with the exact
 * message, list or state expected. Fault messages and loader refusals appear in a JOptionPane, so
 * those checks run the action through Gui.answer, which confirms the dialog and returns its
 * message. The private helpers at the end build each kind of input.
 */
package com.wellaza.license.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.wellaza.licensing.LicenseSource;
import com.wellaza.licservices.ArrayOfProductLicense;
import com.wellaza.licservices.ProductLicense;

/**
 * The rules the development pages rest on: fault code to message, which server licenses fit this
 * product and platform, reading License elements, the related-license text, the state from a
 * license's end date, and which License Configuration Files the loader refuses.
 */
class LicenseRulesTest {

    /**
     * Platform element whose ID the 2.x keys here carry to count as licensed for this platform;
     * the same key with ID 7 is refused.
     */
    private static final String THIS_PLATFORM = "<Platforms><Platform ID=\"102\"/></Platforms>";
    /**
     * A MAC-style text used as registered hardware that must not match this machine's address
     * text, so the hardware check fails.
     */
    private static final String OTHER_DEVICE = "MAC-00-00-5E-00-53-01";

    @Test
    void faultCodeChoosesTheMessage() throws Exception {
        assertEquals(LicenseMessages.NetworkFailureMessage, faultMessage("-2"));
        assertEquals(LicenseMessages.EvaluationExpiredMessage, faultMessage("-6"));
        // A code without a message of its own falls to the server error template, which is filled
        // with the fault's code and the class name Server that faultMessage passes in.
        assertEquals(MessageFormat.format(LicenseMessages.ServerErrorMessage, "Code : -50 ExtraCode : 0 class name Server"), faultMessage("-50"));
    }

    @Test
    void onlyNewProductLicensesOfThisProductAndPlatformAreKept() {
        ArrayOfProductLicense all = new ArrayOfProductLicense();
        // Of these five server licenses only the first passes every filter; the others fail in
        // turn on key version 1.0, category 1, product ID 9 and a name for another platform.
        all.getProductLicense().addAll(List.of(serverLicense(2.0f, 2, 1, "Wellaza Toolkit for Java"),
                serverLicense(1.0f, 2, 1, "Old key"), serverLicense(2.0f, 1, 1, "Evaluation for Java"),
                serverLicense(2.0f, 2, 9, "Other product for Java"), serverLicense(2.0f, 2, 1, "Wellaza Toolkit for .NET")));
        // The session is built straight from the server list with a fresh LicenseSource, and
        // getLicenses gives only the entries it kept.
        List<LicenseInfo> kept = new LicenseSession(all, new LicenseSource()).getLicenses();
        assertEquals(1, kept.size());
        assertEquals("Wellaza Toolkit for Java", kept.get(0).getProductName());
    }

    @Test
    void licenseElementsAreReadForPlatformHardwareAndRestrictions() throws Exception {
        // A 2.0 key on this platform with no restriction matches any hardware, and with no
        // category given it takes category 2.
        LicenseInfo plain = license("<LicenseKey>2.0.A</LicenseKey>" + THIS_PLATFORM);
        assertTrue(plain.isLicensedForPlatform() && plain.matchesHardware());
        assertEquals("2", plain.getCategory(), "2.x keys default to category 2");
        // A 1.0 key is refused for the platform even though its Platform ID fits.
        assertFalse(license("<LicenseKey>1.0.A</LicenseKey>" + THIS_PLATFORM).isLicensedForPlatform());
        assertFalse(license("<LicenseKey>2.0.A</LicenseKey><Platforms><Platform ID=\"7\"/></Platforms>").isLicensedForPlatform());
        // With a restriction of type h, registered hardware equal to this machine's MAC text
        // matches and any other text does not.
        assertTrue(registeredTo(HardwareInfo.getMacAddressText()).matchesHardware());
        assertFalse(registeredTo(OTHER_DEVICE).matchesHardware());
    }

    @Test
    void relatedLicensesAreTheParentsForThisDevice() throws Exception {
        LicenseSession session = new LicenseSession();
        // AK-C names AK-P as its parent, so describing AK-P yields one line, a newline and two
        // spaces and a dash before the name.
        session.setLicenses(new ArrayList<LicenseInfo>(List.of(license("<AccessKey>AK-C</AccessKey><Parent ID=\"AK-P\">Toolkit</Parent>"),
                license("<AccessKey>AK-P</AccessKey><Product ID=\"1\">Toolkit</Product>"))));
        session.setProducts(new ArrayList<LicenseRecord>());
        assertEquals("\n  - Toolkit", session.describeLicense("AK-P"));
        assertEquals("", session.describeLicense("AK-C"), "nothing names AK-C as its parent");
    }

    @Test
    void stateFollowsTheEndDate() {
        // Dates are month/day/year: empty means Installed, a past date Exhausted, a far future
        // date None, and unparsable text Error.
        assertEquals(InstallState.Installed, endingOn("").getStatus());
        assertEquals(InstallState.Exhausted, endingOn("01/01/2000").getStatus());
        assertEquals(InstallState.None, endingOn("12/31/2999").getStatus());
        assertEquals(InstallState.Error, endingOn("soon").getStatus());
    }

    @Test
    void loaderRefusesMalformedFilesAndFilesWithNoLicense(@TempDir Path folder) throws Exception {
        // The manager is created but not initialized; that is enough for
        // loadLicenseConfigurationFile to report its refusal through a dialog.
        IGLU app = new IGLU(false);
        // An unclosed element fails XML parsing and gives the invalid-file text from the
        // properties; a well-formed root with no License element gives the
        // incompatible-offline-file message.
        Path malformed = Files.writeString(folder.resolve("malformed.xml"), "<LicenseConfigurationFile><License>");
        Path empty = Files.writeString(folder.resolve("empty.xml"), "<LicenseConfigurationFile/>");
        assertEquals(IGLU.loadPluProperties().getProperty("InvalidConfigFileMessage"), Gui.answer(() -> app.loadLicenseConfigurationFile(malformed.toString())));
        assertEquals(LicenseMessages.OfflineFileIncompatibleMessage, Gui.answer(() -> app.loadLicenseConfigurationFile(empty.toString())));
    }

    private static String faultMessage(String code) throws Exception {
        // The fault's second and third fields are empty, and only the code changes between cases.
        return Gui.answer(() -> IGLU.handleServiceFault(null, new ServiceFault(code, "", "", "Server")));
    }

    private static ProductLicense serverLicense(float keyVersion, int category, int productId, String name) {
        // Only the four fields the filter reads are set; the rest keep their defaults.
        ProductLicense license = new ProductLicense();
        license.setLicenseKeyVersion(keyVersion);
        license.setCategory((short) category);
        license.setProductId(productId);
        license.setProductName(name);
        return license;
    }

    /** This platform, registered to the given hardware, with a hardware restriction. */
    private static String hardware(String registered) {
        // The restriction of type h is what makes matchesHardware compare RegisteredHardware with
        // this machine.
        return "<Platforms><Platform ID=\"102\"><RegisteredHardware>" + registered + "</RegisteredHardware></Platform></Platforms>"
                + "<Restrictions><Restriction Type=\"h\">2</Restriction></Restrictions>";
    }

    private static LicenseInfo registeredTo(String registered) throws Exception {
        return license("<LicenseKey>2.0.A</LicenseKey>" + hardware(registered));
    }

    /** A License element of a License Configuration File, read as the loader reads it. */
    private static LicenseInfo license(String content) throws Exception {
        // The content is wrapped in a License root and its child nodes are handed to LicenseInfo,
        // the same node list shape the loader passes.
        byte[] xml = ("<License>" + content + "</License>").getBytes(StandardCharsets.UTF_8);
        return new LicenseInfo(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml)).getDocumentElement().getChildNodes());
    }

    private static LicenseRecord endingOn(String date) {
        // Overrides only getVersionLast, so the end date the record reads for key 2.0.A is exactly
        // the given text.
        return new LicenseRecord(new LicenseSource() {
            @Override
            public String getVersionLast(String key) {
                return date;
            }
        }, "2.0.A");
    }
}
