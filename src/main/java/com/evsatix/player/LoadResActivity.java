package com.evsatix.player;

import android.app.Activity;
import android.os.Bundle;

import com.bfmovies.R;

/**
 * Wait screen of the first start on API < 21, in its own process: installs the secondary dex, records its digest, exits.
 */
public class LoadResActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_res);
        new LoadResTask(this).execute();
    }

    @Override
    public void onBackPressed() {
    }
}
