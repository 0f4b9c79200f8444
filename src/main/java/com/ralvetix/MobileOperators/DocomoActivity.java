/*
 * Lists dial codes, each with a banner ad, a website button and a one-tap balance button, and
 * turns taps into phone calls. onCreate loads the layout and ad, restyles the action bar, wires
 * both buttons, and binds web and imageId to the list through CustomList. A list tap maps its row
 * position to a dial string in a switch, so web, imageId and the switch cases must stay in the
 * same order. Each call path checks CALL_PHONE first; when it is missing, the permission is
 * requested and the tap ends there. The options menu opens About or an email chooser.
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

@SuppressWarnings("deprecation")
public class DocomoActivity extends Activity {

    /**
     * Assigned in onCreate from R.id.list and null before that.
     */
    ListView list;
    private AdView mAdView;

    /**
     * Row labels, each a description, a newline and the code shown to the user. They are only
     * displayed and echoed in a toast; the string actually dialed comes from the matching switch
     * case in onCreate, so changing a code here needs the same change there.
     */
    String[] web = {
            "To check balance\n*111#",
            "To check validity\n*191*3#",
            "To check Service Points\n*191*4#",
            "To check Last 3 Recharge History\n*191*5#",
            "To check Status of free usage\n*191*6#",
            "To Start/Stop Services\n*191*7#",
            "To Service Request\n*191*8#",
            "To know daily SMS count\n*191*9*3#",
            "Activate new services/Internet Packs\n*141#",
            "To check special offers\n*191*9*8#",
            "To check GPRS or Internet Data\n*111*1#",
            "To know your own number\n*1#",
            "To know your own number\n*580#",
            "Customer Care\n121",
            "To make prepaid bill request\n*191*9*6#",
            "For 3G internet packs\n*141*1#",
            "For Local Flavour\n*141*2#",
            "For ILD packs\n*141*3#",
            "For new internet packs\n*141*4#",
            "For Daily/Weekly packs\n*141*5#",
            "UPI - Send/Receive Money (Bank Linked)\n*99#"
    };
    /**
     * One icon per row, handed to CustomList together with web; it has 21 entries to match the 21
     * labels, so adding a row means adding an entry here too.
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
    };



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.docomo);

        // The ad view is looked up in R.layout.docomo, so setContentView must run first; if the id
        // were absent, loadAd would throw a NullPointerException.
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        getActionBar().setIcon(R.mipmap.tower);
        getActionBar().setHomeButtonEnabled(false);
        // The title is hidden and R.layout.view_docomo is shown in its place beside the tower
        // icon.
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setCustomView(R.layout.view_docomo);


        //Website
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opened with ACTION_VIEW, so any app that handles http links may show it.
                Uri uri = Uri.parse("http://www.tatadocomo.com");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(browserIntent);
            }
        });


        // Balance

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_CALL starts the call without user confirmation, which is why CALL_PHONE
                // is checked below before startActivity.
                Intent callIntent1 = new Intent(Intent.ACTION_CALL);
                // The toast shows on every tap, even when the call is not placed because the
                // permission is missing.
                Toast.makeText(DocomoActivity.this, "Requesting for Balance...", Toast.LENGTH_SHORT).show();
                // Without CALL_PHONE, startActivity with ACTION_CALL would throw a
                // SecurityException. The request uses code 0, like the list; this class has no
                // onRequestPermissionsResult, so after a grant the user has to tap again.
                if (ActivityCompat.checkSelfPermission(DocomoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DocomoActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                // The # is percent-encoded because an unencoded # in a URI starts the fragment and
                // would be dropped from the number; "tel:*111" plus "%23" gives "tel:*111%23",
                // which decodes back to *111#.
                startActivity(callIntent1.setData(Uri.parse("tel:*111" + Uri.encode("#"))));
            }
        });

        // Image listing

        CustomList adapter = new CustomList(DocomoActivity.this, web, imageId);
        // Rows 0 to 20 are shared by web, imageId and the switch below.
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Echoes the whole label, newline and code included; the "" + turns the element
                // into a String.
                Toast.makeText(DocomoActivity.this, "" + web[position], Toast.LENGTH_SHORT).show();

                if (ActivityCompat.checkSelfPermission(DocomoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DocomoActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                // A single ACTION_CALL intent is built per tap, and each case only sets its tel:
                // data before starting it.
                Intent callIntent1 = new Intent(Intent.ACTION_CALL);
                // A position with no case leaves the switch without calling; each of rows 0 to 20
                // has a case.
                switch (position) {
                    case 0:
                        startActivity(callIntent1.setData(Uri.parse("tel:*111" + Uri.encode("#"))));
                        break;
                    case 1:
                        startActivity(callIntent1.setData(Uri.parse("tel:*191*3" + Uri.encode("#"))));
                        break;
                    case 2:
                        startActivity(callIntent1.setData(Uri.parse("tel:*191*4" + Uri.encode("#"))));
                        break;
                    case 3:
                        startActivity(callIntent1.setData(Uri.parse("tel:*191*5" + Uri.encode("#"))));
                        break;
                    case 4:
                        startActivity(callIntent1.setData(Uri.parse("tel:*191*6" + Uri.encode("#"))));
                        break;
                    case 5:
                        startActivity(callIntent1.setData(Uri.parse("tel:*191*7" + Uri.encode("#"))));
                        break;
                    case 6:
                        startActivity(callIntent1.setData(Uri.parse("tel:*191*8" + Uri.encode("#"))));
                        break;
                    case 7:
                        startActivity(callIntent1.setData(Uri.parse("tel:*191*9*3" + Uri.encode("#"))));
                        break;
                    case 8:
                        startActivity(callIntent1.setData(Uri.parse("tel:*141" + Uri.encode("#"))));
                        break;
                    case 9:
                        startActivity(callIntent1.setData(Uri.parse("tel:*191*9*8" + Uri.encode("#"))));
                        break;
                    case 10:
                        startActivity(callIntent1.setData(Uri.parse("tel:*111*1" + Uri.encode("#"))));
                        break;
                    case 11:
                        // Rows 11 and 12 share one label but dial different codes, *1# and *580#.
                        startActivity(callIntent1.setData(Uri.parse("tel:*1" + Uri.encode("#"))));
                        break;
                    case 12:
                        startActivity(callIntent1.setData(Uri.parse("tel:*580" + Uri.encode("#"))));
                        break;
                    case 13:
                        // A plain number with no # needs no encoding.
                        startActivity(callIntent1.setData(Uri.parse("tel:" + "121")));
                        break;
                    case 14:
                        startActivity(callIntent1.setData(Uri.parse("tel:*191*9*6" + Uri.encode("#"))));
                        break;
                    case 15:
                        startActivity(callIntent1.setData(Uri.parse("tel:*141*1" + Uri.encode("#"))));
                        break;
                    case 16:
                        startActivity(callIntent1.setData(Uri.parse("tel:*141*2" + Uri.encode("#"))));
                        break;
                    case 17:
                        startActivity(callIntent1.setData(Uri.parse("tel:*141*3" + Uri.encode("#"))));
                        break;
                    case 18:
                        startActivity(callIntent1.setData(Uri.parse("tel:*141*4" + Uri.encode("#"))));
                        break;
                    case 19:
                        startActivity(callIntent1.setData(Uri.parse("tel:*141*5" + Uri.encode("#"))));
                        break;
                    case 20:
                        startActivity(callIntent1.setData(Uri.parse("tel:*99" + Uri.encode("#"))));
                        break;

                }


            }
        });

    }

    /**
     * Always returns true, so every menu item counts as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_settings:
                intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            case R.id.contact_us:
                // ACTION_SENDTO with a mailto: URI limits the chooser to email apps; EXTRA_SUBJECT
                // prefills the subject line.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","feedback@ussdcodes.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Query - Indian Mobile Operators USSD Codes App");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;

            // Any other id opens About, the same screen as action_settings.
            default:
                intent = new Intent(this, About.class);
                startActivity(intent);
                break;
        }

        return true;

    }
}
