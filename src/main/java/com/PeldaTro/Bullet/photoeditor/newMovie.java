package com.PeldaTro.Bullet.photoeditor;

/**
 * One grid item: a sticker category or a background. imageLink is a drawable resource id;
 * movieGenre is the category id that offStActivity matches.
 */
public class newMovie {
    private final int id;
    private final String name;
    private final int imageLink;
    private final int movieGenre;

    /**
     * All fields are final, so an item never changes after the grid receives it.
     */
    public newMovie(int id, String name, int imageLink, int movieGenre) {
        this.id = id;
        this.name = name;
        this.imageLink = imageLink;
        this.movieGenre = movieGenre;
    }

    public int getId() {
        return id;
    }

    public String getname() {
        return name;
    }

    public int getImageLink() {
        return imageLink;
    }

    public int getMovieGenre() {
        return movieGenre;
    }
}
