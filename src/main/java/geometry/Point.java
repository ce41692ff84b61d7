/*
 * Immutable pair of double coordinates; toString prints them as Point{x=..., y=...}.
 */
package geometry;

public class Point {

    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return "Point{x=" + x +
                ", y=" + y +
                '}';
    }
}
