/*
 * Carries one user's account details, own earnings and team figures across three referral levels.
 * Every value is a String, so numeric figures such as the balance must be parsed before any
 * arithmetic.
 */
package com.calvovel.investx.models;

/**
 * The user record of login.php and get_user_details.php. Gson fills the fields by the service's
 * keys, so each field keeps the name of its key.
 */
public class UserModel {
    /**
     * Gson leaves any field whose key is absent from the answer as null, so each getter may return
     * null.
     */
    private String id, userid, name, username, email, token, balance, profile_picture, trc20_wallet;
    private String today_earning, total_earning;
    private String team_today_income, total_income, total_members, team_investment;
    /**
     * These names are camelCase while the rest are snake_case; each one must equal its service key
     * for Gson to fill it.
     */
    private String level1Member, level2Member, level3Member, level1Amount, level2Amount, level3Amount;

    /**
     * Gson creates the object through this no-argument constructor and then writes the private
     * fields directly, which is why the class needs no setters.
     */
    public UserModel() {
    }

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    /**
     * Text such as "380.00", not a number; parse it before comparing or adding.
     */
    public String getBalance() {
        return balance;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public String getTrc20_wallet() {
        return trc20_wallet;
    }

    public String getToday_earning() {
        return today_earning;
    }

    public String getTotal_earning() {
        return total_earning;
    }

    public String getTeam_today_income() {
        return team_today_income;
    }

    public String getTotal_income() {
        return total_income;
    }

    public String getTotal_members() {
        return total_members;
    }

    public String getTeam_investment() {
        return team_investment;
    }

    public String getLevel1Member() {
        return level1Member;
    }

    public String getLevel2Member() {
        return level2Member;
    }

    public String getLevel3Member() {
        return level3Member;
    }

    public String getLevel1Amount() {
        return level1Amount;
    }

    public String getLevel2Amount() {
        return level2Amount;
    }

    public String getLevel3Amount() {
        return level3Amount;
    }
}
