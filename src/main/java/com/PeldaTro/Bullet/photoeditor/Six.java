package com.PeldaTro.Bullet.photoeditor;

/**
 * Collage screen for six photos, shown as Two shows them.
 */
public class Six extends Two {
}
