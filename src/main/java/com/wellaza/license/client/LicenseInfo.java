/*
 * Holds one license's product, version, platform, hardware and restriction data, filled either
 * from a ProductLicense or by walking the child elements of a license xml node. The xml
 * constructor dispatches on each element's name, building a PlatformEntry per platform and a
 * Hardware entry for each platform that lists RegisteredHardware. Later queries such as
 * matchesHardware, getHardwareKeys, getTargetKey and getRemainingCount read those lists. When
 * hardwareList is empty, parseSolutionName and getTargetKey instead parse markers out of
 * metaAttributes, so that field must then hold them.
 */
package com.wellaza.license.client;

import com.wellaza.licservices.ArrayOfShort;
import com.wellaza.licservices.Hardware;
import com.wellaza.licservices.ProductLicense;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An instance of LicenseInfo holds license information parsed from a license xml node list or
 * taken from a ProductLicense.
 */
public class LicenseInfo {

    /**
     * Starts as None; within this class only setStatus changes it.
     */
    private InstallState status = InstallState.None;

    // Set when the license key uses the 2.x format
    private boolean newFormat = false;

    private String accessKey = null;
    private String conflictAccessKey = null;
    private String productId = null;
    private String productName = null;
    private String parentProductName = null;
    private String parentAccessKey = null;
    private String edition = null;
    private String category = null;
    private String metaAttributes = null;
    private String versionFirst = null;
    private String versionLast = null;
    /**
     * Filled only by the xml constructor, one entry per platform that has RegisteredHardware;
     * whether it is empty decides between hardware-derived and metaAttributes-derived results in
     * parseSolutionName and getTargetKey.
     */
    private ArrayList<Hardware> hardwareList = new ArrayList<Hardware>();

    private String solutionName = null;
    private String licenseKey = null;
    private float ratio = 0.0F;
    private String storageType = null;
    private String code = null;
    private String ownerName = null;
    private String serialNumber = null;
    private String machineFlag = null;
    private String timeFlag = null;
    private String expirationFlag = null;
    private String customerName = null;
    private String contactEmail = null;
    /**
     * Starts empty rather than null so hasHardwareRestriction can call indexOf directly; the xml
     * constructor rebuilds it by concatenating each restriction's Type attribute, e.g. types "h"
     * then "d" give "hd".
     */
    private String restrictionTypes = "";
    private String netMaskFlag = null;
    private String baseUrlFlag = null;
    private String domainFlag = null;
    private String attributeList = null;
    private String description = null;
    private String sharedKey = null;
    private String notes = null;
    private ArrayList<PlatformEntry> platforms = new ArrayList<PlatformEntry>();
    private Restriction restriction = null;
    /**
     * Allowed number of hardware ids; getRemainingCount subtracts the registered ids from it, and
     * it stays 0 unless the Restrictions parsing sets it.
     */
    private int hardwareCount = 0;


    public void setStatus(InstallState state) {
        status = state;
    }

    public InstallState getStatus() {
        return status;
    }

    /**
     * True when the digit 1 appears anywhere in category, so "12" counts for both this and
     * hasCategoryTwo. category must be non-null here: the ProductLicense constructor sets "2", and
     * the xml constructor sets it from Category or defaults it to "2" for a 2.x key.
     */
    public boolean hasCategoryOne()    {
        return (category.indexOf("1") != -1);
    }

    public boolean hasCategoryTwo() {
        return (category.indexOf("2") != -1);
    }

    /**
     * newFormat is tested first, so matchesPlatform is consulted only for a key starting "2."; the
     * result is then true when the platform list is empty or includes this machine's PlatformId.
     */
    public boolean isLicensedForPlatform()    {

        return (newFormat && matchesPlatform());
    }

    /**
     * Leaves every field at its declared default.
     */
    public LicenseInfo()    {}


