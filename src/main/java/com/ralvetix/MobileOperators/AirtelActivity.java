/*
 * Lists the operator's USSD codes and helpline numbers and dials the one the user taps; one header
 * button dials the balance code and another opens the operator's site. onCreate sets the layout
 * first, then adds the banner ad, the custom action-bar header, the two buttons and finally the
 * list adapter and its tap listener, since each view lookup needs the layout in place. A tap's
 * position selects both the toast text from web and the number from a switch whose cases follow
 * web's order. Dialing happens only when CALL_PHONE is already granted; otherwise the tap just
 * requests it. Menu items open an about screen or an email draft.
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

public class AirtelActivity extends Activity {

    ListView list;
    private AdView mAdView;

    /**
     * Twenty-four entries, indices 0 to 23, each matched by the case with the same number in the
     * tap switch. The text after the newline is only what the user sees, because the switch holds
     * its own copy of each code. Editing a code here therefore does not change what is dialed.
     */
    String[] web = {
            "Airtel Customer care\n121",
            "Complaints\n198",
            "Activate or Deactivate DND Services\n1909",
            "My Airtel My Offer\n*121#",
            "Check last 5 transactions + Value Added Services\n*121*7#",
            "Check your main balance and validity of sim\n*123#",
            "Check for airtel to airtel mins balance\n*123*1#\n",
            "Check for local sms balance\n*123*2#",
            "Local airtel to airtel night minute balance\n*123*6#",
            "Check Local STD SMS Balance\n*123*7#",
            "Check STD Minutes Balance\n*123*8#",
            "Check 2G Data Balance\n*123*10#",
            "Check 3G Data Balance\n*123*11#",
            "Airtel Gift Services\n*141#",
            "Value Added Services\n*121*4#",
            "Airtel Entertainment Portal\n*321#",
            "Airtel Facebook Access Service\n*325#",
            "Airtel Twitter Access Service\n*515#",
            "Get your Airtel number\n*282#",
            "Activate/Deactivate GPRS Services\n*567#",
            "Hello Tunes Menu\n*678#",
            "Missed Call Alert Services\n*888#",
            "Value Added Services\n*121*4#",
            "UPI - Send/Receive Money (Bank Linked)\n*99#",} ;
    /**
     * Passed to the adapter together with web; every entry is the same call icon.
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
            R.mipmap.call7,
            R.mipmap.call7,
            R.mipmap.call7,
            R.mipmap.call7
    };



    /**
     * Returning true shows the inflated menu, and selections go to onOptionsItemSelected.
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
        // setContentView comes first because every findViewById below searches this layout.
        setContentView(R.layout.airtel);
        // The cast requires the adView id in this layout to be an AdView; loadAd then starts
        // fetching the banner with a default request.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        // The icon, the hidden title and the custom view all need an action bar from the theme,
        // since getActionBar returns null without one.
        getActionBar().setIcon(R.mipmap.tower);
        getActionBar().setHomeButtonEnabled(false);


        getActionBar().setDisplayShowTitleEnabled(false);

        getActionBar().setDisplayShowCustomEnabled(true);


        // The custom header takes the title's place and is shown only because custom display was
        // enabled just above.
        getActionBar().setCustomView(R.layout.view_airtel);

        findViewById(R.id.button1).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // ACTION_VIEW with an http URI hands the link to a browser or another app
                        // that handles it.
                        Uri uri = Uri.parse( "http://www.airtel.in" );
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity( intent );
                    }
                }
        );

        findViewById(R.id.button2).setOnClickListener(

                new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The toast is shown before the permission check, so it also appears when
                        // the click ends in a permission request.
                        Toast.makeText(AirtelActivity.this, "Requesting for Balance...", Toast.LENGTH_SHORT).show();

                        // The call cannot be placed without the call permission
                        if (ActivityCompat.checkSelfPermission(AirtelActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // ACTION_CALL without CALL_PHONE throws SecurityException. This
                            // handler asks for the permission instead and dials nothing yet.
                            ActivityCompat.requestPermissions(AirtelActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                            return;
                        }

                        // Builds tel:*123%23. Concatenation turns the parsed Uri back into text,
                        // and Uri.encode turns # into %23 so that it is not read as a fragment
                        // marker. This is the same code as list entry 5.
                        startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode("#"))));

                    }
                }
        );
        // The adapter receives the activity, the labels and the icons; row positions reported to
        // the tap listener are used as indices into web.
        CustomList adapter = new CustomList(AirtelActivity.this, web, imageId);
        list=(ListView)findViewById(R.id.list);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // web[position] includes the newline, so the toast shows the description and the
                // code on two lines; position 7 shows the local SMS balance text above *123*2#.
                Toast.makeText(AirtelActivity.this, "Requesting for " +web[position], Toast.LENGTH_SHORT).show();

                // Without CALL_PHONE, the else branch only asks for the permission; the tapped
                // number is not dialed, and a later tap is needed once it is granted.
                if (ActivityCompat.checkSelfPermission(AirtelActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

                    Intent callIntent = new Intent(Intent.ACTION_CALL);

                    // Cases 0 to 2 dial plain numbers, while cases 3 to 23 dial USSD codes ending
                    // in #, which must be encoded.
                    switch (position)
                    {
                        case 0:

                            // tel:121 has no # to escape, so it is parsed as written.
                            startActivity(callIntent.setData(Uri.parse("tel:121")));


                            break;
                        case 1:
                            startActivity(
                                    callIntent.setData(Uri.parse("tel:198")));

                            break;
                        case 2:
                            startActivity(

                                    callIntent.setData(Uri.parse("tel:1909")));

                            break;
                        case 3:
                            // Case 3: tel:*121 plus %23 gives tel:*121%23, which the dialer
                            // receives as *121#.
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*121") + Uri.encode("#"))));

                            break;
                        case 4 :

                            // Embedded * characters pass through unchanged and only the trailing #
                            // is encoded, giving tel:*121*7%23.
                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*121*7") + Uri.encode("#"))));


                            break;
                        case 5:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123") + Uri.encode("#"))));


                            break;
                        case 6:
                            // The balance sub-codes differ only in the number after *123*; case 6
                            // builds tel:*123*1%23 for *123*1#.
                            startActivity(

                                    callIntent.setData(Uri.parse(Uri.parse("tel:*123*1") + Uri.encode("#"))));


                            break;
                        case 7:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123*2") + Uri.encode("#"))));


                            break;

                        case 8:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123*6") + Uri.encode("#"))));


                            break;
                        case 9:
                            startActivity(

                                    callIntent.setData(Uri.parse(Uri.parse("tel:*123*7") + Uri.encode("#"))));
                            break;
                        case 10:
                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*123*8") + Uri.encode("#"))));

                            break;
                        // Two-digit sub-codes follow the same pattern: case 11 yields
                        // tel:*123*10%23.
                        case 11:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*123*10") + Uri.encode("#"))));

                            break;
                        case 12:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*123*11") + Uri.encode("#"))));

                            break;
                        case 13:

                            // Single-level codes work the same way: tel:*141 plus %23 dials *141#.
                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*141") + Uri.encode("#"))));


                            break;
                        // Case 14 and case 22 both dial *121*4#, because web lists that code at
                        // both positions.
                        case 14:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*121*4") + Uri.encode("#"))));

                            break;
                        case 15:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*321") + Uri.encode("#"))));

                            break;
                        case 16 :

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*325") + Uri.encode("#"))));


                            break;
                        case 17:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*515") + Uri.encode("#"))));


                            break;
                        case 18:
                            startActivity(

                                    callIntent.setData(Uri.parse(Uri.parse("tel:*282") + Uri.encode("#"))));


                            break;
                        case 19:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*567") + Uri.encode("#"))));


                            break;

                        case 20:

                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*678") + Uri.encode("#"))));


                            break;
                        case 21:
                            startActivity(

                                    callIntent.setData(Uri.parse(Uri.parse("tel:*888") + Uri.encode("#"))));
                            break;
                        case 22:
                            startActivity(callIntent.setData(Uri.parse(Uri.parse("tel:*121*4") + Uri.encode("#"))));

                            break;
                        // Last index of web. An entry appended after it needs a case 24, or
                        // tapping it only shows the toast.
                        case 23:
                            startActivity(
                                    callIntent.setData(Uri.parse(Uri.parse("tel:*99") + Uri.encode("#"))));

                            break;
                        // Any position without a case shows the toast and dials nothing.
                        default:
                            break;
                    }


                } else {
                    // Uses request code 0, the same code as the balance button.
                    ActivityCompat.requestPermissions(AirtelActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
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
                // Using mailto with ACTION_SENDTO keeps non-email apps out of the handler list;
                // the subject is prefilled, and the chooser lets the user pick the app.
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

        // true tells the framework that every item was handled here, even unmatched ones.
        return true;
    }
}
