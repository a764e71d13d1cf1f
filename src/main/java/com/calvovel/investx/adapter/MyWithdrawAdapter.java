/*
 * Feeds a RecyclerView with withdrawal requests. Each row inflates item_withdraw and fills four
 * text views with the amount, creation time, id and status of the WithdrawModel at that position.
 * The list passed to the constructor is held by reference, so the row count and the bound values
 * follow whatever that list holds when the RecyclerView asks.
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
import com.calvovel.investx.models.WithdrawModel;

import java.util.ArrayList;

public class MyWithdrawAdapter extends RecyclerView.Adapter<MyWithdrawAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this with its argument, so the initial empty list is only seen
     * before that assignment.
     */
    ArrayList<WithdrawModel> list = new ArrayList<>();



    public MyWithdrawAdapter(Context context, ArrayList<WithdrawModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdraw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Guards binding against an empty list; getItemCount reports zero then, so RecyclerView
        // normally does not call here.
        if (!list.isEmpty()) {

            holder.tv_amount.setText("$ "+list.get(position).getAmount_requested());
            // Prefixing an empty string turns created_at into text, so setText receives a
            // CharSequence; a bare int passed to setText would be read as a resource id.
            holder.tv_date.setText(""+list.get(position).getCreated_at());
            holder.tv_trans_id.setText("ID : "+list.get(position).getId());
            holder.status.setText("STATUS : "+list.get(position).getStatus());


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the four row views once, at creation, so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
