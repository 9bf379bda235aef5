package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangjie.qkjielv.R;

/**
 * Typed handles to the screen sharing layout (activity_guardianship): the root (main), the back
 * button, the tip text with the viewer address, the copy button and the start button.
 */
public final class ActivityGuardianshipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind passes the root for both rootView and main, so main is always getRoot() itself.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView copyButton;

    @NonNull
    public final ImageView startButton;

    @NonNull
    public final TextView tipText;

    public ActivityGuardianshipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
            @NonNull ImageView backButton, @NonNull TextView copyButton, @NonNull ImageView startButton,
            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.main = main;
        this.backButton = backButton;
        this.copyButton = copyButton;
        this.startButton = startButton;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuardianshipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied. The caller attaches the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuardianshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // This always inflates with attachToParent false, but still passes parent so the root's
        // layout params are built for it. The view is then added by hand below.
        View root = inflater.inflate(R.layout.activity_guardianship, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with null, this addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; the first one missing is named in the exception. */
    @NonNull
    public static ActivityGuardianshipBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so after a break id names the first missing view.
        // The lookups stop at the first failure.
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.copy_button;
            TextView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.start_button;
            ImageView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException. It is
            // passed twice, as rootView and main.
            return new ActivityGuardianshipBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    backButton, copyButton, startButton, tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
