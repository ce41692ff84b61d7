// Stands in for input-mask's Mask: parses a format such as "+33 [000] [00]-[00]" and applies it to text.
package com.redmadrobot.inputmask.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import notation.MaskInput;

public class Mask {

    public static final HashMap<String, Mask> c = new HashMap<>();

    /** One position of the format: a fixed character or a slot accepting a class of characters. */
    static final class Slot {
        char ch;
        boolean fixed;
        boolean extracted;
        boolean optional;
        boolean repeat;

        boolean accepts(char value) {
            switch (Character.toLowerCase(ch)) {
                case '0': case '9': return Character.isDigit(value);
                case 'a': return Character.isLetter(value);
                default: return Character.isLetterOrDigit(value);
            }
        }
    }

    /** Result of applying the mask. */
    public static final class b_2 {
        public final MaskInput a_5;
        public final String extractedValue;
        public final int affinity;
        public final boolean complete;

        public b_2(MaskInput formattedText, String extractedValue, int affinity, boolean complete) {
            this.a_5 = formattedText;
            this.extractedValue = extractedValue;
            this.affinity = affinity;
            this.complete = complete;
        }
    }

    final List<Slot> slots = new ArrayList<>();

    /**
     * The custom notations are ignored, so only the built-in characters 0, 9, a, A, _ and - are
     * read as slots; input-mask's Mask also gives the characters of the custom notations their own
     * slot rules.
     */
    public Mask(String format, List customNotations) {
        char block = 0;
        for (char ch : format.toCharArray()) {
            if (ch == '[' || ch == '{') {
                block = ch;
            } else if (ch == ']' || ch == '}') {
                block = 0;
            } else if (block == '[' && ch == '…') {
                if (!slots.isEmpty()) slots.get(slots.size() - 1).repeat = true;
            } else {
                Slot slot = new Slot();
                slot.ch = ch;
                slot.fixed = block != '[';
                slot.extracted = block != 0;
                slot.optional = block == '[' && (ch == '9' || ch == 'a' || ch == '-');
                slots.add(slot);
            }
        }
    }

    public b_2 a(MaskInput input) {
        String text = input.text;
        boolean autocomplete = input.caretGravity instanceof MaskInput.CaretGravity.Forward && input.caretGravity.autocomplete;
        StringBuilder out = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int affinity = 0;
        int caret = 0;
        int i = 0;
        int s = 0;
        while (s < slots.size()) {
            Slot slot = slots.get(s);
            boolean more = i < text.length();
            if (slot.fixed) {
                if (!more && !autocomplete) break;
                if (more && text.charAt(i) == slot.ch) {
                    i++;
                    affinity++;
                } else if (more) {
                    affinity--;
                }
                out.append(slot.ch);
                if (slot.extracted) extracted.append(slot.ch);
                if (i <= input.caretPosition) caret = out.length();
                s++;
                continue;
            }
            if (!more) break;
            char ch = text.charAt(i);
            if (slot.accepts(ch)) {
                out.append(ch);
                extracted.append(ch);
                i++;
                affinity++;
                if (i <= input.caretPosition) caret = out.length();
                if (!slot.repeat) s++;
            } else if (slot.optional || slot.repeat) {
                s++;
            } else {
                i++;
                affinity--;
                if (i <= input.caretPosition) caret = out.length();
            }
        }
        boolean complete = true;
        for (int k = s; k < slots.size(); k++) {
            Slot rest = slots.get(k);
            if (!rest.fixed && !rest.optional && !rest.repeat) complete = false;
        }
        if (input.caretPosition >= text.length()) caret = out.length();
        return new b_2(new MaskInput(out.toString(), caret, input.caretGravity), extracted.toString(), affinity, complete);
    }

    /** Number of characters the mask can produce; a repeating slot makes it unbounded. */
    public int totalTextLength() {
        for (Slot slot : slots) if (slot.repeat) return Integer.MAX_VALUE;
        return slots.size();
    }

    /** Number of characters the mask can extract; a repeating slot makes it unbounded. */
    public int totalValueLength() {
        int n = 0;
        for (Slot slot : slots) {
            if (slot.repeat) return Integer.MAX_VALUE;
            if (slot.extracted) n++;
        }
        return n;
    }
}
