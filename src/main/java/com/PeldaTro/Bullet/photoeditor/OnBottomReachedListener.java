package com.PeldaTro.Bullet.photoeditor;

/**
 * Listener the grid adapters hold for the end of their list.
 */
public interface OnBottomReachedListener {
}
