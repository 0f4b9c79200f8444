/*
 * Shows one mobile operator's USSD and service codes as a tappable list, with an ad banner, a
 * custom action bar holding a website button and a quick balance button, and an options menu.
 * onCreate does all the wiring once: it inflates the layout, loads the ad, configures the action
 * bar, then attaches the click listeners. A row tap or a balance-button tap checks CALL_PHONE and,
 * if it is granted, starts an ACTION_CALL intent with a tel: URI. The row position picks the code
 * through a switch that must stay in the same order as the web array.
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

public class RelianceActivity extends Activity {
	ListView list;
	/**
	 * Row labels, each a description, a newline, then the code shown to the user. The text after
	 * the newline is only displayed; the number actually dialed comes from the matching case in
	 * onItemClick, so inserting, removing or reordering an entry needs the same change in the
	 * switch.
	 */
	String[] web = { "Check  main balance of Reliance\n*367#",
			"Reliance Customer care\n*333",
			"Check GPRS or internet Balance\n*333*1*3*# or *367*3#",
			"Check Local Call Balance\n*367*2#",
			"Reliance Value Added Services\n155223",
			"Register Complaints (Toll Free)\n198",
			"Check VAS balance of Reliance\n*333*1*4*1#",
			"Activate missed call alert\n*333*3*2*1#",
			"Deactivate Miss call alert\n*333*3*2*2#",
			"Activate Caller Tunes (charges apply)\n*333*3*1*1#",
			"Deactivate Caller Tunes\n*333*3*1*2#",
			"Know your Reliance Number\n*1#",
			"Special Deals & Offers\n*789#",
			"Reliance Service Packs\n*123#",
			"Reliance Caller Tunes\n*999#",
			"Customer Care (Call from any phone)\n30333333",
			"Reliance Customer care\n*369",
			"Query on products or services\n*222",
			"UPI - Send/Receive Money (Bank Linked)\n*99#" };
	/**
	 * Row icons handed to CustomList together with web; every entry is the same call7 icon.
	 */
	Integer[] imageId = { R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7,
			R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, R.mipmap.call7, };
	/**
	 * Banner from the layout, filled once in onCreate with a default ad request.
	 */
	private AdView mAdView;

	/**
	 * Uses the shared menu_main resource; returning true makes the menu show, and its items are
	 * handled in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, otherwise every lookup returns
		// null.
		setContentView(R.layout.reliance);
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Display icon in the action bar.
		getActionBar().setIcon(R.mipmap.tower);

		// These calls need a theme with an action bar, since getActionBar() returns null without
		// one. Hiding the title and enabling the custom view lets view_reliance take the title's
		// place.
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setCustomView(R.layout.view_reliance);

		// button1 opens the operator's website in whatever app handles ACTION_VIEW for that URL.
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.rcom.co.in");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		// button2 is a one-tap balance query that dials the same *367# code as row 0.
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				Toast.makeText(RelianceActivity.this,
						"Requesting for Balance...", Toast.LENGTH_SHORT)
						.show();
				// Placing the call needs the CALL_PHONE permission.
				if (ActivityCompat.checkSelfPermission(RelianceActivity.this,
						android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
					// Without the permission the tap asks the user to grant it and ends here.
					ActivityCompat.requestPermissions(RelianceActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
					return;
				}
				// Uri.parse("tel:*367") + Uri.encode("#") joins the Uri's string with "%23",
				// giving "tel:*367%23", which is parsed again. The '#' must be encoded because a
				// raw '#' starts a URI fragment, and the dialer would then drop it from the code.
				startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*367")
						+ Uri.encode("#"))));
			}
		});

		// The adapter builds the rows from web and imageId, so list position i is web index i.
		CustomList adapter = new CustomList(RelianceActivity.this, web, imageId);
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// The toast shows the whole web entry, label and code on two lines.
				Toast.makeText(RelianceActivity.this,
						"Requesting for " + web[position], Toast.LENGTH_SHORT)
						.show();
				// Without CALL_PHONE a row tap shows the toast and asks for the permission.
				if (ActivityCompat.checkSelfPermission(RelianceActivity.this,
						android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// Cases 0 to 18 match the 19 web entries by index. There is no default, so a
					// position with no case, such as a row added to web but not here, shows the
					// toast and dials nothing.
					switch (position) {
					case 0:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*367") + Uri.encode("#"))));
						break;
					case 1:
						// Codes shown without a trailing '#', here and in rows 4, 5, 15, 16 and
						// 17, are parsed directly with nothing to encode.
						startActivity(callIntent.setData(Uri.parse("tel:*333")));
						break;
					case 2:
						// Row 2's label offers two codes; only the first, *333*1*3*#, is dialed.
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*333*1*3*") + Uri.encode("#"))));
						break;
					case 3:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*367*2") + Uri.encode("#"))));
						break;
					case 4:
						startActivity(callIntent.setData(Uri.parse("tel:155223")));
						break;
					case 5:
						startActivity(callIntent.setData(Uri.parse("tel:198")));
						break;
					case 6:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*333*1*4*1") + Uri.encode("#"))));
						break;
					case 7:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*333*3*2*1") + Uri.encode("#"))));
						break;
					case 8:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*333*3*2*2") + Uri.encode("#"))));
						break;
					case 9:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*333*3*1*1") + Uri.encode("#"))));
						break;
					case 10:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*333*3*1*2") + Uri.encode("#"))));
						break;
					case 11:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*1") + Uri.encode("#"))));
						break;
					case 12:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*789") + Uri.encode("#"))));
						break;
					case 13:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*123") + Uri.encode("#"))));
						break;
					case 14:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*999") + Uri.encode("#"))));
						break;
					case 15:
						startActivity(callIntent.setData(Uri.parse("tel:30333333")));
						break;
					case 16:
						startActivity(callIntent.setData(Uri.parse("tel:*369")));
						break;
					case 17:
						startActivity(callIntent.setData(Uri.parse("tel:*222")));
						break;
					case 18:
						startActivity(callIntent.setData(Uri.parse(Uri
								.parse("tel:*99") + Uri.encode("#"))));
						break;
					}
				} else {
					ActivityCompat.requestPermissions(RelianceActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 0);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// action_settings and any unmatched item both open About, and contact_us opens an email
		// chooser. The method always returns true, so every selection counts as handled.
		switch (item.getItemId()) {
		case (R.id.action_settings):
			Intent intent = new Intent(this, About.class);
			startActivity(intent);
			break;
		case (R.id.contact_us):
			// ACTION_SENDTO with a mailto: URI limits the handlers to email apps. The subject is
			// prefilled, and createChooser shows the app picker on every tap.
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
