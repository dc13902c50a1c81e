/*
 * Shows the string list from the launching intent as a one-column list and scrolls to the
 * preselected value. A tap returns that entry to the caller under "firstColum" with RESULT_OK and
 * closes the screen. Pressing back leaves the platform's default cancelled result.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylevo.cp365.R;

import java.util.ArrayList;

/**
 * Picks one value from the list it is given and returns it as "firstColum".
 */
public class BirthdateWheelViewActivity extends Activity {

    /** columns: how many columns to pick (the callers use 1); selected: the value shown first. */
    public static Intent getPickViewActivityOne(Context context, int columns, String selected, ArrayList<String> list) {
        Intent intent = new Intent(context, BirthdateWheelViewActivity.class);
        intent.putExtra("columns", columns);
        intent.putExtra("selected", selected);
        // The list travels as a string array list extra, and onCreate reads it back under the same
        // key "list".
        intent.putStringArrayListExtra("list", list);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthdate_wheel_view_activity);
        final ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        ListView listView = (ListView) findViewById(R.id.lv_pick);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list));
        // indexOf gives -1 when the selected value is not in the list or was not passed. For
        // example, selected "1990" missing from the list gives -1, so there is no scroll and the
        // list starts at the top.
        int index = list.indexOf(getIntent().getStringExtra("selected"));
        if (index >= 0) {
            listView.setSelection(index);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The adapter shows list in its own order, so position indexes this same list.
                // Callers must read the result under the spelling "firstColum".
                data.putExtra("firstColum", list.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
