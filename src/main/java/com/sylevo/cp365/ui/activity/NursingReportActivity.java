/*
 * Shows one patient's nursing report questionnaire. The patient header comes from intent extras.
 * When a report id is passed, the report is fetched and its JSON content is parsed into sections.
 * Each section is flattened into one list: a title row followed by that section's questions. An
 * inner RecyclerView adapter renders this list with four holder kinds (title, fill-in with unit,
 * choice group with optional text, free text), picked from each row's type string. Holders write
 * edits back into the shared row objects through text and check listeners. initIntent must run
 * before initData, because initData reads the reportId that initIntent sets.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PatientNurseReportData;
import com.sylevo.cp365.caibodata.PatientNurseReportDataData;
import com.sylevo.cp365.customview.CCRadioGroup;
import com.sylevo.cp365.customview.CiciFullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class NursingReportActivity extends BaseActivity {
    public static final String TAG = LogUtils.makeLogTag(BaseActivity.class);
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.name_tv)
    TextView tvPatientName;
    @Bind(R.id.sex_tv)
    TextView tvPatientSex;
    @Bind(R.id.age_tv)
    TextView tvPatientAge;
    @Bind(R.id.write_person_tv)
    TextView tvWritePerson;
    NursingReportAdapter mAdapter;
    @Bind(R.id.bottom_btn_ll)
    LinearLayout llBottomBtn;
    /**
     * Parsed report sections. The list is cleared on each successful response, then refilled from
     * mData.
     */
    private ArrayList<PatientNurseReportDataData.DataBean> mList = new ArrayList<>();
    private PatientNurseReportDataData mData = new PatientNurseReportDataData();
    /**
     * Flattened rows that the adapter reads directly. Its size is getItemCount, and holders write
     * answers back into these objects.
     */
    private ArrayList<PatientNurseReportDataData.DataBean.ContentBean> mDataList = new ArrayList<>();
    private String patientId = "";
    private String muserId = "";
    private String orderId = "";
    private String archivesId = "";
    private String signName = "";
    private String reportCont = "";
    private String docId = "";
    private String patientName = "";
    private String patientSex = "";
    private String patientAge = "";
    /**
     * An empty value means no request is made and the list stays empty. A non-empty value triggers
     * the fetch and puts every input into a disabled, read-only state.
     */
    private String reportId = "";
    Gson gson=new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursing_report);
        muserId = CaiboApp.getInstance().getCurrentAccount().userId;
        initIntent();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Only reportId is guarded by hasExtra. The three patient extras are read unconditionally.
        if (intent.hasExtra("reportId")) {
            reportId = getIntent().getStringExtra("reportId");
        }
        patientName = getIntent().getStringExtra("patientName");
        patientSex = getIntent().getStringExtra("patientSex");
        patientAge = getIntent().getStringExtra("patientAge");
        tvPatientName.setText("姓名：" + patientName);
        // A sex code of "0" shows 男; any other value shows 女.
        tvPatientSex.setText("性别：" + (patientSex.equals("0")?"男":"女"));
        tvPatientAge.setText("年龄：" + patientAge +"岁");
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new CiciFullyLinearLayoutManager(this));

        // The loading dialog and the network request happen only when a report id was supplied.
        if (!TextUtils.isEmpty(reportId)) {
            showDialog("正在加载，请稍后...");
            bindObservable(mAppClient.getPatientNurseReport(reportId), new Action1<PatientNurseReportData>() {
                        @Override
                        public void call(PatientNurseReportData patientNurseReportData) {
                            // The dialog is closed before the response code is checked, so it
                            // closes on both success and non-success codes.
                            closeDialog();
                            mList.clear();

                            // Only code "0000" fills the list and installs the adapter. Any other
                            // code leaves the RecyclerView without an adapter.
                            if (patientNurseReportData.getCode().equals("0000")) {
                                // The report body arrives as a JSON string inside the response.
                                // Gson parses it with a TypeToken into the same section/content
                                // structure.
                                mData = gson.fromJson(patientNurseReportData.getData().getReportCont(), new TypeToken<PatientNurseReportDataData>(){}.getType());
                                mList.addAll(mData.getData());
                                int mDataSize = mList.size();
                                // flatten sections: a title row followed by that section's items
                                for (int i = 0; i < mDataSize; i++) {
                                    PatientNurseReportDataData.DataBean.ContentBean tempData = new PatientNurseReportDataData.DataBean.ContentBean();
                                    // The type string marks a title row. For example, a section
                                    // with 4 questions gets "androidTitle4". getItemType only
                                    // checks contains("androidTitle"), so the count suffix does
                                    // not change the layout chosen.
                                    tempData.setType("androidTitle" + mList.get(i).getContent().size());
                                    tempData.setAndroidTitle(mList.get(i).getTitle());
                                    mDataList.add(tempData);
                                    mDataList.addAll(mList.get(i).getContent());
                                    // The sign name is taken from the response, not from the
                                    // section, so each pass writes the same text to the header.
                                    signName = patientNurseReportData.getData().getSignName();
                                    tvWritePerson.setText(signName);
                                }
                                // The adapter is created only after mDataList is filled. It holds
                                // no copy and reads the activity's list on every call.
                                mAdapter = new NursingReportAdapter(NursingReportActivity.this);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    },
                    new ErrorAction(NursingReportActivity.this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    }
            );

        }
    }

    public class NursingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Layout-kind codes returned by getItemType, separate from the position-based view types.
         * They map, in order, to the blanks, choice, input and title layouts.
         */
        public static final int TYPE_SERVICELIST = 0xff01;
        public static final int TYPE_THREESERVICELIST = 0xff02;
        public static final int TYPE_HOTSERVICELIST = 0xff03;
        public static final int TYPE_TITLE = 0xff04;

        Context context;

        public NursingReportAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Each position has its own view type, so RecyclerView reuses a holder only for that
            // same position. For that reason, the dataIndex check in each setData normally skips
            // refilling on a rebind.
            int type = getItemType(viewType);
            switch (type) {
                case TYPE_SERVICELIST:
                    holder = new HolderTypeService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nursing_report_blanks, parent, false));
                    break;
                case TYPE_THREESERVICELIST:
                    holder = new HolderTypeThreeService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nursing_report_choice, parent, false));
                    break;
                case TYPE_HOTSERVICELIST:
                    holder = new HolderTypeHotService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nursing_report_input, parent, false));
                    break;
                case TYPE_TITLE:
                    holder = new HolderTypeTitleService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nursing_report_title, parent, false));
                    break;
                default:
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class, which was fixed by the layout kind chosen in
            // onCreateViewHolder.
            if (holder instanceof HolderTypeService) {
                bindTypeService((HolderTypeService) holder, position);
            } else if (holder instanceof HolderTypeThreeService) {
                bindTypeThreeService((HolderTypeThreeService) holder, position);
            } else if (holder instanceof HolderTypeTitleService) {
                bindTypeTitleService((HolderTypeTitleService) holder, position);
            } else if (holder instanceof HolderTypeHotService) {
                bindTypeHotService((HolderTypeHotService) holder, position);
            }

        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        // the view type is the position itself; onCreateViewHolder maps it to a layout via getItemType
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public int getItemType(int position) {
            // Example trace: "androidTitle2" gives TYPE_TITLE, "1" gives TYPE_SERVICELIST, "5"
            // gives TYPE_HOTSERVICELIST. "2", "3", "4" and any other string all give
            // TYPE_THREESERVICELIST. The row's type must be non-null.
            return mDataList.get(position).getType().contains("androidTitle") ? TYPE_TITLE : mDataList.get(position).getType().equals("1") ? TYPE_SERVICELIST : mDataList.get(position).getType().equals("5") ? TYPE_HOTSERVICELIST : mDataList.get(position).getType().equals("2") || mDataList.get(position).getType().equals("3") || mDataList.get(position).getType().equals("4") ? TYPE_THREESERVICELIST : TYPE_THREESERVICELIST;
        }


        private void bindTypeService(HolderTypeService holder, int position) {
            holder.setData(position);
        }

        private void bindTypeThreeService(HolderTypeThreeService holder, int position) {
            holder.setData(position);
        }

        private void bindTypeTitleService(HolderTypeTitleService holder, int position) {

            // Title rows carry only the section title set during flattening. No listener is
            // attached here.
            holder.tvBigTitle.setText(mDataList.get(position).getAndroidTitle());
        }

        private void bindTypeHotService(HolderTypeHotService holder, int position) {
            holder.setData(position);

        }


        /**
         * Fill-in question showing the subject, a unit label and one edit box. The watcher is
         * registered once in the constructor and writes each edit into the row at dataIndex.
         */
        public class HolderTypeService extends RecyclerView.ViewHolder implements TextWatcher {
            @Bind(R.id.name_tv)
            TextView tvName;
            @Bind(R.id.unit_tv)
            TextView tvUnit;
            @Bind(R.id.value_et)
            EditText etValue;
            private int dataIndex;

            public HolderTypeService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                etValue.addTextChangedListener(HolderTypeService.this);
            }

            public void setData(int position) {
                // Work happens only when the holder moves to a different row. Rebinding the same
                // row keeps the current text and input settings.
                if (dataIndex != position) {
                    dataIndex = position;
                    tvName.setText(mDataList.get(position).getSubject());
                    tvUnit.setText(mDataList.get(position).getUnit());

                    // A stored answer is copied into the box only when it is non-empty. Otherwise
                    // the box keeps whatever text it already had.
                    if (mDataList.get(dataIndex).getAnswerCont() != null && mDataList.get(dataIndex).getAnswerCont().length() > 0) {
                        etValue.setText(mDataList.get(dataIndex).getAnswerCont());
                    }

                    // limitType "1" allows whole numbers, "2" allows decimal numbers and "3"
                    // allows plain text. Any other value leaves the input type unchanged. The
                    // field must be non-null because equals is called on it.
                    if (mDataList.get(position).getLimitType().equals("1")) {
                        etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (mDataList.get(position).getLimitType().equals("2")) {
                        etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if (mDataList.get(position).getLimitType().equals("3")) {
                        etValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                    if (!TextUtils.isEmpty(mDataList.get(position).getLimit())) {
                        // The limit must be a decimal integer string, or parseInt throws. For
                        // example, "10" installs LengthFilter(10), capping the box at 10
                        // characters. This replaces any earlier filters.
                        int inputSize = Integer.parseInt(mDataList.get(position).getLimit());
                        etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputSize)});
                    }

                    // With a report id, the box is read-only and its hint is cleared.
                    if (!TextUtils.isEmpty(reportId)) {
                        etValue.setEnabled(false);
                        etValue.setHint("");

                    } else {
                        etValue.setEnabled(true);
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The answer is stored in the shared row object rather than in the holder, so it
                // is still there the next time the row is bound.
                mDataList.get(dataIndex).setAnswerCont(s.toString());
            }
        }

        /**
         * Choice question for rows whose type is not a title, "1" or "5". Radio buttons are built
         * into CCRadioGroup on each bind, plus an optional free-text box. Both listeners write
         * into the row at dataIndex.
         */
        public class HolderTypeThreeService extends RecyclerView.ViewHolder implements CCRadioGroup.OnCheckedChangeListener, TextWatcher {
            @Bind(R.id.small_title_tv)
            TextView tvSmallTitle;
            @Bind(R.id.choice_group)
            CCRadioGroup mGroup;

            /**
             * Starting at -1 guarantees the first setData call fills the views, since positions
             * start at 0.
             */
            private int dataIndex = -1;
            @Bind(R.id.choice_input_et)
            EditText etChoiceInput;

            public HolderTypeThreeService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mGroup.setOnCheckedChangeListener(HolderTypeThreeService.this);
                etChoiceInput.addTextChangedListener(HolderTypeThreeService.this);
            }

            public void setData(int position) {
                if (dataIndex != position) {
                    dataIndex = position;
                    tvSmallTitle.setText(mDataList.get(position).getSubject());
                    etChoiceInput.setHint(mDataList.get(position).getDefaultCont());

                    // The group is emptied first, because the rows built below are added fresh on
                    // every fill.
                    mGroup.removeAllViews();


                    // Type "2" shows only the text box. Type "4" shows the option group and the
                    // box. Any other type shows only the group.
                    if (mDataList.get(position).getType().equals("2")) {
                        mGroup.setVisibility(View.GONE);
                        etChoiceInput.setVisibility(View.VISIBLE);
                    } else {
                        mGroup.setVisibility(View.VISIBLE);
                        etChoiceInput.setVisibility(View.GONE);

                        if (mDataList.get(position).getType().equals("4")) {
                            etChoiceInput.setVisibility(View.VISIBLE);
                        }

                    }

                    if (mDataList.get(position).getLimitType().equals("1")) {
                        etChoiceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (mDataList.get(position).getLimitType().equals("2")) {
                        etChoiceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if (mDataList.get(position).getLimitType().equals("3")) {
                        etChoiceInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                    if (!TextUtils.isEmpty(mDataList.get(position).getLimit())) {
                        int inputSize = Integer.parseInt(mDataList.get(position).getLimit());
                        etChoiceInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputSize)});
                    }
                    // In read-only mode, the box's visibility depends only on whether a stored
                    // answer exists. This overrides the type-based choice above, so even a
                    // group-only type shows its saved text.
                    if (!TextUtils.isEmpty(reportId)) {
                        if (!TextUtils.isEmpty(mDataList.get(position).getAnswerCont()) && mDataList.get(position).getAnswerCont().length() > 0) {
                            etChoiceInput.setText(mDataList.get(position).getAnswerCont());
                            etChoiceInput.setVisibility(View.VISIBLE);
                        } else {
                            etChoiceInput.setVisibility(View.GONE);
                        }
                        etChoiceInput.setEnabled(false);
                    } else {
                        etChoiceInput.setEnabled(true);
                    }
                    // options are laid out three per row
                    int SelectSize = mDataList.get(position).getSelect().size();
                    // Rows needed is the ceiling of the option count divided by 3. For example, 7
                    // options gives 7/3 = 2 with remainder 1, so 3 rows and 9 button slots.
                    int lineaLayoutSize = mDataList.get(position).getSelect().size() / 3;
                    if (mDataList.get(position).getSelect().size() % 3 > 0) {
                        lineaLayoutSize++;
                    }
                    // idx counts slots from 1 across all rows. answer stays -1 when answerSelect
                    // is empty, so no button starts checked.
                    int idx = 1;
                    int answer = -1;
                    if (!TextUtils.isEmpty(mDataList.get(position).getAnswerSelect()))
                        answer = Integer.parseInt(mDataList.get(position).getAnswerSelect());
                    for (int j = 1; j <= lineaLayoutSize; j++) {
                        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setLayoutParams(llparams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setPadding(0, 12, 0, 0);
                        for (int i = 1; i <= 3; i++) {
                            // Each button gets weight 1.0, so the three cells of a row share its
                            // width equally.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                            RadioButton tempButton = new RadioButton(context);
                            tempButton.setBackgroundResource(R.color.white);
                            tempButton.setButtonDrawable(R.drawable.radio_check);
                            tempButton.setPadding(10, 0, 0, 0);
                            tempButton.setLayoutParams(params);

                            // The tag is the 0-based option index (idx - 1). It is compared to the
                            // stored answer here and read back in onCheckedChanged.
                            tempButton.setTag(idx - 1);
                            if ((idx - 1) == answer) {
                                tempButton.setChecked(true);
                            } else {
                                tempButton.setChecked(false);
                            }
                            if (!TextUtils.isEmpty(reportId)) {
                                tempButton.setEnabled(false);
                            } else {
                                tempButton.setEnabled(true);

                            }
                            // Slots past the last option stay INVISIBLE rather than GONE, so they
                            // keep their space. With 7 options, slots 8 and 9 are blank but
                            // columns stay aligned.
                            if (idx <= SelectSize) {
                                tempButton.setText(mDataList.get(position).getSelect().get(idx - 1));
                                tempButton.setVisibility(View.VISIBLE);
                            } else {
                                tempButton.setVisibility(View.INVISIBLE);
                            }
                            linearLayout.addView(tempButton);
                            idx++;
                        }
                        mGroup.addView(linearLayout);
                    }

                }
            }

            @Override
            public void onCheckedChanged(CCRadioGroup group, RadioButton radioButton) {
                // The tag is stored as a string, so it round-trips through parseInt in setData.
                // For example, tag 2 is saved as "2" and on the next fill re-checks the third
                // button.
                mDataList.get(dataIndex).setAnswerSelect("" + radioButton.getTag());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text from the choice box goes into answerCont, separate from answerSelect, so a
                // row can hold both a selection and text.
                mDataList.get(dataIndex).setAnswerCont(s.toString());
            }
        }

        public class HolderTypeTitleService extends RecyclerView.ViewHolder {
            @Bind(R.id.big_title_tv)
            TextView tvBigTitle;

            public HolderTypeTitleService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Free-text question used for type "5" rows, with a bottom spacer view. The watcher writes
         * edits into the row at dataIndex.
         */
        public class HolderTypeHotService extends RecyclerView.ViewHolder implements TextWatcher {
            @Bind(R.id.input_title_tv)
            TextView tvInputTitle;
            @Bind(R.id.input_et)
            EditText etInput;
            @Bind(R.id.view_bottom)
            View viewBottom;
            private int dataIndex = -1;

            public HolderTypeHotService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                etInput.addTextChangedListener(HolderTypeHotService.this);
            }

            public void setData(int position) {
                if (dataIndex != position) {
                    dataIndex = position;
                    if (mDataList.get(position).getType().equals("5")) {
                        tvInputTitle.setText(mDataList.get(position).getSubject());

                    }

                    // The bottom view is shown only when this row is the last one in the whole
                    // flattened list.
                    if (position == mDataList.size() - 1) {
                        viewBottom.setVisibility(View.VISIBLE);
                    } else {
                        viewBottom.setVisibility(View.GONE);
                    }

                    // As in the fill-in holder, only a non-empty stored answer is copied into the
                    // box.
                    if (mDataList.get(dataIndex).getAnswerCont() != null && mDataList.get(dataIndex).getAnswerCont().length() > 0) {
                        etInput.setText(mDataList.get(dataIndex).getAnswerCont());
                    }

                    if (mDataList.get(position).getLimitType().equals("1")) {
                        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (mDataList.get(position).getLimitType().equals("2")) {
                        etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else if (mDataList.get(position).getLimitType().equals("3")) {
                        etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                    if (!TextUtils.isEmpty(mDataList.get(position).getLimit())) {
                        int inputSize = Integer.parseInt(mDataList.get(position).getLimit());
                        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputSize)});
                    }
                    // Read-only mode disables the box but, unlike the fill-in holder, keeps its
                    // hint.
                    if (!TextUtils.isEmpty(reportId)) {

                        etInput.setEnabled(false);

                    } else {
                        etInput.setEnabled(true);
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits land in the shared row's answerCont. Text set by setData also passes
                // through here, writing the same value back.
                mDataList.get(dataIndex).setAnswerCont(s.toString());
            }
        }

    }
}
