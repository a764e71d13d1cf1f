/*
 * Shows plan categories with image, name, duration, profit and minimum amount. Only the activation
 * text reacts to taps, and it opens PlanViewActivity with the category model as the "model" extra.
 */
package com.calvovel.investx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvovel.investx.R;
import com.calvovel.investx.models.InvestPlanCategoryModel;
import com.calvovel.investx.ui.activities.PlanViewActivity;

import java.util.ArrayList;

public class InvestPlansCategoryAdapter extends RecyclerView.Adapter<InvestPlansCategoryAdapter.ViewHolder> {

    Context context;
    ArrayList<InvestPlanCategoryModel> list;

    public InvestPlansCategoryAdapter(Context context, ArrayList<InvestPlanCategoryModel> list) {

        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plan_category, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (list.size() > 0) {

            // No disk cache strategy is set here, so Glide's default caching applies.
            Glide.with(context).load(list.get(position).getImage_url()).into(holder.coinImage);

            holder.title.setText("" + list.get(position).getPackage_name());
            // The labels wrap the raw getter values: days 30, profit 5 and amount 100 show
            // "Duration :  30 Days", "Profit :  5 %" and "Minimum Invest :  100 $". The double
            // spaces after the colons are part of the text.
            holder.timeVal.setText("Duration :  " + list.get(position).getDays() + " Days");
            holder.returnVal.setText("Profit :  " + list.get(position).getProfit() + " %");
            holder.scale.setText("Minimum Invest :  " + list.get(position).getAmount() + " $");


            // Taps elsewhere in the row do nothing. Passing the model as an extra requires
            // InvestPlanCategoryModel to be Serializable or Parcelable.
            holder.activationTxt.setOnClickListener(view -> {
                context.startActivity(new Intent(context, PlanViewActivity.class).putExtra("model", list.get(position)));
            });


        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView minInvestment, title, timeVal, scale,
                returnVal;
        TextView activationTxt;

        ImageView coinImage;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            timeVal = itemView.findViewById(R.id.timeVal);
            scale = itemView.findViewById(R.id.scale);
            returnVal = itemView.findViewById(R.id.returnVal);
            activationTxt = itemView.findViewById(R.id.activationTxt);
            coinImage = itemView.findViewById(R.id.coinImage);

        }
    }
}
