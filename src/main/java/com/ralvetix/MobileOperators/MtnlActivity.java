/*
 * Shows one operator's list of short codes. Each row pairs a label from web with an icon from
 * imageId, and tapping a row calls the code printed on that label. Two buttons in the custom
 * action bar open the operator website in a browser or dial the balance code directly. Every dial
 * first checks CALL_PHONE and, when it is not granted, asks for it with request code 0 instead of
 * calling. The options menu mirrors the launcher's.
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

public class MtnlActivity extends Activity {

	private AdView mAdView;
	
	/**
	 * Each entry is a label, a newline, then the code shown to the user. An entry's index must
	 * match a case in the click switch below and a slot in imageId.
	 */
	String[] web = {
"Check Balance\n*444#",
"Check Internet Balance\n*446#",
"Balance and Validity Check\n*123#",
"Mobile Expiry Plan Vouchers\n*445#",
"Know your MTNL number\n*8888#",
"Customer Care/Query - GSM\n1503",
"Customer Care/Query - CDMA\n1502",
"Fault Booking/Complaint\n198",
"UPI - Send/Receive Money (Bank Linked)\n*99#"

	} ;

	/**
	 * Holds one icon per label, all the same image. It is kept at nine entries like web because
	 * CustomList receives both arrays for the same rows.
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
		// The layout must be set first, because the ad view, both buttons and the list are all
		// looked up inside it.
		setContentView(R.layout.mtnl);

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		ActionBar ab = getActionBar();

		// The custom view view_mtnl takes the place of the hidden title, and disabling the home
		// button keeps the icon from acting as a button.
		ab.setIcon(R.mipmap.tower);
		ab.setHomeButtonEnabled(false);

		ab.setDisplayShowTitleEnabled(false);
		ab.setDisplayShowCustomEnabled(true);
		ab.setCustomView(R.layout.view_mtnl);

		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.mtnl.net.in");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				Toast.makeText(MtnlActivity.this, "Requesting for Balance...", Toast.LENGTH_SHORT)
					.show();

				// Only dial once the call permission has been granted
				if (ActivityCompat.checkSelfPermission(MtnlActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					// Uri.encode turns # into %23, so the data becomes tel:*444%23. A raw # would
					// start a URI fragment and be dropped from the dialed number.
					startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*444") + Uri.encode("#"))));
				} else {
					ActivityCompat.requestPermissions(MtnlActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
				}
			}
		});

		// Both arrays go to the adapter together, so a position reported to the click listener
		// indexes web and imageId alike.
		CustomList adapter = new

			CustomList(MtnlActivity.this, web, imageId);
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// The toast shows even without the permission, and then nothing is dialed
					// but the permission is asked for.
					Toast.makeText(MtnlActivity.this, "Requesting for " + web[position],
								   Toast.LENGTH_SHORT).show();
					if (ActivityCompat.checkSelfPermission(
							MtnlActivity.this,
							android.Manifest.permission.CALL_PHONE)
						== PackageManager.PERMISSION_GRANTED) {

						Intent callIntent = new Intent(Intent.ACTION_CALL);
						// Positions 0 to 8 map one-to-one to web. For example, position 7 dials
						// tel:198 as plain digits, while position 8 appends %23 to give
						// tel:*99%23.
						switch (position) {
							case 0:
								startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*444") + Uri.encode(
											"#"))));
								break;
							case 1:
								startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*446") + Uri.encode(
											"#"))));
								break;
							case 2:
								startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode(
											"#"))));
								break;
							case 3:
								startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*445") + Uri.encode(
											"#"))));
								break;
							case 4:
								startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*8888") + Uri.encode(
											"#"))));
								break;
							case 5:
								startActivity(callIntent.setData(Uri.parse("tel:1503")));
								break;
							case 6:
								startActivity(callIntent.setData(Uri.parse("tel:1502")));
								break;
							case 7:
								startActivity(callIntent.setData(Uri.parse("tel:198")));
								break;
 							case 8:
 								startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*99") + Uri.encode(
 								"#"))));
 								break;
							// Reached only for a position with no case; nothing is dialed, though
							// the toast has already shown.
							default:
								break;
						}

					} else {
						ActivityCompat.requestPermissions(MtnlActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
					}

				}

			});


	}


	@Override
		public boolean onOptionsItemSelected(android.view.MenuItem item) {
			// Handle presses on the action bar items
			switch (item.getItemId()) {
				// Settings and any unmatched item open About, so this method returns true on every
				// path.
				case R.id.action_settings:
					Intent intent = new Intent(this, About.class);
					startActivity(intent);
					return true;

				case R.id.contact_us:
					/* Create the Intent */
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
								"mailto","feedback@developer.example", null));
					// The three literals join into a single subject line. The chooser then lets
					// the user pick which mail app sends it.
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
