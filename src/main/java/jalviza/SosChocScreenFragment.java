/*
 * Shows one of two countdown screens, picked by the screen type given to the constructor. The
 * audio screen builds a styled title and animates the progress bar over 15 seconds. It then asks
 * Dexter for recording and storage permissions through AudioPermissionListener and posts an
 * AudioCountdownTicker. The SOS screen builds a longer styled title, animates over 5 seconds and
 * posts a CountdownTicker that invokes the completion callback at zero. Listeners and tickers read
 * and write this fragment's public fields directly. onDetach stops the recorder and clears pending
 * ticks, and saveRecordingToMediaStore copies the recorded file into the shared audio collection.
 */
package jalviza;

import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.karumi.dexter.Dexter;


import fr.almefen.app.R;

import app.api.service.ApiService;
import app.databinding.ProgressStatusBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import fr.almefen.app.services.data.AlertsService;
import fr.almefen.app.ui.sos.sosChoc.fragments.AudioCountdownTicker;
import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocScreenType;

import kotlin.Unit;

import kotlin.io.ByteStreamsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public final class SosChocScreenFragment extends HiltSosChocFragmentBase {
    /**
     * May be null; CountdownTicker invokes it once the count reaches zero.
     */
    public final Function0<Unit> completionCallback;
    /**
     * Required and non-null; selects the branch in onCreateView, and any other type gets the
     * layout with no countdown.
     */
    public final SosChocScreenType screenType;

    public AlertsService alertsService;

    public ApiService viewModel;

    /**
     * Set in onCreateView; until then, every access here and in CountdownTicker raises an
     * uninitialized-property error.
     */
    public ProgressStatusBinding binding;
    /**
     * Written by AudioPermissionListener; while it is null, saveRecordingToMediaStore does
     * nothing.
     */
    public String recordingPath;
    /**
     * True only between a successful recorder start and onDetach.
     */
    public boolean recording;
    /**
     * Created by AudioPermissionListener after permissions are granted; stopped and released in
     * onDetach.
     */
    public MediaRecorder mediaRecorder;
    public String recordingName;
    /**
     * Seconds left; the constructor default of 15 is overwritten by each branch, and
     * CountdownTicker decrements it.
     */
    public int countdownSeconds;
    /**
     * Main-looper handler created per branch; onDetach removes everything posted to it.
     */
    public Handler countdownHandler;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root view.
        ProgressStatusBinding inflated = (ProgressStatusBinding)
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_sos_choc,
                        container,
                        false,
                        null
                );
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        binding = inflated;

        // Highlight color used for the emphasized segments of the titles.
        int selectedColor = ContextCompat.getColor(requireContext(), R.color.highlight);

        ProgressStatusBinding binding;

        switch (screenType) {
            case sendAudio -> {
                SpannableStringBuilder titleText = new SpannableStringBuilder()
                        .append(getString(R.string.sos_recording_attr_1));
                Intrinsics.checkNotNullExpressionValue(titleText, "SpannableStringBuilder()\u2026ng.sos_recording_attr_1))");
                android.text.style.StyleSpan boldSpan =
                        new android.text.style.StyleSpan(Typeface.BOLD);
                // start and colorStart both equal the length before sos_recording_attr_2, so bold
                // and color cover exactly that text; with a 10-character first part and a
                // 6-character second part, both spans cover [10, 16).
                int start = titleText.length();
                android.text.style.ForegroundColorSpan colorSpan =
                        new android.text.style.ForegroundColorSpan(selectedColor);

                int colorStart = titleText.length();
                titleText.append(getString(R.string.sos_recording_attr_2));
                // INCLUSIVE_EXCLUSIVE stops the spans from growing over sos_recording_attr_3,
                // which is appended at their end boundary.
                titleText.setSpan(colorSpan, colorStart, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.setSpan(boldSpan, start, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.append(getString(R.string.sos_recording_attr_3));

                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.titleText.setText(titleText);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.subtitleText.setText(getString(R.string.sos_subtitle_sent));
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.iconImage.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_sos_detected)
                );
                // 15 seconds, matching the 15000 ms progress animation below.
                countdownSeconds = 15;
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Animates the bar's progress property from its current value to 1000 over the set
                // duration.
                ObjectAnimator animator = ObjectAnimator.ofInt(
                        binding.progressBar,
                        "progress",
                        1000
                );
                animator.setDuration(15000L);
                animator.start();

                countdownHandler = new Handler(Looper.getMainLooper());
                // The ticker below is posted regardless of the permission outcome; recording
                // starts only from the listener callback.
                Dexter.withContext(getContext())
                        .withPermissions(
                                "android.permission.RECORD_AUDIO",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                        .withListener(new AudioPermissionListener(this))
                        .check();

                // Always true here, since the handler was assigned just above.
                if (countdownHandler != null) {
                    Handler handlerRef = countdownHandler;
                    handlerRef.post(new AudioCountdownTicker(this));
                }
            }
            // The title is built from nine strings; parts 2, 4, 6 and 8 are bold and highlighted,
            // and the odd parts stay plain.
            case sendSos -> {
                SpannableStringBuilder titleText = new SpannableStringBuilder()
                        .append(getString(R.string.sos_attr_1));
                Intrinsics.checkNotNullExpressionValue(titleText, "SpannableStringBuilder()\u2026ing(R.string.sos_attr_1))");
                android.text.style.StyleSpan boldSpan =
                        new android.text.style.StyleSpan(Typeface.BOLD);
                int start = titleText.length();
                android.text.style.ForegroundColorSpan colorSpan =
                        new android.text.style.ForegroundColorSpan(selectedColor);

                int colorStart = titleText.length();
                titleText.append(getString(R.string.sos_attr_2));
                titleText.setSpan(colorSpan, colorStart, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.setSpan(boldSpan, start, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.append(getString(R.string.sos_attr_3));
                Intrinsics.checkNotNullExpressionValue(titleText, "SpannableStringBuilder()\u2026ing(R.string.sos_attr_3))");

                // Fresh span objects are needed because setting a span instance that is already
                // attached only moves it to the new range.
                boldSpan = new android.text.style.StyleSpan(Typeface.BOLD);
                start = titleText.length();
                colorSpan = new android.text.style.ForegroundColorSpan(selectedColor);

                colorStart = titleText.length();
                titleText.append(getString(R.string.sos_attr_4));
                titleText.setSpan(colorSpan, colorStart, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.setSpan(boldSpan, start, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.append(getString(R.string.sos_attr_5));
                Intrinsics.checkNotNullExpressionValue(titleText, "SpannableStringBuilder()\u2026ing(R.string.sos_attr_5))");

                boldSpan = new android.text.style.StyleSpan(Typeface.BOLD);
                start = titleText.length();
                colorSpan = new android.text.style.ForegroundColorSpan(selectedColor);

                colorStart = titleText.length();
                titleText.append(getString(R.string.sos_attr_6));
                titleText.setSpan(colorSpan, colorStart, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.setSpan(boldSpan, start, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.append(getString(R.string.sos_attr_7));
                Intrinsics.checkNotNullExpressionValue(titleText, "SpannableStringBuilder()\u2026ing(R.string.sos_attr_7))");

                boldSpan = new android.text.style.StyleSpan(Typeface.BOLD);
                start = titleText.length();
                colorSpan = new android.text.style.ForegroundColorSpan(selectedColor);

                colorStart = titleText.length();
                titleText.append(getString(R.string.sos_attr_8));
                titleText.setSpan(colorSpan, colorStart, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.setSpan(boldSpan, start, titleText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleText.append(getString(R.string.sos_attr_9));

                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.titleText.setText(titleText);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.subtitleText.setText(getString(R.string.sos_subtitle_countdown));
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.iconImage.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_sos_cancelled)
                );
                // Five seconds, matching the 5000 ms animation; CountdownTicker shows 5 down to 1
                // and then calls the completion callback.
                countdownSeconds = 5;
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ObjectAnimator animator = ObjectAnimator.ofInt(
                        binding.progressBar,
                        "progress",
                        1000
                );
                animator.setDuration(5000L);
                animator.start();

                countdownHandler = new Handler(Looper.getMainLooper());
                Handler handlerRef = countdownHandler;
                // This screen uses CountdownTicker, which ends by invoking completionCallback.
                handlerRef.post(new CountdownTicker(this));
            }
            // Any other screen type shows the inflated layout unchanged, with no countdown,
            // animation or recording.
            default -> {
            }
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The screen type is required, while the completion callback may be null.
     */
    public SosChocScreenFragment(
            SosChocScreenType sosChocScreenType,
            Function0<Unit> completionCallback
    ) {
        super();
        Intrinsics.checkNotNullParameter(sosChocScreenType, "sosChocScreenType");
        this.screenType = sosChocScreenType;
        this.completionCallback = completionCallback;
        // Default count, replaced in onCreateView for both known screen types.
        this.countdownSeconds = 15;
        // Empty until AudioPermissionListener builds a timestamped name.
        this.recordingName = "";
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // The stop and release happen only if the recorder actually started; otherwise the
        // recorder is left alone.
        if (recording) {
            MediaRecorder recorder = mediaRecorder;
            if (recorder != null) {
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    // Nothing was recorded yet; the recorder is still released below.
                }
            }

            // Release follows stop; the field still refers to the released instance afterwards.
            recorder = mediaRecorder;
            if (recorder != null) {
                recorder.release();
            }

            // Cleared so a second detach does not try to stop the recorder again.
            recording = false;
        }

        Handler handler = countdownHandler;
        if (handler != null) {
            // A null token removes every pending post, which ends either ticker before it can
            // touch the binding after detach.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Copies the recorded file into the shared audio collection of the media store. It returns
     * silently when no path was set or when the insert yields no URI.
     */
    public final void saveRecordingToMediaStore() {
        try {
            String path = recordingPath;
            if (path == null) {
                return;
            }

            ContentResolver resolver = requireContext().getContentResolver();
            Uri collection;

            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and above the row targets the primary external volume and gets a Music
                // relative path; older versions use EXTERNAL_CONTENT_URI without one.
                collection = MediaStore.Audio.Media.getContentUri("external_primary");
            } else {
                collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }

            ContentValues values = new ContentValues();
            values.put("_display_name", recordingName);
            if (Build.VERSION.SDK_INT >= 29) {
                values.put("relative_path", Environment.DIRECTORY_MUSIC);
            }

            // A null URI means no row was created, so nothing is copied.
            Uri uri = resolver.insert(collection, values);
            if (uri == null) {
                return;
            }

            OutputStream os = resolver.openOutputStream(uri);
            File file = new File(path);

            // The whole file is loaded into a byte array and written in a single call.
            byte[] bytes = ByteStreamsKt.readBytes(new FileInputStream(file));
            // When the resolver returns no stream, nothing is written.
            if (os != null) {
                os.write(bytes);
            }
            if (os != null) {
                os.close();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked I/O exceptions, propagates to the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op at run time, so the original throwable is thrown;
        // the RuntimeException return type only lets call sites write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
