/*
 * Lists one operator's short codes and service numbers. The web labels and imageId icons feed a
 * CustomList, and tapping a row dials the number for that position. A website button opens the
 * browser, and a balance button dials *123# straight away. Each dial checks CALL_PHONE first;
 * without it, the permission is requested with code 0 and nothing is called. The menu handling
 * matches the other screens: About for most items, an email chooser for contact_us.
 */
package com.ralvetix.MobileOperators;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MtsActivity extends Activity {

	private AdView mAdView;
	
	/**
	 * The text after the newline is what the user sees as the code. The index order must stay in
	 * step with the click switch and with imageId, ten entries in all.
	 */
	String[] web = {
		"MTS Balance Check\n*123#",
		"MTS Customer Care\n199",
		"MTS Voice Portal\n55555",
		"MTS Caller Tunes\n55777",
		"Manage MTS Account (Toll Free)\n177",
		"MTS Complaints (Toll Free)\n*198",
		"Customer Care (Toll Free)\n125",
		"VAS - Customer Care (Toll Free)\n155",
		"MTS Internet Services\n111",
		"UPI - Send/Receive Money (Bank Linked)\n*99#"

	} ;

	/**
	 * Holds ten copies of the same icon, one per label, so CustomList can read both arrays at the
	 * same row index.
	 */
	Integer[] imageId = {
		R.mipmap.call7, 
			R.mipmap.call7, 
			R.mipmap.call7, 
			R.mipmap.call7,
			R.mipmap.call7,
			R.mipmap.call7,
			R.mipmap.call7,
			R.mipmap.call7,
			R.mipmap.call7,
			R.mipmap.call7
	};
	ListView list;


	/**
	 * Invoked by the Android system to initialize the contents of the menu.
	 * Initialize the menu here.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
		protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			// Setting the layout must precede every findViewById call below, since the ad view,
			// buttons and list all come from it.
			setContentView(R.layout.mts);

			mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			ActionBar ab = getActionBar();

			// The title is hidden and view_mts is shown instead. With the home button disabled,
			// tapping the icon does nothing.
			ab.setIcon(R.mipmap.tower);
			ab.setHomeButtonEnabled(false);

			ab.setDisplayShowTitleEnabled(false);
			ab.setDisplayShowCustomEnabled(true);
			ab.setCustomView(R.layout.view_mts);

			findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Uri uri = Uri.parse("http://www.mtsindia.in");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				});


			findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						Toast.makeText(MtsActivity.this, "Requesting for Balance...", Toast.LENGTH_SHORT)
							.show();

						// Only dial once the call permission has been granted
						if (ActivityCompat.checkSelfPermission(MtsActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
							// The # is percent-encoded to %23 so the dial string survives as
							// tel:*123%23; left raw, the URI parser would treat it as a fragment
							// and cut it off.
							startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode(
										"#"))));
						} else {
							ActivityCompat.requestPermissions(MtsActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
						}
					}
				});

			// The adapter gets both arrays, so the row position passed to onItemClick indexes web
			// here and the switch below.
			CustomList adapter = new

				CustomList(MtsActivity.this, web, imageId);
			list = (ListView) findViewById(R.id.list);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							// The toast appears even when the permission is missing, and in that
							// case the permission is asked for and no call is placed.
							Toast.makeText(MtsActivity.this, "Requesting for " + web[position],
										   Toast.LENGTH_SHORT).show();
							if (ActivityCompat.checkSelfPermission(MtsActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

								Intent callIntent = new Intent(Intent.ACTION_CALL);
								// Only codes that end in # get the encoded suffix. For example,
								// position 5 yields tel:*198%23, while position 4 dials tel:177 as
								// plain digits.
								switch (position) {
									case 0:
										startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode(
													"#"))));
										break;
									case 1:
										startActivity(callIntent.setData(Uri.parse("tel:199")));
										break;
									case 2:
										startActivity(callIntent.setData(Uri.parse("tel:55555")));
										break;
									case 3:
										startActivity(callIntent.setData(Uri.parse("tel:55777")));
										break;
									case 4:
										startActivity(callIntent.setData(Uri.parse("tel:177")));
										break;
									case 5:
										startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*198") + Uri.encode(
													"#"))));
										break;
									case 6:
										startActivity(callIntent.setData(Uri.parse("tel:125")));
										break;
									case 7:
										startActivity(callIntent.setData(Uri.parse("tel:155")));
										break;
									case 8:
										startActivity(callIntent.setData(Uri.parse("tel:111")));
										break;
 									case 9:
 										startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*99") + Uri.encode(
 													"#"))));
 										break;
									// No call is made for a position without a case, even though
									// the toast above has already appeared.
									default:
										break;
								}

							} else {
								ActivityCompat.requestPermissions(MtsActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
							}

						}

				});


		}


	@Override
		public boolean onOptionsItemSelected(android.view.MenuItem item) {
			// Handle presses on the action bar items
			switch (item.getItemId()) {
				// Settings and every unrecognised item id open About, and all paths return true.
				case R.id.action_settings:
					Intent intent = new Intent(this, About.class);
					startActivity(intent);
					return true;

				case R.id.contact_us:
					/* Create the Intent */
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
								"mailto","feedback@developer.example", null));
					// The subject is split across three literals that join into one line, and the
					// chooser then asks which mail app to use.
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback/Query - " +
										 "Indian Mobile Operators " +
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
