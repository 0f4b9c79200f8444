/*
 * Presents the operator's balance codes and customer-care numbers as a list and places a call for
 * the tapped row. onCreate sets the content layout first, then adds a banner ad, the action-bar
 * header, a website button, a balance button, and last the list adapter and tap listener. The tap
 * listener uses the row position both as an index into web for the toast and as the switch case
 * that selects the number, so the two must stay in the same order. A call is made only while
 * CALL_PHONE is granted; without it, the tap or click just requests the permission. The options
 * menu leads to the about screen or an email composer.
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

public class BsnlActivity extends Activity {

    ListView list;
    private AdView mAdView;

    /**
     * Twelve entries, indices 0 to 11. The toll-free labels show dashes for reading, but cases 8
     * to 10 dial only the digits, so 1800-180-1503 becomes tel:18001801503.
     */
    String[] web = {
            "Check main balance and validity\n*123#",
            "Check SMS Balance\n*125#",
            "BSNL Customer Care\n1503",
            "Last Transaction Details\n*102#",
            "Friends/Family Numbers Enquiry\n*124#",
            "Voice Pack Info\n*126#",
            "Check Data/SMS Balance\n*112#",
            "Check Internet Balance\n*234#",
            "GSM Customer Care\n1800-180-1503",
            "WLL/CDMA Customer Care\n1800-180-1502",
            "Landline/Broadband Customer Care\n1800-345-1500",
            "UPI - Send/Receive Money (Bank Linked)\n*99#"
    } ;
    /**
     * One icon per label, twelve in all, handed to the adapter alongside web.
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
            R.mipmap.call7,
            R.mipmap.call7,
            R.mipmap.call7

    };



    /**
     * Returning true lets the inflated menu appear.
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
        // This must come first, because findViewById below only finds views in this layout.
        setContentView(R.layout.bsnl);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd is given a default request with no extra options.
        mAdView.loadAd(adRequest);




        // Needs the theme to supply an action bar, since getActionBar returns null otherwise.
        getActionBar().setIcon(R.mipmap.tower);
        getActionBar().setHomeButtonEnabled(false);


        getActionBar().setDisplayShowTitleEnabled(false);

        getActionBar().setDisplayShowCustomEnabled(true);


        // The custom header layout is shown in place of the hidden title.
        getActionBar().setCustomView(R.layout.view_bsnl);

        findViewById(R.id.button1).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opens the operator's website through any app that handles http links.
                        Uri uri = Uri.parse( "http://www.bsnl.co.in" );
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity( intent );
                    }
                }
        );

        findViewById(R.id.button2).setOnClickListener(

                new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Shown before the permission check, so the toast appears even when no
                        // call follows.
                        Toast.makeText(BsnlActivity.this, "Requesting for Balance...", Toast.LENGTH_SHORT).show();

                        // The call cannot be placed without the call permission
                        if (ActivityCompat.checkSelfPermission(BsnlActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // ACTION_CALL without CALL_PHONE throws SecurityException. The click
                            // requests the permission and returns without dialing.
                            ActivityCompat.requestPermissions(BsnlActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                            return;
                        }

                        // Produces tel:*123%23. The # must be percent-encoded, or it would be
                        // taken as the start of a URI fragment and dropped. This dials the same
                        // code as list entry 0.
                        startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode("#"))));

                    }
                }
        );
        // The adapter gets both parallel arrays, and the tap positions it reports index web.
        CustomList adapter = new CustomList(BsnlActivity.this, web, imageId);
        list=(ListView)findViewById(R.id.list);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // For example, tapping position 2 shows the customer-care label with 1503 on the
                // next line.
                Toast.makeText(BsnlActivity.this, "Requesting for " +web[position], Toast.LENGTH_SHORT).show();

                // Only an already granted permission leads to a call; otherwise the else branch
                // requests it and this tap dials nothing.
                if (ActivityCompat.checkSelfPermission(BsnlActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                    Intent callIntent = new Intent(Intent.ACTION_CALL);

                    // Case numbers are indices into web: position 3 dials tel:*102%23, and
                    // position 2 dials tel:1503.
                    switch (position)
                    {
                        case 0:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode("#"))));


                            break;
                        case 1:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*125") + Uri.encode("#"))));

                            break;
                        case 2:
                            // Plain numbers carry no #, so they skip encoding.
                            startActivity(

                                    callIntent.setData(Uri.parse("tel:1503")));

                            break;
                        case 3:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*102") + Uri.encode("#"))));

                            break;
                        case 4 :

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*124") + Uri.encode("#"))));


                            break;
                        case 5:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*126") + Uri.encode("#"))));


                            break;
                        case 6:
                            startActivity(

                                    callIntent.setData(Uri.parse(Uri.parse("tel:*112") + Uri.encode("#"))));


                            break;
                        case 7:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*234") + Uri.encode("#"))));


                            break;

                        case 8:

                            // The label's dashes are left out of the dialed number.
                            startActivity(callIntent.setData(Uri.parse("tel:18001801503")));


                            break;
                        case 9:
                            startActivity(

                                    callIntent.setData(Uri.parse("tel:18001801502")));
                            break;
                        case 10:
                            startActivity(callIntent.setData(Uri.parse("tel:18003451500")));

                            break;
                        // Last row. Adding a row after it also needs a new case here.
                        case 11:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*99") + Uri.encode("#"))));

                            break;

                        // A position without a case ends after the toast, with no call.
                        default:
                            break;
                    }


                } else {
                    // Uses request code 0, as the balance button does.
                    ActivityCompat.requestPermissions(BsnlActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                }

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_settings and any unmatched item both start About.
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            case R.id.contact_us:
                // ACTION_SENDTO with mailto limits the handlers to email apps; the subject is
                // filled in, and a chooser is shown.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","feedback@appmaker.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Query - Indian Mobile Operators USSD Codes App");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
            default:
                Intent intent2 = new Intent(this, About.class);
                startActivity(intent2);
                break;
        }

        // Returning true consumes every selection, unmatched ones included.
        return true;
    }
}
