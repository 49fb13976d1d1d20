/*
 * Sixth question screen: it displays tanyo6, records a 1–4 rating in pilihan6 and passes control
 * to Q7. Values arrive as Intent extras and are copied forward, with ans5 kept in jawaban5 and the
 * new choice added as ans6. The rating listener sets the msgview label and pilihan6. The next
 * button uses that label to tell whether a choice exists before starting Q7.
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

public class Q6 extends AppCompatActivity {
    private EmojiRatingBar emojiRatingBar;
    private TextView msgview;
    private RelativeLayout base_layout;
    /**
     * Earlier answers, held only to be copied into the Intent for Q7.
     */
    private String jawaban1, jawaban2,jawaban3,jawaban4,jawaban5;
    /**
     * This screen's answer as "1"–"4"; it is null until a rating of 1 to 4 arrives.
     */
    String pilihan6;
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
        textQuestion.setText(intent.getStringExtra("tanyo6"));
        // Final locals so the anonymous click listener can read them later; absent extras are null
        // and are forwarded unchanged.
        final  String noPendaftar = intent.getStringExtra("noPendaftaran");
        final String tanyo7= intent.getStringExtra("tanyo7");
        final String tanyo8= intent.getStringExtra("tanyo8");
        final String tanyo9 = intent.getStringExtra("tanyo9");
        jawaban1 = intent.getStringExtra("ans1");
        jawaban2 = intent.getStringExtra("ans2");
        jawaban3 = intent.getStringExtra("ans3");
        jawaban4= intent.getStringExtra("ans4");
        jawaban5 = intent.getStringExtra("ans5");


        bLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks with a dialog only while the label still shows this literal; once a
                // rating has replaced it, the click moves on.
                if(msgview.getText().toString().equals("Silahkan memilih salah satu icon")){
                    DialogFragment newFragment = new CustomDialogFragment();
                    newFragment.show(getSupportFragmentManager(), "CustomDialogFragment");
                }
                else{
                    // Drops tanyo6 and appends pilihan6 as ans6, so each step shortens the
                    // question list by one and lengthens the answer list by one.
                    Intent intent = new Intent(getApplicationContext(), Q7.class);
                    intent.putExtra("noPendaftaran", noPendaftar);
                    intent.putExtra("tanyo7", tanyo7);
                    intent.putExtra("tanyo8", tanyo8);
                    intent.putExtra("tanyo9", tanyo9);
                    intent.putExtra("ans1", jawaban1);
                    intent.putExtra("ans2", jawaban2);
                    intent.putExtra("ans3", jawaban3);
                    intent.putExtra("ans4", jawaban4);
                    intent.putExtra("ans5", jawaban5);
                    intent.putExtra("ans6", pilihan6);

                    startActivity(intent);

                    // Must run straight after startActivity to swap in the slide-from-right
                    // animation.
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        emojiRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                ratingBar.setRating(v);
                // Truncating cast: 3.5 gives 3 and stores "3"; 0 and values of 5 or more fall to
                // default, which shows msg_err without touching pilihan6.
                int getIntRating = (int) v;
                switch (getIntRating){
                    case 1:
                        msgview.setText("Tidak Mampu");
                        pilihan6 = "1";
                        break;
                    case 2:
                        msgview.setText("Kurang Mampu");
                        pilihan6 = "2";
                        break;
                    case 3:
                        msgview.setText("Mampu");
                        pilihan6 = "3";
                        break;
                    case 4:
                        msgview.setText("Sangat Mampu");
                        pilihan6 = "4";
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
     * Turns one code point into a String, using two chars for code points beyond U+FFFF; an
     * invalid value throws IllegalArgumentException.
     */
    private String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    @Override
    public void onBackPressed() {
        // Order matters: super finishes the activity, then the override sets the reverse slide for
        // that exit.
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
