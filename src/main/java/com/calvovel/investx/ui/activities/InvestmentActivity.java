/*
 * Inflates the investment layout and adds nothing to the base activity's initializer or click
 * setup; unlike the other screens here, it sets no back-button listener.
 */
package com.calvovel.investx.ui.activities;

import com.calvovel.investx.databinding.ActivityInvestmentBinding;
import com.calvovel.investx.ui.BaseActivity;

public class InvestmentActivity extends BaseActivity<ActivityInvestmentBinding> {
    @Override
    protected ActivityInvestmentBinding getViewBinding() {
        return ActivityInvestmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
    }
}
