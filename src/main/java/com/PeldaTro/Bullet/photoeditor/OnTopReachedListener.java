package com.PeldaTro.Bullet.photoeditor;

/**
 * Listener the grid adapters hold for the start of their list.
 */
public interface OnTopReachedListener {
}
