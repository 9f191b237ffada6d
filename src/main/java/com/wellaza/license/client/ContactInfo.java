/*
 * Copies a Contact's ID and name into a new object paired with a key string and the owning
 * session; setContact passes the email as that key.
 */
package com.wellaza.license.client;

import com.wellaza.licservices.Contact;

class ContactInfo extends Contact
{
    private String key = "";
    final LicenseSession owner;

    public String getKey()
    {
        return this.key;
    }

    public ContactInfo(LicenseSession owner, Contact contact, String key)
    {
        this.owner = owner;
        this.contactID = contact.getContactID();
        this.name = contact.getName();
        this.key = key;
    }
}
