/*
 * Immutable result of one state step. It holds the required next state plus an optional character,
 * an optional flag and an optional character-set marker, and a null state is rejected.
 */
package notation;

public final class Token {

	public final State state;

	public final Character character;

	public final boolean isOptional;

	public final Character characterSet;

	public Token(State state, Character character, boolean isOptional, Character characterSet) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
		this.state = state;
		this.character = character;
		this.isOptional = isOptional;
		this.characterSet = characterSet;
	}
}
