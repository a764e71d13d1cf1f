/*
 * Shows the user's referral link and team statistics and lets the user copy or share the referral.
 * The link is BASE_URL followed by deeplink.php?code= and the cached user id. The statistics are
 * drawn from the cached user on every resume and then drawn again from the UpdateSystem callback.
 */
package com.calvovel.investx.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calvovel.investx.databinding.FragmentInviteBinding;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;

public class InviteFragment extends BaseFragment<FragmentInviteBinding> {
    @Override
    protected FragmentInviteBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInviteBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initializer() {
        super.initializer();

        // For a user id of 42, the text is BASE_URL followed by deeplink.php?code=42.
        binding.referCode.setText(Utils.BASE_URL+"deeplink.php?code="+UserManager.getUserDetails(activity).getUserid());


        binding.referCode.setOnClickListener(view -> {
            // Copies the whole shown link, trimmed, not just the code.
            Utils.copyToClipboard(activity,binding.referCode.getText().toString().trim());
            Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
        });
        binding.shareBtn.setOnClickListener(view -> {
            Share_App();
        });
        binding.supportTo.setOnClickListener(view -> {
            Utils.openTelegram(UserManager.getSettings(activity).getTelegram(),activity);
        });

    }

    /**
     * Fills the ten views from the cached user at once, then writes the same ten again from the
     * user that UpdateSystem returns. Member counts go to setText unchanged, while amounts go
     * through Utils.formatPrice and get a trailing $.
     */
    private void getValues(UserModel model){
        binding.todayTeamEarn.setText(model.getTeam_today_income()+" $");
        binding.totalTeamEarning.setText(model.getTotal_income()+" $");
        binding.teamMemberCount.setText(model.getTotal_members());
        binding.totalInvestment.setText(model.getTeam_investment()+" $");

        binding.levelAMember.setText(model.getLevel1Member());
        binding.levelBMember.setText(model.getLevel2Member());
        binding.levelCMember.setText(model.getLevel3Member());


        binding.levelAAmount.setText(Utils.formatPrice(model.getLevel1Amount())+"$");
        binding.levelBAmount.setText(Utils.formatPrice(model.getLevel2Amount())+"$");
        binding.levelCAmount.setText(Utils.formatPrice(model.getLevel3Amount())+"$");

        UpdateSystem(activity,user -> {
            binding.todayTeamEarn.setText(user.getTeam_today_income()+" $");
            binding.totalTeamEarning.setText(user.getTotal_income()+" $");
            binding.teamMemberCount.setText(user.getTotal_members());
            binding.totalInvestment.setText(user.getTeam_investment()+" $");
            binding.levelAMember.setText(user.getLevel1Member());
            binding.levelBMember.setText(user.getLevel2Member());
            binding.levelCMember.setText(user.getLevel3Member());
            binding.levelAAmount.setText(Utils.formatPrice(user.getLevel1Amount())+"$");
            binding.levelBAmount.setText(Utils.formatPrice(user.getLevel2Amount())+"$");
            binding.levelCAmount.setText(Utils.formatPrice(user.getLevel3Amount())+"$");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the statistics refresh each time the fragment comes
        // back.
        getValues(UserManager.getUserDetails(activity));
    }
    /**
     * Puts only the code on the clipboard, while the shared text carries both the code and the
     * link. When the clipboard service is null, the copy and its toast are skipped but sharing
     * still runs. Any exception, including one from a null user, ends in a Failed to share app
     * toast.
     */
    public void Share_App() {
        try {
            String code = UserManager.getUserDetails(activity).getUserid();
            String message = "\nRefer with this code " + code + " and earn more.\n" +
                    Utils.BASE_URL+"deeplink.php?code="+UserManager.getUserDetails(activity).getUserid();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText("label", code);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "Code copied to clipboard", Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.fillInStackTrace();
            Toast.makeText(activity, "Failed to share app", Toast.LENGTH_SHORT).show();
        }
    }

}
