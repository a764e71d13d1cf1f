/*
 * Serializable holder for one active plan row. It combines String fields grouped by the
 * user_package, category and package prefixes, plus timing and progress values. There is only the
 * default constructor, so every field is null until its setter runs, and each getter returns
 * exactly what was stored. Numbers such as amounts, days and progress_percent are kept as text, so
 * callers must parse them and handle null or non-numeric values themselves. Serializable lets the
 * whole object go through Java serialization, e.g. as an Intent extra.
 */
package com.calvovel.investx.models;

import java.io.Serializable;

public class ActivePlanModel implements Serializable {
/**
 * Fields are package-private, so classes in the models package can read or write them without the
 * accessors.
 */
String user_package_id,userid,user_package_package_id,user_package_amount,earn_profit,total_days,left_days,status,user_purchase_date;
/**
 * The category-prefixed fields sit alongside the user package ones; nothing in the class keeps the
 * two groups consistent with each other.
 */
String category_id,category_package_id,category_description,category_amount,category_profit,category_days,category_purchase_date;
/**
 * remaining_time and progress_percent are stored values, not computed here, so they keep whatever
 * was last set.
 */
String package_id,package_name,package_description,image_url,created_at,updated_at,remaining_time,progress_percent;

public String getUser_package_id() {
        return user_package_id;
        }

public void setUser_package_id(String user_package_id) {
        this.user_package_id = user_package_id;
        }

public String getUserid() {
        return userid;
        }

public void setUserid(String userid) {
        this.userid = userid;
        }

public String getUser_package_package_id() {
        return user_package_package_id;
        }

public void setUser_package_package_id(String user_package_package_id) {
        this.user_package_package_id = user_package_package_id;
        }

/**
 * Returns the amount as text; parsing is left to the caller, e.g. Double.parseDouble("100.50")
 * gives 100.5, and it throws on null or blank input.
 */
public String getUser_package_amount() {
        return user_package_amount;
        }

public void setUser_package_amount(String user_package_amount) {
        this.user_package_amount = user_package_amount;
        }

public String getEarn_profit() {
        return earn_profit;
        }

public void setEarn_profit(String earn_profit) {
        this.earn_profit = earn_profit;
        }

public String getTotal_days() {
        return total_days;
        }

public void setTotal_days(String total_days) {
        this.total_days = total_days;
        }

/**
 * No check ties left_days to total_days; any string, including one larger than total_days, is kept
 * as given.
 */
public String getLeft_days() {
        return left_days;
        }

public void setLeft_days(String left_days) {
        this.left_days = left_days;
        }

public String getStatus() {
        return status;
        }

public void setStatus(String status) {
        this.status = status;
        }

public String getUser_purchase_date() {
        return user_purchase_date;
        }

public void setUser_purchase_date(String user_purchase_date) {
        this.user_purchase_date = user_purchase_date;
        }

public String getCategory_id() {
        return category_id;
        }

public void setCategory_id(String category_id) {
        this.category_id = category_id;
        }

public String getCategory_package_id() {
        return category_package_id;
        }

public void setCategory_package_id(String category_package_id) {
        this.category_package_id = category_package_id;
        }

public String getCategory_description() {
        return category_description;
        }

public void setCategory_description(String category_description) {
        this.category_description = category_description;
        }

public String getCategory_amount() {
        return category_amount;
        }

public void setCategory_amount(String category_amount) {
        this.category_amount = category_amount;
        }

public String getCategory_profit() {
        return category_profit;
        }

public void setCategory_profit(String category_profit) {
        this.category_profit = category_profit;
        }

public String getCategory_days() {
        return category_days;
        }

public void setCategory_days(String category_days) {
        this.category_days = category_days;
        }

public String getCategory_purchase_date() {
        return category_purchase_date;
        }

public void setCategory_purchase_date(String category_purchase_date) {
        this.category_purchase_date = category_purchase_date;
        }

public String getPackage_id() {
        return package_id;
        }

public void setPackage_id(String package_id) {
        this.package_id = package_id;
        }

public String getPackage_name() {
        return package_name;
        }

public void setPackage_name(String package_name) {
        this.package_name = package_name;
        }

public String getPackage_description() {
        return package_description;
        }

public void setPackage_description(String package_description) {
        this.package_description = package_description;
        }

public String getImage_url() {
        return image_url;
        }

public void setImage_url(String image_url) {
        this.image_url = image_url;
        }

public String getCreated_at() {
        return created_at;
        }

public void setCreated_at(String created_at) {
        this.created_at = created_at;
        }

public String getUpdated_at() {
        return updated_at;
        }

public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
        }

public String getRemaining_time() {
        return remaining_time;
        }

public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
        }

/**
 * Returned as stored, so a caller driving a progress bar must convert it: Integer.parseInt("40")
 * gives 40, while a decimal such as "40.5" would throw.
 */
public String getProgress_percent() {
        return progress_percent;
        }

public void setProgress_percent(String progress_percent) {
        this.progress_percent = progress_percent;
        }
}
