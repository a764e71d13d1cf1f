/*
 * Serializable record of a symbol, its ask price and its price change percent, all as Strings;
 * HandlerReceiver delivers these in lists. Values are stored unparsed and the no-argument
 * constructor leaves them null, so a caller formatting "-1.25" as a percentage must parse it
 * first.
 */
package com.calvovel.investx.models;

import java.io.Serializable;

public class NewCryptoModel implements Serializable {
    String symbolName,askPrice,priceChangePercent;

    public NewCryptoModel(String symbolName, String askPrice, String priceChangePercent) {
        this.symbolName = symbolName;
        this.askPrice = askPrice;
        this.priceChangePercent = priceChangePercent;
    }

    public NewCryptoModel() {
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public String getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(String askPrice) {
        this.askPrice = askPrice;
    }

    public String getPriceChangePercent() {
        return priceChangePercent;
    }

    public void setPriceChangePercent(String priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }
}
