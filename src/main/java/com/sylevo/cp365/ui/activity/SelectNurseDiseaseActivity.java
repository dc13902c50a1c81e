/*
 * Shows a list of entries passed in by the caller, lets the user pick one, and returns the whole
 * list with its updated isChecked flags as the "NurseDiseaseData" extra. Callers build the launch
 * intent with getNurseDiseasectivity. onCreate picks a shorter layout for five or fewer entries,
 * binds the views and runs initPicUI, which counts the checked entries, sets the save button and
 * counter, and attaches the adapter. Tapping a row checks only that entry and returns the list at
 * once with RESULT_OK. The save button returns the current list the same way, and the close button
 * finishes without setting a result.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.NurseDiseaseData;

import java.util.ArrayList;

public class SelectNurseDiseaseActivity extends Activity {

    @Bind(R.id.nurse_disease_list)
    RecyclerView nurseDiseaseList;
    @Bind(R.id.save_btn)
    Button btn_save;
    @Bind(R.id.disease_num_tv)
    TextView tv_disease_num;
    @Bind(R.id.disease_tip_tv)
    TextView tv_disease_tip;
    /**
     * The adapter and both result intents share this list. A row tap edits its entries in place,
     * so the list that is returned holds the same objects the adapter shows.
     */
    private ArrayList<NurseDiseaseData.DataEntity> mDiseaseData = new ArrayList<NurseDiseaseData.DataEntity>();
    private int diseaseNum = 0;

    @OnClick(R.id.save_btn)
    public void saveData() {
        Intent intent = new Intent();
        // The list returned is the one received in the launch intent, with its isChecked flags as
        // edited on this screen.
        intent.putExtra("NurseDiseaseData", mDiseaseData);
        setResult(RESULT_OK, intent);
        this.finish();
        this.overridePendingTransition(0, R.anim.trans_uptodown);
    }

    @OnClick(R.id.close_iv)
    void goColose() {
        this.finish();
        this.overridePendingTransition(0, R.anim.trans_uptodown);
    }

    public static Intent getNurseDiseasectivity(Context ctx, ArrayList<NurseDiseaseData.DataEntity> NurseDiseaseData, String serviceCode) {
        Intent intent = new Intent(ctx, SelectNurseDiseaseActivity.class);
        intent.putExtra("NurseDiseaseData", NurseDiseaseData);
        intent.putExtra("serviceCode", serviceCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list comes from the "NurseDiseaseData" extra, so the launching intent must carry it.
        // Its size picks the layout: 5 entries use the short layout and 6 use the full one.
        mDiseaseData = (ArrayList<NurseDiseaseData.DataEntity>) getIntent().getSerializableExtra("NurseDiseaseData");
        if (mDiseaseData.size() <= 5) {
            setContentView(R.layout.activity_select_nurse_disease_little);
        } else {
            setContentView(R.layout.activity_select_nurse_disease);
        }
        ButterKnife.bind(this);
        initPicUI();
    }

    private void initPicUI() {
        Log.i("NurseDiseaseData","" + mDiseaseData.size());
        diseaseNum = 0;
        // Counts the checked entries. For example, 2 checked out of 7 gives diseaseNum 2, an
        // enabled save button and a counter reading "2/7".
        for (int i = 0; i < mDiseaseData.size(); i++) {
            if (mDiseaseData.get(i).isChecked) {
                btn_save.setEnabled(true);
                diseaseNum++;
            }
        }
        if (diseaseNum == 0) {
            btn_save.setEnabled(false);
        } else {
            btn_save.setEnabled(true);
        }
        // A service code of "003" switches the heading text. Any other code, or no code at all,
        // uses the default heading.
        if ("003".equals(getIntent().getStringExtra("serviceCode"))) {
            tv_disease_tip.setText("美白针类型");
        } else {
            tv_disease_tip.setText("疾病选择");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        nurseDiseaseList.setLayoutManager(layoutManager);
        mAdapter = new MyAdapter();
        nurseDiseaseList.setAdapter(mAdapter);
        tv_disease_num.setText(diseaseNum + "/" + mDiseaseData.size());
        mAdapter.notifyDataSetChanged();
    }

    private MyAdapter mAdapter;

    /**
     * Every exit path goes through this override, so closing by save, close, a row tap or the back
     * key all play the slide-down exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.trans_uptodown);
    }

    class MyAdapter extends
            RecyclerView.Adapter<MyAdapter.ViewHolder> implements
            View.OnClickListener {

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The item and the position are captured when the row is bound, and the row view's tag
            // holds the same position.
            final NurseDiseaseData.DataEntity item = mDiseaseData.get(position);
            holder.itemView.setTag(position);
            holder.rl_content.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Both branches check this entry and clear every other one, so after a tap
                    // exactly one entry is checked and the counter reads 1/n. The branch for an
                    // entry without a disease id also enables the save button.
                    if (TextUtils.isEmpty(item.getDiseaseId())) {
                        for (int i = 0; i < mDiseaseData.size(); i++) {
                            if (i != position) {
                                mDiseaseData.get(i).isChecked = false;
                            }
                        }
                        item.isChecked = true;
                        holder.disease_selected.setVisibility(View.VISIBLE);
                        btn_save.setEnabled(true);
                        diseaseNum = 1;
                    } else {
                        item.isChecked = true;
                        holder.disease_selected.setVisibility(View.VISIBLE);
                        for (int i = 0; i < mDiseaseData.size(); i++) {
                            if (i != position) {
                                mDiseaseData.get(i).isChecked = false;
                            }
                        }
                        diseaseNum = 1;
                    }
                    tv_disease_num.setText(diseaseNum + "/" + mDiseaseData.size());
                    notifyDataSetChanged();
                    // The activity closes straight after the tap and returns the list with its
                    // single checked entry.
                    Intent intent = new Intent();
                    intent.putExtra("NurseDiseaseData", mDiseaseData);
                    setResult(RESULT_OK, intent);
                    SelectNurseDiseaseActivity.this.finish();
                    SelectNurseDiseaseActivity.this.overridePendingTransition(0, R.anim.trans_uptodown);
                }
            });
            holder.disease_text.setText(item.getDiseaseName());
            // Both states are set explicitly because a recycled row view may still show the
            // previous item's state. INVISIBLE keeps the tick's space, so the row text does not
            // shift.
            if (item.isChecked) {
                holder.disease_selected.setVisibility(View.VISIBLE);
            } else {
                holder.disease_selected.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_nurse_disease, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public int getItemCount() {
            return mDiseaseData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.disease_text)
            TextView disease_text;
            @Bind(R.id.disease_selected)
            ImageView disease_selected;
            @Bind(R.id.rl_content)
            RelativeLayout rl_content;
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Row taps are handled by the rl_content listener set in onBindViewHolder, and this
         * adapter-level handler does nothing.
         */
        @Override
        public void onClick(View v) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        ButterKnife.unbind(this);

    }
}
