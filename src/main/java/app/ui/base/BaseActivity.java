/*
 * Abstract activity that adds nothing, so subclasses get InjectableActivity's self-injection.
 */
package app.ui.base;

public abstract class BaseActivity extends InjectableActivity {}
