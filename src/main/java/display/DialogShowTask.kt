package display

import android.view.View
import com.kongzue.dialogx.interfaces.BaseDialog

/** A dialog's view on its way into the window of its owner dialog (BackgroundTask kind 8). */
class DialogShowTask(val owner: BaseDialog, val dialogView: View)
