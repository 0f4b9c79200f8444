/*
 * Lists emergency and helpline numbers and places a call for the tapped row, with a banner ad and
 * a styled action bar. Unlike the carrier screens, the list is bound in onCreate only when
 * CALL_PHONE is already granted; otherwise the permission is requested, and
 * onRequestPermissionsResult recreates the activity on a grant so onCreate runs again and binds
 * the list. Row position picks the dialed string in a switch that must stay in step with web and
 * imageId. Touch dispatch is overridden to report every event as unconsumed.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("deprecation")
public class ImpActivity extends Activity {


    /**
     * Stays null when onCreate runs without CALL_PHONE, because the lookup happens only inside the
     * granted branch.
     */
    ListView list;
    private AdView mAdView;

    /**
     * Twelve labels, description then newline then number; the dialed strings are repeated in the
     * switch and must be changed together.
     */
    String[] web = {
            "Police Control Room (All India)\n100",
            "Fire Services (All India)\n101",
            "Ambulance Helpline - Medical Services\n102",
            "Women's Helpline (All India)\n181",
            "Emergency Disaster Management\n108",
            "Railway Helpline number\n1512",
            "All in one emergency number\n112",
            "JustDial - All Indian Services\n088888 88888",
            "Emergency Police Assistance for Women\n1091",
            "AIDS helpline\n1097",
            "UPI - Send/Receive Money (Bank Linked)\n*99#",
            "Check phone IMEI number\n*#06#"
    };
    /**
     * Twelve icons, one per label, passed to CustomList with web.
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



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imp);

        // R.layout.imp must already be set for this lookup to find the ad view.
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        getActionBar().setIcon(R.mipmap.tower);
        getActionBar().setHomeButtonEnabled(false);
        // The hidden title is replaced by R.layout.view_imp next to the tower icon.
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setCustomView(R.layout.view_imp);

        // Image listing, only set up when calls are permitted
        if (ActivityCompat.checkSelfPermission(ImpActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

            // When CALL_PHONE is not granted during onCreate, it is asked for, and the list
            // gets no adapter and shows no rows until the grant creates the activity again.
            CustomList adapter = new CustomList(ImpActivity.this, web, imageId);
            list = (ListView) findViewById(R.id.list);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Prefixes the full label, so the toast reads "Requesting for" followed by the
                    // description and number.
                    Toast.makeText(ImpActivity.this,  "Requesting for " + web[position], Toast.LENGTH_SHORT).show();

                    // Checked again on each tap, since the grant seen in onCreate can be revoked
                    // while the screen is open.
                    if (ActivityCompat.checkSelfPermission(ImpActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ImpActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                        return;
                    }


                    Intent callIntent1 = new Intent(Intent.ACTION_CALL);
                    // Rows 0 to 11 each have a case; any other position dials nothing.
                    switch (position) {
                        case 0:
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "100")));
                            break;
                        case 1:
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "101")));
                            break;
                        case 2:
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "102")));
                            break;
                        case 3:
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "181")));
                            break;
                        case 4:
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "108")));
                            break;
                        case 5:
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "1512")));
                            break;
                        case 6:
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "112")));
                            break;
                        case 7:
                            // The label shows the number with a leading zero and a space; the
                            // space is left out of the dialed string.
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "08888888888")));
                            break;
                        case 8:
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "1091")));
                            break;
                        case 9:
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "1097")));
                            break;
                        case 10:
                            // The # is encoded to keep it in the number, giving "tel:*99%23".
                            startActivity(callIntent1.setData(Uri.parse("tel:" + "*99" + Uri.encode("#"))));
                            break;
                        case 11:
                            // IMEI code is opened in the dialer rather than called
                            String ussd = "*" + Uri.encode("#") + "06" + Uri.encode("#");
                            // The string becomes "*%2306%23", so the URI is "tel:*%2306%23", with
                            // both # kept as part of the number. ACTION_DIAL needs no CALL_PHONE,
                            // yet this row is still reached only after the check above.
                            Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussd));
                            startActivity(intent1);
                            break;

                    }


                }
            });
        } else {
            // Request code 0 is shared with the tap handler, and the result handler below does not
            // check it.
            ActivityCompat.requestPermissions(ImpActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The length check guards against an empty result array, which the platform can deliver
        // when the request is interrupted; index 0 is CALL_PHONE, the only permission asked for.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Recreating runs onCreate again, which now finds the permission granted and binds the
            // list.
            recreate();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent;
        // action_settings and any unknown id both open About, and the method returns true for all
        // items.
        switch (item.getItemId()) {
            case R.id.action_settings:
                intent = new Intent(this, About.class);
                startActivity(intent);
                break;
            case R.id.contact_us:
                // ACTION_SENDTO with a mailto: URI limits the chooser to email apps, with the
                // subject prefilled.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "feedback@ussdcodes.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Query - Indian Mobile Operators USSD Codes App");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;

            default:
                intent = new Intent(this, About.class);
                startActivity(intent);
                break;
        }

        return true;

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event still goes through the normal view dispatch, whatever super returns.
        super.dispatchTouchEvent(ev);
        // The caller is always told the event was not consumed.
        return false;
    }


}
