package com.PeldaTro.Bullet.photoeditor;

import android.content.Context;

/**
 * Helper the picker screens create with their context.
 */
public class AppUtility {
    private final Context context;

    /**
     * Keeps the context passed in for the lifetime of this helper.
     */
    public AppUtility(Context context) {
        this.context = context;
    }
}
