package com.wangjie.qkjielv.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.wangjie.qkjielv.R;
import com.wangjie.qkjielv.databinding.DialogInfoBinding;

import java.util.Arrays;
import java.util.List;

import app.common.DeviceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom wheel picker of the blood type for the profile page, the twin of InfoDialog. Confirm
 * hands the type shown on the wheel (e.g. "AB型") to resultCallback; cancel closes with no change.
 */
public final class InfoJbDialog extends DialogFragment {

    public static final DeviceUtils Companion = new DeviceUtils(21, 0);

    /**
     * Static like InfoDialog's, so the caller sets it before each show; told the picked type as a
     * String.
     */
    public static Function1<Object, Unit> resultCallback;

    /** The ABO blood types, in the order the wheel shows them. */
    private static final List<String> BLOOD_TYPES = Arrays.asList("A型", "B型", "AB型", "O型");

    /** The type on the wheel; the first until the wheel moves. */
    private String selected = BLOOD_TYPES.get(0);

    private DialogInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.titleText.setText("血型");
        binding.wheelView.setData(BLOOD_TYPES);
        binding.wheelView.setDefaultPosition(0);
        binding.wheelView.setSelectedTextBold(true);
        binding.wheelView.setOnWheelChangedListener((wheel, current) -> selected = current);
        binding.confirmButton.setOnClickListener(v -> {
            if (resultCallback != null) {
                resultCallback.invoke(selected);
            }
            dismiss();
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // At the bottom, full width, on a transparent window like InfoDialog.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
