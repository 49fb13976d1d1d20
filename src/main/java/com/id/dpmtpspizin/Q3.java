/*
 * Third page of the rating questionnaire. It shows tanyo3, asks the user to rate speed from one to
 * four stars, and stores the code in pilihan3. Answers from the first two pages arrive as "ans1"
 * and "ans2" and are held in jawaban1 and jawaban2. On Next, those answers, the registration
 * number, tanyo4 to tanyo9 and the new answer as "ans3" go to Q4.
 */
package com.id.dpmtpspizin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Q3 extends AppCompatActivity {
    private RelativeLayout base_layout;

    private EmojiRatingBar emojiRatingBar;
    private TextView msgview;
    /**
     * Both start null and are set from the Intent in onCreate. A page reached without these extras
     * forwards null.
     */
    private String jawaban1, jawaban2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_card);
        base_layout = findViewById(R.id.base_layout);

        emojiRatingBar = findViewById(R.id.emojiratingbar);
        msgview = findViewById(R.id.message);
        TextView title = findViewById(R.id.title);

        final Intent pertanyaan3 = getIntent();
        title.setText(pertanyaan3.getStringExtra("tanyo3"));

        final String noPendaftar = pertanyaan3.getStringExtra("noPendaftaran");
        final String tanyo4 = pertanyaan3.getStringExtra("tanyo4");
        final String tanyo5 = pertanyaan3.getStringExtra("tanyo5");
        final String tanyo6 = pertanyaan3.getStringExtra("tanyo6");
        final String tanyo7 = pertanyaan3.getStringExtra("tanyo7");
        final String tanyo8 = pertanyaan3.getStringExtra("tanyo8");
        final String tanyo9 = pertanyaan3.getStringExtra("tanyo9");

        jawaban1 = pertanyaan3.getStringExtra("ans1");
        jawaban2 = pertanyaan3.getStringExtra("ans2");

        final Button forward = findViewById(R.id.btnNext);
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation is refused only for this exact message text. Every other text,
                // whether or not the rating listener set it, lets Next proceed.
                if(msgview.getText().toString().equals("Silahkan memilih salah satu icon")) {
                    CustomDialogFragment fr = new CustomDialogFragment();
                    fr.show(getSupportFragmentManager(), "CustomDialogFragment");
                } else {
                    // The forwarded list is one question shorter and one answer longer than the
                    // one received: tanyo3 is dropped and ans3 is added.
                    Intent pilihan = new Intent(getApplicationContext(), Q4.class);

                    pilihan.putExtra("noPendaftaran", noPendaftar);
                    pilihan.putExtra("tanyo4", tanyo4);
                    pilihan.putExtra("tanyo5", tanyo5);
                    pilihan.putExtra("tanyo6", tanyo6);
                    pilihan.putExtra("tanyo7", tanyo7);
                    pilihan.putExtra("tanyo8", tanyo8);
                    pilihan.putExtra("tanyo9", tanyo9);
                    pilihan.putExtra("ans1", jawaban1);
                    pilihan.putExtra("ans2", jawaban2);
                    pilihan.putExtra("ans3", pilihan3);
                    startActivity(pilihan);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        emojiRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBar.setRating(rating);

                // Truncating the float picks the case, so 1.5 stars counts as 1. Below 1, the
                // default branch shows msg_err without touching pilihan3.
                switch((int) rating) {
                    case 1:
                        msgview.setText("Lambat/Lama");
                        pilihan3 = "1";
                        break;
                    case 2:
                        msgview.setText("Cukup Cepat");
                        pilihan3 = "2";
                        break;
                    case 3:
                        msgview.setText("Cepat");
                        pilihan3 = "3";
                        break;
                    case 4:
                        msgview.setText("Sangat Cepat");
                        pilihan3 = "4";
                        break;
                    default:
                        msgview.setText(R.string.msg_err);
                }
            }
        });
        // Begins with zero stars; a rating of 0 has no case and would fall into default.
        emojiRatingBar.setRating(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super.onBackPressed so the reverse slide applies to this page's exit.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private String getEmojiByUnicode(int unicode){
        // Builds a one- or two-char string from a code point via Character.toChars.
        return new String(Character.toChars(unicode));
    }

    /**
     * Package-private answer code, "1" to "4", read by the Next listener when it is tapped.
     */
    String pilihan3 = "";
}
