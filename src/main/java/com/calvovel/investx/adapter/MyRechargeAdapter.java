/*
 * Lists recharge records from RechargeModel items as amount, creation time, id and status, each
 * shown as its raw value behind a fixed label.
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
import com.calvovel.investx.models.RechargeModel;

import java.util.ArrayList;

public class MyRechargeAdapter extends RecyclerView.Adapter<MyRechargeAdapter.ViewHolder> {

    Context context;
    ArrayList<RechargeModel> list;

    /**
     * The list is kept by reference, so the caller's later changes show after a notify call.
     */
    public MyRechargeAdapter(Context context, ArrayList<RechargeModel> list) {

        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (!list.isEmpty()) {
            // Amount 50 shows "$ 50".
            holder.tv_amount.setText("$ " + list.get(position).getAmount());
            holder.tv_date.setText("" + list.get(position).getCreated_at());
            holder.tv_trans_id.setText("ID : " + list.get(position).getId());
            // The status is printed as received, for example "STATUS : 1", with no mapping to
            // words.
            holder.status.setText("STATUS : " + list.get(position).getStatus());


        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_amount, tv_trans_id, status, tv_date;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_trans_id = itemView.findViewById(R.id.tv_trans_id);
            status = itemView.findViewById(R.id.status);
            tv_date = itemView.findViewById(R.id.tv_date);

        }
    }
}
