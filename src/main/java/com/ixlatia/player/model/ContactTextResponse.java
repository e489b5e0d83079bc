/*
 * A Gson model of the contact-text answer: the data array fills contacts, and each element keeps
 * only its text field. getContacts returns null when the answer has no data key.
 */
package com.ixlatia.player.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The portal's contact-text answer: {"data": [{"text": ...}, ...]}. */
public final class ContactTextResponse {
    @SerializedName("data")
    private List<ContactItem> contacts;

    public List<ContactItem> getContacts() {
        return contacts;
    }

    public static final class ContactItem {
        private String text;

        public String getText() {
            return text;
        }
    }
}
