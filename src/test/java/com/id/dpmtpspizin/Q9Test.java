/*
 * Drives the last survey screen end to end against a local Simpel2Server whose address goes in the
 * simpel2.server system property. One test runs with the server up and checks the posted form
 * fields, the thanks dialog and the return to MainActivity. The other runs with nothing listening
 * and checks the error toast. tearDown clears the property and stops any server that was started.
 */
package com.id.dpmtpspizin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import simpel2.Simpel2Server;

/** Q9 submits the survey to the simpel2 server that "simpel2.server" points at. */
@RunWith(RobolectricTestRunner.class)
public class Q9Test {

    private Simpel2Server server;

    @After
    public void tearDown() {
        System.clearProperty("simpel2.server");
        if (server != null) {
            server.stop();
        }
    }

    /** Q9 as Q8 starts it after answers 1 to 8, rated 3 and sent with Next. */
    private Q9 rateAndSend() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Q8.class)
                .putExtra("noPendaftaran", "IZN/7 42").putExtra("tanyo9", "Sarana?");
        for (int i = 1; i <= 7; i++) {
            // i % 4 + 1 gives ans1 to ans7 the values 2, 3, 4, 1, 2, 3, 4, so with Q8 rated 2 and
            // Q9 rated 3 the nine answers are those in the answers array below.
            intent.putExtra("ans" + i, String.valueOf(i % 4 + 1));
        }
        Q8 q8 = Robolectric.buildActivity(Q8.class, intent).setup().get();
        ((EmojiRatingBar) q8.findViewById(R.id.emojiratingbar)).setRating(2);
        q8.findViewById(R.id.btnNext).performClick();
        Q9 q9 = Robolectric.buildActivity(Q9.class, shadowOf(q8).getNextStartedActivity()).setup().get();
        assertEquals("Sarana?", ((TextView) q9.findViewById(R.id.title)).getText().toString());
        ((EmojiRatingBar) q9.findViewById(R.id.emojiratingbar)).setRating(3);
        q9.findViewById(R.id.btnNext).performClick();
        return q9;
    }

    private static void waitFor(Q9 q9, BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times at 50 ms, about 5 seconds, idling the main looper each time so
        // work posted back to it runs; it does not fail on timeout, and the assertions after it
        // do.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(q9.getMainLooper()).idle();
        }
    }

    @Test
    public void submissionReachesServerAndThanksLeadsHome() throws Exception {
        server = new Simpel2Server(0);
        System.setProperty("simpel2.server", "http://127.0.0.1:" + server.port());
        Q9 q9 = rateAndSend();
        waitFor(q9, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Map<String, String> sent = server.submission("IZN/7 42");
        assertNotNull(sent);
        assertEquals("IZN/7 42", sent.get("noPendaftaran"));
        // The form field names skip 2 and 10, so the nine answers are expected under fields 1, 3
        // to 9 and 11.
        String[] fields = {"1", "3", "4", "5", "6", "7", "8", "9", "11"};
        String[] answers = {"2", "3", "4", "1", "2", "3", "4", "2", "3"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(answers[i], sent.get(fields[i]));
        }

        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("Terimakasih telah mengisi kuesioner IKM",
                ((TextView) thanks.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) thanks).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(q9.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(q9).getNextStartedActivity().getComponent().getClassName());
        assertTrue(q9.isFinishing());
    }

    @Test
    public void unreachableServerShowsErrorToast() throws Exception {
        int freePort;
        // The socket is closed when the block ends, leaving a port with nothing bound to it, so
        // the connection attempt is expected to fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        System.setProperty("simpel2.server", "http://127.0.0.1:" + freePort);
        Q9 q9 = rateAndSend();
        waitFor(q9, () -> ShadowToast.getTextOfLatestToast() != null);

        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.contains("NoConnectionError"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
