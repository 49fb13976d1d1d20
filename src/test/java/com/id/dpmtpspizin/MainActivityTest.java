/*
 * Starts MainActivity from the app's launch intent, checks that each of the three pages shows its
 * step text, and checks that the search button starts PencarianData.
 */
package com.id.dpmtpspizin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start: the launcher from the manifest shows the step pages and opens the search. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsStepPagesAndOpensSearch() {
        // Resolving through the package manager checks the manifest's launcher entry, not just
        // that MainActivity can be built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.id.dpmtpspizin");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        int[] texts = {R.string.langkah_1, R.string.langkah_3, R.string.langkah_final};
        for (int i = 0; i < texts.length; i++) {
            // No smooth scroll is used, and idling the main looper runs the pending fragment
            // transactions so the page's view exists before it is read.
            pager.setCurrentItem(i, false);
            shadowOf(main.getMainLooper()).idle();
            // MainActivity's adapter returns its stored instance, so this is the attached fragment
            // and its view is the one on screen.
            TextView page = (TextView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertEquals(main.getString(texts[i]), page.getText().toString());
            assertTrue(page.isShown());
        }

        main.findViewById(R.id.btn_cari).performClick();
        assertEquals(PencarianData.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
