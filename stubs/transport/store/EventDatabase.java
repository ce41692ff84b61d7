// Stands in for transport-runtime's SQLiteEventStore internals (its Function, encoding and tryWithCursor are package-private).
package transport.store;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;

public final class EventDatabase {

    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    /** A step applied to a database or a cursor. */
    public interface QueryFunction {
        Object apply(Object input);
    }

    /** Applies the function to the cursor and always closes it. */
    public static Object mapCursor(Cursor cursor, QueryFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
