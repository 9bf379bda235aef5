package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.base.ActivityRoots
import kotlin.properties.ReadOnlyProperty

/** A binding of the activity's content view, made by bind on first use and kept. */
fun <T : ViewBinding> ComponentActivity.viewBinding(bind: (View) -> T): ReadOnlyProperty<ComponentActivity, T> {
    // Cached in the delegate, not the activity, so each delegate must serve a single activity.
    var binding: T? = null
    return ReadOnlyProperty { activity, _ ->
        binding ?: bind(ActivityRoots.root(activity)).also { binding = it }
    }
}

/**
 * A binding that factory makes from the activity (app.binding.ActivityBindingFactory binds the
 * activity's content view), made on first use and kept. T is the binding type the property
 * declares; the factory must make that type.
 */
@JvmName("factoryViewBinding")
fun <T : ViewBinding> ComponentActivity.viewBinding(factory: (ComponentActivity) -> ViewBinding): ReadOnlyProperty<ComponentActivity, T> {
    var binding: T? = null
    return ReadOnlyProperty { activity, _ ->
        @Suppress("UNCHECKED_CAST")
        binding ?: (factory(activity) as T).also { binding = it }
    }
}

/**
 * A binding inflated by inflate on first use and kept. Its root becomes the activity's content
 * view, replacing a layout set earlier (as from the activity's constructor), so the views the
 * binding holds are the ones on screen.
 */
@JvmName("inflateViewBinding")
fun <T : ViewBinding> ComponentActivity.viewBinding(inflate: (LayoutInflater) -> T): ReadOnlyProperty<ComponentActivity, T> {
    var binding: T? = null
    return ReadOnlyProperty { activity, _ ->
        binding ?: inflate(activity.layoutInflater).also {
            binding = it
            // Skipped when the root is already the first content child, so the content view is not
            // set twice.
            if (activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) !== it.root) {
                activity.setContentView(it.root)
            }
        }
    }
}

/** A binding of the fragment's view, made by bind for each view the fragment creates. */
@JvmName("fragmentViewBinding")
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        // A view recreated after onDestroyView gets a new binding; requireView throws
        // IllegalStateException when there is no view.
        binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
    }
}

/** The activity's content-view binding under the name the food pages use: the same as viewBinding. */
fun <T : ViewBinding> ComponentActivity.viewBinding2(bind: (View) -> T): ReadOnlyProperty<ComponentActivity, T> =
    viewBinding(bind)
