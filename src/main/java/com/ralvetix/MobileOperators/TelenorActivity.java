/*
 * Lists one operator's USSD and helpline codes and dials the one a row names when tapped. It also
 * shows an ad banner, a custom action bar with website and balance buttons, and an options menu.
 * onCreate sets everything up once, in order: layout, ad, action bar, then listeners. Each dialing
 * path checks CALL_PHONE first and only starts ACTION_CALL with a tel: URI when the permission is
 * held; otherwise it requests the permission. Row order in web must match the cases in
 * onItemClick.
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

public class TelenorActivity extends Activity {
	ListView list;
	/**
	 * Eleven labels, each a description plus the displayed code after a newline. The dialed number
	 * comes from case i in onItemClick, not from this text, so the two must change together.
	 */
	String[] web = { "Balance Check\n*121#", "Balance and Validity\n*363*4#",
			"SMS Balance\n*222*2#", "Customer care number\n121",
			"Complaint or any Request\n198",
			"Know your Mobile Number\n*222*4#", "Get Talktime Loan\n*141#",
			"Telenor Latest Offers\n*555#",
			"Value Added Service Activate/Deactivate\n777",
			"Product Info & Offers (Toll-Free)\n50001",
			"UPI - Send/Receive Money (Bank Linked)\n*99#" };
	/**
	 * One call7 icon per row, eleven in all, passed with web to CustomList.
	 */
	Integer[] imageId = { R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7 };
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
		// Must come before the findViewById calls, which search this layout.
		setContentView(R.layout.telenor);
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Display icon in the action bar.
		getActionBar().setIcon(R.mipmap.tower);

		// Requires a theme with an action bar, because getActionBar() returns null otherwise. With
		// the title hidden, view_telenor fills that space.
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setCustomView(R.layout.view_telenor);

		// Opens the operator's site through ACTION_VIEW in the user's browser or another URL
		// handler.
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.telenor.in");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		// The quick balance button dials *222*2#, the same code as row 2, whose label is SMS
		// Balance.
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				Toast.makeText(TelenorActivity.this,
						"Requesting for Balance...", Toast.LENGTH_SHORT).show();
				// Placing the call needs the CALL_PHONE permission.
				if (ActivityCompat.checkSelfPermission(TelenorActivity.this,
						android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					// Without CALL_PHONE the click requests the permission and ends here.
					ActivityCompat.requestPermissions(TelenorActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
					return;
				}
				// Encoding '#' gives "tel:*222*2%23"; left raw, '#' would begin a URI fragment and
				// be cut from the dialed code.
				startActivity(callIntent.setData(Uri.parse(Uri
						.parse("tel:*222*2") + Uri.encode("#"))));
			}
		});

		// CustomList turns web and imageId into rows, so a tapped position indexes web directly.
		CustomList adapter = new CustomList(TelenorActivity.this, web, imageId);
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// The toast echoes the full entry, so it shows both the label and the code.
				Toast.makeText(TelenorActivity.this,
						"Requesting for " + web[position], Toast.LENGTH_SHORT)
						.show();
				// When the permission is missing, a row tap shows the toast and asks for it.
				if (ActivityCompat.checkSelfPermission(TelenorActivity.this,
						android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// Positions 0 to 10 each have a case, one per web entry. A position with no
					// case falls through silently after the toast.
					switch (position) {
					case 0:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*121") + Uri.encode("#"))));
						break;
					case 1:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*363*4") + Uri.encode("#"))));
						break;
					case 2:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*222*2") + Uri.encode("#"))));
						break;
					case 3:
						// Plain numbers, here and in rows 4, 8 and 9, carry no '#' and are parsed
						// as they are.
						startActivity(callIntent.setData(Uri.parse("tel:121")));
						break;
					case 4:
						startActivity(callIntent.setData(Uri.parse("tel:198")));
						break;
					case 5:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*222*4") + Uri.encode("#"))));
						break;
					case 6:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*141") + Uri.encode("#"))));
						break;
					case 7:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*555") + Uri.encode("#"))));
						break;
					case 8:
						startActivity(callIntent.setData(Uri.parse("tel:777")));
						break;
					case 9:
						startActivity(callIntent.setData(Uri.parse("tel:50001")));
						break;
					case 10:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*99") + Uri.encode("#"))));
						break;
					}
				} else {
					ActivityCompat.requestPermissions(TelenorActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Settings and any other item open About, and contact_us starts email. Returning true
		// marks every item as consumed.
		switch (item.getItemId()) {
		case (R.id.action_settings):
			Intent intent = new Intent(this, About.class);
			startActivity(intent);
			break;
		case (R.id.contact_us):
			// SENDTO with mailto: reaches only email apps; the subject is filled in, and the
			// chooser asks which app to use.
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
