/*
 * Callback carrying a boolean flag together with a list of NewCryptoModel entries.
 */
package com.calvovel.investx.interfaces;

import com.calvovel.investx.models.NewCryptoModel;

import java.util.ArrayList;

public interface HandlerReceiver {
    public void getHandler(boolean value, ArrayList<NewCryptoModel> cryptoModels);
}
