// Stand-in for the PhoneNumberKit library (not served): attaches to a phone field and reads it through
// PhoneNumberHelper. The country picker is a plain prefix shown in the field.
package phone

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout

class PhoneNumberKit(private val context: Context) : PhoneNumberHelper() {

    private var input: TextInputLayout? = null

    override val phoneNumber: String? get() = input?.editText?.text?.toString()

    /** Reads the numbers typed in [input] in the country [iso] and shows its calling code as prefix. */
    fun attachTo(input: TextInputLayout, iso: String) {
        this.input = input
        this.iso = iso
        input.prefixText = "+${countryCode()}"
    }

    /** Where the library's country picker would be registered; the country stays the one attached. */
    fun register(activity: AppCompatActivity) {
    }
}
