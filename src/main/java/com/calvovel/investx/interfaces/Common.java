/*
 * Two Volley callbacks: success delivers the raw response string, failure delivers the
 * VolleyError.
 */
package com.calvovel.investx.interfaces;

import com.android.volley.VolleyError;

public interface Common {
    public interface APIErrorListener {
        public void onErrorReceived(VolleyError response);
    }

    public interface APISuccessListener{
        public void onSuccessReceived(String response);
    }
}
