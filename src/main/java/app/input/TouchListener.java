package app.input;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.NoTouchInterface;

import java.util.List;

/**
 * Touch listeners whose body is chosen by kind. Kind 2 sits on a view shown in its own overlay
 * window: the touch goes on to the activity of the topmost running DialogX dialog that accepts
 * touches and belongs to that activity, or else to the activity itself.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2: {
                Activity activity = (Activity) target;
                List<BaseDialog> dialogs = BaseDialog.getRunningDialogList();
                for (int i = dialogs.size() - 1; i >= 0; i--) {
                    BaseDialog dialog = dialogs.get(i);
                    if (!(dialog instanceof NoTouchInterface) && dialog.getOwnActivity() == activity) {
                        if (dialog.getDialogView() == null) {
                            return false;
                        }
                        return dialog.getOwnActivity().dispatchTouchEvent(event);
                    }
                }
                return activity.dispatchTouchEvent(event);
            }
            default:
                return false;
        }
    }
}
