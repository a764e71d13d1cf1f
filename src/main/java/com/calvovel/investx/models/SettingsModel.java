package com.calvovel.investx.models;

import java.util.List;

/**
 * Filled by Gson from the "data" object of get_settings.php, so the fields are named as its keys.
 * networks is not read from data: BaseActivity.UpdateSetting sets it from the top-level
 * "networks" array.
 */
public class SettingsModel {
    /**
     * The withdraw limits and fee are strings, so any comparison or arithmetic with them needs
     * parsing first.
     */
    private String app_version, news, telegram, trc20Address, deposit_address, min_withdraw, max_withdraw, withdrawal_fee;
    /**
     * Null until setNetworks runs, because data carries no networks.
     */
    private List<String> networks;

    public SettingsModel() {
    }

    public String getApp_version() {
        return app_version;
    }

    public String getNews() {
        return news;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getTrc20Address() {
        return trc20Address;
    }

    public String getDeposit_address() {
        return deposit_address;
    }

    public String getMin_withdraw() {
        return min_withdraw;
    }

    public String getMax_withdraw() {
        return max_withdraw;
    }

    public String getWithdrawal_fee() {
        return withdrawal_fee;
    }

    public List<String> getNetworks() {
        return networks;
    }

    /**
     * The list is held as given, so later changes to it show through getNetworks.
     */
    public void setNetworks(List<String> networks) {
        this.networks = networks;
    }
}
