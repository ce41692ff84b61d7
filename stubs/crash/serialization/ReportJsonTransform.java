// Stands in for Crashlytics' CrashlyticsReportJsonTransform: reads report values from JSON.
package crash.serialization;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportJsonTransform {

    public static final com.google.firebase.encoders.DataEncoder ENCODER = ReportSerializer.JSON;

    /** Reads one value. */
    public interface ValueParser {
        Object parse(JsonReader reader) throws IOException;
    }

    /** A string, number, boolean or null; an object or array is read whole. */
    public static Object parseValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case STRING:
                return reader.nextString();
            case NUMBER: {
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return parseNestedValue(reader);
        }
    }

    /** An object as a map of names to values, or an array as a list. */
    public static Object parseNestedValue(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            List<Object> list = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(parseValue(reader));
            }
            reader.endArray();
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), parseValue(reader));
        }
        reader.endObject();
        return map;
    }

    /** An array whose items the parser reads one by one. */
    public static List<Object> parseArray(JsonReader reader, ValueParser parser) throws IOException {
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return list;
    }

    /** One entry (an object) as a map of names to values. */
    public static Object parseEntry(JsonReader reader) throws IOException {
        return parseNestedValue(reader);
    }
}
