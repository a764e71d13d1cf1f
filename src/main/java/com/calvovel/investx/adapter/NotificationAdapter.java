/*
 * Lists notifications in a RecyclerView, rendering the title and message from HTML markup and
 * showing the date and time joined by a space. Tapping a row hands its NotificationModel and its
 * bound position to NotificationActivity.ReadNotification, so the context given to the constructor
 * must be that activity.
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
import com.calvovel.investx.models.NotificationModel;
import com.calvovel.investx.ui.activities.NotificationActivity;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    Context context;
    ArrayList<NotificationModel> list = new ArrayList<>();

    public NotificationAdapter(Context context, ArrayList<NotificationModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (!list.isEmpty()) {

            NotificationModel model= list.get(position);
            // Html.fromHtml turns tags in the text into styled spans, so markup in the title or
            // message shows as formatting rather than as literal tags.
            holder.tv_title.setText(Html.fromHtml(model.getTitle()));
            holder.tv_msg.setText(Html.fromHtml(model.getMessage()));
            holder.tv_date.setText(model.getDate()+" "+model.getTime());

            // The position captured here is the index at bind time; if rows are inserted or
            // removed without a rebind, the value passed on can differ from the row's current
            // index.
            holder.itemView.setOnClickListener(view -> ((NotificationActivity) context).ReadNotification(model, position));

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_title, tv_msg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_msg = itemView.findViewById(R.id.tv_msg);

        }
    }


}
