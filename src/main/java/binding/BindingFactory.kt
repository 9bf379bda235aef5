package binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.wangjie.qkjielv.databinding.FragmentMineBinding
import com.wangjie.qkjielv.databinding.FragmentWebviewBinding
import com.wangjie.qkjielv.databinding.NewLayoutAppMainHealthRegimenBinding

/**
 * Binds a tab fragment's view to its ViewBinding; [kind] picks the layout: 7 the health regimen
 * tab, 8 the mine tab, 9 the web tab. T is the binding type the caller's property declares.
 */
class BindingFactory<T : ViewBinding>(val kind: Int) : (View) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View): T = when (kind) {
        7 -> NewLayoutAppMainHealthRegimenBinding.bind(view)
        8 -> FragmentMineBinding.bind(view)
        9 -> FragmentWebviewBinding.bind(view)
        else -> throw IllegalArgumentException("no tab binding of kind $kind")
    } as T
}
