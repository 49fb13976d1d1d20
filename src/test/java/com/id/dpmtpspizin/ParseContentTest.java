/*
 * Feeds ParseContent sample login responses and checks what a fresh PreferenceHelper then reports,
 * plus how success and error messages are read.
 */
package com.id.dpmtpspizin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login responses read by ParseContent and kept through PreferenceHelper. */
@RunWith(RobolectricTestRunner.class)
public class ParseContentTest {

    @Test
    public void readsAndKeepsLoginResponse() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ParseContent parse = new ParseContent(activity);

        parse.saveInfo("{\"status\":\"true\",\"data\":[{\"email\":\"a@x.id\",\"pnID\":\"7\"},"
                + "{\"email\":\"b@x.id\",\"pnID\":\"9\"}]}");
        PreferenceHelper prefs = new PreferenceHelper(activity);
        assertTrue(prefs.getIsLogin());
        assertEquals("b@x.id", prefs.getName());
        assertEquals("9", prefs.getId());

        assertTrue(parse.isSuccess("{\"status\":\"true\"}"));
        assertFalse(parse.isSuccess("{\"status\":\"false\"}"));
        // Input that is not JSON counts as failure rather than throwing, and its error message
        // falls back to Login Invalid!.
        assertFalse(parse.isSuccess("not json"));
        assertEquals("Sandi salah", parse.getErrorMessage("{\"status\":\"false\",\"message\":\"Sandi salah\"}"));
        assertEquals("Login Invalid!", parse.getErrorMessage("not json"));
    }
}
