/*
 * Tests SupportChat against the send_sms and get_sms calls that StubSession's post helper makes.
 * open seeds one message from the user and one from Admin, starts the screen and waits until both
 * are listed. The bubble helpers read a row only after the RecyclerView has laid out a holder for
 * that position, and send types into etMsg and clicks bt_send. The tests cover sending and
 * trimming, refusal of blank input, bubble sides, a failed first load, row reuse in
 * AdapterSupportChat, and polling that stops after back.
 */
package com.calvovel.investx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.R;
import com.calvovel.investx.StubSession;
import com.calvovel.investx.adapter.AdapterSupportChat;
import com.calvovel.investx.models.ModelSupportChat;
import com.calvovel.investx.models.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;


/** Job 16: the support chat against the stand-in's get_sms / send_sms. */
public class SupportChatTest extends StubSession {
    /**
     * Set by open, or by a test that signs in itself; later post calls need this user's token and
     * userid.
     */
    private UserModel user;
    private SupportChat chat;

    /**
     * Both seeds are posted before the activity starts, so its first load already sees two
     * messages.
     */
    private SupportChat open() throws Exception {
        user = signInNewUser();
        // Null is passed where the get_sms calls pass the user's token.
        post("send_sms", null, "message", "Hello support", "sender", user.getUserid(), "receiver", "Admin");
        post("send_sms", null, "message", "Hi, how can we help?", "sender", "Admin", "receiver", user.getUserid());
        ActivityController<SupportChat> controller = Robolectric.buildActivity(SupportChat.class).setup();
        chat = controller.get();
        waitFor(() -> count() == 2);
        return chat;
    }

    private RecyclerView list() {
        return chat.findViewById(R.id.chatList);
    }

