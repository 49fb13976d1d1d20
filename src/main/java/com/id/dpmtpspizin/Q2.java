/*
 * Second page of the rating questionnaire, with the same layout and flow as Q1. It shows tanyo2 as
 * the title and keeps the earlier answer from "ans1" in jawaban. On Next it passes the
 * registration number, tanyo3 to tanyo9, "ans1" and its own rating as "ans2" on to Q3. One to four
 * stars map onto quality labels and onto the codes "1" to "4" in pilihan2.
 */
package com.id.dpmtpspizin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Q2 extends AppCompatActivity {
    private RelativeLayout base_layout;

    private EmojiRatingBar emojiRatingBar;
    private TextView msgview;
    /**
     * Replaced in onCreate by the "ans1" extra, which is null if Q1 did not supply it.
     */
    private String jawaban = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_card);
        base_layout = findViewById(R.id.base_layout);

        emojiRatingBar = findViewById(R.id.emojiratingbar);
        msgview = findViewById(R.id.message);
        TextView title = findViewById(R.id.title);

        final Intent pertanyaan2 = getIntent();
        title.setText(pertanyaan2.getStringExtra("tanyo2"));

        final String noPendaftar = pertanyaan2.getStringExtra("noPendaftaran");
        final String tanyo3 = pertanyaan2.getStringExtra("tanyo3");
        final String tanyo4 = pertanyaan2.getStringExtra("tanyo4");
        final String tanyo5 = pertanyaan2.getStringExtra("tanyo5");
        final String tanyo6 = pertanyaan2.getStringExtra("tanyo6");
        final String tanyo7 = pertanyaan2.getStringExtra("tanyo7");
        final String tanyo8 = pertanyaan2.getStringExtra("tanyo8");
        final String tanyo9 = pertanyaan2.getStringExtra("tanyo9");
        // Read once here so the click listener can forward it unchanged as "ans1".
        jawaban = pertanyaan2.getStringExtra("ans1");

        final Button forward = findViewById(R.id.btnNext);
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the previous page: only this exact literal in the message view
                // stops navigation and opens CustomDialogFragment instead.
                if(msgview.getText().toString().equals("Silahkan memilih salah satu icon")) {
                    CustomDialogFragment fr = new CustomDialogFragment();
                    fr.show(getSupportFragmentManager(), "CustomDialogFragment");
                } else {
                    Intent pilihan = new Intent(getApplicationContext(), Q3.class);

                    pilihan.putExtra("noPendaftaran", noPendaftar);
                    pilihan.putExtra("tanyo3", tanyo3);
                    pilihan.putExtra("tanyo4", tanyo4);
                    pilihan.putExtra("tanyo5", tanyo5);
                    pilihan.putExtra("tanyo6", tanyo6);
                    pilihan.putExtra("tanyo7", tanyo7);
                    pilihan.putExtra("tanyo8", tanyo8);
                    pilihan.putExtra("tanyo9", tanyo9);
                    pilihan.putExtra("ans1", jawaban);
                    // pilihan2 is the field's value at the moment of the click, so the latest
                    // rating is sent.
                    pilihan.putExtra("ans2", pilihan2);
                    startActivity(pilihan);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        emojiRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBar.setRating(rating);

                // (int) truncates the float, so 3.5 picks case 3 and 4.0 picks case 4. Ratings
                // below 1 reach default, which shows msg_err and leaves pilihan2 unchanged.
                switch((int) rating) {
                    case 1:
                        msgview.setText("Tidak Baik");
                        pilihan2 = "1";
                        break;
                    case 2:
                        msgview.setText("Cukup Baik");
                        pilihan2 = "2";
                        break;
                    case 3:
                        msgview.setText("Baik");
                        pilihan2 = "3";
                        break;
                    case 4:
                        msgview.setText("Sangat Baik");
                        pilihan2 = "4";
                        break;
                    default:
                        msgview.setText(R.string.msg_err);
                }
            }
        });
        // Resets the bar to zero stars before the user chooses; 0 has no case of its own.
        emojiRatingBar.setRating(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide after super.onBackPressed finishes the activity.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private String getEmojiByUnicode(int unicode){
        // A code point above 0xFFFF yields a surrogate pair of two chars. An invalid code point
        // makes toChars throw IllegalArgumentException.
        return new String(Character.toChars(unicode));
    }

    /**
     * Answer code for this page, from "1" to "4". It stays "" until a rating of at least one star
     * is chosen.
     */
    String pilihan2 = "";
}
