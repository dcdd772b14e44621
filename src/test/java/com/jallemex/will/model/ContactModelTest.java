/*
 * Parses a minimal contact with the app's Gson for quoted and bare 1 and 0 and for true and false,
 * so its reading of is_urgent must accept all three JSON kinds.
 */
package com.jallemex.will.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallemex.will.app.net.GsonProvider;

import org.junit.Test;

/**
 * is_urgent comes as a boolean, a number or a string.
 */
public class ContactModelTest {

    @Test
    public void urgentFlagReadsNumbersStringsAndBooleans() {
        assertTrue(contact("\"1\"").is_urgent);
        assertTrue(contact("1").is_urgent);
        assertTrue(contact("true").is_urgent);
        assertFalse(contact("\"0\"").is_urgent);
        assertFalse(contact("0").is_urgent);
        assertFalse(contact("false").is_urgent);
    }

    private static ContactModel contact(String urgent) {
        // The argument is spliced in raw, so "\"1\"" becomes a JSON string and "1" a number.
        return GsonProvider.getGson().fromJson("{\"id\":\"c1\",\"is_urgent\":" + urgent + "}", ContactModel.class);
    }
}
