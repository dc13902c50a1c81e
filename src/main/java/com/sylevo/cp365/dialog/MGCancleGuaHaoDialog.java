/*
 * A dialog that lists cancellation reasons as radio buttons and reports the chosen reason's key
 * from the cancel-side button. Each entry of reasonList supplies its first key and that key's
 * value. The value labels a radio button, and checking the button stores the key in selectedId.
 * The OK button only closes the dialog. The cancel button needs a selection: with none it shows a
 * toast, otherwise it calls back with -1 and the key, then closes.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.MGNoSortHashTable;

import java.util.List;

public class MGCancleGuaHaoDialog extends BaseDialog implements View.OnClickListener{
    private Button btnOK, btnCancel;
    private String title = "", content = "";
    TextView tv_title;
    RadioGroup rgReasonList;
    private IRespCallBack mCallBack;
    private String selectedId;
    private List<MGNoSortHashTable> reasonList;
    public MGCancleGuaHaoDialog(Context context, String title, List<MGNoSortHashTable> reasonList, IRespCallBack callback) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_guahao_cancle);
        setContentView(getRootView());
        mCallBack=callback;
        // Must be set before init, which builds the buttons from it.
        this.reasonList = reasonList;
        init();
        // tv_title is only found inside init, so the title can be set only after init runs.
        tv_title.setText(title);
    }

    private void init() {
        btnOK = (Button) findViewById(R.id.control_alarmdialog_ok);
        btnCancel = (Button) findViewById(R.id.control_alarmdialog_cancel);
        tv_title = (TextView) findViewById(R.id.nurse_suggest_title_tv);
        rgReasonList = (RadioGroup)findViewById(R.id.reason_list);

        initRecycleView();
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    private void initRecycleView(){
        // An empty list adds no buttons, so selectedId stays null and the cancel button can only
        // show the toast.
        for(int i=0;i<reasonList.size();i++) {
            // Only the first key of each table is used. Example: a table mapping "2" to a label
            // gives a button with that label and key "2".
            final String key = reasonList.get(i).getKeyAt(0);
            String value = reasonList.get(i).get(key);
            // Inflated without a parent and then added to the RadioGroup, so as a direct child of
            // the group it is checked exclusively of the others.
            RadioButton cb = (RadioButton) getLayoutInflater().inflate(R.layout.item_reason_list_item, null);
            cb.setText(value);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button writes here, so selectedId holds the key of
                    // the current choice, and unchecking the old button leaves it untouched.
                    if(isChecked)
                        selectedId=key;
                }
            });
            rgReasonList.addView(cb);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(btnOK)) {
            dismiss();
        }
        if (v.equals(btnCancel)) {
            if(selectedId==null||selectedId.length()<=0) {
                Toast.makeText(getContext(),"请选择取消原因",Toast.LENGTH_SHORT).show();
                return;
            }
            mCallBack.callback(-1, selectedId);
            dismiss();
        }
    }
}
