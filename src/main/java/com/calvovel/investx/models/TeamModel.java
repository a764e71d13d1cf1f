/*
 * Serializable holder of three UserModel lists, one per level, all null until set. Setters store
 * the given list reference and getters return that same list, so changes made through either side
 * show up in the model.
 */
package com.calvovel.investx.models;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamModel implements Serializable {
   ArrayList<UserModel> Level_A;
    ArrayList<UserModel> level_b;
    ArrayList<UserModel> level_c;

    public ArrayList<UserModel> getLevel_A() {
        return Level_A;
    }

    public void setLevel_A(ArrayList<UserModel> level_A) {
        Level_A = level_A;
    }

    public ArrayList<UserModel> getLevel_b() {
        return level_b;
    }

    public void setLevel_b(ArrayList<UserModel> level_b) {
        this.level_b = level_b;
    }

    public ArrayList<UserModel> getLevel_c() {
        return level_c;
    }

    public void setLevel_c(ArrayList<UserModel> level_c) {
        this.level_c = level_c;
    }
}
