/*
 * Shows the registration number received from the previous screen. When the questionnaire button
 * is pressed, it starts Q1 with that number and every question from the pertanyaan string array as
 * extras.
 */
package com.id.dpmtpspizin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Tracking menu for the registration number that PencarianData hands over as "nopendaftaran";
 * starts the survey at Q1 with the number and the nine questions.
 */
public class MenuTracking extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_tracking);

        // Read under the lowercase key nopendaftaran but forwarded below as noPendaftaran; extra
        // keys are case-sensitive.
        final String noPendaftar = getIntent().getStringExtra("nopendaftaran");
        TextView textNo = findViewById(R.id.text_no_pendaftaran);
        textNo.setText(noPendaftar);

        Button btnKuesioner = findViewById(R.id.btn_isi_kuesioner);
        btnKuesioner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] pertanyaan = getResources().getStringArray(R.array.pertanyaan);
                Intent survei = new Intent(getApplicationContext(), Q1.class);
                survei.putExtra("noPendaftaran", noPendaftar);
                // Keys are one-based: a nine-entry array gives tanyo1 to tanyo9, and an empty
                // array adds no question extras.
                for (int i = 0; i < pertanyaan.length; i++) {
                    survei.putExtra("tanyo" + (i + 1), pertanyaan[i]);
                }
                startActivity(survei);
            }
        });
    }
}
