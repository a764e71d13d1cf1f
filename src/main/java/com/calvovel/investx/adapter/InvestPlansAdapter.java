/*
 * Shows investment plans as rows of name, description and image. Tapping a row opens
 * InvestPlanView with the plan model as the "model" extra. Images load through Glide with every
 * disk cache level enabled.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvovel.investx.R;
import com.calvovel.investx.models.InvestPlanModel;
import com.calvovel.investx.ui.activities.InvestPlanView;

import java.util.ArrayList;

public class InvestPlansAdapter extends RecyclerView.Adapter<InvestPlansAdapter.ViewHolder> {

    Context context;
    ArrayList<InvestPlanModel> list;

    public InvestPlansAdapter(Context context, ArrayList<InvestPlanModel> list) {

        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (!list.isEmpty()) {

            // The leading space is part of the shown name.
            holder.name.setText(" " + list.get(position).getPackage_name());
            holder.percentAge.setText("" + list.get(position).getDescription());

            // Glide ties the request to context's lifecycle and to the target view, so loading
            // into a recycled row replaces that row's earlier image request.
            Glide
                    .with(context)
                    .load(list.get(position).getImage_url())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.coinImage);


            // The model travels as an Intent extra, so InvestPlanModel must be Serializable or
            // Parcelable. The listener uses the position captured at bind time, and each bind
            // replaces it.
            holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, InvestPlanView.class).putExtra("model", list.get(position))));

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView percentAge, name;
        ImageView coinImage;

        public ViewHolder(View itemView) {
            super(itemView);

            percentAge = itemView.findViewById(R.id.percentAge);
            coinImage = itemView.findViewById(R.id.coinImage);

            name = itemView.findViewById(R.id.name);

        }
    }
}
