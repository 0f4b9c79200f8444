/*
 * Shows a list of dial codes for one carrier with a banner ad, a website button and a one-tap
 * balance button. onCreate sets everything up; each list row's position picks a hard-coded dial
 * string in a switch, kept in step with the labels in web and the icons in imageId. Calls go out
 * only when CALL_PHONE is already granted; otherwise the permission is requested and nothing is
 * dialed. The options menu leads to About or to an email chooser.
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
public class IdeaActivity extends Activity {

    /**
     * Filled in by onCreate from R.id.list.
     */
    ListView list;
    private AdView mAdView;

    /**
     * Thirteen row labels, description then newline then code; only text for display and toasts,
     * while the dialed strings live in the switch in onCreate and must be edited alongside.
     */
    String[] web = {
            "To check Idea Main Balance\n*121#",
            "To check internet balance 2G / 3G\n*125#",
            "To check SMS balance\n*451#",
            "Value Added Services\n*123#",
            "Idea Self Care Portal\n*147#",
            "Activate Idea Internet Packs\n*369#",
            "Idea Service Packs (Rs 30/month)\n*456#",
            "Menu to activate various packs\n*111#",
            "Idea Balance Transfer\n*567#",
            "Activate Call Waiting\n*43#",
            "Deactivate Value Added Services\n155223",
            "Idea Customer Care\n12345",
            "UPI - Send/Receive Money (Bank Linked)\n*99#"
    };
    /**
     * Thirteen icons, one per label in web, given to CustomList together; adding a row needs one
     * more entry here.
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
    };



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // True lets the menu appear.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idea);

        // Depends on setContentView having loaded R.layout.idea, which holds the ad view.
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        getActionBar().setIcon(R.mipmap.tower);
        getActionBar().setHomeButtonEnabled(false);
        // With the title hidden, R.layout.view_idea fills the action bar next to the tower icon.
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setCustomView(R.layout.view_idea);


        //Website
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sent as ACTION_VIEW, so the system picks an app that opens http links.
                Uri uri = Uri.parse("http://www.ideacellular.com");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(browserIntent);
            }
        });


        // Balance

        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent callIntent1 = new Intent(Intent.ACTION_CALL);
                // Shown before the permission check, so it also appears on taps that end without a
                // call.
                Toast.makeText(IdeaActivity.this, "Requesting for Balance...", Toast.LENGTH_SHORT).show();
                // Without CALL_PHONE, starting ACTION_CALL would throw a SecurityException, so the
                // tap asks for it and ends here after the toast.
                if (ActivityCompat.checkSelfPermission(IdeaActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 0 is also used by the list; no onRequestPermissionsResult is
                    // defined here, so a grant does not resume the call and the tap must be
                    // repeated.
                    ActivityCompat.requestPermissions(IdeaActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                // Percent-encoding the # keeps it in the number; left raw, it would start a URI
                // fragment. The result is "tel:*121%23".
                startActivity(callIntent1.setData(Uri.parse("tel:*121" + Uri.encode("#"))));
            }
        });

        // Image listing

        CustomList adapter = new CustomList(IdeaActivity.this, web, imageId);
        // Positions 0 to 12 index web, imageId and the switch cases alike.
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The toast echoes the full label including its code line.
                Toast.makeText(IdeaActivity.this, "" + web[position], Toast.LENGTH_SHORT).show();

                // The permission is checked on every tap because it can be revoked while the
                // activity is open.
                if (ActivityCompat.checkSelfPermission(IdeaActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(IdeaActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }


                Intent callIntent1 = new Intent(Intent.ACTION_CALL);
                // Positions with no case fall through without dialing; each of rows 0 to 12 has
                // one.
                switch (position) {
                    case 0:
                        startActivity(callIntent1.setData(Uri.parse("tel:*121" + Uri.encode("#"))));
                        break;
                    case 1:
                        startActivity(callIntent1.setData(Uri.parse("tel:*125" + Uri.encode("#"))));
                        break;
                    case 2:
                        startActivity(callIntent1.setData(Uri.parse("tel:*451" + Uri.encode("#"))));
                        break;
                    case 3:
                        startActivity(callIntent1.setData(Uri.parse("tel:*123" + Uri.encode("#"))));
                        break;
                    case 4:
                        startActivity(callIntent1.setData(Uri.parse("tel:*147" + Uri.encode("#"))));
                        break;
                    case 5:
                        startActivity(callIntent1.setData(Uri.parse("tel:*369" + Uri.encode("#"))));
                        break;
                    case 6:
                        startActivity(callIntent1.setData(Uri.parse("tel:*456" + Uri.encode("#"))));
                        break;
                    case 7:
                        startActivity(callIntent1.setData(Uri.parse("tel:*111" + Uri.encode("#"))));
                        break;
                    case 8:
                        startActivity(callIntent1.setData(Uri.parse("tel:*567" + Uri.encode("#"))));
                        break;
                    case 9:
                        startActivity(callIntent1.setData(Uri.parse("tel:*43" + Uri.encode("#"))));
                        break;
                    case 10:
                        // A plain number needs no # encoding, so it is appended as is.
                        startActivity(callIntent1.setData(Uri.parse("tel:" + "155223")));
                        break;
                    case 11:
                        startActivity(callIntent1.setData(Uri.parse("tel:" + "12345")));
                        break;
                    case 12:
                        // Same encoded form as the others: "tel:*99%23".
                        startActivity(callIntent1.setData(Uri.parse("tel:*99" + Uri.encode("#"))));
                        break;
                }


            }
        });

    }

    /**
     * Returns true for every item, so the system treats each selection as handled here.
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
                // A mailto: URI with ACTION_SENDTO restricts the chooser to email apps, and
                // EXTRA_SUBJECT prefills the subject.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","feedback@ussdcodes.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Query - Indian Mobile Operators USSD Codes App");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;

            // Unknown ids open About, the same as action_settings.
            default:
                intent = new Intent(this, About.class);
                startActivity(intent);
                break;
        }

        return true;

    }
}
