/*
 * Checks that the search screen starts MenuTracking only once a number is typed and passes that
 * number on. Also checks that MenuTracking shows the number and starts Q1 with it and the nine
 * questions.
 */
package com.id.dpmtpspizin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search (PencarianData) and the tracking menu (MenuTracking) that it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchOpensMenuTrackingOnlyWithANumber() {
        PencarianData cari = Robolectric.buildActivity(PencarianData.class).setup().get();
        // With the field still empty, no activity may be started.
        cari.findViewById(R.id.btn_cari_status_berkas).performClick();
        assertNull(shadowOf(cari).getNextStartedActivity());

        ((EditText) cari.findViewById(R.id.text_cari_berkas)).setText("IZN-0042");
        cari.findViewById(R.id.btn_cari_status_berkas).performClick();
        Intent menu = shadowOf(cari).getNextStartedActivity();
        assertEquals(MenuTracking.class.getName(), menu.getComponent().getClassName());
        assertEquals("IZN-0042", menu.getStringExtra("nopendaftaran"));
    }

    @Test
    public void trackingMenuStartsSurveyWithNumberAndQuestions() {
        // MenuTracking is built straight from an intent carrying the nopendaftaran extra, the key
        // the first test shows the search screen sets.
        Intent menu = new Intent().putExtra("nopendaftaran", "IZN-0042");
        MenuTracking tracking = Robolectric.buildActivity(MenuTracking.class, menu).setup().get();
        assertEquals("IZN-0042",
                ((TextView) tracking.findViewById(R.id.text_no_pendaftaran)).getText().toString());

        tracking.findViewById(R.id.btn_isi_kuesioner).performClick();
        Intent q1 = shadowOf(tracking).getNextStartedActivity();
        assertEquals(Q1.class.getName(), q1.getComponent().getClassName());
        // The key changes case here, because MenuTracking forwards the number as noPendaftaran.
        assertEquals("IZN-0042", q1.getStringExtra("noPendaftaran"));
        String[] pertanyaan = tracking.getResources().getStringArray(R.array.pertanyaan);
        assertEquals(9, pertanyaan.length);
        // Question i of the array must arrive as tanyo(i+1), so pertanyaan[0] is tanyo1 and
        // pertanyaan[8] is tanyo9.
        for (int i = 0; i < 9; i++) {
            assertEquals(pertanyaan[i], q1.getStringExtra("tanyo" + (i + 1)));
        }
    }
}
