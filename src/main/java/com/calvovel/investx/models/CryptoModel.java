/*
 * Serializable triple of coin values held as Strings. The no-argument constructor leaves all three
 * null. The three-argument one stores them in btc, ethereum, tether order, so swapped arguments go
 * unnoticed.
 */
package com.calvovel.investx.models;

import java.io.Serializable;

public class CryptoModel implements Serializable {
    String btc,ethereum,tether;

    public CryptoModel(String btc, String ethereum, String tether) {
        this.btc = btc;
        this.ethereum = ethereum;
        this.tether = tether;
    }

    public CryptoModel() {
    }

    public String getBtc() {
        return btc;
    }

    public void setBtc(String btc) {
        this.btc = btc;
    }

    public String getEthereum() {
        return ethereum;
    }

    public void setEthereum(String ethereum) {
        this.ethereum = ethereum;
    }

    public String getTether() {
        return tether;
    }

    public void setTether(String tether) {
        this.tether = tether;
    }
}
