/*
 * Holds the state of one licensing session: compatible licenses, product records, separately kept
 * installed licenses, a contact, a server address and an online/offline mode. The service-result
 * constructor filters incoming licenses through isCompatible against product and platform
 * properties read via IGLU. setProducts then copies name and category from licenses to product
 * records with an equal license key, so licenses should be present before products are set.
 * installLicense and resetLicenses move the Installed status between entries, and
 * collectRelatedNames and describeLicense match parent access keys across licenses,
 * installedLicenses and products, so they expect all three lists to be set.
 */
package com.wellaza.license.client;

import com.wellaza.licensing.LicenseSource;
import com.wellaza.licservices.ArrayOfProductLicense;
import com.wellaza.licservices.ArrayOfString;
import com.wellaza.licservices.Contact;
import com.wellaza.licservices.ProductLicense;

import java.util.ArrayList;

public class LicenseSession
{
    /**
     * Null until setProducts or clearProducts assigns it.
     */
    public ArrayList<LicenseRecord> products;
    /**
     * Filled by the service-result constructor or setLicenses; the no-argument constructor leaves
     * it null.
     */
    public ArrayList<LicenseInfo> licenses;
    public ArrayList<LicenseInfo> installedLicenses = new ArrayList<LicenseInfo>();
    public LicenseInfo selectedLicense = null;
    public Object errorTarget = null;
    /**
     * Starts online; goOffline switches it and no method here switches back.
     */
    private ConnectionMode connectionMode = ConnectionMode.OnLine;
    private String searchText = "";
    private ContactInfo contact;
    private String serverAddress = "";

    public void setServerAddress(String serverAddress)
    {
        this.serverAddress = serverAddress;
    }

    public void goOffline()
    {
        connectionMode = ConnectionMode.OffLine;
    }

    public boolean isOffline()
    {
        return connectionMode == ConnectionMode.OffLine;
    }

    /**
     * Keeps every edition of products with the given id except editions equal to exclude,
     * duplicates included: editions A, B, A with exclude B give [A, A]. exclude must not be null,
     * while a null edition is never excluded.
     */
    public ArrayOfString findProductNames(String productId, String exclude)
    {
        ArrayOfString names = new ArrayOfString();
        for (LicenseRecord info : this.products)
        {
            if ((info.getProductId().equals(productId)) && (!exclude.equals(info.getEdition())))
            {
                names.getString().add(info.getEdition());
            }
        }
        return names;
    }

    public String getServerAddress()
    {
        return this.serverAddress;
    }

    public Contact getContact()
    {
        return this.contact;
    }

    /**
     * The email becomes the ContactInfo key later returned by getContactKey.
     */
    public void setContact(Contact contact, String email)
    {
        this.contact = new ContactInfo(this, contact, email);
    }

    /**
     * For each license that has a key, copies its product name and category into every product
     * record with an equal key; unmatched records keep their values. Nothing happens while either
     * list is null, so licenses set after setProducts stay unlinked until setProducts runs again.
     */
    private void linkLicensesToProducts()
    {
        if ((this.licenses == null) || (this.products == null))
        {
            return;
        }
        for (LicenseInfo license : licenses)
        {
            for (LicenseRecord product : this.products)
            {
                if (license.getLicenseKey() == null)
                {
                    continue;
                }
                if (license.getLicenseKey().equals(product.getLicenseKey()))
                {
                    product.setProductName(license.getProductName());
                    product.setLicenseType(license.getCategory());
                }
            }
        }
    }

    public void setProducts(ArrayList<LicenseRecord> products)
    {
        this.products = products;
        linkLicensesToProducts();
    }

    public ArrayList<LicenseInfo> getLicenses()
    {
        return this.licenses;
    }

    public void setLicenses(ArrayList<LicenseInfo> licenses)
    {
        this.licenses = licenses;
    }

    /**
     * Valid only after setContact; before that contact is null.
     */
    public String getContactKey()
    {
        return this.contact.getKey();
    }

    public LicenseSession()
    {
    }

