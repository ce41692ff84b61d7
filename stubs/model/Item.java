// Stands in for Carbon's list item model.
package model;

public class Item {
}
