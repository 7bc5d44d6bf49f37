/*
 * Opens the tutorial from a fresh start and walks it either page by page with Next or at once with
 * Skip. Both paths end the first run and return the user to the splash, which then goes to the
 * policy screen. The startup field holds that splash so the tutorial's result can be handed back.
 * A later launch also goes to the policy screen, which shows the ended first run was persisted.
 */
package com.dalrirel.contactdriver.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalrirel.android_framework.managers.AppVersionManager;
import com.dalrirel.contactdriver.AppTestCase;
import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.ui.policy.PolicyActivity;
import com.dalrirel.contactdriver.ui.startup.StartupActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The tutorial of the first start: its four pages, and Next and Skip, which end the first run.
 */
public class TutorialFragmentTest extends AppTestCase {

    /**
     * Indexed by page number, 0 to 3, in the order the pager shows the pages.
     */
    private static final int[] TITLES = {R.string.tutorial_page_1_title, R.string.tutorial_page_2_title,
            R.string.tutorial_page_3_title, R.string.tutorial_page_4_title};
    private static final int[] DESCRIPTIONS = {R.string.tutorial_page_1_description, R.string.tutorial_page_2_description,
            R.string.tutorial_page_3_description, R.string.tutorial_page_4_description};
    private static final int[] IMAGES = {R.drawable.tutorial_page_1, R.drawable.tutorial_page_2,
            R.drawable.tutorial_page_3, R.drawable.tutorial_page_4};

    private StartupActivity startup;

    @Test
    public void nextShowsFourPagesThenEndsFirstRunAndRoutingGoesOn() {
        TutorialActivity tutorial = openTutorial();
        ViewPager pager = tutorial.findViewById(R.id.pager);
        // Each pass checks the current page, presses Next and idles the looper so the pager has
        // moved before the next check.
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertEquals(tutorial.getString(TITLES[page]), ((TextView) tutorial.findViewById(R.id.txt_title)).getText().toString());
            assertEquals(tutorial.getString(DESCRIPTIONS[page]), ((TextView) tutorial.findViewById(R.id.txt_description)).getText().toString());
            // Page fragments are found by the tag the pager adapter gives them,
            // "android:switcher:" plus the pager id and the page index.
            ImageView image = tutorial.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView().findViewById(R.id.img_page);
            assertEquals(IMAGES[page], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(page, darkDotOf(tutorial.findViewById(R.id.page_indicator_view)));
            // Skip shows on pages 0 to 2 and is hidden on the last page.
            assertEquals(page < 3, tutorial.findViewById(R.id.skip_button).getVisibility() == View.VISIBLE);
            tutorial.findViewById(R.id.next_button).performClick();
            idle();
        }
        // The fourth Next, pressed on the last page, sets RESULT_OK, and afterwards no version
        // change is reported, so the run is marked ended and the version stored.
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());
        assertEquals(AppVersionManager.APP_VERSION_NO_CHANGE, new AppVersionManager().getAppVersionChangeType());
        returnResult(startup, tutorial);
        next(startup, PolicyActivity.class);
    }

    @Test
    public void skipEndsFirstRunSoALaterStartGoesPastTheTutorial() {
        TutorialActivity tutorial = openTutorial();
        tutorial.findViewById(R.id.skip_button).performClick();
        // Skip finishes the tutorial straight away, without showing the remaining pages.
        assertTrue(tutorial.isFinishing());
        returnResult(startup, tutorial);
        next(startup, PolicyActivity.class);
        // A new splash skips the tutorial, which proves the state survived.
        StartupActivity later = launch().get();
        waitForNext(later);
        next(later, PolicyActivity.class);
    }

    private TutorialActivity openTutorial() {
        startup = launch().get();
        waitForNext(startup);
        return next(startup, TutorialActivity.class).get();
    }

    /** The page the indicator marks: the one dot it draws dark. */
    private static int darkDotOf(View indicator) {
        // Collects the paint color of each drawCircle call, in drawing order.
        List<Integer> colors = new ArrayList<>();
        // The canvas subclass records the circles instead of drawing them; the bitmap only gives
        // the canvas something to draw on.
        indicator.draw(new Canvas(Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colors.add(paint.getColor());
            }
        });
        // One dot per page.
        assertEquals(4, colors.size());
        // If no dot is dark gray this gives -1, which fails against any page index.
        return colors.indexOf(Color.DKGRAY);
    }
}
