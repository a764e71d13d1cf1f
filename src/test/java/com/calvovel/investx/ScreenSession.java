package com.calvovel.investx;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import servicestub.ServiceStub;

/** StubSession with the arrangements the screen tests share (issue 7). */
public abstract class ScreenSession extends StubSession {

    /** Restarts the stand-in on a copy of data.properties with these keys changed; before signing in. */
    protected void restartStub(String... keysAndValues) throws Exception {
        Properties data = new Properties();
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/service/servicestub/data.properties"))) {
            data.load(r);
        }
        for (int i = 0; i < keysAndValues.length; i += 2) data.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        Path copy = Files.createTempFile("data", ".properties");
        copy.toFile().deleteOnExit();
        try (Writer w = Files.newBufferedWriter(copy)) {
            data.store(w, null);
        }
        stub.stop();
        stub = ServiceStub.start(0, "127.0.0.1", copy);
        pointAppAt(stub);
    }

    /** A deposit through add_fund_request.php (multipart, as AddFund sends it). */
    protected void deposit(String token, String amount) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.url() + "/api/add_fund_request.php").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xB");
        String part = "--xB\r\nContent-Disposition: form-data; name=\"";
        String body = part + "amount\"\r\n\r\n" + amount + "\r\n" + part + "transaction_id\"\r\n\r\ntx" + amount
                + "\r\n" + part + "payment_slip\"; filename=\"s.png\"\r\n\r\nslip\r\n--xB--\r\n";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** A withdrawal through withdrawal.php, after storing a TRC20 wallet. */
    protected void withdraw(String token, String amount) throws Exception {
        post("update_wallet.php", token, "wallet_address", "TQx7wallet0001", "network", "TRC20");
        assertEquals("success", post("withdrawal.php", token, "amount", amount, "network", "TRC20").getString("status"));
    }

    /** Row i of a list as its adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }
}
