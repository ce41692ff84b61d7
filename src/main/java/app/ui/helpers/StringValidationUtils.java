/*
 * Static string helpers: password strength and email format checks, HTML to Spanned conversion,
 * and decoding of a fixed Base64 constant, with two of them picking a code path by API level.
 */
package app.ui.helpers;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;

import java.nio.charset.Charset;
import java.util.Base64;

import kotlin.text.Regex;

public final class StringValidationUtils {
   public static final boolean isStrongPassword(String text) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<this>");
      boolean result;
      if (text.length() >= 8) {
         result = true;
      } else {
         result = false;
      }

      // Three lookaheads require a digit, a lower-case and an upper-case ASCII letter, and every
      // character must come from the listed set of space, ASCII letters, digits and punctuation.
      // Example: "Abcdefg1" passes; "abcdefg1" lacks an upper-case letter, "Abcdefg" is too short,
      // and "Abcdéfg1" fails because é is outside the set.
      if (result && (new Regex("^(?=.*\\d)[ 0-9a-zA-Z!@#$%^&*()\\-_=+{}|?>.<,:;~`’]{1,}$")).matches(text) && (new Regex("^(?=.*[a-z])[ 0-9a-zA-Z!@#$%^&*()\\-_=+{}|?>.<,:;~`’]{1,}$")).matches(text) && (new Regex("^(?=.*[A-Z])[ 0-9a-zA-Z!@#$%^&*()\\-_=+{}|?>.<,:;~`’]{1,}$")).matches(text)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final String getDecodedValue() {
      byte[] decodedBytes;
      // java.util.Base64 is only available from API 26
      if (Build.VERSION.SDK_INT >= 26) {
         decodedBytes = Base64.getDecoder().decode("QUl6YVN5Qll3cTFBSE93cUlVT01wSEZuNldhRkRBb2ZCTDNHeE1z");
      } else {
         // Both paths decode the same constant; flag 0 is android.util.Base64.DEFAULT.
         decodedBytes = android.util.Base64.decode("QUl6YVN5Qll3cTFBSE93cUlVT01wSEZuNldhRkRBb2ZCTDNHeE1z", 0);
      }

      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decodedBytes, "decodedBytes");
      Charset charset = kotlin.text.Charsets.UTF_8;
      // The decoded bytes are read as UTF-8 text.
      return new String(decodedBytes, charset);
   }

   public static final boolean isPasswordWithDigit(String text) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<this>");
      boolean result;
      // A looser rule than isStrongPassword: 7 or more characters, at least one digit, and the
      // same allowed set. Example: "abcdef1" passes, "abcdefg" fails.
      if (text.length() >= 7) {
         result = true;
      } else {
         result = false;
      }

      if (result && (new Regex("^(?=.*\\d)[ 0-9a-zA-Z!@#$%^&*()\\-_=+{}|?>.<,:;~`’]{1,}$")).matches(text)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isValidEmail(String text) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<this>");
      // Empty text returns false before the pattern is tried; otherwise the result is whether
      // Patterns.EMAIL_ADDRESS matches the whole string.
      boolean notEmpty = TextUtils.isEmpty(text) ^ true;
      boolean invalid = false;
      boolean result = invalid;
      if (notEmpty) {
         result = invalid;
         if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            result = true;
         }
      }

      return result;
   }

   public static final Spanned toSpannedHtml(String text) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<this>");
      Spanned spanned;
      String expression;
      if (Build.VERSION.SDK_INT >= 24) {
         // 63 is Html.FROM_HTML_MODE_COMPACT, which separates block elements with single line
         // breaks.
         spanned = Html.fromHtml(text, 63);
         expression = "{\n        Html.fromHtml(…_HTML_MODE_COMPACT)\n    }";
      } else {
         // Before API 24 only the single-argument form exists.
         spanned = Html.fromHtml(text);
         expression = "{\n        Html.fromHtml(this)\n    }";
      }

      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spanned, expression);
      return spanned;
   }
}
