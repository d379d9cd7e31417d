/*
 * Provides extension functions that recase strings word by word and turn epoch-millisecond Long
 * values into display strings, plus two calendar adjustments. Each formatter builds a new
 * SimpleDateFormat on every call and formats in the device's default time zone, so the functions
 * share no state and need no call order. Several build on others: toCamelCase recases each word
 * with toProperCase, milisToSimpleDayDateFormat calls milisToSimpleDateFormat, and
 * formatDateForFleet reuses milisToHourMinute and milisToDateMonthFormat.
 */
package lib.fenbetec.fieldservice.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

// Upper-cases the first character, lower-cases and trims the rest; an empty string stays empty.
fun String.toProperCase(): String =
    this.take(1).toUpperCase() +
            this.drop(1).toLowerCase().trim()

/**
 * Adds the month offset first and then the year offset, in the default time zone. The calendar is
 * lenient, so an overflowing month carries into the year. For example, a December time with month
 * = 2 and year = 1 moves to February of the next year, and then one more year is added.
 */
fun Long.addDate(month: Int, year: Int): Long {
    val cal = Calendar.getInstance()
    cal.timeInMillis = this
    cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + month)
    cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + year)
    return cal.timeInMillis
}

/**
 * Recases each space-separated word with toProperCase and joins the words with single spaces, so
 * "hELLO  wORLD" becomes "Hello  World".
 */
fun String.toCamelCase(): String {
    var string = ""
    // Blank fields between repeated spaces stay in the list, so the spacing is kept; only trailing
    // empties are dropped.
    val strings = this.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val max = strings.size
    strings.forEachIndexed { index, s ->
        string += s.toProperCase()
        if ((index + 1) < max) {
            string += " "
        }
    }
    return string
}

/**
 * Shifts the instant by the default zone's offset at that instant, then zeroes the hour, minute
 * and second in UTC; milliseconds are left as they are. For example, with a +7h offset, 20:00 UTC
 * becomes 03:00 UTC of the next day and then that day's 00:00 UTC.
 */
fun Long.convertTimezoneToUtc(): Long {
    val utcCalendar: Calendar = Calendar.getInstance()
    utcCalendar.timeZone = TimeZone.getTimeZone("UTC")
    utcCalendar.timeInMillis = this
    val now = Calendar.getInstance()
    val timeZone = now.timeZone
    val tz = TimeZone.getTimeZone(timeZone.id)
    utcCalendar.timeInMillis = this + (tz.getOffset(this))

    utcCalendar.set(Calendar.HOUR_OF_DAY, 0)
    utcCalendar.set(Calendar.MINUTE, 0)
    utcCalendar.set(Calendar.SECOND, 0)
    return utcCalendar.timeInMillis
}

fun Long.milisToHourMinute(): String {
    return SimpleDateFormat("HH:mm", Locale("ind")).format(Date(this))
}

fun Long.milisToDay(): String {
    return SimpleDateFormat("EEEE", Locale("ind")).format(Date(this))
}

@JvmOverloads
fun Long.milisToDateFormat(separator: String = " "): String {
    return SimpleDateFormat("dd${separator}MMMM${separator}yyyy", Locale("ind")).format(Date(this))
}

fun Long.milisToDayMonth(): String {
    return SimpleDateFormat("EEEE - MMMM", Locale("ind")).format(Date(this))
}

fun Long.milisToDateTimeFormat(): String {
    return SimpleDateFormat("dd MMM yyyy, HH:mm", Locale("ind")).format(Date(this))
}

fun Long.milisToFullDateFormat(): String {
    return SimpleDateFormat("EEEE, dd MMM yyyy", Locale("ind")).format(Date(this))
}

fun Long.milisToServerFormat(): String {
    return SimpleDateFormat("yyyyMMdd", Locale("ind")).format(Date(this))
}

fun Long.milisToDateMonthFormat(): String {
    return SimpleDateFormat("EEEE, dd MMM", Locale("ind")).format(Date(this))
}

