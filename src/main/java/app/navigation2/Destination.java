package app.navigation2;
/**
 * Base for navigation targets: a display label plus a drawable resource id for the icon.
 */
public abstract class Destination {
    public final int iconRes;
    public final String label;

    /**
     * The route of the destination's nested graph, which is its label.
     */
    public final String getRoute() {
        return label;
    }

    public Destination(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
