/*
 * Reformats an EditText's content on every edit and whenever it gains focus. It picks, from the
 * primary format and the alternative formats, the mask with the highest affinity for the current
 * input. onTextChanged builds a MaskInput from the edit, findBestMask picks the mask, and the
 * formatted text and caret are kept in text and cursorPosition. afterTextChanged then writes them
 * back into the Editable. Masks come from shared caches through buildMask, so each format string
 * is built only once. The listener is told after each reformat, and an optional delegate receives
 * the before and after callbacks.
 */
package app.mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;


import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;
import com.redmadrobot.inputmask.helper.Mask;

import format.FormatKeys;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import masking.KeyedMask;

import notation.MaskInput;
import notation.NotationConstant;

/**
 * Formats the text of an EditText with the mask that fits the current value best: the primary
 * format or one of the alternative formats, judged by the affinity strategy.
 */
public final class MaskTextWatcher implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Gates reformatting on focus, and is passed as the autocomplete flag for forward edits.
     */
    public boolean enabled;
    /**
     * Holds the result of the last reformat together with cursorPosition; both are computed in
     * onTextChanged and applied in afterTextChanged or onFocusChange.
     */
    public String text;
    public int cursorPosition;
    /**
     * Primary format; the constructor does not set it, so this default stays until it is assigned.
     */
    public String format = "[000000]";
    public List<String> formats;
    public List<NotationConstant> customNotations;
    /**
     * Autocomplete flag passed with backward gravity when an edit only deletes text.
     */
    public boolean deletionFlag;

    /**
     * Held weakly so the watcher does not keep the view alive; every use checks for null.
     */
    public final WeakReference<EditText> editTextRef;
    public OnMaskChangedListener listener;
    public AffinityCalculationStrategy affinityStrategy;
    /**
     * Chooses which shared cache and which mask type buildMask uses.
     */
    public boolean useKeyedMask;
    /**
     * Receives beforeTextChanged and afterTextChanged, but not onTextChanged.
     */
    public TextWatcher delegate;

    public MaskTextWatcher(List formats,
                           List customNotations,
                           AffinityCalculationStrategy strategy,
                           EditText editText,
                           OnMaskChangedListener listener) {
        this.formats = formats;
        this.customNotations = customNotations;
        this.affinityStrategy = strategy;
        this.enabled = true;
        this.deletionFlag = false;
        this.delegate = null;
        this.listener = listener;
        this.useKeyedMask = false;
        this.text = "";
        this.editTextRef = new WeakReference<>(editText);
    }

    public interface OnMaskChangedListener {

        public void onMaskChanged();
    }

    /**
     * Returns the cached mask for a format, creating and caching it on first use. A cached mask is
     * returned as is, so customNotations passed in later calls for the same format are not applied
     * to it.
     */
    public final Mask buildMask(String format, List<NotationConstant> customNotations) {
        Mask mask = null;
        // Keyed masks are cached under FormatKeys.keyOf(format) in KeyedMask.cache; plain masks
        // are cached under the raw format string in the shared map Mask.c.
        if (useKeyedMask) {
            String maskStr = format;
            HashMap cache = KeyedMask.cache;
            mask = (KeyedMask) cache.get(FormatKeys.keyOf(maskStr));
            if (mask == null) {
                String str = maskStr;
                mask = new KeyedMask(str, customNotations);
                cache.put(FormatKeys.keyOf(str), mask);
            }
        } else {
            String maskStr2 = format;
            HashMap cache = Mask.c;
            mask = (Mask) cache.get(maskStr2);
            if (mask == null) {
                String str2 = maskStr2;
                mask = new Mask(str2, customNotations);
                cache.put(str2, mask);
            }
        }
        return mask;
    }

    public final Mask getDefaultMask() {
        return buildMask(format, customNotations);
    }

    /**
     * Returns the default mask directly when there are no alternatives. Otherwise it ranks every
     * mask by affinity, and the default mask stays ahead of any alternative it ties.
     */
    public final Mask findBestMask(MaskInput input) {
        if (formats.isEmpty()) {
            return getDefaultMask();
        }

        Mask currentMask = getDefaultMask();
        int currentMaskAffinity =
                affinityStrategy.calculateAffinityOfMask(currentMask, input);

        List<MaskAffinity> masks = new ArrayList<MaskAffinity>();
        Iterator formatIterator = formats.iterator();

        while (formatIterator.hasNext()) {
            String format = (String) formatIterator.next();
            Mask mask = buildMask(format, customNotations);
            int affinity = affinityStrategy.calculateAffinityOfMask(mask, input);
            masks.add(new MaskAffinity(mask, affinity));
        }

        // The sort is descending through AffinityComparator; a list with one entry needs no sort.
        if (masks.size() > 1) {
            CollectionsKt.sortWith(masks, new AffinityComparator());
        }

        // Finds the first slot whose affinity the default mask matches or beats. For example, with
        // a default affinity of 3 and alternatives sorted to 5, 3, 1, slot 1 is found. The list
        // becomes 5, default 3, 3, 1, so the first alternative wins.
        int insertBefore = -1;
        int index = 0;

        Object next;
        for (Iterator maskIterator = masks.iterator(); maskIterator.hasNext(); ++index) {
            next = maskIterator.next();
            MaskAffinity affinity = (MaskAffinity) next;
            if (currentMaskAffinity >= affinity.affinity) {
                insertBefore = index;
                break;
            }
        }

        // A negative index means every alternative scored higher, so the default goes last. With a
        // default of 5 against 5 and 2, the index is 0 and the default is returned.
        if (insertBefore >= 0) {
            masks.add(insertBefore, new MaskAffinity(getDefaultMask(), currentMaskAffinity));
        } else {
            masks.add(new MaskAffinity(getDefaultMask(), currentMaskAffinity));
        }

        // The list holds at least the default entry here, so first() does not throw.
        return ((MaskAffinity) CollectionsKt.first(masks)).mask;

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (delegate != null) {
            delegate.beforeTextChanged(s, start, count, after);
        }

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit that removes characters without inserting any counts as a deletion. A
        // replacement with count greater than zero is treated as forward typing.
        boolean isDeletion = before > 0 && count == 0;
        boolean autocomplete = isDeletion ? false : enabled;
        boolean autocompleteOnDeletion = isDeletion ? deletionFlag : false;
        MaskInput.CaretGravity autocompletionState = isDeletion
                ? (MaskInput.CaretGravity) (new MaskInput.CaretGravity.Backward(autocompleteOnDeletion))
                : (MaskInput.CaretGravity) (new MaskInput.CaretGravity.Forward(autocomplete));
        // The caret goes after the inserted text, or at the deletion point. Typing one character
        // at 4 (start 4, count 1) gives caret 5; deleting one at 4 (before 1, count 0) gives caret
        // 4.
        int caret = isDeletion ? start : start + count;
        MaskInput input = new MaskInput(s.toString(), caret, autocompletionState);
        // Only text and caretPosition of the MaskInput in the result's a_5 field are kept; the
        // Editable is not touched here.
        MaskInput format = findBestMask(input).a(input).a_5;
        this.text = format.text;
        this.cursorPosition = format.caretPosition;
        if (listener != null) {
            listener.onMaskChanged();
        }

    }


    @Override
    public final void afterTextChanged(Editable s) {
        // The watcher detaches before replacing the text, since an EditText notifies its attached
        // watchers of the replace and this one would re-enter itself.
        EditText et = editTextRef.get();
        if (et != null) {
            et.removeTextChangedListener(this);
        }

        if (s != null) {
            int length = s.length();
            int startReplace = 0;
            String newText = this.text;
            // Replaces the whole content, from 0 to the old length, with the formatted text.
            s.replace(startReplace, length, newText);
        }

        EditText et2 = editTextRef.get();
        if (et2 != null) {
            int cursor = this.cursorPosition;
            et2.setSelection(cursor);
        }

        EditText et3 = editTextRef.get();
        if (et3 != null) {
            et3.addTextChangedListener(this);
        }

        // The delegate sees the Editable only after the formatted text and caret are in place.
        if (delegate != null) {
            delegate.afterTextChanged(s);
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Runs only when formatting is enabled and focus is gained; losing focus leaves the text
        // unchanged.
        if (enabled && hasFocus) {
            EditText et = editTextRef.get();
            Editable currentText;
            if (et != null) {
                currentText = et.getText();
            } else {
                currentText = null;
            }

            Editable f = currentText;
            String formate = "";
            // If the EditText has been collected there is no text to read, and throwNpe raises a
            // NullPointerException.
            if (f == null) {
                Intrinsics.throwNpe();
            }

            // Non-empty text is read again from the view and turned into a String.
            boolean isEmpty = f.length() == 0;
            if (isEmpty) {
                formate = "";
            } else {
                EditText le2 = editTextRef.get();
                Editable l = le2 != null ? le2.getText() : null;
                StringBuilder builder = new StringBuilder();
                StringBuilder prefixed = builder.append("");
                Editable current = l;
                formate = prefixed.append(current).toString();
            }

            // Puts the caret at the end with forward gravity; the flag it carries is the enabled
            // value, which is true on this path.
            MaskInput input = new MaskInput(formate,
                    formate.length(),
                    new MaskInput.CaretGravity.Forward(enabled));
            Mask mask = findBestMask(input);
            Mask.b_2 result = mask.a(input);
            this.text = result.a_5.text;
            this.cursorPosition = result.a_5.caretPosition;
            EditText le = editTextRef.get();
            if (le != null) {
                // Writes the formatted text to the view, then places the caret computed for it.
                le.setText(this.text);
            }

            EditText et5 = editTextRef.get();
            if (et5 != null) {
                int cursor4 = result.a_5.caretPosition;
                et5.setSelection(cursor4);
            }

            if (listener != null) {
                listener.onMaskChanged();
            }

        }
    }
}
