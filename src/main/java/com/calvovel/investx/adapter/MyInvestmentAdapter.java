/*
 * Lists a user's investments from MyInvestmentModel items, showing status, amount, id and creation
 * time behind fixed labels.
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
import com.calvovel.investx.models.MyInvestmentModel;

import java.util.ArrayList;

public class MyInvestmentAdapter extends RecyclerView.Adapter<MyInvestmentAdapter.ViewHolder> {

    Context context;
    ArrayList<MyInvestmentModel> list;

    public MyInvestmentAdapter(Context context, ArrayList<MyInvestmentModel> list) {

        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_investment, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (list.size() > 0) {
            // Only the exact string "0" reads as Pending; any other value, including "1" or an
            // empty string, shows Completed. A null status throws NullPointerException.
            if (list.get(position).getStatus().equals("0")) {
                holder.status.setText("Pending");
            } else {
                holder.status.setText("Completed");
            }

            // Amount 250 shows "$ 250". The profit line below it is fixed text ending in 0.0.
            holder.amount.setText("$ " + list.get(position).getAmount());
            holder.profit.setText("Profit Amount : " + 0.0);

            holder.id.setText("ID : " + list.get(position).getId());
            // The creation time appears exactly as received, and concatenation turns a null into
            // "null".
            holder.date.setText("" + list.get(position).getCreated_at());


        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView status, amount, profit, id, date;


        public ViewHolder(View itemView) {
            super(itemView);

            status = itemView.findViewById(R.id.status);
            amount = itemView.findViewById(R.id.amount);
            profit = itemView.findViewById(R.id.profit);
            id = itemView.findViewById(R.id.id);
            date = itemView.findViewById(R.id.date);

        }
    }
}
