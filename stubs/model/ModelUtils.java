// Stands in for facebook-core's ml Utils as its model loader calls it: the model directory.
package model;

import com.facebook.appevents.ml.Utils;

import java.io.File;

public final class ModelUtils {
    public static File getModelDirectory() {
        return Utils.getMlDir();
    }
}