    /**
     * Returns 0 while no adapter is set, so waitFor conditions can poll before the first load
     * without a NullPointerException.
     */
    private int count() {
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The bubble shown at the position, laid out by the RecyclerView. */
    private View bubble(int position) {
        // A holder exists only for a laid-out position, and waiting avoids reading null before
        // layout catches up.
        waitFor(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position) {
        return ((TextView) bubble(position).findViewById(R.id.text)).getText().toString();
    }

    private void send(String message) {
        ((TextView) chat.findViewById(R.id.etMsg)).setText(message);
        chat.findViewById(R.id.bt_send).performClick();
    }

    @Test
    public void chatLoadsAndSendsThroughTheService() throws Exception {
        open();
        assertEquals("Hello support", text(0));
        assertEquals("Hi, how can we help?", text(1));

        // The surrounding spaces check that the message is trimmed before it is shown and stored,
        // and that the box is cleared after sending.
        send("  My deposit is pending  ");
        waitFor(() -> count() == 3);
        assertEquals("", ((TextView) chat.findViewById(R.id.etMsg)).getText().toString());
        assertEquals("My deposit is pending", text(2));
        // Reads the stored list back to check that the new message was stored, not just shown, and
        // that it was addressed from the user to Admin.
        JSONArray stored = post("get_sms", user.getToken(), "userid", user.getUserid()).getJSONArray("messages");
        assertEquals(3, stored.length());
        assertEquals(user.getUserid(), stored.getJSONObject(2).getString("sender"));
        assertEquals("Admin", stored.getJSONObject(2).getString("receiver"));
    }

    @Test
    public void emptyMessageIsRefusedAndTheSidesUseTheirBubbles() throws Exception {
        open();
        // No snackbar exists yet, so any snackbar found after sending must come from the blank
        // message.
        assertNull(chat.findViewById(com.google.android.material.R.id.snackbar_text));
        send("   ");
        // Runs pending main-looper work so the snackbar view is added before it is looked up.
        ShadowLooper.idleMainLooper();
        TextView snack = chat.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Type a message", snack.getText().toString());
        // Still two stored messages: the blank one never reached send_sms.
        assertEquals(2, post("get_sms", user.getToken(), "userid", user.getUserid()).getJSONArray("messages").length());

        // The user's own message uses chat_left_list (bubble at the left), the admin's chat_right_list.
        assertEquals(RelativeLayout.TRUE, rule(bubble(0), RelativeLayout.ALIGN_PARENT_LEFT));
        // The admin bubble aligns right and has no left rule; getRule returns 0 for an unset verb.
        assertEquals(RelativeLayout.TRUE, rule(bubble(1), RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(0, rule(bubble(1), RelativeLayout.ALIGN_PARENT_LEFT));
    }

    @Test
    public void failedFirstLoadEndsTheLoading() throws Exception {
        signInNewUser();
        // From here API calls go to a port nothing listens on, so the first load fails.
        pointApiAtClosedPort();
        chat = Robolectric.buildActivity(SupportChat.class).setup().get();
        // The wait ends once the failed request has cleared the inherited loading state.
        waitFor(() -> !loading());
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
    }

    /** A row reused for an item without text shows none of the earlier item's text. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void reusedRowForAnItemWithoutTextHidesTheOldText() throws Exception {
        user = signInNewUser();
        // A JSON fragment shared by both items; both have the current user as sender, so both use
        // the same view type and one holder can be bound to both.
        String me = "\"sender\":\"" + user.getUserid() + "\",\"date\":\"2026-12-13\"";
        ArrayList<ModelSupportChat> items = new Gson().fromJson("[{\"message\":\"Hello support\"," + me
                + ",\"time\":\"10:00\"},{" + me + ",\"time\":\"10:05\"}]", new TypeToken<ArrayList<ModelSupportChat>>() {}.getType());
        RecyclerView.Adapter adapter = new AdapterSupportChat(context, items);
        // A bare FrameLayout parent is enough to inflate the row outside any RecyclerView.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // Binding the same holder twice mimics a recycled row, so the second bind must undo what
        // the first one showed.
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.textLayout).getVisibility());
        // The time label joins the date and the time with a space.
        assertEquals("2026-12-13 10:05", ((TextView) row.itemView.findViewById(R.id.timeDisplay)).getText().toString());
    }

    /**
     * Returns the value of the RelativeLayout rule set on the bubble's textLayout for the verb:
     * TRUE when set and 0 when unset. The cast requires textLayout to sit in a RelativeLayout.
     */
    private static int rule(View bubble, int verb) {
        View textLayout = bubble.findViewById(R.id.textLayout);
        return ((RelativeLayout.LayoutParams) textLayout.getLayoutParams()).getRule(verb);
    }

    @Test
    public void pollPicksUpRepliesUntilBack() throws Exception {
        // A baseline of dispatchers() taken before open, so the later check limits only the growth
        // this chat causes.
        long before = dispatchers();
        open();
        // A reply posted after the first load can appear only through the screen's periodic
        // reload.
        post("send_sms", null, "message", "Your deposit is credited", "sender", "Admin", "receiver", user.getUserid());
        // Advancing the main looper 26 seconds runs any delayed poll scheduled within that time.
        ShadowLooper.idleMainLooper(26, TimeUnit.SECONDS);
        waitFor(() -> count() == 3);
        assertEquals("Your deposit is credited", text(2));
        // At most four more, so repeated polls must not pile up.
        assertTrue(dispatchers() - before <= 4);

        chat.findViewById(R.id.back).performClick();
        assertTrue(chat.isFinishing());
        post("send_sms", null, "message", "Anything else?", "sender", "Admin", "receiver", user.getUserid());
        // After back, a new reply and 95 simulated seconds must not cause another load.
        ShadowLooper.idleMainLooper(95, TimeUnit.SECONDS);
        // A further second of real time, idling the looper every 20 ms, gives any late background
        // response time to land before the count is checked.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Still three, so the finished screen has stopped polling.
        assertEquals(3, count());
    }
}
