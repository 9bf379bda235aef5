package app.coroutines;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * mainDelay is fixed once, at class load. It is the main dispatcher only when the
 * "kotlinx.coroutines.main.delay" property is "true" and that dispatcher implements Delay;
 * otherwise it is DefaultExecutor.INSTANCE.
 */
public abstract class MainDelayHolder {
    public static final Delay mainDelay;

    static {

        String str = null;
        Delay delay;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // property access denied: treated as unset
        }
        if(str != null && Boolean.parseBoolean(str)){
            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
            MainCoroutineDispatcher immediate = dispatcher.getImmediate();
            delay = !(dispatcher instanceof Delay) ? DefaultExecutor.INSTANCE : (Delay) dispatcher;
        }else {
            delay = DefaultExecutor.INSTANCE;
        }

        mainDelay = delay;

    }
}
