// Stands in for Carbon's RenderingModeView: a view drawn in a chosen rendering mode.
package views;

public interface RenderView {
}
