/*
 * Drives the navigation drawer list, where each NavModel is either a section header or a tappable
 * entry. A model with an empty type shows its title and icon in item_card and hides nav_title. A
 * non-empty type shows only nav_title, with the type as its text. Styling then depends on
 * position: row 1 gets the first curved background and the primary text colour, and every other
 * row gets the second background, light blue text and a tinted icon. Any title equal to "Logout"
 * is recoloured red last. Taps on entries go to MainActivity.Navigation_Click with the holder's
 * current adapter position.
 */
package com.calvovel.investx.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.R;
import com.calvovel.investx.models.NavModel;
import com.calvovel.investx.ui.MainActivity;

import java.util.ArrayList;

public class NavigationItemAdapter extends RecyclerView.Adapter<NavigationItemAdapter.ViewHolder> {
    ArrayList<NavModel> list = new ArrayList<>();
    private final LayoutInflater inflater;
    Context context;
    String type ="";

    public NavigationItemAdapter(Context context, ArrayList<NavModel> list) {
        // The inflater is built once from the constructor context and reused for every row in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.nav_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (!list.isEmpty()) {
            final NavModel model = list.get(position);
            // An empty type marks a clickable entry; a non-empty type marks a header whose text is
            // the type itself.
            if (model.getType().isEmpty()) {

                holder.tv_item_name.setText(model.getTitle());
                holder.icon.setImageResource(model.getIcon());

                holder.nav_title.setVisibility(View.GONE);
                holder.item_card.setVisibility(View.VISIBLE);
            }else {
                holder.nav_title.setText(model.getType());
                holder.nav_title.setVisibility(View.VISIBLE);
                holder.item_card.setVisibility(View.GONE);

            }

            // Position 1 is chosen by index, not by model content, so reordering the list moves
            // this highlight to whichever model lands at index 1.
            if (position == 1){
                holder.item_card.setBackground(context.getResources().getDrawable(R.drawable.white_bg_nav_curve));
                holder.tv_item_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));

            }else {
                holder.item_card.setBackground(context.getResources().getDrawable(R.drawable.white_bg_nav_curve2));
                holder.tv_item_name.setTextColor(context.getResources().getColor(R.color.light_blue));
                holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.light_blue), PorterDuff.Mode.MULTIPLY);

            }

            // This check runs after the position styling, so red overrides whichever text colour
            // was just set; the model's title must be non-null here.
            if (model.getTitle().equals("Logout")){
                holder.tv_item_name.setTextColor(context.getResources().getColor(R.color.red));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Headers ignore taps. Only entries with an empty type reach the activity, and
                    // only when the adapter's context is a MainActivity.
                    if (model.getType().isEmpty()) {
                        if (context instanceof MainActivity){
                            ((MainActivity) context).Navigation_Click(model,holder.getAdapterPosition());
                        }
                    }
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_name, nav_title ;
        ImageView  icon;
        LinearLayout container, container1,  item_card;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_name = itemView.findViewById(R.id.navigation_title);
            icon = itemView.findViewById(R.id.navigation_icon);
            item_card = itemView.findViewById(R.id.item_card);
            nav_title = itemView.findViewById(R.id.nav_title);

        }
    }


}
