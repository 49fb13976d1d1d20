/*
 * Walks the questionnaire screens from the tracking menu, building each screen from the intent the
 * previous one started. It checks the question shown, the word for each rating, the carried extras
 * and the slide animations both ways. A second test checks that Next without a rating opens
 * nothing and shows the error dialog.
 */
package com.id.dpmtpspizin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The survey screens Q1 to Q8, walked as a user walks them from the tracking menu. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    /**
     * A raw Class array, since Java cannot create an array of a generic type; Q9 is listed only as
     * the expected target of Q8.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends AppCompatActivity>[] SCREENS = new Class[] {Q1.class,
            Q2.class, Q3.class, Q4.class, Q5.class, Q6.class, Q7.class, Q8.class, Q9.class};

    /**
     * Going through MenuTracking gives Q1 the same extras a user's path would produce, rather than
     * a hand-built intent.
     */
    static Intent startSurvey(String number) {
        Intent menu = new Intent().putExtra("nopendaftaran", number);
        MenuTracking tracking = Robolectric.buildActivity(MenuTracking.class, menu).setup().get();
        tracking.findViewById(R.id.btn_isi_kuesioner).performClick();
        return shadowOf(tracking).getNextStartedActivity();
    }

    static String text(AppCompatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void walkThroughQ1ToQ8CarriesEveryAnswerToQ9() {
        // ratings[i] is set on screen i and words[i] is the text expected for it; for example, 3
        // on Q1 shows Mudah and 1 on Q2 shows Tidak Baik.
        int[] ratings = {3, 1, 2, 4, 1, 2, 3, 4};
        String[] words = {"Mudah", "Tidak Baik", "Cukup Cepat", "Sangat Murah/Gratis",
                "Tidak Memuaskan", "Kurang Mampu", "Baik", "Sangat Baik"};
        Intent intent = startSurvey("IZN-0042");
        String[] pertanyaan = RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.pertanyaan);

        for (int i = 0; i < 8; i++) {
            AppCompatActivity screen = Robolectric.buildActivity(SCREENS[i], intent).setup().get();
            assertEquals(pertanyaan[i], text(screen, R.id.title));
            ((EmojiRatingBar) screen.findViewById(R.id.emojiratingbar)).setRating(ratings[i]);
            assertEquals(words[i], text(screen, R.id.message));

            screen.findViewById(R.id.btnNext).performClick();
            ShadowActivity shadow = shadowOf(screen);
            assertEquals(R.anim.slide_from_right, shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.slide_to_left, shadow.getPendingTransitionExitAnimationResourceId());
            // The started intent becomes the next screen's intent, so each later screen only sees
            // what the earlier ones forwarded.
            intent = shadow.getNextStartedActivity();
            assertEquals(SCREENS[i + 1].getName(), intent.getComponent().getClassName());
            assertEquals("IZN-0042", intent.getStringExtra("noPendaftaran"));
            assertEquals(pertanyaan[8], intent.getStringExtra("tanyo9"));
            // Every answer so far must be forwarded, not just the newest: after Q3 the intent
            // holds ans1 to ans3 as 3, 1 and 2.
            for (int j = 0; j <= i; j++) {
                assertEquals(String.valueOf(ratings[j]), intent.getStringExtra("ans" + (j + 1)));
            }

            // Back overwrites the recorded pending transition, so the reverse slide is checked on
            // the same shadow.
            screen.onBackPressed();
            assertEquals(R.anim.slide_from_left, shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.slide_to_right, shadow.getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void nextWithoutRatingShowsDialogAndOpensNothing() {
        for (int i = 0; i < 8; i++) {
            // Built with no extras; the message is expected to show msg_err before anything is
            // rated.
            AppCompatActivity screen = Robolectric.buildActivity(SCREENS[i]).setup().get();
            assertEquals(screen.getString(R.string.msg_err), text(screen, R.id.message));
            screen.findViewById(R.id.btnNext).performClick();
            // Idling runs the pending fragment transaction so the dialog fragment can be found by
            // its tag.
            shadowOf(screen.getMainLooper()).idle();

            assertNull(shadowOf(screen).getNextStartedActivity());
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager()
                    .findFragmentByTag("CustomDialogFragment");
            assertNotNull(dialog);
            Dialog shown = dialog.getDialog();
            assertEquals(screen.getString(R.string.msg_err),
                    ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        }
    }
}
