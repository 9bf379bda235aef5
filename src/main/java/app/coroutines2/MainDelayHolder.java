package app.coroutines2;

import app.coroutines.impl.MainDispatchers;
import app.coroutines.impl.SystemProps;
import app.coroutines.internal.EventLoop;
import app.tasks.TaskRequest;

/**
 * mainDelay is fixed once, at class load. It is the main dispatcher only when the
 * "kotlinx.coroutines.main.delay" property is "true" and that dispatcher implements Delay;
 * otherwise it is DefaultDelay.instance.
 */
public abstract class MainDelayHolder {
    public static final Delay mainDelay;

    static {

        String str = null;
        int i = SystemProps.version;
        Delay delay;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // property access denied: treated as unset
        }
        if(str != null && Boolean.parseBoolean(str)){
            EventLoop eventLoop = Defaults.dispatcher;
            Dispatcher dispatcher = MainDispatchers.main;
            TaskRequest immediate = ((TaskRequest) dispatcher).immediate;
            delay = !(dispatcher instanceof Delay) ? DefaultDelay.instance : (Delay) dispatcher;
        }else {
            delay = DefaultDelay.instance;
        }

        mainDelay = delay;

    }
}
