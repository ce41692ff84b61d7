// Stands in for facebook-core's ModelManager.TaskHandler (package-private in the served library): one model use case,
// its rule file and what to run once both are loaded.
package model;

import java.io.File;

public final class TaskHandler {
    /** Use case. */
    public String a;
    /** Asset URI. */
    public String b;
    /** Rule URI. */
    public String c;
    /** Version id. */
    public int d;
    public Model model;
    public File ruleFile;
    public Runnable onPostExecute;
}
