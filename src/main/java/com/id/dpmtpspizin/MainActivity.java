/*
 * Sets up the launcher screen: a ViewPager that pages through three registration-step fragments in
 * a fixed order, and a search button that opens PencarianData. The fragments are created once in
 * onCreate, and the adapter only hands them out by index.
 */
package com.id.dpmtpspizin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Launcher: pages through the registration steps and opens the search screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Held in one array so getItem returns the same instance for a position each time, and
        // getCount gives three pages, indexed 0 to 2.
        final Fragment[] langkah = {new RegisStepOne(), new RegisStepTree(), new RegisStepFinal()};
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return langkah[position];
            }

            @Override
            public int getCount() {
                return langkah.length;
            }
        });

        Button btnCari = findViewById(R.id.btn_cari);
        btnCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), PencarianData.class));
            }
        });
    }
}
