/*
 * Moshi adapter methods that convert LocalDate, Date and Instant to and from JSON strings; writing
 * always produces ISO-8601 text, while reading a Date accepts several formats.
 */
package fr.almefen.app.moshi

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Date

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class DateAdapters {
    @ToJson
    fun localDateToJson(value: LocalDate): String = value.toString()
    @FromJson
    fun localDateFromJson(value: String): LocalDate = LocalDate.parse(value)

    @ToJson
    fun dateToJson(value: Date): String = value.toInstant().toString()
    @FromJson
    @Throws(ParseException::class)
    fun dateFromJson(value: String) : Date = try {
        Date.from(ZonedDateTime.parse(value).toInstant())
    } catch (e: Exception) {
        try {
            SimpleDateFormat("yyyy-MM-dd").parse(value)
        } catch (e: Exception) {
            SimpleDateFormat("MMM dd, yyyy HH:mm:ss").parse(value)
        }
    }

    @ToJson
    fun instantToJson(value: Instant): String = value.toString()
    @FromJson
    fun instantFromJson(value: String): Instant = ZonedDateTime.parse(value).toInstant()
}
