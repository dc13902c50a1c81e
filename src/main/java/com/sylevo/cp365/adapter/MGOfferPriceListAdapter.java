/*
 * Binds each entry of the caller's list to a row inflated from item_offer_price_list. The role
 * label is fixed when the adapter is built and is the same on every row. The check mark follows
 * each entry's isCheck flag, so the caller changes the flags and notifies the adapter to move it.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OfferPriceList;
import com.sylevo.cp365.callback.RecyclerItemClickCallBack;
import com.sylevo.cp365.ui.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Providers who offered a price for an order: role and price, with a check mark on the
 * chosen one. A row tap reports the row position (a boxed Integer) to the callback.
 */
public class MGOfferPriceListAdapter extends RecyclerView.Adapter<MGOfferPriceListAdapter.OfferViewHolder> {
    /**
     * Chosen once from roleType: 003 takes BaseActivity.getPeizhen(), 004 takes a fixed label, and
     * any other value, null included, takes the third label.
     */
    private final String mRoleLabel;
    private final Context mContext;
    /**
     * The caller's list is held, not copied, so its changes show after a notify call.
     */
    private final ArrayList<OfferPriceList.RetListEntity> mList;
    private final RecyclerItemClickCallBack mCallBack;

    public MGOfferPriceListAdapter(String roleType, Context context, ArrayList<OfferPriceList.RetListEntity> list, RecyclerItemClickCallBack callBack) {
        mRoleLabel = "003".equals(roleType) ? BaseActivity.getPeizhen() : "004".equals(roleType) ? "护工" : "月嫂";
        mContext = context;
        mList = list;
        mCallBack = callBack;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfferViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_offer_price_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final OfferViewHolder holder, int position) {
        OfferPriceList.RetListEntity item = mList.get(position);
        holder.roleTv.setText(mRoleLabel);
        holder.priceTv.setText("¥" + item.getPrice());
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the entry is
        // checked.
        holder.checkIv.setVisibility(item.isCheck ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on every bind. It reads getAdapterPosition when the row is tapped,
        // so the position is still correct after rows move. It can be NO_POSITION (-1) while the
        // row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.OnItemViewClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class OfferViewHolder extends RecyclerView.ViewHolder {
        final TextView roleTv;
        final TextView priceTv;
        final ImageView checkIv;

        /**
         * Each view is looked up once per holder here instead of on every bind.
         */
        OfferViewHolder(View itemView) {
            super(itemView);
            roleTv = (TextView) itemView.findViewById(R.id.role_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            checkIv = (ImageView) itemView.findViewById(R.id.check_iv);
        }
    }
}
