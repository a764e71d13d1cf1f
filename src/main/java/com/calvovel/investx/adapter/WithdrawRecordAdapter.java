/*
 * Shows withdrawal records, one item_record_withdraw row per WithdrawRecordModel, with the amount
 * after "$ " and the date in the userNo view. The count treats a null list as empty.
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
import com.calvovel.investx.models.WithdrawRecordModel;

import java.util.ArrayList;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.ViewHolder> {
    Context context;
    ArrayList<WithdrawRecordModel> list = new ArrayList<>();

    public WithdrawRecordAdapter(Context context, ArrayList<WithdrawRecordModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record_withdraw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Binding reads the list without an emptiness check and relies on RecyclerView asking only
        // for positions below getItemCount.
        WithdrawRecordModel model = list.get(position);

        holder.amount.setText("$ "+model.getAmount());
        holder.userNo.setText(""+model.getDate());
        }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView never requests a bind for it.
        return list != null ? list.size() : 0;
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
