/*
 * Shows transaction history rows from TransactionModel items: type, remark, a signed amount and a
 * date-time stamp. Each text passes through Html.fromHtml, and the amount's sign and color depend
 * on whether the type is "credited".
 */
package com.calvovel.investx.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.R;
import com.calvovel.investx.models.TransactionModel;

import java.util.ArrayList;

public class AdapterTransaction extends RecyclerView.Adapter<AdapterTransaction.ViewHolder> {

    Context context;
    ArrayList<TransactionModel> list;

    public AdapterTransaction(Context context, ArrayList<TransactionModel> list) {

        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTransaction.ViewHolder holder, int position) {

        final TransactionModel model = list.get(position);


        if (!list.isEmpty()) {
            // The type is upper-cased before parsing. Joining the Spanned result with a string
            // keeps only its text, so tags are parsed out and styling is dropped.
            holder.type.setText("" + Html.fromHtml(model.getTrans_type().toUpperCase()));
            holder.tv_add_by.setText(Html.fromHtml(model.getRemark()) + "");

            // The match ignores case, so "Credited" and "CREDITED" both take this branch. For
            // example, amount "25" shows "+25" in green, while any other type shows "-25 USDT" in
            // red. A null type throws.
            if (model.getType().equalsIgnoreCase("credited")) {
                holder.tv_amount.setText("+" + model.getAmount());
                holder.tv_amount.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                holder.tv_amount.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_amount.setText("-" + model.getAmount() + " USDT");

            }

            // Date and time are parsed separately and then joined with a single space.
            holder.tv_date.setText(Html.fromHtml(model.getDate()) + " " + Html.fromHtml(model.getTime()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView beforeBalance, tv_amount, tv_add_by, tv_balane_id, tv_date, type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_date = itemView.findViewById(R.id.tv_date);
            type = itemView.findViewById(R.id.type);
            tv_add_by = itemView.findViewById(R.id.tv_add_by);

        }
    }
}
