/*
 * Runs the same checks over every operator screen from one table. Each screen is built fresh
 * through Robolectric, and its action bar, one list row and the intents from a row tap and both
 * buttons are compared with that screen's table row. Robolectric denies permissions until they are
 * granted, so the granted and missing CALL_PHONE paths are separate tests. Each click's started
 * intent is read right after it, so only one is pending at a time.
 */
package com.ralvetix.MobileOperators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The eleven operator screens: action bar, list rows, a row tap and both buttons. */
@RunWith(RobolectricTestRunner.class)
public class CodeScreensTest {

    /** Screen, title, rows, a row, its label, its toast prefix, its tel: URI, balance URI, site. */
    private static final Object[][] SCREENS = {
            {AirtelActivity.class, "Airtel", 24, 3, "My Airtel My Offer\n*121#", "Requesting for ", "tel:*121%23", "tel:*123%23", "http://www.airtel.in"},
            {VodaphoneActivity.class, "Vodafone", 15, 6, "Vodaphone Customer Care\n199", "Requesting for ", "tel:199", "tel:*111%23", "https://www.vodafone.in/"},
            {IdeaActivity.class, "Idea", 13, 10, "Deactivate Value Added Services\n155223", "", "tel:155223", "tel:*121%23", "http://www.ideacellular.com"},
            {AircelActivity.class, "Aircel", 10, 3, "Loan Balance - Extra Credit Service\n*121*7#", "Requesting for ", "tel:*121*7%23", "tel:*125%23", "http://www.aircel.com"},
            {JioActivity.class, "Jio", 6, 4, "Jio Customer Care (Toll Free)\n1800-889-9999", "Requesting for ", "tel:18008899999", "tel:*333%23", "http://www.jio.com"},
            {DocomoActivity.class, "Docomo", 21, 7, "To know daily SMS count\n*191*9*3#", "", "tel:*191*9*3%23", "tel:*111%23", "http://www.tatadocomo.com"},
            {BsnlActivity.class, "BSNL", 12, 8, "GSM Customer Care\n1800-180-1503", "Requesting for ", "tel:18001801503", "tel:*123%23", "http://www.bsnl.co.in"},
            {RelianceActivity.class, "Reliance", 19, 2, "Check GPRS or internet Balance\n*333*1*3*# or *367*3#", "Requesting for ", "tel:*333*1*3*%23", "tel:*367%23", "http://www.rcom.co.in"},
            {TelenorActivity.class, "Telenor", 11, 10, "UPI - Send/Receive Money (Bank Linked)\n*99#", "Requesting for ", "tel:*99%23", "tel:*222*2%23", "http://www.telenor.in"},
            {MtsActivity.class, "MTS", 10, 1, "MTS Customer Care\n199", "Requesting for ", "tel:199", "tel:*123%23", "http://www.mtsindia.in"},
            {MtnlActivity.class, "MTNL", 9, 4, "Know your MTNL number\n*8888#", "Requesting for ", "tel:*8888%23", "tel:*444%23", "http://www.mtnl.net.in"},
    };

    @Test
    public void eachScreenDialsItsCodesAndOpensItsSite() {
        // Granted on the application before any screen is built, so every checkSelfPermission in
        // the loop passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        for (Object[] s : SCREENS) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            ShadowActivity shadow = shadowOf(activity);
            String name = (String) s[1];

            ActionBar bar = activity.getActionBar();
            assertEquals(name, ((TextView) bar.getCustomView()).getText().toString());
            // Masks the two flags so only their state is compared: custom view shown, title
            // hidden.
            assertEquals(name, ActionBar.DISPLAY_SHOW_CUSTOM,
                    bar.getDisplayOptions() & (ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE));
            // android.R.id.home is the action bar's icon view, expected to show the tower image.
            ImageView home = (ImageView) activity.getWindow().getDecorView().findViewById(android.R.id.home);
            assertEquals(name, R.mipmap.tower, shadowOf(home.getDrawable()).getCreatedFromResId());

            ListView list = (ListView) activity.findViewById(R.id.list);
            assertEquals(name, s[2], list.getAdapter().getCount());
            int row = (Integer) s[3];
            // A null convertView makes the adapter inflate a new row, so the row is built from
            // scratch.
            View rowView = list.getAdapter().getView(row, null, list);
            assertEquals(name, s[4], ((TextView) rowView.findViewById(R.id.txt)).getText().toString());
            assertEquals(name, R.mipmap.call7,
                    shadowOf(((ImageView) rowView.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());

            // Clicks the row's position with the position as id, which runs the screen's
            // OnItemClickListener.
            list.performItemClick(rowView, row, row);
            // The toast is the prefix plus the label; the Idea and Docomo rows have an empty
            // prefix, so their toast is the bare label.
            assertEquals(name, s[5] + (String) s[4], ShadowToast.getTextOfLatestToast());
            assertCall(name, s[6], shadow.getNextStartedActivity());

            activity.findViewById(R.id.button2).performClick();
            assertEquals(name, "Requesting for Balance...", ShadowToast.getTextOfLatestToast());
            // Balance URIs end in %23 because the screens encode '#' before building the tel: URI.
            assertCall(name, s[7], shadow.getNextStartedActivity());

            activity.findViewById(R.id.button1).performClick();
            Intent site = shadow.getNextStartedActivity();
            assertEquals(name, Intent.ACTION_VIEW, site.getAction());
            // The site link is compared as a whole string, trailing slash included.
            assertEquals(name, s[8], site.getDataString());
        }
    }

    /**
     * Checks for null first, so a tap that started nothing fails with the screen's name instead of
     * a NullPointerException.
     */
    private static void assertCall(String name, Object uri, Intent call) {
        assertNotNull(name, call);
        assertEquals(name, Intent.ACTION_CALL, call.getAction());
        assertEquals(name, uri, call.getDataString());
    }

    @Test
    public void withoutCallPhoneTheToastShowsAndNothingIsDialed() {
        // No grant here, so Robolectric's checkSelfPermission reports CALL_PHONE as denied.
        AirtelActivity activity = Robolectric.buildActivity(AirtelActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);

        // A null row view is passed; the click still reaches the listener with position 0.
        list.performItemClick(null, 0, 0);
        assertEquals("Requesting for Airtel Customer care\n121", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button2).performClick();
        assertEquals("Requesting for Balance...", ShadowToast.getTextOfLatestToast());

        // Exactly two toasts: one per tap, shown even though no call follows.
        assertEquals(2, ShadowToast.shownToastCount());
        // Drains every started intent; none may be a call.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }
    }

    @Test
    public void withoutCallPhoneEachRowTapAndBalanceButtonAsksForIt() {
        for (Object[] s : SCREENS) {
            for (int button = 0; button < 2; button++) {
                @SuppressWarnings("unchecked")
                Activity activity = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
                if (button == 0) {
                    ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 0, 0);
                } else {
                    activity.findViewById(R.id.button2).performClick();
                }
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                assertNotNull(s[1] + " " + button, request);
                assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
            }
        }
    }

    @Test
    public void relianceCustomerCareRowDialsThePlainCodeItShows() {
        // Row 16's label ends in *369 with no '#', and the expected URI has no %23, so no encoded
        // hash is added to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RelianceActivity activity = Robolectric.buildActivity(RelianceActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 16, 16);
        assertEquals("Requesting for Reliance Customer care\n*369", ShadowToast.getTextOfLatestToast());
        assertCall("Reliance", "tel:*369", shadowOf(activity).getNextStartedActivity());
    }
}
