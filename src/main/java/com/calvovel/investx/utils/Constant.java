/*
 * Holds endpoint URL strings as public static fields: three root URLs plus endpoints built by
 * appending a path to BASE_URL. The derived fields are concatenated once, when the class
 * initialises. Reassigning BASE_URL afterwards leaves REGISTER and the rest pointing at the old
 * root.
 */
package com.calvovel.investx.utils;

public class Constant {
    /**
     * Ends in a slash, so each hyphenated suffix below, such as "add-user" for REGISTER, joins as
     * a new path segment with no separator added.
     */
    public static String BASE_URL = "https://www.app-backend.example/api/";
    /**
     * SLIDER_URL and QRCODE_URL are full literals, not built from BASE_URL, so changing BASE_URL
     * does not move them.
     */
    public static String SLIDER_URL = "https://www.app-backend.example/storage/images/certificates/";
    public static String QRCODE_URL = "https://www.app-backend.example/storage/images/";
    public static String REGISTER = BASE_URL + "add-user";
    public static String LOGIN = BASE_URL + "login-user";
    public static String UPDATE_PROFILE = BASE_URL + "update-profile";
    public static String CHANGE_PASSWORD = BASE_URL + "change-password";
    public static String WITHDRAW = BASE_URL + "new-withdraw-request";
    public static String MY_WITHDRAW_RECORD = BASE_URL + "withdraw-record";
    public static String FETCH_ALL_WITHDRAW = BASE_URL + "all-withdraw-record";
    public static String MY_RECHARGE_RECORD = BASE_URL + "recharge-record";
    public static String FETCH_ALL_RECHARGE = BASE_URL + "all-recharge-record";
    public static String GET_PROFIT_RECORD = BASE_URL + "get-profit-detail";
    public static String NEW_RECHARGE_REQUEST = BASE_URL + "new-recharge-request";
    public static String INVEST_NOW = BASE_URL + "add-investment";
    public static String FETCH_BANNER = BASE_URL + "fetch-banner";
    public static String GET_INVESTMENT_CATEGORIES = BASE_URL + "investment-categories";
    public static String GET_INVESTMENT_CATEGORIES_ITEMS = BASE_URL + "investment-items";
    public static String COMPANY_DETAILS = BASE_URL + "fetch-company-details";
    public static String FETCH_PAYMENT_DETAILS = BASE_URL + "fetch-payment-details";
    public static String UPDATE_WALLET_ADDRESS = BASE_URL + "update-wallet-address";
    public static String MY_TEAM_DETAILS = BASE_URL + "team-details";
    public static String TEAM_VALUES = BASE_URL + "team-records";
    public static String MY_INVESTMENT = BASE_URL + "my-investment-details";
    /**
     * Like every derived field here, this is fixed at class load and is not final, so any code can
     * overwrite it at runtime.
     */
    public static String UPDATE_USER = BASE_URL + "fetch-user";
}
