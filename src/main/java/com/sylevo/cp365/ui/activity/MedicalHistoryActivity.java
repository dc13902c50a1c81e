/*
 * Shows one questionnaire section as a list in which each question has a label, a free-text field
 * and a row of radio options, and returns the edited answers to the caller. The answers come
 * either from the "listData" extra or, when it is absent, from a server request keyed by the
 * "type" extra. One PatientArchivesSelectData object is shared by everything here: the adapter
 * reads questions from it, the radio listener and text watcher write answers back into it, and
 * complete() sends the same object back as the result.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PatientArchivesSelectData;
import com.sylevo.cp365.customview.CCEditText;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

public class MedicalHistoryActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Both the list's source and the result; it is assigned before any adapter is created, so
     * getItemCount() can read it.
     */
    PatientArchivesSelectData mData;
    MedicalHistoryAdapter mAdapter;
    private String type = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_history);
        // Passed on to the server request when no list was handed in.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        initData(type);
    }

    // Returns the edited answers to the caller
    @OnClick(R.id.bt_completed)
    public void complete() {
        Intent intent = new Intent();
        intent.putExtra("listData", mData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initData(String type) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A list passed in by the caller, for example one returned earlier by complete(), is shown
        // as is and no request is made.
        if (getIntent().getSerializableExtra("listData") != null) {
            mData = (PatientArchivesSelectData) getIntent().getSerializableExtra("listData");
            mAdapter = new MedicalHistoryAdapter();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            bindObservable(mAppClient.getPatientArchivesSelect(type), new Action1<PatientArchivesSelectData>() {
                @Override
                public void call(PatientArchivesSelectData patientArchivesSelectData) {
                    // Stored even when the code check below fails, but no adapter is then
                    // attached, so the list stays empty.
                    mData = patientArchivesSelectData;
                    if (patientArchivesSelectData.getCode().equals("0000")) {
                        mAdapter = new MedicalHistoryAdapter();
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                }
            });
        }
    }

    class MedicalHistoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.medical_history_name_tv)
        TextView tvName;
        @Bind(R.id.medical_history_et)
        CCEditText etContent;
        @Bind(R.id.medical_history_rg)
        RadioGroup mGroup;
        TextWatcher watcher;

        public MedicalHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MedicalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_history, parent, false);
            return new MedicalHistoryHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MedicalHistoryHolder viewHolder = (MedicalHistoryHolder) holder;
            viewHolder.tvName.setText(mData.getData().get(position).getSubject());
            // A recycled row drops the options and the watcher of the row it showed before.
            viewHolder.mGroup.setOnCheckedChangeListener(null);
            viewHolder.mGroup.removeAllViews();
            // The old watcher is tied to the previous position, so without removing it, the
            // setText below would copy this row's answer into the old row's model.
            viewHolder.etContent.removeTextChangedListener(viewHolder.watcher);
            viewHolder.etContent.setHint(mData.getData().get(position).getDefaultCont());
            viewHolder.etContent.setText(mData.getData().get(position).getAnswerCont());
            // Every option except the last gets a 20px right margin, so options are spaced only
            // between each other.
            final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 0);
            if (mData.getData().get(position).getSelect().size() > 0) {
                for (int i = 0; i < mData.getData().get(position).getSelect().size(); i++) {
                    RadioButton tempButton = new RadioButton(MedicalHistoryActivity.this);
                    tempButton.setBackgroundResource(R.color.white);// 设置RadioButton的背景
                    tempButton.setButtonDrawable(R.drawable.radio_check);// 设置按钮的样式
                    tempButton.setPadding(10, 0, 0, 0);// 设置文字距离按钮四周的距离
                    tempButton.setText(mData.getData().get(position).getSelect().get(i));
                    // The tag holds the option's index, which is what is saved as the answer
                    // rather than the option text.
                    tempButton.setTag(i);

                    if (i != mData.getData().get(position).getSelect().size() - 1) {
                        viewHolder.mGroup.addView(tempButton, params);
                    } else {
                        viewHolder.mGroup.addView(tempButton);
                    }
                    // The saved answer is an index kept as a string; for example, "2" checks the
                    // third button. Rows with no saved answer leave all options unchecked.
                    if(!TextUtils.isEmpty(mData.getData().get(position).getAnswerSelect())) {
                        if (Integer.parseInt(mData.getData().get(position).getAnswerSelect()) == i) {
                            tempButton.setChecked(true);
                        }
                    }
                }
            }
            viewHolder.mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton tempButton = (RadioButton) findViewById(checkedId);
                    // Stores the index as text, so picking the first option saves "0", which the
                    // restore step above parses back.
                    mData.getData().get(position).setAnswerSelect(tempButton.getTag() + "");
                }
            });

            viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke writes the whole current text into the model, so no separate
                    // save step is needed before complete().
                    mData.getData().get(position).setAnswerCont(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            viewHolder.etContent.addTextChangedListener(viewHolder.watcher);
        }

        @Override
        public int getItemCount() {
            return mData.getData().size();
        }
    }
}
