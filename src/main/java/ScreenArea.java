// A rectangle on the screen, in pixels: rows top to bottom, columns left to right.
public final class ScreenArea {

    public int top;
    public int left;
    public int bottom;
    public int right;

    public ScreenArea(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public ScreenArea(ScreenArea other) {
        this(other.top, other.left, other.bottom, other.right);
    }

    /**
     * Shifts both edges of each axis by the same amount, so width and height never change; a
     * positive dy moves the area down.
     */
    public final void move(int dx, int dy) {
        left += dx;
        right += dx;
        top += dy;
        bottom += dy;
    }
}
