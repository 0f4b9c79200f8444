/*
 * Checks that the home grid has twelve tiles that open the matching screens. It also checks that
 * the home screen asks for permissions only when CALL_PHONE is not already held.
 */
package com.ralvetix.MobileOperators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home screen, started as Android starts the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridOpensTheOperatorScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals(12, grid.getAdapter().getCount());
        // Tile 4 is a TextView whose text is the Jio name, as ImageAdapter builds it.
        assertEquals("Jio", ((TextView) grid.getAdapter().getView(4, null, grid)).getText().toString());

        Class<?>[] expected = {AirtelActivity.class, JioActivity.class, ImpActivity.class};
        // Three samples: the first tile, Jio, and the last tile, which opens the important numbers
        // screen.
        int[] tiles = {0, 4, 11};
        for (int i = 0; i < tiles.length; i++) {
            grid.performItemClick(null, tiles[i], tiles[i]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void asksForPermissionsOnlyWithoutCallPhone() {
        ShadowActivity.PermissionsRequest request = shadowOf(
                Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission();
        // The first permission asked for is ACCESS_NETWORK_STATE, not CALL_PHONE.
        assertEquals(Manifest.permission.ACCESS_NETWORK_STATE, request.requestedPermissions[0]);

        // Granted before the second screen is built, so its onCreate sees CALL_PHONE as held and
        // asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get())
                .getLastRequestedPermission());
    }
}
