/*
 * Shows recharge records in a RecyclerView. Each row comes from item_record_recharge, with the
 * amount prefixed by "$ " and the record's date below it. The list reference from the constructor
 * is used directly for both the count and binding.
 */
package com.calvovel.investx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.R;
import com.calvovel.investx.models.RechargeRecordModel;

import java.util.ArrayList;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.ViewHolder> {
    Context context;
    ArrayList<RechargeRecordModel> list = new ArrayList<>();

    public RechargeRecordAdapter(Context context, ArrayList<RechargeRecordModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Skips binding when the list is empty; getItemCount is zero then, so this path is only a
        // guard.
        if (!list.isEmpty()) {
            holder.amount.setText("$ "+list.get(position).getAmount());
            // The date goes into the view named userNo; the empty-string prefix converts the value
            // to text before setText.
            holder.userNo.setText(""+list.get(position).getDate());

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView amount, userNo;

        public ViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            userNo = itemView.findViewById(R.id.userNo);
        }
    }


}
