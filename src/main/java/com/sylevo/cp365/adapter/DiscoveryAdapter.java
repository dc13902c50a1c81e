/*
 * Shows doctor rows in a RecyclerView using the item_discovery_list layout, and passes row taps to
 * a MyClickListener along with the tapped position. The adapter reports a fixed count of five
 * rows. Binding hides the distance view on every row and shows the divider line on every row
 * except the first. Each holder is filled by ButterKnife and acts as the click listener for its
 * own item view.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyDoctorListData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.CircleImageView;

import java.util.ArrayList;

public class DiscoveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MyDoctorListData.ListEntity> dataList;

    private MyClickListener myClickListener;

    private Context mContext;

    /**
     * The listener may be null, because the holder checks for null before forwarding a tap.
     */
    public DiscoveryAdapter(Context context, ArrayList<MyDoctorListData.ListEntity> dataList, MyClickListener myClickListener) {
        this.mContext = context;
        this.myClickListener = myClickListener;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_discovery_list, parent, false);
        // The same listener instance is handed to every holder, so all rows report to one
        // callback.
        RecyclerView.ViewHolder viewHolder = new DiscoveryViewHolder(view, myClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscoveryViewHolder viewHolder = (DiscoveryViewHolder) holder;
        // The distance view is hidden on every bind, whatever the row.
        viewHolder.tv_item_distance.setVisibility(View.GONE);
        // The divider is set both ways because holders are recycled. A holder that was last used
        // at position 0 must show its line again when rebound at another position.
        if (position == 0) {
            viewHolder.view_item_line.setVisibility(View.GONE);
        } else {
            viewHolder.view_item_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The row count is fixed at five, so positions 0 to 4 are always bound.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    class DiscoveryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.doctordetails_img_head)
        CircleImageView img_item_head;
        @Bind(R.id.doctordetails_tv_headzan)
        TextView tv_item_love;
        @Bind(R.id.doctordetails_tv_name)
        TextView tv_item_name;
        @Bind(R.id.doctordetails_tv_type)
        TextView tv_item_type;
        @Bind(R.id.doctordetails_tv_distance)
        TextView tv_item_distance;
        @Bind(R.id.doctordetails_tv_greed)
        TextView tv_item_greed;
        @Bind(R.id.doctordetails_tv_desc)
        TextView tv_item_desc;
        @Bind(R.id.doctordetails_view_line)
        View view_item_line;
        @Bind(R.id.doctordetails_img_appoint)
        ImageView appointImg;

        private MyClickListener myClickListener;

        /**
         * The listener is stored before the item view's click handler is set, so onClick never
         * runs with an unset field.
         */
        public DiscoveryViewHolder(View itemView, MyClickListener myClickListener) {
            super(itemView);
            this.myClickListener = myClickListener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (myClickListener != null) {
                // getPosition gives the holder's current row index, so a tap on the third row
                // calls myOnclick with 2.
                myClickListener.myOnclick(v, getPosition());
            }
        }
    }
}
