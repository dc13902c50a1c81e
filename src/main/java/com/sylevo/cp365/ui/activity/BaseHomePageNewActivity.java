package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Home page of a doctor, nurse or other provider. The page itself is NurseHomePageActivity's,
 * which reads the provider id as "nurseId"; the other values ride along as extras.
 */
public class BaseHomePageNewActivity extends NurseHomePageActivity {

    public static Intent getIntent(Context context, String userId, String roleCode, int type, String distance, String serviceCode) {
        Intent intent = new Intent(context, BaseHomePageNewActivity.class);
        intent.putExtra("nurseId", userId);
        intent.putExtra("roleCode", roleCode);
        intent.putExtra("type", type);
        intent.putExtra("distance", distance);
        intent.putExtra("serviceCode", serviceCode);
        return intent;
    }

    public static Intent getIntent(Context context, String userId, String roleCode, int type, String distance, String serviceCode, int angelValue) {
        Intent intent = getIntent(context, userId, roleCode, type, distance, serviceCode);
        intent.putExtra("angelValue", angelValue);
        return intent;
    }
}
