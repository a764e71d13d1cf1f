package com.calvovel.investx.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.calvovel.investx.interfaces.GetValuesListener;
import com.calvovel.investx.interfaces.HandlerReceiver;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.App_Controller;

/**
 * Base for the tab fragments using view binding. onCreateView inflates through getFragmentBinding
 * and sets binding and activity; once the view exists, setupClickListeners and initializer run in
 * that order, as in BaseActivity.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    // ================= Protected Variables =================
    protected VB binding;
    /**
     * Set in onCreateView, so it is null before then. setupClickListeners and initializer may rely
     * on it.
     */
    protected Activity activity;

    /**
     * Static so MainActivity.getCurrency can reach them: the fragment that takes price pushes, and
     * the name of the current fragment. Pushes are applied only while that name is not
     * "OtherFragment".
     */
    public static HandlerReceiver handlerReceiver;
    public static String fragmentName;

    // ================= Lifecycle Methods =================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // binding must be set before getRoot, so getFragmentBinding must never return null.
        binding = getFragmentBinding(inflater, container);
        // requireActivity throws if the fragment is not attached, which cannot happen in
        // onCreateView.
        activity = requireActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress dialog is set up against this activity before either hook runs, so
        // showLoading works inside them.
        initProgressDialog();
        setupClickListeners();
        initializer();
    }

    // ================= Abstract Methods =================
    protected abstract VB getFragmentBinding(LayoutInflater inflater, ViewGroup container);

    protected void initializer() {
    }

    protected void setupClickListeners() {
    }

    // ================= Loading =================
    private void initProgressDialog() {
        App_Controller.init_P_Dialog(activity);
    }

    public void showLoading() {
        App_Controller.show_P_Dialog();
    }

    public void dismissLoading() {
        App_Controller.hide_P_Dialog();
    }

    // ================= Price pushes =================

    /**
     * Registers the receiver of price pushes and makes this fragment the current one.
     */
    public void setHandlerReceiver(HandlerReceiver receiver) {
        // Static, so this replaces any earlier receiver. Only one fragment takes pushes at a time.
        handlerReceiver = receiver;
        // The simple class name is used, so a subclass named OtherFragment registers with pushes
        // switched off.
        fragmentName = getClass().getSimpleName();
    }

    /**
     * Only the registered receiver changes the name, so a fragment destroyed after its successor
     * registered does not switch pushes off for that successor.
     */
    public void FragmentName(String name) {
        if (handlerReceiver == this) {
            fragmentName = name;
        }
    }

    // ================= Services =================
    /**
     * As BaseActivity does it, through the hosting screen, which also logs out on an expired token.
     */
    public void UpdateSystem(Activity activity, GetValuesListener getValuesListener) {
        ((BaseActivity<?>) activity).UpdateSystem(activity, getValuesListener);
    }
}
