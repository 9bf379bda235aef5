// Stand-in for AndroidPicker's ModalDialog (com.github.gzuliyujiang:dialog), which is not on Maven
// Central: a plain Dialog of an Activity, enough for the code that only names the type.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;

public class ModalDialog extends Dialog {
    public ModalDialog(Activity activity) {
        super(activity);
    }
}