    /**
     * Construct License Info from a ProductLicense.
     *
     * @param apl An instance of ProductLicense
     */
    public LicenseInfo(ProductLicense apl) {
        parentProductName = apl.getParentProductName();
        parentAccessKey = apl.getParentProductAccessKey();
        // Stored as text so both constructors keep productId in the same form.
        productId = Integer.toString(apl.getProductId());
        productName = apl.getProductName();
        metaAttributes = apl.getProductInfo();
        versionFirst = apl.getProductVersionFirst();
        versionLast = apl.getProductVersionLast();
        edition = apl.getProductEdition();

        // A license from the services is always treated as category 2; platforms, hardware and
        // restrictions stay empty, so matchesHardware returns true, and newFormat stays false, so
        // isLicensedForPlatform returns false.
        category = "2";
        accessKey = apl.getAccessKey();
        conflictAccessKey = apl.getConflictAccessKey();
        licenseKey = apl.getLicenseKey();
        storageType = Integer.toString(apl.getStorageType());
        code = Integer.toString(apl.getCode());
    }


    /**
     * True when any restriction Type attribute contained the letter h.
     */
    public boolean hasHardwareRestriction() {
        return ( restrictionTypes.indexOf("h") != -1);
    }

    public boolean matchesHardware() {
        if (!hasHardwareRestriction()) {
            return true;
        }

        // Only the first comma-separated entry of the MAC address text is compared; text "a,b" is
        // matched as "a".
        String hwid = HardwareInfo.getMacAddressText().split(",")[0];

        // A license xml fills hardwareList from the RegisteredHardware of its platforms.
        for (Hardware hw: hardwareList) {
            // A substring match within any one hardware entry's id list is enough to accept this
            // machine.
            if (hw.getHardwareIds().indexOf(hwid)  != -1)
                return true;
        }

        return false;
    }



    /**
     * Parses text like "h(2)": the first letter, in any case, picks the type and the digits
     * between the first "(" and the last ")" become the value. For "h(2)", length 4 exceeds 3, so
     * type is HARDWARE_ID and value 2; "x(5)" gives NONE with value 5; strings of three characters
     * or fewer, such as "h()", keep NONE and 0.
     */
    private Restriction parseRestriction(String rstn)  {
        Restriction result = new Restriction(this);

        result.type = RestrictionType.NONE;
        result.value = 0;

        if (rstn.length() > "x()".length() ) {
            if (rstn.toLowerCase().startsWith("h")) {
                result.type = RestrictionType.HARDWARE_ID;
            } else if (rstn.toLowerCase().startsWith("d")) {
                result.type = RestrictionType.DOMAIN_NAME;
            } else if (rstn.toLowerCase().startsWith("b")) {
                result.type = RestrictionType.BASE_URL;
            } else {
                result.type = RestrictionType.NONE;
            }
            String temp = rstn.substring(rstn.indexOf("(") +1 , rstn.lastIndexOf(")"));
            result.value = Integer.parseInt(temp);
        }

        return result;
    }

