/*
 * Shows active trade plans from ActivePlanModel items, each with name, profit percent, amount,
 * purchase date and a progress bar running from 0 to 100. Rows whose status equals "Process" show
 * the remaining time and a bar filled from progress_percent through parseDouble. Any other status
 * shows Completed with a full bar. Both branches set the text, max and progress, so recycled rows
 * keep nothing from earlier items.
 */
package com.calvovel.investx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.R;
import com.calvovel.investx.models.ActivePlanModel;

import java.util.ArrayList;

public class MyInvestmentModernAdapter extends RecyclerView.Adapter<MyInvestmentModernAdapter.ViewHolder> {

    Context context;
    ArrayList<ActivePlanModel> list;

    public MyInvestmentModernAdapter(Context context, ArrayList<ActivePlanModel> list) {

        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_active_trade, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!list.isEmpty()) {
            ActivePlanModel model = list.get(position);
            holder.tv_currency_name.setText(model.getPackage_name());
            // Values are appended as received: profit 12 shows "12%" and amount 500 shows "500$".
            holder.tv_profit.setText(model.getEarn_profit() + "%");
            holder.tv_margin.setText(model.getUser_package_amount() + "$");

            holder.date.setText(model.getUser_purchase_date());
            // The match is exact and case-sensitive, so "process" takes the Completed branch. A
            // null status throws.
            if (model.getStatus().equals("Process")) {
                holder.tv_complete.setText(model.getRemaining_time());


                // progress_percent "42.5" fills 42; null, empty or unparsable text fills 0. With max
                // 100 the percent maps directly onto the bar, and ProgressBar clamps values outside
                // 0 to 100.
                int progress = (int) parseDouble(model.getProgress_percent());
                // Set the max value of the ProgressBar
                holder.daysProgressBar.setMax(100);

// Set the current progress
                holder.daysProgressBar.setProgress(progress);
            } else {
                // Completed rows ignore progress_percent and always show a full bar.
                holder.tv_complete.setText("Completed");
                holder.daysProgressBar.setMax(100);
// Set the current progress
                holder.daysProgressBar.setProgress(100);
            }

        }

    }

    /**
     * Never throws: null, empty and non-numeric input all give 0.0, so a bad percent leaves the
     * bar empty rather than breaking the bind. Text such as "NaN" parses to NaN, which the
     * caller's int cast turns into 0.
     */
    private double parseDouble(String value) {
        if (value == null || value.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_currency_name, tv_profit,tv_complete, tv_margin, date;
        ProgressBar daysProgressBar;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_currency_name = itemView.findViewById(R.id.tv_currency_name);
            tv_profit = itemView.findViewById(R.id.tv_profit);
            tv_margin = itemView.findViewById(R.id.tv_margin);
            date = itemView.findViewById(R.id.date);
            tv_complete= itemView.findViewById(R.id.tv_complete);
            daysProgressBar = itemView.findViewById(R.id.daysProgressBar);

        }
    }
}
