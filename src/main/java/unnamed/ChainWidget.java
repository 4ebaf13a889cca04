package unnamed;

/**
 * A widget of the constraint solver. dimensionBehaviors holds the horizontal and vertical
 * behaviour: 2 wraps the content, 4 matches the parent.
 */
public class ChainWidget {
    /**
     * Index 0 is horizontal, 1 vertical.
     */
    public int[] dimensionBehaviors = new int[2];
    /**
     * Each widget owns its five anchors from creation, so none is null.
     */
    public WidgetAnchor leftAnchor = new WidgetAnchor();
    public WidgetAnchor topAnchor = new WidgetAnchor();
    public WidgetAnchor rightAnchor = new WidgetAnchor();
    public WidgetAnchor bottomAnchor = new WidgetAnchor();
    public WidgetAnchor baselineAnchor = new WidgetAnchor();
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;
    public boolean marked;
}
