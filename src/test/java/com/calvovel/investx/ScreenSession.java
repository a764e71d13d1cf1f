package com.calvovel.investx;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import servicestub.ServiceStub;

/** StubSession with the arrangements the screen tests share (issue 7). */
public abstract class ScreenSession extends StubSession {

    /** Restarts the stand-in on a copy of data.properties with these keys changed; before signing in. */
    protected void restartStub(String... keysAndValues) throws Exception {
        // A relative path, so it resolves against the working directory the tests run in.
        Properties data = new Properties();
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/service/servicestub/data.properties"))) {
            data.load(r);
        }
        // Arguments alternate key and value. An odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) data.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        Path copy = Files.createTempFile("data", ".properties");
        // The copy is deleted when the JVM exits.
        copy.toFile().deleteOnExit();
        try (Writer w = Files.newBufferedWriter(copy)) {
            data.store(w, null);
        }
        // Port 0 lets the new stub take any free port. pointAppAt then moves the app's URLs to it.
        stub.stop();
        stub = ServiceStub.start(0, "127.0.0.1", copy);
        pointAppAt(stub);
    }

    /** A withdrawal through withdrawal.php, after storing a TRC20 wallet. */
    protected void withdraw(String token, String amount) throws Exception {
        // The wallet is stored first because withdrawals are refused without one.
        post("update_wallet.php", token, "wallet_address", "TQx7wallet0001", "network", "TRC20");
        assertEquals("success", post("withdrawal.php", token, "amount", amount, "network", "TRC20").getString("status"));
    }

    /** Row i of a list as its adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is built and bound outside any layout, so rows past the visible area can be
        // read too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }
}
