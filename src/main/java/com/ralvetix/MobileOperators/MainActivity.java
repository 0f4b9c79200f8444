/*
 * Shows the launcher screen: a banner ad above a grid, where tapping cells 0 to 11 opens the
 * matching operator screen and any other cell shows a toast. Before the layout is set, onCreate
 * checks the call permission. If that permission is missing, it also asks for the internet and
 * network-state permissions. The options menu opens the About screen or an email chooser for
 * feedback.
 */
package com.ralvetix.MobileOperators;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
	private AdView mAdView;
	/**
	 * This field is never assigned, so it keeps the int default 0, and every permission request
	 * below is made with request code 0.
	 */
	int MY_PERMISSIONS_REQUEST;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		
		// Only the call permission is checked. The internet and network-state requests are issued
		// only when it is missing, and all three go out back to back with the same code.
		if (ContextCompat.checkSelfPermission(this,
			android.Manifest.permission.CALL_PHONE)
			!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
				new String[]{android.Manifest.permission.CALL_PHONE},
				MY_PERMISSIONS_REQUEST);

			ActivityCompat.requestPermissions(this,
				new String[]{android.Manifest.permission.INTERNET},
				MY_PERMISSIONS_REQUEST);

			ActivityCompat.requestPermissions(this,
				new String[]{android.Manifest.permission.ACCESS_NETWORK_STATE},
				MY_PERMISSIONS_REQUEST);
		}

        super.onCreate(savedInstanceState);
        // Portrait is locked right after super.onCreate, so rotating the device does not rebuild
        // the grid in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main);
		
		// The ad view lives in activity_main, so this lookup has to come after setContentView or
		// findViewById would return null.
		mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        GridView gridview = (GridView) findViewById(R.id.gridview);
        // The click switch below assumes ImageAdapter lists its cells in the same order, with
        // positions 0 to 11 each tied to one operator activity.
        gridview.setAdapter(new ImageAdapter(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
				public void onItemClick(AdapterView<?> parent, View v,
										int position, long id) {


				// Each case builds an explicit intent from the application context and starts it.
				// For example, a tap on the last of the twelve cells gives position 11 and opens
				// ImpActivity, while position 12 or higher falls to the toast.
				switch(position){
					case 0:
						Intent i0 = new Intent(getApplicationContext(),AirtelActivity.class);
						startActivity(i0);
						break;
					case 1:
						Intent i1 = new Intent(getApplicationContext(),VodaphoneActivity.class); startActivity(i1);
						break;
					case 2:
						Intent i2 = new Intent(getApplicationContext(),IdeaActivity.class);
						startActivity(i2);
						break;
					case 3:
						Intent i3 = new Intent(getApplicationContext(),AircelActivity.class);
						startActivity(i3);
						break;
					case 4:
						Intent i4 = new Intent(getApplicationContext(),JioActivity.class);
						startActivity(i4);
						break;
					case 5:
						Intent i5 = new Intent(getApplicationContext(),DocomoActivity.class);
						startActivity(i5);
						break;	
					case 6:
						Intent i6 = new Intent(getApplicationContext(),BsnlActivity.class);
						startActivity(i6);
						break;
					case 7:
						Intent i7 = new Intent(getApplicationContext(),RelianceActivity.class);
						startActivity(i7);
						break;
					case 8:
						Intent i8 = new Intent(getApplicationContext(),TelenorActivity.class);
						startActivity(i8);
						break;	
					case 9:
						Intent i9 = new Intent(getApplicationContext(),MtsActivity.class);
						startActivity(i9);
						break;
					case 10:
						Intent i10 = new Intent(getApplicationContext(),MtnlActivity.class);
						startActivity(i10);
						break;	
					case 11:
						Intent i11 = new Intent(getApplicationContext(),ImpActivity.class);
						startActivity(i11);
						break;																
					default:
						Toast.makeText(getApplicationContext(), "X is unknown.", Toast.LENGTH_SHORT).show();
						break;
				}
				}
            });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		
        // Returning true lets the inflated menu be shown.
        return true;
    }
   
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
        switch (item.getItemId()) {
            // The settings item and any unmatched item id both open About, and every path returns
            // true to mark the selection handled.
            case R.id.action_settings:
			Intent intent = new Intent(this, About.class);
            startActivity(intent);
            return true;
            
			case R.id.contact_us:
			/* Create the Intent */
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto","feedback@developer.example", null));
            // ACTION_SENDTO with a mailto URI narrows the chooser to email apps. Only the subject
            // is prefilled; no body extra is set.
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback/Query - Indian Mobile Operators " +
                    "USSD Codes App");

			/* Send it off to the Activity-Chooser */
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
            return true;

            default:
            Intent intent1 = new Intent(this, About.class);
            startActivity(intent1);
        }

        return true;
    }
}
