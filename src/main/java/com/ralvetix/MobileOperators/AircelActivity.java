/*
 * Shows a scrolling list of the operator's service codes and helpline numbers, and places a phone
 * call for whichever entry the user taps. onCreate builds the screen in a fixed order: the content
 * layout, a banner ad, the action-bar header, two header buttons, then the list, whose adapter
 * gets the label array and a parallel icon array. The tap handler uses the tapped position both to
 * build the toast text and to pick the number in a switch, so the array order and the case numbers
 * must stay aligned. Before dialing, both the balance button and a list tap check the CALL_PHONE
 * permission, and when it is missing they only request it. The options menu opens an about screen
 * or an email composer.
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
 * Holds no state beyond the list view, the ad view and the two parallel arrays; all behavior is
 * wired up in onCreate through anonymous listeners.
 */
public class AircelActivity extends Activity {

    ListView list;
    private AdView mAdView;

    /**
     * Each label holds a description, a newline and the code, so a row or toast shows them on two
     * lines. Index i here must match case i in the tap switch; for example, index 3 is dialed by
     * case 3 as *121*7#.
     */
    String[] web = {
            "Check  main balance and validity\n*125#",
            "Special Offers (VAS, SMS, Internet Packs)\n*122#",
            "UPI - Send/Receive Money (Bank Linked)\n*99#",
            "Loan Balance - Extra Credit Service\n*121*7#",
            "Aircel Customer Care Portal\n121",
            "Balance Enquiry & Recharge\n123",
            "Latest Service packs\n*123#",
            "Aircel SelfCare Portal\n1288",
            "Aircel Complaints\n198",
            "UPI - Send/Receive Money (Bank Linked)\n*99#",
    } ;
    /**
     * Parallel to web, with one icon per label and ten entries each; adding a label means adding
     * an icon at the same index.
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



    /**
     * Returning true makes the inflated menu visible; its items are handled in
     * onOptionsItemSelected.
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
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.aircel);
        mAdView = (AdView) findViewById(R.id.adView);
        // A default ad request with no extra options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        // These calls assume the theme gives the activity an action bar, because getActionBar
        // returns null without one.
        getActionBar().setIcon(R.mipmap.tower);
        getActionBar().setHomeButtonEnabled(false);


        // Hiding the title leaves room for the custom header, which appears only because custom
        // display is enabled next.
        getActionBar().setDisplayShowTitleEnabled(false);

        getActionBar().setDisplayShowCustomEnabled(true);


        getActionBar().setCustomView(R.layout.view_aircel);

        findViewById(R.id.button1).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // ACTION_VIEW with an http URI hands the operator's website to any app
                        // that handles web links.
                        Uri uri = Uri.parse( "http://www.aircel.com" );
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity( intent );
                    }
                }
        );

        findViewById(R.id.button2).setOnClickListener(

                new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent callIntent = new Intent(Intent.ACTION_CALL);

                        // The toast appears before the permission check, so it shows even when no
                        // call follows.
                        Toast.makeText(AircelActivity.this, "Requesting for Balance...", Toast.LENGTH_SHORT).show();

                        // The call cannot be placed without the call permission
                        if (ActivityCompat.checkSelfPermission(AircelActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // Starting ACTION_CALL without CALL_PHONE throws SecurityException.
                            // Here the click asks for the permission and dials nothing yet.
                            ActivityCompat.requestPermissions(AircelActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                            return;
                        }

                        // String concatenation turns the parsed Uri back into text and appends
                        // %23, the encoded #, giving tel:*125%23; a raw # would start a URI
                        // fragment and be cut from the number. This is the same code as list entry
                        // 0.
                        startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*125") + Uri.encode("#"))));

                    }
                }
        );
        // The adapter receives labels and icons together; the row positions it reports to the tap
        // listener are used as indices into web.
        CustomList adapter = new CustomList(AircelActivity.this, web, imageId);
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes web directly, so the toast shows the tapped label and its code;
                // tapping position 3 shows the loan balance text with *121*7# below it.
                Toast.makeText(AircelActivity.this, "Requesting for " +web[position], Toast.LENGTH_SHORT).show();

                // A call is placed only when the permission is already granted; otherwise the else
                // branch requests it, this tap dials nothing, and the user must tap again after
                // granting.
                if (ActivityCompat.checkSelfPermission(AircelActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                    Intent callIntent = new Intent(Intent.ACTION_CALL);

                    // Case numbers are indices into web: position 4 dials tel:121, while position
                    // 3 builds tel:*121*7%23.
                    switch (position) {
                        case 0:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*125") + Uri.encode("#"))));


                            break;
                        case 1:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*122") + Uri.encode("#"))));

                            break;
                        case 2:
                            startActivity(

                                    callIntent.setData(Uri.parse(Uri.parse("tel:*99") + Uri.encode("#"))));

                            break;
                        case 3:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*121*7") + Uri.encode("#"))));

                            break;
                        case 4:

                            // Plain helpline numbers contain no #, so they are parsed directly
                            // without encoding.
                            startActivity(callIntent.setData(Uri.parse("tel:121")));

                            break;
                        case 5:

                            startActivity(callIntent.setData(Uri.parse("tel:123")));

                            break;
                        case 6:
                            startActivity(


                                    callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode("#"))));


                            break;
                        case 7:

                            startActivity(callIntent.setData(Uri.parse("tel:1288")));


                            break;

                        case 8:

                            startActivity(callIntent.setData(Uri.parse("tel:198")));


                            break;
                        case 9:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*99") + Uri.encode("#"))));
                            break;
                        // Reached only for a position with no case; such a tap shows the toast and
                        // dials nothing.
                        default:
                            break;
                    }


                } else {
                    // Uses request code 0, the same code as the balance button's request.
                    ActivityCompat.requestPermissions(AircelActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                }


            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item and any unmatched item both open the About screen.
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            case R.id.contact_us:
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps; the subject
                // is prefilled, and the chooser lets the user pick the app.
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

        // Returning true marks every selection as consumed, including unmatched ones.
        return true;
    }
}
