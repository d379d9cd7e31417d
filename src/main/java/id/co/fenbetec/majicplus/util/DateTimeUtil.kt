/*
 * Tests whether a Long lies inside a closed range.
 */
package id.co.fenbetec.majicplus.util

/**
 * Both ends count: 9.isInTimeBox(5, 9) is true, and when start exceeds end no value matches.
 */
fun Long.isInTimeBox(startDate: Long, endDate: Long): Boolean =
    this in startDate..endDate
