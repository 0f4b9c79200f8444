/*
 * Checks the important numbers screen. It builds its list only when CALL_PHONE is held, and unlike
 * the other rows, its IMEI row uses ACTION_DIAL rather than ACTION_CALL.
 */
package com.ralvetix.MobileOperators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The important numbers screen, tile 11 of the home grid. */
@RunWith(RobolectricTestRunner.class)
public class ImpActivityTest {

    @Test
    public void withCallPhoneRowsCallAndTheImeiRowOpensTheDialer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ImpActivity activity = Robolectric.buildActivity(ImpActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(12, list.getAdapter().getCount());

        // Each entry is a position, the expected action and the expected URI; in row 11 each '#'
        // of the code is encoded as %23.
        String[][] rows = {
                {"0", Intent.ACTION_CALL, "tel:100"},
                {"7", Intent.ACTION_CALL, "tel:08888888888"},
                {"10", Intent.ACTION_CALL, "tel:*99%23"},
                {"11", Intent.ACTION_DIAL, "tel:*%2306%23"},
        };
        for (String[] row : rows) {
            int position = Integer.parseInt(row[0]);
            // Each tap's intent is read before the next tap, so exactly one intent is pending.
            list.performItemClick(null, position, position);
            Intent started = shadow.getNextStartedActivity();
            assertEquals(row[0], row[1], started.getAction());
            assertEquals(row[0], row[2], started.getDataString());
        }
    }

    @Test
    public void withoutCallPhoneTheListIsEmptyUntilTheAskedForGrant() {
        ActivityController<ImpActivity> controller = Robolectric.buildActivity(ImpActivity.class).setup();
        ImpActivity activity = controller.get();
        // Without the grant the screen sets no adapter and asks for CALL_PHONE at once.
        assertNull(((ListView) activity.findViewById(R.id.list)).getAdapter());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Runs work the screen posted to the main thread before the list is checked. The list is
        // looked up again through controller.get(), which returns the controller's current
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ListView) controller.get().findViewById(R.id.list)).getAdapter());

        // Granted on the application before reporting GRANTED, so a later checkSelfPermission
        // agrees with the result that is passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the grant the list holds all twelve rows.
        assertEquals(12, ((ListView) controller.get().findViewById(R.id.list)).getAdapter().getCount());
    }
}
