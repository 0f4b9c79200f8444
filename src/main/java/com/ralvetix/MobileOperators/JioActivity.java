/*
 * Lists Jio's codes through CustomList and turns a row tap or the balance button into an
 * ACTION_CALL intent, after a toast and a CALL_PHONE check; without the permission it only asks
 * for it. The labels in web and the URIs in the onItemClick switch are kept apart and matched by
 * row index. The other button opens the operator's site, and the options menu opens About or a
 * feedback email chooser.
 */
package com.ralvetix.MobileOperators;

import android.Manifest;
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

/**
 * Shows Jio's USSD codes and service numbers as a list. Tapping a row, or the balance button,
 * dials the code directly with ACTION_CALL.
 */
public class JioActivity extends Activity {

    ListView list;
    private AdView mAdView;

    /**
     * The text after the newline is only a label. The dialed string is written again in the switch
     * case with the same index.
     */
    String[] web = {
            "Check main balance and validity\n*333#",
            "Know your Jio number\n*1#",
            "Balance Enquiry (Call)\n1991",
            "Jio Customer Care\n198",
            "Jio Customer Care (Toll Free)\n1800-889-9999",
            "UPI - Send/Receive Money (Bank Linked)\n*99#"
    };
    /**
     * CustomList reads this by the same index as web, so it needs at least as many entries.
     */
    Integer[] imageId = {
            R.mipmap.call7,
            R.mipmap.call7,
            R.mipmap.call7,
            R.mipmap.call7,
            R.mipmap.call7,
            R.mipmap.call7
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jio);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // If the layout had no adView, findViewById would return null and this call would throw
        // NullPointerException.
        mAdView.loadAd(adRequest);

        // getActionBar() returns null when the theme has no action bar, so these calls need one.
        // The title is switched off and view_jio is shown in its place.
        getActionBar().setIcon(R.mipmap.tower);
        getActionBar().setHomeButtonEnabled(false);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setCustomView(R.layout.view_jio);

        findViewById(R.id.button1).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Uri uri = Uri.parse("http://www.jio.com");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
        );

        findViewById(R.id.button2).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The toast is shown before the permission check, so it also appears when
                        // nothing is dialed.
                        Toast.makeText(JioActivity.this, "Requesting for Balance...", Toast.LENGTH_SHORT).show();

                        // Without CALL_PHONE the request is made with code 0 and the click ends;
                        // nothing redials after a grant, so the button must be pressed again.
                        if (ActivityCompat.checkSelfPermission(JioActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(JioActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                            return;
                        }

                        // Same code as row 0, with '#' sent as %23.
                        startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*333") + Uri.encode("#"))));
                    }
                }
        );
        // web and imageId are passed as they stand, so the row order here is the order of the
        // switch cases below.
        CustomList adapter = new CustomList(JioActivity.this, web, imageId);
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(JioActivity.this, "Requesting for " + web[position], Toast.LENGTH_SHORT).show();

                // The toast above shows whatever the permission state; the ACTION_CALL intent is
                // built only when the permission is held.
                if (ActivityCompat.checkSelfPermission(JioActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                    Intent callIntent = new Intent(Intent.ACTION_CALL);

                    switch (position) {
                        case 0:
                            // Uri.parse("tel:*333") prints as "tel:*333" and Uri.encode("#") gives
                            // "%23", so the dialed URI is "tel:*333%23"; a bare '#' would start a
                            // URI fragment and be cut from the number.
                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*333") + Uri.encode("#"))));
                            break;
                        case 1:
                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*1") + Uri.encode("#"))));
                            break;
                        case 2:
                            // Plain digits need no encoding.
                            startActivity(callIntent.setData(Uri.parse("tel:1991")));
                            break;
                        case 3:
                            startActivity(callIntent.setData(Uri.parse("tel:198")));
                            break;
                        case 4:
                            // The label's "1800-889-9999" without the hyphens.
                            startActivity(callIntent.setData(Uri.parse("tel:18008899999")));
                            break;
                        case 5:
                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*99") + Uri.encode("#"))));
                            break;
                        // Reached only if web gains a row without a case here; that tap shows the
                        // toast and dials nothing.
                        default:
                            break;
                    }
                } else {
                    // Same request code 0 as the balance button; the tapped row is not dialed
                    // after the grant.
                    ActivityCompat.requestPermissions(JioActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any id not matched here opens About, same as settings.
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            case R.id.contact_us:
                // ACTION_SENDTO with a mailto URI limits the choice to mail apps, and the chooser
                // asks the user each time instead of using a default.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "feedback@appmaker.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Query - Indian Mobile Operators USSD Codes App");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
            default:
                Intent intent2 = new Intent(this, About.class);
                startActivity(intent2);
                break;
        }
        // Returning true for every id marks the item handled, including unknown ones sent to
        // About.
        return true;
    }
}
