/*
 * Last question screen: it shows tanyo9, takes a final 1–4 rating and posts every answer to the
 * server with Volley. onCreate reads the registration number and ans1–ans8 from the Intent, builds
 * HttpUrl, and creates the request queue and progress dialog before any click can use them. Once
 * the label shows a choice, the next button shows the progress dialog and queues a form POST whose
 * getParams reads the fields. The response listener dismisses the progress dialog and shows a
 * thank-you alert that leads to MainActivity. The error listener dismisses it and toasts the
 * error.
 */
package com.id.dpmtpspizin;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class Q9 extends AppCompatActivity {
    private EmojiRatingBar emojiRatingBar;
    private TextView msgview;
    private RelativeLayout base_layout;
    private String jawaban1, jawaban2,jawaban3,jawaban4,jawaban5,jawaban6,jawaban7,jawaban8;
    /**
     * Answer to this question, "1"–"4", sent as field "11"; it is null until a rating from 1 to 4
     * is chosen.
     */
    private String pilihan9;

    String message = "Terimakasi telah mengisi kuisioner";

    /**
     * Created once in onCreate; each accepted click adds one request to it.
     */
    RequestQueue requestQueue;
    /**
     * Shown before each POST and dismissed in both the success listener and the error listener.
     */
    ProgressDialog progressDialog;
    Dialog dialog;
    TextView txt;
    String HttpUrl = "";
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
        final String dataQuestion = intent.getStringExtra("tanyo9");
        final  String noPendaftar = intent.getStringExtra("noPendaftaran");
        // The registration number is URL-encoded into the query and is also sent as a POST field;
        // a null extra goes to Uri.encode as is. The system property "simpel2.server" points the
        // request at another server.
        HttpUrl = System.getProperty("simpel2.server", "http://203.0.113.10:82") + "/simpel2/index.php?act=permohonan&task=client&find=ikmjawaban&no="+Uri.encode(noPendaftar);
        jawaban1 = intent.getStringExtra("ans1");
        jawaban2 = intent.getStringExtra("ans2");
        jawaban3 = intent.getStringExtra("ans3");
        jawaban4= intent.getStringExtra("ans4");
        jawaban5 = intent.getStringExtra("ans5");
        jawaban6= intent.getStringExtra("ans6");
        jawaban7= intent.getStringExtra("ans7");
        jawaban8 = intent.getStringExtra("ans8");


        textQuestion.setText(dataQuestion);

        requestQueue = Volley.newRequestQueue(this);

        progressDialog = new ProgressDialog(Q9.this);

        bLanjut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label serves as the answered flag: an exact match with this literal opens
                // the dialog and sends nothing.
                if(msgview.getText().toString().equals("Silahkan memilih salah satu icon")){
                    DialogFragment newFragment = new CustomDialogFragment();
                    newFragment.show(getSupportFragmentManager(), "CustomDialogFragment");
                }
                else{
                    progressDialog.setMessage("Please Wait, We are Inserting Your Data on Server");
                    progressDialog.show();

                    // Volley delivers both listeners on the main thread, so they can touch dialogs
                    // and start activities directly.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            progressDialog.dismiss();

                            AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(Q9.this);
                            // Not cancelable, so the OK button is the way out, and it leads to
                            // MainActivity.
                            alertDialogBuilder1.setCancelable(false);
                            alertDialogBuilder1.setTitle("");
                            alertDialogBuilder1.setMessage("Terimakasih telah mengisi kuesioner IKM");
                            alertDialogBuilder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent info = new Intent(Q9.this, MainActivity.class);
                                    startActivity(info);
                                    // finish() removes this screen; the slide override follows it
                                    // so it applies to this switch.
                                    finish();
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                }
                            });
                            alertDialogBuilder1.show();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            // error.toString() shows the VolleyError class and its message; the
                            // user stays on this screen and can press the button again to resend.
                            Toast.makeText(Q9.this,error.toString(),Toast.LENGTH_LONG).show();
                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() {

                            Map<String, String> params = new HashMap<>();
                            params.put("noPendaftaran",noPendaftar);
                            params.put("1", jawaban1);
                            params.put("3", jawaban2);
                            params.put("4", jawaban3);
                            params.put("5", jawaban4);
                            params.put("6", jawaban5);
                            params.put("7", jawaban6);
                            params.put("8", jawaban7);
                            params.put("9", jawaban8);
                            params.put("11", pilihan9);
                            return params;
                        }

                    };

                    requestQueue.add(stringRequest);

                }
            }
        });

        emojiRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                ratingBar.setRating(v);
                // The cast truncates: 3.9 becomes 3 and sends "3"; 0 or more than 4 goes to
                // default and leaves pilihan9 unchanged.
                int getIntRating = (int) v;
                switch (getIntRating){
                    case 1:
                        msgview.setText("Tidak Baik");
                        pilihan9 = "1";
                        break;
                    case 2:
                        msgview.setText("Cukup Baik");
                        pilihan9 = "2";
                        break;
                    case 3:
                        msgview.setText("Baik");
                        pilihan9 = "3";
                        break;
                    case 4:
                        msgview.setText("Sangat Baik");
                        pilihan9 = "4";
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
     * Code point to String; supplementary code points take two chars, and invalid ones throw
     * IllegalArgumentException.
     */
    private String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }

    @Override
    public void onBackPressed() {
        // The override must follow super, which finishes the activity, to take effect on the way
        // out.
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
