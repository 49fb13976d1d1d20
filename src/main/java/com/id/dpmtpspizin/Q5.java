/*
 * Shows the fifth rating question and hands the answers collected so far on to Q6. onCreate reads
 * the question texts tanyo5–tanyo9, the registration number and answers ans1–ans4 from the
 * launching Intent, and puts tanyo5 in the title. It then wires two listeners. The rating listener
 * stores the chosen level in pilihan5 and writes a label into msgview. The next button reads that
 * label to decide whether to block, or to start Q6 with everything forwarded plus ans5.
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

public class Q5 extends AppCompatActivity {
    private EmojiRatingBar emojiRatingBar;
    private TextView msgview;
    private RelativeLayout base_layout;
    private String jawaban1, jawaban2,jawaban3,jawaban4;
    /**
     * Level chosen here, "1" to "4"; it stays null until the rating listener has seen a rating
     * from 1 to 4.
     */
    String pilihan5;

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
        // These are captured as finals so the click listener can forward them; a missing extra is
        // null and is passed on as null.
        final  String noPendaftar = intent.getStringExtra("noPendaftaran");
        final String tanyo5 = intent.getStringExtra("tanyo5");
        textQuestion.setText(tanyo5);
        final String tanyo6= intent.getStringExtra("tanyo6");
        final String tanyo7= intent.getStringExtra("tanyo7");
        final String tanyo8= intent.getStringExtra("tanyo8");
        final String tanyo9 = intent.getStringExtra("tanyo9");
        jawaban1 = intent.getStringExtra("ans1");
        jawaban2 = intent.getStringExtra("ans2");
        jawaban3 = intent.getStringExtra("ans3");
        jawaban4= intent.getStringExtra("ans4");


        bLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label doubles as the has-answered flag: while it equals this exact literal a
                // dialog is shown, and any other text lets the user go on.
                if(msgview.getText().toString().equals("Silahkan memilih salah satu icon")){
                    DialogFragment newFragment = new CustomDialogFragment();
                    newFragment.show(getSupportFragmentManager(), "CustomDialogFragment");
                }
                else{
                    // tanyo5 is not forwarded, so Q6 gets only questions 6–9, and this screen's
                    // choice is added as ans5.
                    Intent intent = new Intent(getApplicationContext(), Q6.class);
                    intent.putExtra("noPendaftaran", noPendaftar);
                    intent.putExtra("tanyo6", tanyo6);
                    intent.putExtra("tanyo7", tanyo7);
                    intent.putExtra("tanyo8", tanyo8);
                    intent.putExtra("tanyo9", tanyo9);
                    intent.putExtra("ans1", jawaban1);
                    intent.putExtra("ans2", jawaban2);
                    intent.putExtra("ans3", jawaban3);
                    intent.putExtra("ans4", jawaban4);
                    intent.putExtra("ans5", pilihan5);

                    startActivity(intent);

                    // Placed directly after startActivity so the slide-from-right animation
                    // replaces the default one for this switch.
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        });

        emojiRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                ratingBar.setRating(v);
                // The cast truncates, so 2.5 becomes 2 and stores "2"; 0 or 5 hits default, which
                // shows msg_err and leaves pilihan5 as it was.
                int getIntRating = (int) v;
                switch (getIntRating){
                    case 1:
                        msgview.setText("Tidak Memuaskan");
                        pilihan5 = "1";
                        break;
                    case 2:
                        msgview.setText("Cukup Memuaskan");
                        pilihan5 = "2";
                        break;
                    case 3:
                        msgview.setText("Memuaskan");
                        pilihan5 = "3";
                        break;
                    case 4:
                        msgview.setText("Sangat Memuaskan");
                        pilihan5 = "4";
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
     * Code points above U+FFFF become a two-char surrogate pair; an invalid code point makes
     * Character.toChars throw IllegalArgumentException.
     */
    private String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and the transition override has to come after it to replace
        // the default exit animation.
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
