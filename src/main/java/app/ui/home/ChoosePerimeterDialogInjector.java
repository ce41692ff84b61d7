/*
 * Contract that the generated component is cast to, so the base dialog can inject its
 * dependencies.
 */
package app.ui.home;

import fr.almefen.app.ui.home.fragments.ChoosePerimeterDialog;

public interface ChoosePerimeterDialogInjector {

    public void injectChoosePerimeterDialog(@org.jetbrains.annotations.NotNull()
    ChoosePerimeterDialog fragment);
}
