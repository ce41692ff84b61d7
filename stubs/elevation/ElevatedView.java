// Stands in for Carbon's ShadowView: a view with an elevation along z.
package elevation;

public interface ElevatedView {
    void setTranslationZ(float translationZ);
}
