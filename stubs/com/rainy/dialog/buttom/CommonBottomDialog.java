// Stand-in for the unserved dialog library com.rainy.dialog (not published on any registry this
// build can reach): a sheet at the bottom of the window that shows a data-binding layout.
// Java, so that a property (layoutId, action) and its alias setters (setLayout, setAction) coexist.
package com.rainy.dialog.buttom;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rainy.dialog.CommonBindDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A full-width sheet at the bottom of the window: inflates {@link #getLayoutId()} through
 * DataBindingUtil and hands the binding and the dialog to the action once the dialog exists.
 */
public class CommonBottomDialog<VB extends ViewDataBinding> extends DialogFragment {
    private int layoutId;
    private float cornerRadius;
    private float windowHeight;
    private Function2<VB, Dialog, Unit> action;
    private VB binding;

    public int getLayoutId() { return layoutId; }
    public void setLayoutId(int id) { layoutId = id; }
    public void setLayout(int id) { layoutId = id; }

    public float getCornerRadius() { return cornerRadius; }
    /** Radius in dp of the sheet's top corners. */
    public void setCornerRadius(float radius) { cornerRadius = radius; }
    public void setRadius(float radius) { cornerRadius = radius; }

    public float getWindowHeight() { return windowHeight; }
    /**
     * Sheet height as a fraction of the screen height; 0 or a value above 1 leaves the sheet the
     * height of its content.
     */
    public void setWindowHeight(float height) { windowHeight = height; }

    /** Runs with the binding and the dialog once both exist; {@code onBindView} is the same. */
    public Function2<VB, Dialog, Unit> getAction() { return action; }
    public void setAction(Function2<VB, Dialog, Unit> a) { action = a; }
    public Function2<VB, Dialog, Unit> getOnBindView() { return action; }
    public void setOnBindView(Function2<VB, Dialog, Unit> a) { action = a; }

    @Nullable
    public VB getBinding() { return binding; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (action != null) action.invoke(binding, requireDialog());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        window.setBackgroundDrawable(CommonBindDialog.roundBackground(cornerRadius * metrics.density, true));
        int height = windowHeight > 0f && windowHeight <= 1f
                ? (int) (metrics.heightPixels * windowHeight) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    public void show(@NonNull FragmentManager manager) { show(manager, getClass().getName()); }
    public void show(@NonNull Fragment host) { show(host.getChildFragmentManager()); }
    public void show(@NonNull FragmentActivity host) { show(host.getSupportFragmentManager()); }
}
