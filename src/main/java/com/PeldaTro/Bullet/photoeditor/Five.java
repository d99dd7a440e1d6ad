package com.PeldaTro.Bullet.photoeditor;

/**
 * Collage screen for five photos, shown as Two shows them.
 */
public class Five extends Two {
}