    /**
     * Construct License Info from license xml given as a NodeList
     *
     * @param list An instance of NodeList holding the license xml elements
     */
    public LicenseInfo(NodeList list)    {
        Node node;

        // Records whether LicenseKey starts with "2."; newFormat and the category default are
        // applied only after every element is read, so Category may come before or after
        // LicenseKey.
        boolean hasNew = false;

        // Each child is matched by node name; any other name, including text nodes, falls through
        // every branch and is skipped.
        for (int x = 0; x < list.getLength(); ++x) {
            node = list.item(x);
            String elementName = node.getNodeName();
            if ("LicenseKey".equals(elementName))
            {
                if (node.getTextContent().startsWith("2.")) {
                    hasNew = true;
                }
                licenseKey = node.getTextContent();
            }
            else if ("AccessKey".equals(elementName)) {
                accessKey = node.getTextContent();
            }
            else if ("ConflictAccessKey".equals(elementName)) {
                conflictAccessKey = node.getTextContent();
            }

            else if ("Category".equals(elementName)) {
                // Category and Edition come from the ID attribute, while Product and Parent take
                // their text as the name and their ID attribute as the id or access key.
                category = ((Element) node).getAttribute("ID");
            }
            else if ("Product".equals(elementName))
            {
                productName = node.getTextContent();
                productId = ((Element) node).getAttribute("ID");
            }
            else if ("Parent".equals(elementName))
            {
                parentProductName = node.getTextContent();
                parentAccessKey = ((Element) node).getAttribute("ID");
            }
            else if ("Edition".equals(elementName))
                edition = ((Element) node).getAttribute("ID");

            else if ("VersionFirst".equals(elementName)) {
                versionFirst = node.getTextContent();
            }
            else if ("VersionLast".equals(elementName)) {
                versionLast = node.getTextContent();
            }
            else if ("MetaAttributes".equals(elementName)) {
                metaAttributes = node.getTextContent();
            }

            else if ("Platforms".equals(elementName))
            {
                // Each child of Platforms is cast to Element and becomes a PlatformEntry, which
                // reads its own Features and RegisteredHardware from the child's nodes.
                NodeList children = node.getChildNodes();

                for (int y = 0; y < children.getLength(); ++y) {
                    Element el = (Element) children.item(y);

                    String id = el.getAttribute("ID");
                    String name = el.getAttribute("Name");

                    NodeList pllist = children.item(y).getChildNodes();

                    PlatformEntry aple = new PlatformEntry(this, id, name, pllist);
                    platforms.add(aple);

                    // A platform without RegisteredHardware names no device.
                    if (aple.registeredHardware != null) {
                        Hardware hw = new Hardware();
                        // The raw RegisteredHardware text may hold several comma-separated ids;
                        // countHardwareIds splits them later.
                        hw.setHardwareIds(aple.registeredHardware);
                        hardwareList.add(hw);
                    }
                }
            }


            else if ("Restrictions".equals(elementName))
            {
                NodeList children = node.getChildNodes();

                // Reset before concatenating, so a second Restrictions element replaces the
                // earlier types instead of appending to them.
                restrictionTypes = "";
                for (int y = 0; y < children.getLength(); ++y) {
                    Element el = (Element) children.item(y);
                    String type = el.getAttribute("Type");
                    restrictionTypes += type;
                    // The element's text is the restriction's value, e.g. 2 for Type "h".
                    String restriction = el.getTextContent();
                    if (restriction.equals("e"))
                        expirationFlag = restriction;
                    else if (restriction.equals("m"))
                        machineFlag = restriction;
                    else if (restriction.equals("t"))
                        timeFlag = restriction;
                    else if (restriction.equals("d"))
                        domainFlag = restriction;
                    else if (restriction.equals("n"))
                        netMaskFlag = restriction;
                    else if (restriction.equals("b"))
                        baseUrlFlag = restriction;
                    else if (restriction.equals("h"))
                        hardwareCount = Integer.parseInt(restriction);
                    else if (restriction.equals("x"))
                    {
                    }
                }
            }
        }

        if (hasNew) {
            newFormat = true;
            if (IGLU.isNullOrEmpty(category)) {
                category = "2";
            }
        }

        return;
    }


    public String getAccessKey() {
        return accessKey;
    }