    /**
     * Prefers the first product record; otherwise builds one from the first license marked
     * Installed, marks it Installed and returns it without adding it to products. Returns null
     * when neither exists.
     */
    public LicenseRecord getOrCreateProduct(LicenseSource source)
    {
        LicenseRecord product = null;

        if ((this.products != null) && (this.products.size() > 0))
        {
            product = this.products.get(0);
        }

        if (product == null)
        {
            for (LicenseInfo license : licenses)
            {
                if (license.getStatus() == InstallState.Installed)
                {
                    product = new LicenseRecord(source, license);
                    product.setStatus(InstallState.Installed);
                    break;
                }
            }
        }

        return product;
    }

    /**
     * Drops the current product record, then leaves license as the only Installed entry among
     * licenses by demoting the others; license is marked Installed even if it is not in that list.
     */
    public void installLicense(LicenseSource source, LicenseInfo license)
    {
        LicenseRecord product = getOrCreateProduct(source);
        if (product != null)
        {
            this.products.remove(product);
        }

        for (LicenseInfo data : this.licenses)
        {
            if (data.getStatus() == InstallState.Installed)
            {
                data.setStatus(InstallState.NotInstalled);
            }
        }
        license.setStatus(InstallState.Installed);
    }

    /**
     * Runs the checks in order and rejects on the first failure; product and platform properties
     * are fetched through IGLU for each license checked, and ProductId and PlatformId must parse
     * as integers.
     */
    private boolean isCompatible(ProductLicense license)
    {
        // See what product we are dealing with.
        String sProductId = IGLU.loadPluProperties().getProperty("ProductId");
        int nPlatformId = Integer.parseInt(IGLU.getPlatformProperties().getProperty("PlatformId"));
        String sPlatformName = IGLU.getPlatformProperties().getProperty("PlatformName");

        // Reject old keys
        if (license.getLicenseKeyVersion() < 2.0)
        {
            return false;
        }

        // Only product licenses are permitted.
        if ((license.getCategory() != LicenseType.PRODUCT.getCode()) && (license.getCategory() != LicenseType.NONE.getCode()))
        {
            return false;
        }

        // Reject incorrect product id's.
        if (license.getProductId() != Integer.parseInt(sProductId))
        {
            return false;
        }

        // Reject licenses whose 64-bit flag does not match the platform.
        if ((nPlatformId != PlatformId.JavaALL.getId()) && (nPlatformId != PlatformId.NETCore.getId()))
        {
            boolean bPlatformIs64bit = nPlatformId == PlatformId.LINUX64.getId();
            bPlatformIs64bit = bPlatformIs64bit || nPlatformId == PlatformId.MACOSX.getId();
            bPlatformIs64bit = bPlatformIs64bit || nPlatformId == PlatformId.Win64.getId();

            if (bPlatformIs64bit != (license.getProductName().indexOf("64") >= 0))
            {
                return false;
            }
        }

        // Reject licenses whose product name does not contain the platform name.
        if (license.getProductName().toLowerCase().indexOf(sPlatformName.toLowerCase()) < 0)
        {
            return false;
        }

        return true;
    }

    /**
     * Wraps each license that passes isCompatible in a LicenseInfo, in input order; products stays
     * null until set.
     */
    public LicenseSession(ArrayOfProductLicense arrayOfProductLicense, LicenseSource source)
    {
        ArrayList<ProductLicense> rawLicenses = (ArrayList<ProductLicense>) arrayOfProductLicense.getProductLicense();
        this.licenses = new ArrayList<LicenseInfo>();
        for (ProductLicense rawLicense : rawLicenses)
        {
            if (isCompatible(rawLicense))
            {
                LicenseInfo license = new LicenseInfo(rawLicense);
                this.licenses.add(license);
            }
        }

        this.connectionMode = ConnectionMode.OnLine;
    }

