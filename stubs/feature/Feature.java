/** Stand-in for Feature (Google Play services), which can't be had here: a named feature of a service. */
package feature;

public final class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }
}
