/*
 * First page of a four-choice rating questionnaire. It receives the registration number and the
 * question texts tanyo1 to tanyo9 through its Intent, shows tanyo1 as the title, and records the
 * chosen rating in pilihan1. The Next button sends the number, tanyo2 to tanyo9 and this answer as
 * "ans1" to Q2. Each page drops the question it has shown and appends its own answer to those it
 * received.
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

public class Q1 extends AppCompatActivity {
    private RelativeLayout base_layout;

    private EmojiRatingBar emojiRatingBar;
    private TextView msgview;

    /**
     * RequiresApi only tells lint that this method needs API level 21 or newer; it adds no runtime
     * check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_card);
        base_layout = findViewById(R.id.base_layout);

        emojiRatingBar = findViewById(R.id.emojiratingbar);
        msgview = findViewById(R.id.message);
        TextView title = findViewById(R.id.title);

        // A missing extra comes back as null and is forwarded as null without any check.
        final Intent pertanyaan = getIntent();
        title.setText(pertanyaan.getStringExtra("tanyo1"));

        final String noPendaftar = pertanyaan.getStringExtra("noPendaftaran");
        final String tanyo2 = pertanyaan.getStringExtra("tanyo2");
        final String tanyo3 = pertanyaan.getStringExtra("tanyo3");
        final String tanyo4 = pertanyaan.getStringExtra("tanyo4");
        final String tanyo5 = pertanyaan.getStringExtra("tanyo5");
        final String tanyo6 = pertanyaan.getStringExtra("tanyo6");
        final String tanyo7 = pertanyaan.getStringExtra("tanyo7");
        final String tanyo8 = pertanyaan.getStringExtra("tanyo8");
        final String tanyo9 = pertanyaan.getStringExtra("tanyo9");

        final Button forward = findViewById(R.id.btnNext);
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation is blocked only while the message view shows exactly this literal.
                // Any other text, including whatever the default branch sets, lets the user move
                // on, even while pilihan1 is still "".
                if(msgview.getText().toString().equals("Silahkan memilih salah satu icon")) {
                    CustomDialogFragment fr = new CustomDialogFragment();
                    fr.show(getSupportFragmentManager(), "CustomDialogFragment");
                } else {
                    Intent pilihan = new Intent(getApplicationContext(), Q2.class);
                    pilihan.putExtra("noPendaftaran", noPendaftar);
                    pilihan.putExtra("tanyo2", tanyo2);
                    pilihan.putExtra("tanyo3", tanyo3);
                    pilihan.putExtra("tanyo4", tanyo4);
                    pilihan.putExtra("tanyo5", tanyo5);
                    pilihan.putExtra("tanyo6", tanyo6);
                    pilihan.putExtra("tanyo7", tanyo7);
                    pilihan.putExtra("tanyo8", tanyo8);
                    pilihan.putExtra("tanyo9", tanyo9);
                    // pilihan1 is read from the field when Next is tapped, not captured when the
                    // listener was built, so it carries the latest rating.
                    pilihan.putExtra("ans1", pilihan1);
                    startActivity(pilihan);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        emojiRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBar.setRating(rating);
                // The float rating is truncated, so 2.5 selects case 2 and 0.9 falls to default.
                // The default branch leaves pilihan1 at its previous value.
                switch((int) rating) {
                    case 1:
                        msgview.setText("Sulit");
                        pilihan1 = "1";
                        break;
                    case 2:
                        msgview.setText("Cukup Mudah");
                        pilihan1 = "2";
                        break;
                    case 3:
                        msgview.setText(R.string.msg001);
                        pilihan1 = "3";
                        break;
                    case 4:
                        msgview.setText(R.string.msg000);
                        pilihan1 = "4";
                        break;
                    default:
                        msgview.setText(R.string.msg_err);
                }
            }
        });
        // Starts the bar at zero stars. There is no case for 0, so any resulting listener call
        // lands in the default branch.
        emojiRatingBar.setRating(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after the activity finishes, so the closing slide runs opposite to the one
        // used when moving forward.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private String getEmojiByUnicode(int unicode){
        // Character.toChars turns a code point into UTF-16 chars, giving two chars for a code
        // point above 0xFFFF.
        return new String(Character.toChars(unicode));
    }

    /**
     * Answer code "1" to "4" for this page. It stays "" until a rating of at least one star is
     * chosen.
     */
    String pilihan1 = "";
}
