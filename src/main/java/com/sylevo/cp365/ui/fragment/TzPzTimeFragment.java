/*
 * Shows a grid of service dates, seven per row, where each date has a morning cell and an
 * afternoon cell that can be picked when that half-day is bookable. The host supplies the date
 * list, a callback and a type index through setData before the view is created. onViewCreated then
 * builds the grid and its adapter, which reads the list directly. A tap checks one half-day cell,
 * unchecks the other cell in that row, and sends the date's submit value, "am" or "pm", the row
 * position and the type index to the callback. After changing the data, the host calls
 * notifyAdapter to redraw.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.GhServiceData;
import com.sylevo.cp365.callback.TzPzTimeCallBack;
import com.sylevo.cp365.customview.SameWidAndHeiCheckedTextView;
import com.sylevo.cp365.customview.SameWidAndHeiTextView;
import com.sylevo.cp365.util.HtmlFontUtil;

import java.util.ArrayList;

public class TzPzTimeFragment extends BaseFragment{
    @Bind(R.id.tzpz_time_recyclerview)
    RecyclerView tzpzTimeRecyclerview;
    /**
     * Held by reference from setData, so edits the host makes to the same list show up after
     * notifyAdapter.
     */
    ArrayList<GhServiceData.DataBean.ServiceDateBean> timeData = new ArrayList<>();
    TzPzTimeCallBack mCallBack;
    /**
     * Not read by the adapter except to be passed back unchanged with every selection callback.
     */
    int typeIndex = 0;


    public void setData(ArrayList<GhServiceData.DataBean.ServiceDateBean> timeData, TzPzTimeCallBack callBack,int typeIndex){
        this.timeData = timeData;
        this.mCallBack = callBack;
        this.typeIndex = typeIndex;
    }

    TimeAdapter timeAdapter;
    /**
     * Does nothing until onViewCreated has created the adapter.
     */
    public void notifyAdapter(){
        if(timeAdapter!=null){
            timeAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tzpz_time_writeinfo_layout,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Seven columns, so each grid row holds seven dates.
        tzpzTimeRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(),7));
        timeAdapter = new TimeAdapter();
        tzpzTimeRecyclerview.setAdapter(timeAdapter);
    }

    public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder>{

        @Override
        public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tzpztime_layout,parent,false));
        }

        @Override
        public void onBindViewHolder(final TimeViewHolder holder, final int position) {
            final GhServiceData.DataBean.ServiceDateBean dateBean = timeData.get(position);
            // date may be "<date>_<day>": the part after "_" is shown larger above the part before it

            if(dateBean.getDate().split("_").length>1){
                holder.itemTzpztimeDateTv.setText(new HtmlFontUtil().toHtmlFormat(new HtmlFontUtil().getHtmlStr(getDensityBySP(10),dateBean.getDate().split("_")[1])
                        +"\n"+new HtmlFontUtil().getHtmlStr(getDensityBySP(8),dateBean.getDate().split("_")[0]))
                );
            }else{
                holder.itemTzpztimeDateTv.setText(dateBean.getDate());
            }
            StringBuffer amBuffer = new StringBuffer();
            StringBuffer pmBuffer = new StringBuffer();
            // An am value of exactly "0" marks the morning as bookable and gives the cell its
            // label. Any other value leaves the cell blank, and the blank text later decides that
            // no click listener is attached.
            if(dateBean.getAm().equals("0")){
                amBuffer.append("预约");
            }else{
                amBuffer.append("");
            }
            holder.itemTzpztimeAmTv.setText(amBuffer.toString());


            if(dateBean.getPm().equals("0")){
                pmBuffer.append("预约");
            }else{
                pmBuffer.append("");
            }
            holder.itemTzpztimePmTv.setText(pmBuffer.toString());
            // Holders are recycled and may still carry a listener from an earlier row, so a blank
            // cell has its listener cleared explicitly.
            if(TextUtils.isEmpty(amBuffer.toString())){
                holder.itemTzpztimeAmTv.setOnClickListener(null);
            }else{
                holder.itemTzpztimeAmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Changes only the two cells of this row; cells in other rows are left as
                        // they are.
                        holder.itemTzpztimeAmTv.setChecked(true);
                        holder.itemTzpztimePmTv.setChecked(false);
                        mCallBack.callBackData(dateBean.getSubmitDate(),"am",position,typeIndex);
                    }
                });
            }

            if(TextUtils.isEmpty(pmBuffer.toString())){
                holder.itemTzpztimePmTv.setOnClickListener(null);
            }else {
                holder.itemTzpztimePmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.itemTzpztimeAmTv.setChecked(false);
                        holder.itemTzpztimePmTv.setChecked(true);
                        mCallBack.callBackData(dateBean.getSubmitDate(),"pm",position,typeIndex);
                    }
                });
            }
            // Checked state is reset from the bean flags on every bind. A tap's check therefore
            // lasts only until this row is bound again, unless the values returned by isAmBoolean
            // and isPmBoolean are updated.
            holder.itemTzpztimeAmTv.setChecked(dateBean.isAmBoolean());
            holder.itemTzpztimePmTv.setChecked(dateBean.isPmBoolean());
        }

        @Override
        public int getItemCount() {
            return timeData.size();
        }

        public class TimeViewHolder extends RecyclerView.ViewHolder{
            @Bind(R.id.item_tzpztime_date_tv)
            SameWidAndHeiTextView itemTzpztimeDateTv;
            @Bind(R.id.item_tzpztime_am_tv)
            SameWidAndHeiCheckedTextView itemTzpztimeAmTv;
            @Bind(R.id.item_tzpztime_pm_tv)
            SameWidAndHeiCheckedTextView itemTzpztimePmTv;
            public TimeViewHolder(View itemView) {
                super(itemView);
                // Fills the three @Bind fields through the generated holder binder; until this
                // call they are null.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
