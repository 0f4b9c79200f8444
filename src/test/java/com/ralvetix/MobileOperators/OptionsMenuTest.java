/*
 * Builds each screen through Robolectric, inflates its options menu into a RoboMenu and calls
 * onOptionsItemSelected directly, then reads the started intent. About is expected both for its
 * own item and for an id the menus do not contain. Contact Us must produce a chooser around a
 * mailto SENDTO intent with the screen's address and a fixed subject.
 */
package com.ralvetix.MobileOperators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** The options menu of the home screen and of every code screen: About and Contact Us. */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    /**
     * Each entry pairs a screen class with the feedback address its Contact Us item must use; the
     * screens use three different addresses.
     */
    private static final Object[][] SCREENS = {
            {MainActivity.class, "feedback@developer.example"},
            {AirtelActivity.class, "feedback@appmaker.example"},
            {VodaphoneActivity.class, "feedback@ussdcodes.example"},
            {IdeaActivity.class, "feedback@ussdcodes.example"},
            {AircelActivity.class, "feedback@appmaker.example"},
            {JioActivity.class, "feedback@appmaker.example"},
            {DocomoActivity.class, "feedback@ussdcodes.example"},
            {BsnlActivity.class, "feedback@appmaker.example"},
            {RelianceActivity.class, "feedback@ussdcodes.example"},
            {TelenorActivity.class, "feedback@ussdcodes.example"},
            {MtsActivity.class, "feedback@developer.example"},
            {MtnlActivity.class, "feedback@developer.example"},
            {ImpActivity.class, "feedback@ussdcodes.example"},
    };

    @SuppressWarnings("unchecked")
    private static Activity start(Object screen) {
        // setup() takes the activity through create, start and resume, so its views exist.
        return Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
    }

    @Test
    public void aboutAndAnyOtherItemOpenTheAboutScreen() {
        for (Object[] s : SCREENS) {
            Activity activity = start(s[0]);
            String name = activity.getClass().getSimpleName();
            Menu menu = new RoboMenu(activity);
            assertTrue(name, activity.onCreateOptionsMenu(menu));
            assertEquals(name, 2, menu.size());
            assertEquals(name, "About", menu.findItem(R.id.action_settings).getTitle().toString());
            assertEquals(name, "Contact Us", menu.findItem(R.id.contact_us).getTitle().toString());

            ShadowActivity shadow = shadowOf(activity);
            assertTrue(name, activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
            assertEquals(name, About.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            // android.R.id.home is not a menu item here, so it reaches the default branch, which
            // also opens About.
            assertTrue(name, activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertEquals(name, About.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        About about = Robolectric.buildActivity(About.class).setup().get();
        // innerText gathers the text of every view under the decor view, so both strings must be
        // shown somewhere on screen.
        String text = shadowOf(about.getWindow().getDecorView()).innerText();
        assertTrue(text, text.contains(about.getString(R.string.app_name)));
        assertTrue(text, text.contains(about.getString(R.string.about_text)));
    }

    @Test
    public void contactUsOffersAFeedbackEmail() {
        for (Object[] s : SCREENS) {
            Activity activity = start(s[0]);
            String name = activity.getClass().getSimpleName();
            Menu menu = new RoboMenu(activity);
            // The menu is inflated first so findItem can return the Contact Us item.
            activity.onCreateOptionsMenu(menu);
            assertTrue(name, activity.onOptionsItemSelected(menu.findItem(R.id.contact_us)));

            // The chooser is the started intent; the email itself rides in its EXTRA_INTENT.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(name, Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(name, "Send email...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
            Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(name, Intent.ACTION_SENDTO, email.getAction());
            Uri to = email.getData();
            assertEquals(name, "mailto", to.getScheme());
            // For a mailto URI the scheme-specific part is the bare address.
            assertEquals(name, s[1], to.getSchemeSpecificPart());
            assertEquals(name, "Feedback/Query - Indian Mobile Operators USSD Codes App",
                    email.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }
}
