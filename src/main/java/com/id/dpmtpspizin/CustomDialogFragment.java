package com.id.dpmtpspizin;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Shown when a survey screen is left without a rating: asks the user to pick an icon first.
 */
public class CustomDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener makes OK just dismiss the dialog. SurveyTest finds this fragment under
        // the tag "CustomDialogFragment".
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.msg_err)
                .setPositiveButton("OK", null)
                .create();
    }

}
