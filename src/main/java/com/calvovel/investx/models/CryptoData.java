package com.calvovel.investx.models;

/**
 * Price container with a nested coin type. There are no setters or constructors, so the coin
 * fields stay null and usd stays 0.0 unless something fills them reflectively.
 */
public class CryptoData {
    public static class CryptoCoin {
        private double usd;

        public double getUsd() {
            return usd;
        }
    }

    private CryptoCoin bitcoin;
    private CryptoCoin ethereum;
    private CryptoCoin tether;

    public CryptoCoin getBitcoin() {
        return bitcoin;
    }

    public CryptoCoin getEthereum() {
        return ethereum;
    }

    public CryptoCoin getTether() {
        return tether;
    }
}
