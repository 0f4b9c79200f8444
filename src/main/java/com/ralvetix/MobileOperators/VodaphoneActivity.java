/*
 * Presents one operator's USSD codes and service numbers as a list that dials the selected code,
 * alongside an ad banner, a custom action bar with website and balance buttons, and an options
 * menu. onCreate runs the setup once: layout first so later view lookups succeed, then the ad, the
 * action bar and the listeners. Dialing from a row or the balance button needs CALL_PHONE; without
 * it the user is asked to grant the permission. Row positions select codes through a switch
 * indexed the same way as web.
 */
package com.ralvetix.MobileOperators;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VodaphoneActivity extends Activity {
	ListView list;
	/**
	 * Fifteen labels; the trailing comma after the last one adds no element. The code after each
	 * newline is for display only, and case i of onItemClick holds the number really dialed.
	 */
	String[] web = { "Check Mobile number with main balance \n*111*2#",
			"Show current balance information\n*141#",
			"Check GPRS or internet balance\n*111*2*2#",
			"Check last 3 Calls, SMS, Recharge details\n*111*2*3#",
			"Vodaphone Special Bonus Offers\n*444#",
			"Check validity of Vodafone number\n*146#",
			"Vodaphone Customer Care\n199",
			"Vodafone Alert & Service Packs\n*123#",
			"Vodafone Best fit offers\n*121#",
			"Vodafone Delights & Offers\n*111*1#",
			"To know best Offers for your number\n*111*1*1#",
			"To activate Data plans\n*111*6#",
			"Vodaphone Service Activation/Deactivation\n198",
			"Vodaphone DND Activation/Deactivation\n1909",
			"UPI - Send/Receive Money (Bank Linked)\n*99#", };
	/**
	 * Fifteen identical call7 icons, one per web entry.
	 */
	Integer[] imageId = { R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, };
	private AdView mAdView;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the findViewById calls, which would return null without this layout.
		setContentView(R.layout.vodaphone);
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Display icon in the action bar.
		getActionBar().setIcon(R.mipmap.tower);

		// Needs an action-bar theme, since getActionBar() returns null otherwise. Hiding the title
		// and showing view_vodaphone replaces the title with that layout.
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setCustomView(R.layout.view_vodaphone);

		// button1 sends an ACTION_VIEW intent for the operator's site, handled by a browser or
		// another URL app.
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Uri uri = Uri.parse("https://www.vodafone.in/");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		// button2 dials *111#, a code that does not appear in web, so no row does the same thing.
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				Toast.makeText(VodaphoneActivity.this,
						"Requesting for Balance...", Toast.LENGTH_SHORT)
						.show();
				// Placing the call needs the CALL_PHONE permission.
				if (ActivityCompat.checkSelfPermission(VodaphoneActivity.this,
						android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					// Without CALL_PHONE nothing is dialed, and the user is asked for the
					// permission.
					ActivityCompat.requestPermissions(VodaphoneActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
					return;
				}
				// Uri.encode("#") yields "%23", so the URI becomes "tel:*111%23". A raw '#' would
				// be taken as the start of a fragment and dropped from the code.
				startActivity(callIntent.setData(Uri.parse(Uri
						.parse("tel:*111") + Uri.encode("#"))));
			}
		});

		// The list's position i maps to web[i], because CustomList builds its rows from web and
		// imageId.
		CustomList adapter = new CustomList(VodaphoneActivity.this, web,
				imageId);
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// The toast carries the whole entry, including the newline before the code.
				Toast.makeText(VodaphoneActivity.this,
						"Requesting for " + web[position], Toast.LENGTH_SHORT)
						.show();
				// If the permission is not granted, the row tap shows the toast and asks for it.
				if (ActivityCompat.checkSelfPermission(VodaphoneActivity.this,
						android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// Cases 0 to 14 cover all 15 entries. For example, tapping the fifth row gives
					// position 4 and dials "tel:*444%23". Any position without a case shows the
					// toast and dials nothing.
					switch (position) {
					case 0:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*111*2") + Uri.encode("#"))));
						break;
					case 1:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*141") + Uri.encode("#"))));
						break;
					case 2:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*111*2*2") + Uri.encode("#"))));
						break;
					case 3:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*111*2*3") + Uri.encode("#"))));
						break;
					case 4:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*444") + Uri.encode("#"))));
						break;
					case 5:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*146") + Uri.encode("#"))));
						break;
					case 6:
						// Numbers without '#', here and in rows 12 and 13, need no encoding.
						startActivity(callIntent.setData(Uri.parse("tel:199")));
						break;
					case 7:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*123") + Uri.encode("#"))));
						break;
					case 8:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*121") + Uri.encode("#"))));
						break;
					case 9:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*111*1") + Uri.encode("#"))));
						break;
					case 10:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*111*1*1") + Uri.encode("#"))));
						break;
					case 11:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*111*6") + Uri.encode("#"))));
						break;
					case 12:
						startActivity(callIntent.setData(Uri.parse("tel:198")));
						break;
					case 13:
						startActivity(callIntent.setData(Uri.parse("tel:1909")));
						break;
					case 14:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*99") + Uri.encode("#"))));
						break;
					}
				} else {
					ActivityCompat.requestPermissions(VodaphoneActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// action_settings and the default branch both open About, while contact_us composes an
		// email. The method returns true for every item.
		switch (item.getItemId()) {
		case (R.id.action_settings):
			Intent intent = new Intent(this, About.class);
			startActivity(intent);
			break;

		case (R.id.contact_us):
			// ACTION_SENDTO with a mailto: URI is answered only by email apps; the subject is
			// preset, and createChooser lets the user pick the app.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
				    "mailto","feedback@ussdcodes.example", null));

			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback/Query - Indian Mobile Operators USSD Codes App");
			startActivity(Intent.createChooser(emailIntent, "Send email..."));
			break;
			
		default:
			Intent intent1 = new Intent(this, About.class);
			startActivity(intent1);
			break;
		}
		return true;
	}
}