    public String getConflictAccessKey() {
        return conflictAccessKey;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getParentProductName() {
        return parentProductName;
    }

    public String getParentAccessKey() {
        return parentAccessKey;
    }

    public String getEdition() {
        return edition;
    }

    public String getCategory() {
        return category;
    }

    /**
     * With no hardware entries, returns the text between "(solution:" and the next "),";
     * metaAttributes "(solution:Sol),(target:T)" gives start index 10, remainder "Sol),(target:T)"
     * and result "Sol". With hardware entries it returns an empty string.
     */
    public String parseSolutionName() {
        String result = "";

        if (hardwareList.size() <= 0) {
            String startMk = "(solution:";
            String endMk = "),";
            int st = metaAttributes.indexOf(startMk) + startMk.length();
            String t1 = metaAttributes.substring(st);
            result = t1.substring(0, t1.indexOf(endMk));
        }
        return result;
    }

    /**
     * One key per hardware entry, formed as productId-platformId-versionFirst, e.g. "42-3-1.0" for
     * product 42, platform id 3 and version 1.0; the platform id is read from each Hardware
     * object.
     */
    public ArrayList<String> getHardwareKeys() {
        ArrayList<String> result = new ArrayList<String>();

        if (hardwareList != null) {
            int hwCnt = hardwareList.size();
            if (hwCnt > 0) {
                for (Hardware hw: hardwareList) {
                    String hwk = productId + "-" + Integer.toString(hw.getPlatformId()) + "-" + versionFirst;
                    result.add(hwk);
                }
            }
        }

        return result;
    }

    /**
     * With hardware entries, the first hardware key; otherwise the text after "target:" up to the
     * next ")", so "(solution:Sol),(target:T)" gives start index 23, remainder "T)" and result
     * "T".
     */
    public String getTargetKey() {
        String result = "";

        int hwCnt = hardwareList.size();
        if (hwCnt > 0) {
            ArrayList<String> hwk = getHardwareKeys();
            result = hwk.get(0);

        } else {
            String startMk = "target:";
            String endMk = ")";
            int st = metaAttributes.indexOf(startMk) + startMk.length();
            String t1 = metaAttributes.substring(st);
            result = t1.substring(0, t1.indexOf(endMk));
        }

        return result;
    }

    /**
     * Sums the comma-separated ids over all hardware entries, skipping null or empty lists; lists
     * "a,b" and "c" count 3.
     */
    private int countHardwareIds() {
        int count = 0;

        if (hardwareList.size() > 0) {
            for (int hi = 0; hi < hardwareList.size(); ++hi) {
                Hardware aHardware = hardwareList.get(hi);
                String hwIds = aHardware.getHardwareIds();
                if (hwIds != null && !hwIds.isEmpty()) {
                    String[] ids = hwIds.split(",");
                    count += ids.length;
                }
            }
        }

        return count;
    }

    /**
     * An empty platform list allows every platform; otherwise this machine's PlatformId property
     * must equal one entry's ID attribute exactly.
     */
    private boolean matchesPlatform() {
        String this_plat = IGLU.getPlatformProperties().getProperty("PlatformId");

        if (platforms == null || platforms.isEmpty()) {
            return true;
        } else {
            for (PlatformEntry pe: platforms) {
                if (pe.id.equals(this_plat))    //  this platform is covered
                    return true;
            }
            return false;
        }
    }

    public String getHardwareCount() {
        return Integer.toString(countHardwareIds());
    }

    /**
     * Remaining slots as text, clamped at zero: hardwareCount 2 with 3 registered ids gives "0",
     * with 1 registered id gives "1".
     */
    public String getRemainingCount() {
        int remain = hardwareCount - countHardwareIds();
        if (remain < 0)
            remain = 0;
        return Integer.toString(remain);
    }

    /**
     * Always a one-element array holding this machine's PlatformId as a short; a non-numeric
     * property throws NumberFormatException.
     */
    public ArrayOfShort getPlatformIds() {
        ArrayOfShort platformIds = new ArrayOfShort();

        short platformId =	Short.parseShort(IGLU.getPlatformProperties().getProperty("PlatformId"));
        platformIds.getShort().add(platformId);
        return platformIds;
    }

    public String getMetaAttributes() {
        return metaAttributes;
    }

    public String getVersionFirst() {
        return versionFirst;
    }

    public String getVersionLast() {
        return versionLast;
    }

    public String getSolutionName() {
        return solutionName;
    }


    public String getLicenseKey() {
        return licenseKey;
    }

    public float getRatio() {
        return ratio;
    }

    public String getStorageType() {
        return storageType;
    }

    public String getCode() {
        return code;
    }


    /**
     * Replaces only the key; newFormat and the category default, which the xml constructor derives
     * from the key, are not recomputed.
     */
    public void setLicenseKey(String key) {
        licenseKey = key;
    }



}
