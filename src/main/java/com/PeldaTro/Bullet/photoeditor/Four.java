package com.PeldaTro.Bullet.photoeditor;

/**
 * Collage screen for four photos, shown as Two shows them.
 */
public class Four extends Two {
}
