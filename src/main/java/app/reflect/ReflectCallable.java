/*
 * Describes a reflectively invokable member through its parameter types, return type and
 * underlying Member, plus a call taking an argument array.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;


public interface ReflectCallable<M extends Member> {

    public static final class CallableArgumentsChecker {
        public static <M extends Member> void validateArguments(ReflectCallable<? extends M> callable, Object[] args) {
            // Only the argument count is checked, not the types. A two-parameter callable given
            // three arguments throws IllegalArgumentException.
            if (callable.getParameterTypes().size() != args.length) {
                throw new IllegalArgumentException(new StringBuilder("Callable expects ").append(callable.getParameterTypes().size()).append(" arguments, but ").append(args.length).append(" were provided.").toString());
            }
        }
    }

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List<Type> getParameterTypes();

    M getMember();

    Type getReturnType();
}
