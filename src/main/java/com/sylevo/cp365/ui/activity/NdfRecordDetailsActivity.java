/*
 * Shows the result items of one record. It reads a record id from the intent, requests that record
 * from the app client, and renders the returned items two ways: a four-column grid of tiles and a
 * table with a header row. Both views are driven by one shared list through two instances of the
 * same adapter class. The flip icon swaps which list is visible, and a set of 3D-rotation helpers
 * can animate that swap by rotating the frame, swapping the lists when the first half ends, then
 * rotating again. The menu opens NdfMoreDetailsActivity with the record's description and
 * suggestion text.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.NdfDetailsData;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.Rotate3D;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class NdfRecordDetailsActivity extends BaseActivity {

    /**
     * Replaced in initData by the intent extra, which is null if the caller did not set
     * "recordId".
     */
    String recordId = "";
    @Bind(R.id.ndfrecord_num_recyclerview) RecyclerView ndfrecordNumRecyclerview;
    @Bind(R.id.ndfrecord_pic_recyclerview) RecyclerView ndfrecordPicRecyclerview;
    @Bind(R.id.ndfrecord_fl) FrameLayout ndfrecordFl;
    @Bind(R.id.ndfrecord_flip_img) ImageView ndfrecordFlipImg;

    /**
     * Toggles without animation: whichever list is visible is hidden, the other is shown, and the
     * icon switches drawable in step. Only the picture list's visibility is tested, so if both
     * lists were hidden the else branch shows the picture list.
     */
    @OnClick(R.id.ndfrecord_flip_img) void filpPicAndNumView() {

        if (ndfrecordPicRecyclerview.getVisibility() == View.VISIBLE) {
            ndfrecordPicRecyclerview.setVisibility(View.GONE);
            ndfrecordNumRecyclerview.setVisibility(View.VISIBLE);
            ndfrecordFlipImg.setImageResource(R.drawable.ndf_measue_num);
        } else {
            ndfrecordNumRecyclerview.setVisibility(View.GONE);
            ndfrecordPicRecyclerview.setVisibility(View.VISIBLE);
            ndfrecordFlipImg.setImageResource(R.drawable.ndf_measue_pic);
        }
    }

    /**
     * Hold the description and suggestion from the last successful response; they start empty so
     * the menu can open the details screen before any data arrives.
     */
    String topDesc = "";
    String bottomSuggestion = "";
    /**
     * The single list both adapters read; each successful response clears and refills it, then
     * both adapters are notified.
     */
    ArrayList<NdfDetailsData.DataBean.RecordDetailBean> mListData = new ArrayList<>();
    private int index = 1;
    ResultAdapter mPicAdapter;
    ResultAdapter mNumAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ndfrecord_details);
        initView();
        initData();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ndf_more_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ndf_more_detail) {
            Bundle bundle = new Bundle();
            // The server fields can be null, so null becomes an empty string before going into the
            // bundle, whose keys NdfMoreDetailsActivity reads back.
            bundle.putString("desc", topDesc == null ? "" : topDesc);
            bundle.putString("suggestion", bottomSuggestion == null ? "" : bottomSuggestion);
            readyGo(NdfMoreDetailsActivity.class, bundle);
        }

        // The base handler still runs for every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both adapters must exist before initData, because its response callback notifies them. Type
     * 0 builds picture tiles in a four-column grid; type 1 builds table rows in a linear list.
     */
    private void initView() {
        mPicAdapter = new ResultAdapter(0);
        mNumAdapter = new ResultAdapter(1);
        ndfrecordPicRecyclerview.setLayoutManager(new FullyGridLayoutManager(this, 4));
        ndfrecordNumRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        ndfrecordPicRecyclerview.setAdapter(mPicAdapter);
        ndfrecordNumRecyclerview.setAdapter(mNumAdapter);
    }

    private void initData() {
        // The loading dialog opened here is closed either on a success response with code "0000"
        // or in the error callback.
        showDialog("");
        recordId = getIntent().getStringExtra("recordId");
        bindObservable(mAppClient.getNdfCheckResultData(getUserId_2(), recordId), new Action1<NdfDetailsData>() {
            @Override public void call(NdfDetailsData ndfDetailsData) {
                // Only a response whose code equals "0000" updates the fields and lists; equals is
                // called on the code, so it must be non-null.
                if (ndfDetailsData.getCode().equals("0000")) {
                    closeDialog();
                    topDesc = ndfDetailsData.getData().getDescribe();
                    bottomSuggestion = ndfDetailsData.getData().getSuggestion();
                    mListData.clear();
                    // The size check reads getRecordDetail() before adding, so that list must be
                    // non-null; an empty list leaves mListData empty.
                    if (ndfDetailsData.getData().getRecordDetail().size() > 0) {
                        mListData.addAll(ndfDetailsData.getData().getRecordDetail());
                    }
                    mPicAdapter.notifyDataSetChanged();
                    mNumAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(this) {
            // This override does not call ErrorAction's own call, so on failure the code here only
            // closes the dialog.
            @Override public void call(Throwable throwable) {
                closeDialog();
            }
        });
    }

    /**
     * Backs both lists. The type field, fixed at construction, picks the holder kind, the item
     * layout and the row count, while the data always comes from the activity's mListData.
     */
    public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int type = 0;

        public ResultAdapter(int type) {
            this.type = type;
        }

        /**
         * viewType is ignored: every holder from one adapter is the same kind, chosen by type.
         */
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return type == 0 ? new ResultPicViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ndfresult_pic, parent, false))
                    : new ResultNumViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ndfresult_num, parent, false));
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // With no records nothing is bound, so the table's single header row keeps its
            // layout's default text.
            if (mListData.size() > 0) {
                if (holder instanceof ResultPicViewHolder) {
                    // The picture grid has no header, so position indexes mListData directly.
                    NdfDetailsData.DataBean.RecordDetailBean mData = mListData.get(position);
                    bindPicViewHolder((ResultPicViewHolder) holder, mData);
                } else if (holder instanceof ResultNumViewHolder) {
                    // The table passes its raw position; bindNumViewHolder applies the header
                    // offset.
                    bindNumViewHolder((ResultNumViewHolder) holder, position);
                }
            }
        }

        public class ResultPicViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_pic_btn) TextView itemPicBtn;
            @Bind(R.id.item_pic_tv) TextView itemPicTv;

            public ResultPicViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class ResultNumViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.ndfresult_num_one_tv) TextView ndfresultNumOneTv;
            @Bind(R.id.ndfresult_num_two_tv) TextView ndfresultNumTwoTv;
            @Bind(R.id.ndfresult_num_three_tv) TextView ndfresultNumThreeTv;
            @Bind(R.id.ndfresult_num_four_tv) TextView ndfresultNumFourTv;

            public ResultNumViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        // the number list has an extra header row at position 0
        @Override public int getItemCount() {
            // Example: three records give three tiles but four table rows, with row 0 as the
            // header and rows 1 to 3 showing records 0 to 2.
            return type == 0 ? mListData.size() : mListData.size() + 1;
        }

        private void bindPicViewHolder(ResultPicViewHolder holder, NdfDetailsData.DataBean.RecordDetailBean mData) {
            // isEmpty guards against a null status before equals is called. Status "0" selects
            // ndf_measue_zc, and null, empty or any other value selects ndf_measue_yc.
            if (!TextUtils.isEmpty(mData.getItemStatus()) && mData.getItemStatus().equals("0")) {
                holder.itemPicBtn.setBackgroundResource(R.drawable.ndf_measue_zc);
            } else {
                holder.itemPicBtn.setBackgroundResource(R.drawable.ndf_measue_yc);
            }
            holder.itemPicBtn.setText(mData.getItemResult());
            holder.itemPicTv.setText(mData.getCname());
        }

        private void bindNumViewHolder(ResultNumViewHolder holder, int position) {
            // Both branches set text, size, text color and background because holders are
            // recycled. A header holder reused for a data row would otherwise keep the 14sp text
            // and the header background.
            if (position == 0) {
                // Header labels follow the same column order as the data rows below: cname,
                // itemUnit, itemResult, itemIndex.
                holder.ndfresultNumOneTv.setText("名字");
                holder.ndfresultNumTwoTv.setText("单位");
                holder.ndfresultNumThreeTv.setText("结果");
                holder.ndfresultNumFourTv.setText("范围");
                holder.ndfresultNumOneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.ndfresultNumTwoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.ndfresultNumThreeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.ndfresultNumFourTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Only the third column's text color is set for the header, since data rows
                // recolor that column by status.
                holder.ndfresultNumThreeTv.setTextColor(getResources().getColor(R.color.text_34));
                holder.ndfresultNumOneTv.setBackgroundColor(getResources().getColor(R.color.ndf_f3fcfc));
                holder.ndfresultNumTwoTv.setBackgroundColor(getResources().getColor(R.color.ndf_f3fcfc));
                holder.ndfresultNumThreeTv.setBackgroundColor(getResources().getColor(R.color.ndf_f3fcfc));
                holder.ndfresultNumFourTv.setBackgroundColor(getResources().getColor(R.color.ndf_f3fcfc));
            } else if (position > 0) {
                // Positions are shifted by one for the header, so position 1 reads mListData index
                // 0.
                NdfDetailsData.DataBean.RecordDetailBean mData = mListData.get(position - 1);
                holder.ndfresultNumOneTv.setText(mData.getCname());
                holder.ndfresultNumTwoTv.setText(mData.getItemUnit());
                holder.ndfresultNumThreeTv.setText(mData.getItemResult());
                holder.ndfresultNumFourTv.setText(mData.getItemIndex());
                holder.ndfresultNumOneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                holder.ndfresultNumTwoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                holder.ndfresultNumThreeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                holder.ndfresultNumFourTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // Same status test as the picture tiles: "0" gives the result text ndf_3CDB98, and
                // anything else gives ndf_feb13d.
                if (!TextUtils.isEmpty(mData.getItemStatus()) && mData.getItemStatus().equals("0")) {
                    holder.ndfresultNumThreeTv.setTextColor(getResources().getColor(R.color.ndf_3CDB98));
                } else {
                    holder.ndfresultNumThreeTv.setTextColor(getResources().getColor(R.color.ndf_feb13d));
                }
                holder.ndfresultNumOneTv.setBackgroundColor(getResources().getColor(R.color.white));
                holder.ndfresultNumTwoTv.setBackgroundColor(getResources().getColor(R.color.white));
                holder.ndfresultNumThreeTv.setBackgroundColor(getResources().getColor(R.color.white));
                holder.ndfresultNumFourTv.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Starts the first half of an animated swap by rotating the whole frame from start to end
     * degrees over 300 ms with acceleration. When it ends, DisplayNextView swaps the lists, and
     * position chooses which list ends up visible: 0 for pictures, 1 for the table.
     */
    private void applyRotation(int position, float start, float end, View view) {
        // Find the center of the container

        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;
        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3D rotation = new Rotate3D(start, end, centerX, 100.0f, 0.0f, true);
        rotation.setDuration(300);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(position));
        ndfrecordFl.startAnimation(rotation);
    }

    /**
     * Listener for the first half of the rotation; it keeps the target position and acts only when
     * the animation ends.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        private final int tag;

        private DisplayNextView(int position) {
            tag = position;
        }

        @Override public void onAnimationStart(Animation animation) {
        }

        @Override public void onAnimationEnd(Animation animation) {
            // SwapViews is posted, so it runs after this callback returns and after adjustVisiable
            // below. Its showView call therefore sets the final visibility of the two lists.
            ndfrecordFl.post(new SwapViews(tag));
            adjustVisiable();
        }

        @Override public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Second half of the swap: hides hideView, shows showView and rotates the frame from
     * fromDegree to toDegree over 300 ms with deceleration. A view not yet laid out reports zero
     * width or height, so it is measured with unspecified specs via measure(0, 0) to get a usable
     * center.
     */
    private void showView(View showView, View hideView, int fromDegree, int toDegree) {
        float centerX = showView.getWidth() / 2.0f;
        float centerY = showView.getHeight() / 2.0f;
        if (centerX == 0 || centerY == 0) {
            showView.measure(0, 0);
            centerX = showView.getMeasuredWidth() / 2.0f;
            centerY = showView.getMeasuredHeight() / 2.0f;
        }
        hideView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
        final Rotate3D rotation = new Rotate3D(fromDegree, toDegree, centerX, 100, 0, false);
        rotation.setDuration(300);
        rotation.setInterpolator(new DecelerateInterpolator());
        ndfrecordFl.startAnimation(rotation);
    }

    /**
     * Finishes the swap: tag 0 shows the picture grid and hides the table, tag 1 does the reverse,
     * and any other tag does nothing. Both cases rotate from -270 to -360 degrees.
     */
    private final class SwapViews implements Runnable {
        private final int tag;

        public SwapViews(int position) {
            tag = position;
        }

        @Override public void run() {
            if (tag == 0) {
                showView(ndfrecordPicRecyclerview, ndfrecordNumRecyclerview, -270,
                        -360);
            } else if (tag == 1) {
                showView(ndfrecordNumRecyclerview, ndfrecordPicRecyclerview, -270,
                        -360);
            }
        }
    }

    /**
     * Flips each list's visibility on its own: VISIBLE becomes GONE, and anything else, GONE or
     * INVISIBLE, becomes VISIBLE. Starting from one list shown and one hidden, the two trade
     * places.
     */
    private void adjustVisiable() {
        if (ndfrecordPicRecyclerview.getVisibility() == View.VISIBLE) {
            ndfrecordPicRecyclerview.setVisibility(View.GONE);
        } else {
            ndfrecordPicRecyclerview.setVisibility(View.VISIBLE);
        }
        if (ndfrecordNumRecyclerview.getVisibility() == View.VISIBLE) {
            ndfrecordNumRecyclerview.setVisibility(View.GONE);
        } else {
            ndfrecordNumRecyclerview.setVisibility(View.VISIBLE);
        }
    }
}
