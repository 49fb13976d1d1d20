/*
 * Search screen that takes a registration number typed by the user and opens MenuTracking with it
 * as the "nopendaftaran" extra.
 */
package com.id.dpmtpspizin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class PencarianData extends AppCompatActivity implements View.OnClickListener{

    private Button btnCari;
    private EditText textCari;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cari_berkas);

        // init must run before the listener is attached, because it assigns btnCari and textCari.
        init();

        btnCari.setOnClickListener(this);
    }

    private void init() {
        textCari = findViewById(R.id.text_cari_berkas);

        btnCari = findViewById(R.id.btn_cari_status_berkas);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cari_status_berkas:
                // Only an empty field is rejected, so text made of spaces passes and is sent
                // unchanged. The extra key is all lowercase, and Intent extra keys match
                // case-sensitively.
                if (!textCari.getText().toString().equalsIgnoreCase("")) {
                    String transit_text_cari = textCari.getText().toString();
                    Intent menutracking = new Intent(getApplicationContext(), MenuTracking.class);
                    menutracking.putExtra("nopendaftaran", transit_text_cari);
                    startActivity(menutracking);
                }
                break;
        }
    }
}
