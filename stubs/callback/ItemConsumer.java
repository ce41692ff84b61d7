// Stands in for Carbon's item callback: takes one list item.
package callback;

public interface ItemConsumer {
    void accept(Object item);
}