fun Long.milisToDateMonthFormat(isFullMonth: Boolean): String {
    return if (isFullMonth) {
        SimpleDateFormat("dd MMMM", Locale("ind")).format(Date(this))
    } else {
        SimpleDateFormat("dd MMM", Locale("ind")).format(Date(this))
    }
}

fun Long.milisToFullDateTimeFormat(): String {
    return SimpleDateFormat("EEEE, dd MMM yyyy, HH.mm", Locale("ind")).format(Date(this))
}


fun Long.milisToDateFormat(isWithYear: Boolean): String {
    return if (isWithYear) {
        SimpleDateFormat("dd MMM yyyy", Locale("ind")).format(Date(this))
    } else {
        SimpleDateFormat("dd MMM", Locale("ind")).format(Date(this))
    }
}

@JvmOverloads
fun Long.milisToDayDateFormat(isFullMonth: Boolean = true): String {
    return if (isFullMonth) {
        SimpleDateFormat("EEEE, dd MMMM yyyy", Locale("ind")).format(Date(this))
    } else {
        SimpleDateFormat("EEEE, dd MMM yyyy", Locale("ind")).format(Date(this))
    }
}

/**
 * The weekday is kept as formatted, and only the day and month part is upper-cased.
 */
fun Long.milisToDayDateMonth(): String {
    val sb = StringBuilder()
    sb.append(SimpleDateFormat("EEEE, ", Locale("ind")).format(Date(this)))
    sb.append(SimpleDateFormat("dd MMM", Locale("ind")).format(Date(this)).toUpperCase())
    return sb.toString()
}

fun Long.milisToSimpleDayDateFormat(): String {
    return milisToSimpleDateFormat(true)
}

/**
 * When withDay is false the weekday prefix is skipped; the date part is always upper-cased.
 */
fun Long.milisToSimpleDateFormat(withDay: Boolean): String {
    val sb = StringBuilder()
    if (withDay) sb.append(SimpleDateFormat("EEEE, ", Locale("ind")).format(Date(this)))
    sb.append(SimpleDateFormat("dd MMM yyyy", Locale("ind")).format(Date(this)).toUpperCase())
    return sb.toString()
}

fun Long.milisToDateMonthYear(): String {
    return SimpleDateFormat("dd/MM/yyyy", Locale("ind")).format(Date(this))
}

fun Long.milisToDateMonthYearWithTime(): String {
    return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale("ind")).format(Date(this))
}

/**
 * No locale is passed here, so the default locale is used; the pattern is numeric.
 */
fun Long.milisToSimpleDateTimeFormat(): String {
    return SimpleDateFormat("dd/MM/yy").format(Date(this))
}

/**
 * Picks one of three formats by how many days have passed: the time for under one day, day and
 * month for 1 to 364 days, and day, month and year after that. For example, 400 days ago gives "dd
 * MMM yyyy".
 */
fun Long.formatDateForFleet(): String {
    val now = System.currentTimeMillis()
    // Counts whole days from this instant until now, truncated toward zero, so a time less than a
    // day ago (or a future time) shows only hour and minute.
    val daysBetween = TimeUnit.MILLISECONDS.toDays(now - this)
    return if (daysBetween < 1) {
        this.milisToHourMinute()
    } else if (daysBetween in 1..364) {
        this.milisToDateMonthFormat(false)
    } else {
        SimpleDateFormat("dd MMM yyyy", Locale("ind")).format(Date(this))
    }
}

/**
 * Compares calendar dates, not elapsed time. A time on today's date shows only the time, a
 * different year adds the year, and any other day this year shows day and month.
 */
fun Long.milisToFlexDateTime(): String {
    val today = Calendar.getInstance()
    val target = Calendar.getInstance()
    target.timeInMillis = this

    if (today[Calendar.YEAR] == target[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == target[Calendar.DAY_OF_YEAR]) {
        return SimpleDateFormat("HH:mm", Locale("ind")).format(Date(this))
    } else if (today[Calendar.YEAR] != target[Calendar.YEAR]) {
        return SimpleDateFormat("dd MMM yyyy", Locale("ind")).format(Date(this))
    }

    return SimpleDateFormat("dd MMM", Locale("ind")).format(Date(this))
}
