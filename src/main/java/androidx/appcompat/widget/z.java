/*
 * Appends an int or any object to a prefix. A null object appears as "null".
 */
package androidx.appcompat.widget;

/** String concatenations shared by several messages of the app. */
public final class z {
  private z() {
  }

  public static String c(String prefix, int value) {
    return prefix + value;
  }

  public static String d(String prefix, Object value) {
    return prefix + value;
  }
}
