/*
 * Binds a list of support chat messages to rows, picking one of two row layouts per item by
 * comparing the message's sender with the user id from UserManager. RecyclerView calls
 * getItemViewType before onCreateViewHolder, so the type returned there decides which layout a new
 * holder inflates. A holder is only reused for rows of the same type. Binding fills the message
 * text and a "date time" stamp, and downloadDoc hands a URL to the system DownloadManager.
 */
package com.calvovel.investx.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.R;
import com.calvovel.investx.models.ModelSupportChat;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.view.NormalTextview;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

public class AdapterSupportChat extends RecyclerView.Adapter<AdapterSupportChat.MyHolder> {
    public static final int MSG_TYPE_LEFT = 0;
    public static final int MSG_TYPE_RIGHT = 1;
    private final Context context;
    /**
     * Held by reference: changes the caller makes to this list show only after a notify call on
     * this adapter.
     */
    private final ArrayList<ModelSupportChat> modelChats;
    String userID;
    String postType;
    Boolean isPlaying = false;
    MediaPlayer mediaPlayer = null;
    BottomSheetDialog reel_options;

    int duration = 0;
    private final Handler handler = new Handler();


    public AdapterSupportChat(Context context, ArrayList<ModelSupportChat> modelChats) {
        this.context = context;
        this.modelChats = modelChats;

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ModelSupportChat modelChat = modelChats.get(position);

        // Only the text part is bound; an item with a null message hides the text a recycled row
        // may still hold.
        if (modelChat.getMessage() != null) {
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.VISIBLE);

            holder.text.setText(modelChat.getMessage());
            // Date and time are joined by one space, so date "Mon" and time "10:30" show "Mon
            // 10:30". Both branches set the stamp, so a recycled row never keeps an old one.
            holder.timeDisplay.setText(modelChat.getDate() + " " + modelChat.getTime());

        } else {
            holder.textLayout.setVisibility(View.GONE);
            holder.timeDisplay.setText(modelChat.getDate() + " " + modelChat.getTime());
        }


    }

    @Override
    public int getItemCount() {
        return modelChats.size();
    }

    @Override
    public int getItemViewType(int position) {

        // User details are read again for every row. A sender equal to the stored user id yields
        // MSG_TYPE_RIGHT and any other id yields MSG_TYPE_LEFT. A null sender throws
        // NullPointerException.
        if (modelChats.get(position).getSender().equals(UserManager.getUserDetails(context).getUserid())) {
            return MSG_TYPE_RIGHT;
        } else {
            return MSG_TYPE_LEFT;
        }

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each view type maps to its own layout, so the two kinds of message never share a
        // recycled holder.
        if (viewType == MSG_TYPE_RIGHT) {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_left_list, parent, false);
            return new MyHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.chat_right_list, parent, false);
            return new MyHolder(view);

        }
    }

    /**
     * Enqueues a download of uri into the app-specific external files directory, under the
     * subdirectory named by extensions and with file name name. The system notification is visible
     * while the download runs. A URI that is not HTTP or HTTPS makes the Request constructor
     * throw, and requireNonNull throws if no download service is returned.
     */
    private void downloadDoc(Context context, String extensions, String uri, String name) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(uri);
        DownloadManager.Request request = new DownloadManager.Request(
                downloadUri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalFilesDir(context, extensions, name);
        Objects.requireNonNull(manager).enqueue(request);
    }


    /**
     * Looks up the row views once per holder. Views the inflated layout lacks stay null, and
     * binding touches only textLayout, text and timeDisplay.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        SeekBar progressShow;
        RelativeLayout media_layout;
        NormalTextview text, timeDisplay;
        ImageView pausePlay;
        CardView mediaLayout;
        ImageView media;
        RelativeLayout textLayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            textLayout = itemView.findViewById(R.id.textLayout);
            text = itemView.findViewById(R.id.text);

            timeDisplay = itemView.findViewById(R.id.timeDisplay);
            mediaLayout = itemView.findViewById(R.id.mediaLayout);

            media = itemView.findViewById(R.id.media);


        }
    }

    /**
     * The item id equals the adapter position, so an item's id changes when rows are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