    /**
     * For each license in licenses, then in installedLicenses, that has a parent access key, adds
     * every access key in either list and every product edition equal to that parent. Nothing is
     * deduplicated: two children of parent P, with P present once in licenses and once as an
     * edition, yield P four times.
     */
    public ArrayList<String> collectRelatedNames()
    {
        ArrayList<String> result = new ArrayList<String>();

        for (LicenseInfo info : this.licenses)
        {
            String parent = info.getParentAccessKey();
            if (IGLU.isNullOrEmpty(parent))
            {
                continue;
            }

            for (LicenseInfo license : this.licenses)
            {
                if (IGLU.isNullOrEmpty(license.getAccessKey()))
                {
                    continue;
                }
                if (parent.equals(license.getAccessKey()))
                {
                    result.add(license.getAccessKey());
                }
            }

            for (LicenseInfo license : this.installedLicenses)
            {
                if (IGLU.isNullOrEmpty(license.getAccessKey()))
                {
                    continue;
                }
                if (parent.equals(license.getAccessKey()))
                {
                    result.add(license.getAccessKey());
                }
            }

            for (LicenseRecord product : this.products)
            {
                if (IGLU.isNullOrEmpty(product.getEdition()))
                {
                    continue;
                }
                if (parent.equals(product.getEdition()))
                {
                    result.add(product.getEdition());
                }
            }
        }

        for (LicenseInfo info : this.installedLicenses)
        {
            String parent = info.getParentAccessKey();
            if (IGLU.isNullOrEmpty(parent))
            {
                continue;
            }

            for (LicenseInfo license : this.licenses)
            {
                if (IGLU.isNullOrEmpty(license.getAccessKey()))
                {
                    continue;
                }
                if (parent.equals(license.getAccessKey()))
                {
                    result.add(license.getAccessKey());
                }
            }

            for (LicenseInfo license : this.installedLicenses)
            {
                if (IGLU.isNullOrEmpty(license.getAccessKey()))
                {
                    continue;
                }
                if (parent.equals(license.getAccessKey()))
                {
                    result.add(license.getAccessKey());
                }
            }

            for (LicenseRecord product : this.products)
            {
                if (IGLU.isNullOrEmpty(product.getEdition()))
                {
                    continue;
                }
                if (parent.equals(product.getEdition()))
                {
                    result.add(product.getEdition());
                }
            }
        }

        return result;
    }

    public void clearProducts()
    {
        products = new ArrayList<LicenseRecord>();
    }

    /**
     * Moves the installed licenses back into licenses and clears every Installed flag. products is
     * left untouched.
     */
    public void resetLicenses()
    {
        // Merging first lets the loop below also demote the formerly installed entries.
        this.licenses.addAll(this.installedLicenses);
        this.installedLicenses = new ArrayList<LicenseInfo>();

        for (LicenseInfo data : this.licenses)
        {
            if (data.getStatus() == InstallState.Installed)
            {
                data.setStatus(InstallState.NotInstalled);
            }
        }
    }

    /**
     * True when any license, installed or not, names name as its parent access key; whether name
     * itself exists is not checked.
     */
    private boolean hasLicense(String name)
    {
        for (LicenseInfo info : this.licenses)
        {
            String parent = info.getParentAccessKey();
            if (IGLU.isNullOrEmpty(parent))
            {
                continue;
            }
            if (parent.equals(name))
            {
                return true;
            }
        }

        for (LicenseInfo info : this.installedLicenses)
        {
            String parent = info.getParentAccessKey();
            if (IGLU.isNullOrEmpty(parent))
            {
                continue;
            }
            if (parent.equals(name))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Only when hasLicense finds a child of name, collects the product names of licenses whose
     * access key equals name and of product records whose edition equals name, keeping those that
     * pass matchesHardware. Each is prefixed by a newline and "  - ", so matches A and B give "\n
     * - A\n  - B"; no child or no match gives an empty string.
     */
    public String describeLicense(String name)
    {
        String result = "";

        if (hasLicense(name))
        {
            ArrayList<String> productNames = new ArrayList<String>();

            for (LicenseInfo license : this.licenses)
            {
                if (IGLU.isNullOrEmpty(license.getAccessKey()))
                {
                    continue;
                }
                if (license.getAccessKey().equals(name))
                {
                    if (license.matchesHardware())
                    {
                        productNames.add(license.getProductName());
                    }
                }
            }

            for (LicenseRecord license : this.products)
            {
                if (IGLU.isNullOrEmpty(license.getEdition()))
                {
                    continue;
                }
                if (license.getEdition().equals(name))
                {
                    if (license.matchesHardware())
                    {
                        productNames.add(license.getProductName());
                    }
                }
            }

            for (String product : productNames)
            {
                result += "\n  - " + product;
            }
        }

        return result;
    }
}
