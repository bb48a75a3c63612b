package d3;

/** Stand-in for the image picker's source (the picker library can't be had here). */
public enum a_2 {
    GALLERY
}
