// Stands in for facebook-core's rule-download lambda of ModelManager.TaskHandler (private in the served library): gives
// a task its model and rule file, then runs its follow-up.
package rules;

import java.io.File;

import model.Model;
import model.TaskHandler;
import support.FileDownloadTask;

public final class RuleDownloadCallback implements FileDownloadTask.Callback {
    public final TaskHandler slave;
    public final Model model;

    public RuleDownloadCallback(TaskHandler slave, Model model) {
        this.slave = slave;
        this.model = model;
    }

    @Override
    public void loadModelsFromFile(File file) {
        slave.model = model;
        slave.ruleFile = file;
        if (slave.onPostExecute != null) {
            slave.onPostExecute.run();
        }
    }
}
