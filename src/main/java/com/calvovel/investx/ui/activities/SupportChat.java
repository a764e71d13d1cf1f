/*
 * Runs the support chat: it loads the message history when opened, sends typed messages and polls
 * for new ones. initializer sets up the list, the click listeners and a Handler timer that
 * re-reads messages 25 seconds after start and every 30 seconds after that; onResume also re-reads
 * them. Every load refills the shared messages list in place, refreshes a single adapter and
 * scrolls to the newest item. The back button, onBackPressed and onDestroy each cancel the timer.
 */
package com.calvovel.investx.ui.activities;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.adapter.AdapterSupportChat;
import com.calvovel.investx.databinding.ActivitySupportChatBinding;
import com.calvovel.investx.models.ModelSupportChat;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.SupportChatCalling;
import com.calvovel.investx.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportChat extends BaseActivity<ActivitySupportChatBinding> {

    /**
     * Both delays are in milliseconds. The first poll fires 25 s after initializer, and each later
     * one 30 s after the previous poll ran.
     */
    private static final int DELAY_INITIAL = 25000;
    private static final int DELAY_REPEAT = 30000;

    /**
     * This list is handed to the adapter once, so it must be refilled in place and never
     * reassigned, or the adapter will not see new data.
     */
    private final ArrayList<ModelSupportChat> messages = new ArrayList<>();
    private AdapterSupportChat adapterChat;
    /**
     * Created with the looper of the constructing thread, the main thread, so refreshRunnable runs
     * there and can update views.
     */
    private final Handler handler = new Handler();
    private Runnable refreshRunnable;
    private LinearLayoutManager layoutManager;
    private boolean isKeyboardVisible = false;


    @Override
    protected ActivitySupportChatBinding getViewBinding() {
        return ActivitySupportChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
        initRecyclerView();
        initClickListeners();
        initAutoRefresh();
        readMessage(true);
    }

    private void initRecyclerView() {
        binding.chatList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        // Stacking from the end keeps the newest messages at the bottom of the view when the list
        // is shorter than the screen.
        layoutManager.setStackFromEnd(true);
        binding.chatList.setLayoutManager(layoutManager);

        binding.chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateScrollButtonVisibility();
            }
        });
    }

    private void initClickListeners() {
        // The timer is stopped before leaving. onBackPressed then stops it again, which has no
        // further effect because removeCallbacks ignores a runnable that is not queued.
        binding.back.setOnClickListener(v -> {stopAutoRefresh();
            onBackPressed();});

        binding.etMsg.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Keyboard will open, scroll to bottom after delay
                scrollToBottomWithDelay(300);
            }
        });

        binding.btSend.setOnClickListener(v -> {
            String message = binding.etMsg.getText().toString().trim();
            if (message.isEmpty()) {
                Snackbar.make(v, "Type a message", Snackbar.LENGTH_SHORT).show();
                return;
            }
            // The loader opened here is closed by sendMessage's success or error callback.
            showLoading();
            sendMessage(message);
        });
    }

    /** Auto-refresh using Handler */
    private void initAutoRefresh() {
        refreshRunnable = () -> {
            readMessage(false);
            // The runnable reposts itself, so a single postDelayed chain keeps polling until
            // removeCallbacks breaks it.
            handler.postDelayed(refreshRunnable, DELAY_REPEAT);
        };
        handler.postDelayed(refreshRunnable, DELAY_INITIAL);
    }

    private void stopAutoRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    /** Send chat message */
    private void sendMessage(String message) {
        SupportChatCalling.SEND_TEXT_SMS(activity, resp -> {
            try {
                JSONObject json = new JSONObject(resp);
                // Success here is a status of "1". optString returns "" for a missing status,
                // which just skips the branch. Only on success is the input cleared and the
                // history re-read.
                if (json.optString("status").equals("1")) {
                    binding.etMsg.setText("");
                    readMessage(false);
                    scrollToBottomWithDelay(100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Placed after the try, so the loader closes whatever the answer says, even if it
            // cannot be parsed.
            dismissLoading();
        }, er->{
            Utils.parseVolleyError(er, activity);
            dismissLoading();
        }, message);
    }

    /** Fetch chat messages */
    private void readMessage(boolean first) {
        if (first) showLoading();

        SupportChatCalling.GET_SMS(activity, resp -> {
            // The loader is dismissed first, whether or not this load opened it.
            dismissLoading();
            try {
                JSONObject json = new JSONObject(resp);
                if (json.optString("status").equals("1")) {
                    String data = json.getJSONArray("messages").toString();
                    ArrayList<ModelSupportChat> chatList =
                            new Gson().fromJson(data, new TypeToken<ArrayList<ModelSupportChat>>(){}.getType());

                    // A null or empty list leaves the current messages and the adapter untouched.
                    if (chatList != null && !chatList.isEmpty()) {
                        messages.clear();
                        messages.addAll(chatList);

                        // The adapter is created once over messages. Later loads refill messages
                        // in place and only notify the adapter.
                        if (adapterChat == null) {
                            adapterChat = new AdapterSupportChat(activity, messages);
                            binding.chatList.setAdapter(adapterChat);
                        } else {
                            adapterChat.notifyDataSetChanged();
                        }
                        scrollToBottomWithDelay(50);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, er-> {
            Utils.parseVolleyError(er, activity);
            dismissLoading();
        });
    }

    private void scrollToBottom() {
        if (adapterChat != null && adapterChat.getItemCount() > 0) {
            binding.chatList.smoothScrollToPosition(adapterChat.getItemCount() - 1);
        }
    }

    private void scrollToBottomWithDelay(int delayMs) {
        // The bottom position is computed when the delayed task runs, not when it is scheduled, so
        // messages added in between are included.
        if (adapterChat != null && adapterChat.getItemCount() > 0) {
            new Handler().postDelayed(() -> {
                binding.chatList.smoothScrollToPosition(adapterChat.getItemCount() - 1);
            }, delayMs);
        }
    }

    private void updateScrollButtonVisibility() {
        try {
            if (adapterChat == null) return;
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            int totalItems = adapterChat.getItemCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        readMessage(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAutoRefresh();
    }

    @Override
    public void onBackPressed() {
        stopAutoRefresh();
        super.onBackPressed();
        finish();
    }
}
