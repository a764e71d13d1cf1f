/*
 * Lists market rows from NewCryptoModel items: symbol, ask price and price-change percent. The
 * percent is colored green or red by the result of Utils.isPositive on its parsed value. Values
 * are shown through string concatenation, so a null getter result prints "null".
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
import com.calvovel.investx.models.NewCryptoModel;
import com.calvovel.investx.utils.Utils;

import java.util.ArrayList;

public class CurrncyAdapter extends RecyclerView.Adapter<CurrncyAdapter.ViewHolder> {

    Context context;
    ArrayList<NewCryptoModel> list;

    /**
     * The list is kept by reference, so the adapter sees the caller's later changes once notified.
     */
    public CurrncyAdapter(Context context, ArrayList<NewCryptoModel> list) {

        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_currency, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (list.size() > 0) {
            holder.title.setText("" + list.get(position).getSymbolName());
            holder.btc_val.setText("" + list.get(position).getAskPrice());
            holder.btc_percent.setText("" + list.get(position).getPriceChangePercent());
            // The percent text is parsed as a float, so "-1.25" gives -1.25f. A null string throws
            // NullPointerException and non-numeric text throws NumberFormatException, and both
            // propagate out of onBindViewHolder.
            boolean isPositive = Utils.isPositive(Float.parseFloat(list.get(position).getPriceChangePercent()));
            if (isPositive) {
                // Both branches set a color, so a recycled row never keeps the previous item's
                // color.
                holder.btc_percent.setTextColor(context.getResources().getColor(R.color.green_500));
            } else {
                holder.btc_percent.setTextColor(context.getResources().getColor(R.color.red_500));
            }
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, btc_val,  btc_percent;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            btc_val = itemView.findViewById(R.id.btc_val);
            btc_percent = itemView.findViewById(R.id.btc_percent);

        }
    }
}
