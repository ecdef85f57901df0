/*
 * Dashboard host that puts an OfferFragment in the content area once and adds an options menu
 * whose two items open WhatStatus and WatchE.
 */
package earn.money.spinandscratch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public class Main3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing OfferFragment, so it is added
        // only on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new OfferFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main3, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.status) {
            startActivity(new Intent(this, WhatStatus.class));
            return true;
        }
        if (item.getItemId() == R.id.watch_spins) {
            startActivity(new Intent(this, WatchE.class));
            return true;
        }
        // Any other item falls through to AppCompatActivity's handling.
        return super.onOptionsItemSelected(item);
    }
}
