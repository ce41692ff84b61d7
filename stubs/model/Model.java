// Stands in for facebook-core's Model as its loader builds it (the served Model's constructor and key mapping are
// private): the weights by layer name.
package model;

import java.util.HashMap;
import java.util.Map;

public final class Model {
    public static final Companion Companion = new Companion();
    /** Old weight names and the names the model reads them under. */
    public static final Map<String, String> keyMapping = new HashMap<>();

    static {
        keyMapping.put("embedding.weight", "embed.weight");
        keyMapping.put("dense1.weight", "fc1.weight");
        keyMapping.put("dense2.weight", "fc2.weight");
        keyMapping.put("dense3.weight", "fc3.weight");
        keyMapping.put("dense1.bias", "fc1.bias");
        keyMapping.put("dense2.bias", "fc2.bias");
        keyMapping.put("dense3.bias", "fc3.bias");
    }

    public final Map<String, Tensor> weights;

    public Model(Map<String, Tensor> weights, Object unused) {
        this.weights = weights;
    }

    public static final class Companion {
    }
}
