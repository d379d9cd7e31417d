/*
 * Fixed set of six role constants, whose declaration order sets their ordinal values.
 */
package fenbetec.sinergi.pandu.customer.shared;

/**
 * Customer role.
 */

public enum CustomerRole {

    DRIVER, DISPATCHER, CUSTOMER, BACK_OFFICE, EIS, WAREHOUSE_ADMIN

}
