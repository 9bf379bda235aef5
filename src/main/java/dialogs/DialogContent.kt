package dialogs

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.main.fragment.MineFragment
import prefs.sp

/**
 * The mine tab's nickname dialog: shows the nickname kept in sp "name"; OK stores the edited one
 * and shows it on the tab, cancel closes.
 */
class DialogContent(val fragment: MineFragment) : OnBindView<CustomDialog>(R.layout.dialog_nickname) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val input = v.findViewById<EditText>(R.id.et_nickname)
        input.setText(sp.getString("name", ""))
        // Puts the cursor at the end of the stored name.
        input.setSelection(input.text.length)
        v.findViewById<View>(R.id.btn_nickname_cancel).setOnClickListener { dialog.dismiss() }
        v.findViewById<View>(R.id.btn_nickname_ok).setOnClickListener {
            val name = input.text.toString().trim()
            // A blank name is refused and the dialog stays open.
            if (name.isEmpty()) {
                Toast.makeText(v.context, R.string.nickname_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // apply writes to disk in the background; reads see the new value at once.
            sp.edit().putString("name", name).apply()
            // The fragment's view is null once it is destroyed, and its binding can't be used, so
            // the name is only stored.
            if (fragment.view != null) {
                fragment.getBinding().tvUserName.text = name
            }
            dialog.dismiss()
        }
    }
}
