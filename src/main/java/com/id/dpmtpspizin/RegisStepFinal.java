/*
 * A fragment that inflates new_register_steps_final with attachToRoot false, so the hosting
 * container adds the returned view itself.
 */
package com.id.dpmtpspizin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RegisStepFinal extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_register_steps_final, container, false);
    }

}
