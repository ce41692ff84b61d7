/*
 * Abstract node in a chain of states. Each state may link to a parent, and subclasses turn one
 * input character into a Token that carries the next state.
 */
package notation;

public abstract class State {

	public final State parent;

	public State(State parent) {
		this.parent = parent;
	}

	public abstract Token next(char character);

	public Token getCharacter() {
		return null;
	}

	/**
	 * Throws when this state has no parent, which is the case for a root state.
	 */
	public State getParentOrThrow() {
		State state = this.parent;
		if (state == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
			throw null;
		}
		return state;
	}

	@Override
	public abstract String toString();
}
