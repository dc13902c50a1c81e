/*
 * Shows a list of medicines as rows of name and price. Taps on a row and on its cart button are
 * passed to an OnClickMedicineItemListener with the tapped medicine. The list is held by
 * reference, not copied, so changes the caller makes appear only after the adapter is notified.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.viewModel.MGMedicineDataForDesease;

import java.util.List;

/**
 * Medicines for one disease: name and price per row. A row tap opens the medicine and the cart
 * button adds it, both through the host's listener (none: taps do nothing).
 */
public class MedicineRecyclerViewAdapter extends RecyclerView.Adapter<MedicineRecyclerViewAdapter.ViewHolder> {
    private final List<MGMedicineDataForDesease.MGMedicineData> mValues;
    /**
     * May be null; both click handlers check it and then do nothing.
     */
    private final OnClickMedicineItemListener mListener;

    public MedicineRecyclerViewAdapter(List<MGMedicineDataForDesease.MGMedicineData> items, OnClickMedicineItemListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Listeners are set again on every bind, so a recycled holder always reports the medicine
        // now shown at its position.
        final MGMedicineDataForDesease.MGMedicineData item = mValues.get(position);
        holder.nameTv.setText(item.getName());
        // The price is shown as given after a yuan sign, with no formatting; a price of 12.5, for
        // example, shows ¥12.5.
        holder.priceTv.setText("¥" + item.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClicked(item);
                }
            }
        });
        holder.addCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAddMedicineToCart(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Finds the three row views once, when the holder is made, so binding only sets text and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView priceTv;
        final View addCartView;

        ViewHolder(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.medicine_name_tv);
            priceTv = (TextView) view.findViewById(R.id.medicine_price_tv);
            addCartView = view.findViewById(R.id.medicine_add_cart_iv);
        }
    }
}
