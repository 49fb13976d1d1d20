/*
 * Seventh question screen: it shows tanyo7, lets the user pick one of four ratings and forwards
 * all answers to Q8. onCreate takes tanyo8, tanyo9, the registration number and ans1–ans6 from the
 * Intent. The rating listener writes the label and pilihan7. The next button checks the label
 * before building Q8's Intent with ans7 added. Besides pilihan7, msgview is the only state linking
 * the two listeners.
 */
package com.id.dpmtpspizin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Q7 extends AppCompatActivity {
    private EmojiRatingBar emojiRatingBar;
    private TextView msgview;
    private RelativeLayout base_layout;
    /**
     * Answers ans1–ans6 from the incoming Intent, relayed unchanged to Q8.
     */
    private String jawaban1, jawaban2,jawaban3,jawaban4,jawaban5,jawaban6;
    /**
     * Set only by the rating listener, to "1"–"4"; null if no such rating was chosen.
     */
    String pilihan7;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_card);

        base_layout = findViewById(R.id.base_layout);
        emojiRatingBar = findViewById(R.id.emojiratingbar);
        msgview =  findViewById(R.id.message);
        TextView textQuestion = findViewById(R.id.title);
        Button bLanjut = findViewById(R.id.btnNext);

        Intent intent = getIntent();
        textQuestion.setText(intent.getStringExtra("tanyo7"));
        // Kept final for the click listener; a missing extra is null and travels on as null.
        final  String noPendaftar = intent.getStringExtra("noPendaftaran");
        final String tanyo8= intent.getStringExtra("tanyo8");
        final String tanyo9 = intent.getStringExtra("tanyo9");
        jawaban1 = intent.getStringExtra("ans1");
        jawaban2 = intent.getStringExtra("ans2");
        jawaban3 = intent.getStringExtra("ans3");
        jawaban4= intent.getStringExtra("ans4");
        jawaban5 = intent.getStringExtra("ans5");
        jawaban6= intent.getStringExtra("ans6");


        bLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact-match check on the label: the dialog appears only while the literal is
                // still shown, and anything else counts as answered.
                if(msgview.getText().toString().equals("Silahkan memilih salah satu icon")){
                    DialogFragment newFragment = new CustomDialogFragment();
                    newFragment.show(getSupportFragmentManager(), "CustomDialogFragment");
                }
                else{
                    // Q8 reads the extras by key, so their order here does not matter; tanyo7 is
                    // left out since this screen has already shown it.
                    Intent intent = new Intent(getApplicationContext(), Q8.class);
                    intent.putExtra("tanyo8", tanyo8);
                    intent.putExtra("tanyo9", tanyo9);
                    intent.putExtra("noPendaftaran", noPendaftar);
                    intent.putExtra("ans1", jawaban1);
                    intent.putExtra("ans2", jawaban2);
                    intent.putExtra("ans3", jawaban3);
                    intent.putExtra("ans4", jawaban4);
                    intent.putExtra("ans5", jawaban5);
                    intent.putExtra("ans6", jawaban6);
                    intent.putExtra("ans7", pilihan7);

                    startActivity(intent);

                    // Applies the forward slide, and it has to directly follow startActivity.
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        emojiRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                ratingBar.setRating(v);
                // (int) drops the fraction: 1.5 becomes case 1 and stores "1". A rating of 0 or
                // above 4 takes default, shows msg_err and keeps the previous pilihan7.
                int getIntRating = (int) v;
                switch (getIntRating){
                    case 1:
                        msgview.setText("Tidak Baik");
                        pilihan7 = "1";
                        break;
                    case 2:
                        msgview.setText("Cukup Baik");
                        pilihan7 = "2";
                        break;
                    case 3:
                        msgview.setText("Baik");
                        pilihan7 = "3";
                        break;
                    case 4:
                        msgview.setText("Sangat Baik");
                        pilihan7 = "4";
                        break;
                    default:
                        msgview.setText(R.string.msg_err);
                        break;
                }
            }
        });

        emojiRatingBar.setRating(0);
    }


    /**
     * Returns the code point as UTF-16 text; Character.toChars throws IllegalArgumentException if
     * it is not a valid code point.
     */
    private String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    @Override
    public void onBackPressed() {
        // The override runs after super has finished the activity, which is when it takes effect
        // for the exit.
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
