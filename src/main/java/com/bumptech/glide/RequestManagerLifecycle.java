package com.bumptech.glide;

/**
 * The app's door to the package-visible lifecycle of a Glide RequestManager; it sits in Glide's
 * package only to reach it.
 */
public final class RequestManagerLifecycle {
    private RequestManagerLifecycle() {
    }

    /** Registers the manager with its lifecycle, so it starts, stops and clears with it. */
    public static void addSelf(RequestManager requestManager) {
        // The manager is added as a listener of the lifecycle it already holds.
        requestManager.lifecycle.addListener(requestManager);
    }
}
