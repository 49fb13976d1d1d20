/*
 * Fourth page of the rating questionnaire, asking about cost. It shows tanyo4, maps one to four
 * stars onto labels from "Mahal" to "Sangat Murah/Gratis", and stores "1" to "4" in pilihan4. It
 * receives the registration number, tanyo5 to tanyo9 and three earlier answers. On Next it passes
 * all of them, plus its own answer as "ans4", to Q5.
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

public class Q4 extends AppCompatActivity {
    private RelativeLayout base_layout;

    private EmojiRatingBar emojiRatingBar;
    private TextView msgview;
    /**
     * Answers from pages one to three, copied from the Intent in onCreate and only forwarded,
     * never altered.
     */
    private String jawaban1, jawaban2, jawaban3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_card);

        base_layout = findViewById(R.id.base_layout);

        emojiRatingBar = findViewById(R.id.emojiratingbar);
        msgview = findViewById(R.id.message);
        TextView title = findViewById(R.id.title);

        final Intent pertanyaan4 = getIntent();
        title.setText(pertanyaan4.getStringExtra("tanyo4"));

        final String noPendaftar = pertanyaan4.getStringExtra("noPendaftaran");
        final String tanyo5 = pertanyaan4.getStringExtra("tanyo5");
        final String tanyo6 = pertanyaan4.getStringExtra("tanyo6");
        final String tanyo7 = pertanyaan4.getStringExtra("tanyo7");
        final String tanyo8 = pertanyaan4.getStringExtra("tanyo8");
        final String tanyo9 = pertanyaan4.getStringExtra("tanyo9");
        jawaban1 = pertanyaan4.getStringExtra("ans1");
        jawaban2 = pertanyaan4.getStringExtra("ans2");
        jawaban3 = pertanyaan4.getStringExtra("ans3");

        final Button forward = findViewById(R.id.btnNext);
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this exact literal in the message view blocks Next and shows
                // CustomDialogFragment under the tag "CustomDialogFragment".
                if(msgview.getText().toString().equals("Silahkan memilih salah satu icon")) {
                    CustomDialogFragment fr = new CustomDialogFragment();
                    fr.show(getSupportFragmentManager(), "CustomDialogFragment");
                } else {
                    // tanyo4 is not forwarded because this page has already shown it, so Q5
                    // receives tanyo5 to tanyo9.
                    Intent pilihan = new Intent(getApplicationContext(), Q5.class);
                    pilihan.putExtra("noPendaftaran", noPendaftar);
                    pilihan.putExtra("tanyo5", tanyo5);
                    pilihan.putExtra("tanyo6", tanyo6);
                    pilihan.putExtra("tanyo7", tanyo7);
                    pilihan.putExtra("tanyo8", tanyo8);
                    pilihan.putExtra("tanyo9", tanyo9);
                    pilihan.putExtra("ans1", jawaban1);
                    pilihan.putExtra("ans2", jawaban2);
                    pilihan.putExtra("ans3", jawaban3);
                    // pilihan4 is read when Next is tapped, so it reflects the most recent rating,
                    // or "" if no rating of at least one star was chosen.
                    pilihan.putExtra("ans4", pilihan4);
                    startActivity(pilihan);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        emojiRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingBar.setRating(rating);

                // The cast drops the fraction, so 3.7 becomes case 3. Values under 1 hit default,
                // which leaves pilihan4 as it was.
                switch((int) rating) {
                    case 1:
                        msgview.setText("Mahal");
                        pilihan4 = "1";
                        break;
                    case 2:
                        msgview.setText("Cukup Murah");
                        pilihan4 = "2";
                        break;
                    case 3:
                        msgview.setText("Murah");
                        pilihan4 = "3";
                        break;
                    case 4:
                        msgview.setText("Sangat Murah/Gratis");
                        pilihan4 = "4";
                        break;
                    default:
                        msgview.setText(R.string.msg_err);
                }
            }
        });

        // Starts with no stars selected; 0 maps to no case.
        emojiRatingBar.setRating(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs the back exit with a slide that reverses the forward transition.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    private String getEmojiByUnicode(int unicode){
        // Returns the UTF-16 form of the given code point via Character.toChars.
        return new String(Character.toChars(unicode));
    }

    /**
     * Holds this page's answer code for the Next listener.
     */
    String pilihan4 = "";
}
