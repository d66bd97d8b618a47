package com.cyvavan.home.me.bean;

import java.util.List;

/** Customer service contact details of one entry (e.g. "CONTACT_HOME", "CONTACT_HELP_CENTER"). */
public class ContactLocalBean {

    /** The rows of the contact pop-up. */
    private List<Contact> contactList;

    public List<Contact> getContactList() {
        return contactList;
    }

    /** One contact row: its title and a phone number or e-mail address. */
    public static class Contact {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
