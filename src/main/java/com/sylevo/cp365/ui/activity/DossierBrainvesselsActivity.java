package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

/**
 * 心脑血管 monitoring of the health record named by key_patientinfoid; type is brain or heart. Shows
 * what DossierDiabetesActivity shows, for that monitor.
 */
public class DossierBrainvesselsActivity extends DossierDiabetesActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("heart".equals(getExtra("type")) ? "心脏病监测" : "脑血管监测");
    }
}
