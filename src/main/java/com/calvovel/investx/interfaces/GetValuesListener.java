/*
 * Single-method callback receiving a UserModel passed to CompleteListener.
 */
package com.calvovel.investx.interfaces;

import com.calvovel.investx.models.UserModel;

public interface GetValuesListener {
    public void CompleteListener(UserModel userModel);
}
