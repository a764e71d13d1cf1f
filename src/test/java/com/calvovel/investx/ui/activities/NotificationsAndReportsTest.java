/*
 * Drives NotificationActivity and ReportsActivity under Robolectric after signing in a fresh user
 * through the inherited session helpers, then reads the rendered rows of each RecyclerView. Each
 * test first calls waitFor until the adapter or view state settles, because the screens fill their
 * lists asynchronously. The report tests seed one deposit of 100 and one withdrawal of 20, so the
 * order, signs and colours of both transaction kinds can be checked. The last test calls
 * Calling.getTransaction_API directly to check the category filter.
 */
package com.calvovel.investx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.R;
import com.calvovel.investx.ScreenSession;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.utils.Calling;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Jobs 14 and 15: the notification list and the transaction report. */
public class NotificationsAndReportsTest extends ScreenSession {

    /**
     * Reads a row's TextView by id; a missing id gives a NullPointerException and a non-TextView
     * gives a ClassCastException, and either one fails the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsListTitleMessageAndTime() throws Exception {
        signInNewUser();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_notifications);
        // The adapter is set only once the notifications arrive, so asserting before this wait
        // could see a null adapter.
        waitFor(() -> list.getAdapter() != null);
        // A freshly signed-in user is expected to have exactly one notification, the welcome note.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("Welcome", text(row, R.id.tv_title));
        assertEquals("Welcome to InvestX, Ann Lee!", text(row, R.id.tv_msg));
        // Only the timestamp shape is checked (four-digit year, two-digit month and day, then
        // hh:mm:ss), because the actual time depends on when the note was made.
        assertTrue(text(row, R.id.tv_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_no_data).getVisibility());
        // Back must finish the activity rather than navigate elsewhere.
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noNotificationsShowTheEmptyLayout() throws Exception {
        signInNewUser();
        // Clears the private notes list of the inherited stub before the screen opens, so the
        // activity's first fetch returns nothing.
        ReflectionHelpers.<List<?>>getField(stub, "notes").clear();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The empty layout becomes visible only after the fetch answers, so the wait is on its
        // visibility rather than on the adapter.
        waitFor(() -> screen.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.rv_notifications).getVisibility());
    }

    @Test
    public void reportsSignAndColourTheTransactions() throws Exception {
        UserModel user = signInNewUser();
        deposit(user.getToken(), "100", "tx100");
        withdraw(user.getToken(), "20");
        ReportsActivity screen = Robolectric.buildActivity(ReportsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_transaction);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the withdrawal made after the deposit, so the list runs newest first.
        View debit = row(list, 0), credit = row(list, 1);
        assertEquals("WITHDRAW", text(debit, R.id.type));
        // Debits read with a minus sign and a currency suffix, and credits with a plus sign and no
        // suffix, both to two decimals: 20 becomes -20.00 USDT and 100 becomes +100.00.
        assertEquals("-20.00 USDT", text(debit, R.id.tv_amount));
        assertEquals(screen.getColor(R.color.red), ((TextView) debit.findViewById(R.id.tv_amount)).getCurrentTextColor());
        assertEquals("DEPOSIT", text(credit, R.id.type));
        assertEquals("+100.00", text(credit, R.id.tv_amount));
        assertEquals(screen.getColor(R.color.green), ((TextView) credit.findViewById(R.id.tv_amount)).getCurrentTextColor());
        // The added-by text starts with the kind and the reference that was passed to deposit.
        assertTrue(text(credit, R.id.tv_add_by).startsWith("Deposit tx100"));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void transactionHistoryOfOneCategoryHoldsOnlyThatCategory() throws Exception {
        UserModel user = signInNewUser();
        deposit(user.getToken(), "100", "tx100");
        withdraw(user.getToken(), "20");
        ReportsActivity screen = Robolectric.buildActivity(ReportsActivity.class).setup().get();
        // A one-element array lets the lambda store the response, since a lambda can capture only
        // effectively final locals.
        String[] answer = new String[1];
        // The error callback does nothing, so a failed call leaves answer[0] null and the wait
        // never sees its condition met.
        Calling.getTransaction_API(screen, response -> answer[0] = response, error -> { }, "withdraw");
        waitFor(() -> answer[0] != null);
        JSONArray transactions = new JSONObject(answer[0]).getJSONArray("transactions");
        // Of the two seeded transactions only the withdrawal matches the requested category.
        assertEquals(1, transactions.length());
        assertEquals("withdraw", transactions.getJSONObject(0).getString("trans_type"));
    }
}
