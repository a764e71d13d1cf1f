/*
 * Single-method callback receiving a SettingsModel passed to CompleteListener.
 */
package com.calvovel.investx.interfaces;

import com.calvovel.investx.models.SettingsModel;

public interface GetSettingValuesListener {
    public void CompleteListener(SettingsModel settingsModel);
}
