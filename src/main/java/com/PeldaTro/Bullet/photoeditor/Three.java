package com.PeldaTro.Bullet.photoeditor;

/**
 * Collage screen for three photos, shown as Two shows them.
 */
public class Three extends Two {
}
