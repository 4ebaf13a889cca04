package unnamed;

/**
 * A widget that holds others. A gone one (visibility 8) takes no space.
 */
public class ChainParentWidget extends ChainWidget {
    public int getWidth() {
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }
}
